/*
 * Maps the JSON storePath array of arrays onto nested lists of path points.
 */
package com.belbera.malls.model

import com.fasterxml.jackson.annotation.JsonProperty

data class WayFindingPathData(
    @JsonProperty("storePath")
    val pathDetailNestList: List<List<WayFindingPathDetail>>
)
