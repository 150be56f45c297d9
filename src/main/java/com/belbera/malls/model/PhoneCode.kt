/*
 * Jackson-bound record of a phone code, its name_en, name_tc and name_sc names, and a flag.
 */
package com.belbera.malls.model

import com.fasterxml.jackson.annotation.JsonProperty

data class PhoneCode(
    val code: String? = null,
    @JsonProperty("name_en") val nameEn: String? = null,
    @JsonProperty("name_tc") val nameTc: String? = null,
    @JsonProperty("name_sc") val nameSc: String? = null,
    val flag: String? = null
)
