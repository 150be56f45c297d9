/*
 * Mirrors one mall's map JSON: map version, map data and wayfinding flag, plus a list of per-level
 * images; the JSON key id fills mallId here.
 */
package com.belbera.malls.model

import com.fasterxml.jackson.annotation.JsonProperty

data class MallMapApi(
        @JsonProperty("id")
        val mallId:Int? = null,

        @JsonProperty("map_version")
        val mapVersion:Int? = null,

        @JsonProperty("map_data")
        val mapData:String? = null,

        val maps: List<MallMapImageApi>?,

        @JsonProperty("is_support_way_finding")
        val isSupportWayFinding: Int? = null

)
