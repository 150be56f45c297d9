/*
 * Describes one level image in a mall map response; the JSON key map_name fills floor, while
 * MallMap reads floor from name.
 */
package com.belbera.malls.model

import com.fasterxml.jackson.annotation.JsonProperty

data class MallMapImageApi(
        @JsonProperty("phase_id")
        val phaseId:Int? = null,

        @JsonProperty("level_id")
        val levelId:Int? = null,

        @JsonProperty("map_name")
        val floor:String? = null,

        val image:String? = null



)
