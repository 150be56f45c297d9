/*
 * Maps a JSON object with from, to and path keys onto two store strings and a nested list of
 * WayFindingPathDetail lists.
 */
package com.belbera.malls.model

import com.fasterxml.jackson.annotation.JsonProperty

data class MallWayPath (
    @JsonProperty("from")
    var storeFrom: String? = null,

    @JsonProperty("to")
    var storeTo: String? = null,

    @JsonProperty("path")
    var pathDetailNestList: List<List<WayFindingPathDetail>>? = null
)
