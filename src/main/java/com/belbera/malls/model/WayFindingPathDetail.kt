/*
 * One path point read from JSON; every field is nullable with a null default.
 */
package com.belbera.malls.model

import com.fasterxml.jackson.annotation.JsonProperty

data class WayFindingPathDetail(
    @JsonProperty("x")
    val x: Double? = null,
    @JsonProperty("y")
    val y: Double? = null,
    @JsonProperty("floor")
    val floor: String? = null,
    @JsonProperty("attr")
    val attr: String? = null
)
