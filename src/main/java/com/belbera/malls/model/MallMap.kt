/*
 * Holds one mall map level, read from snake_case JSON by Jackson and passed between Android
 * components via Parcelable; every field except id defaults to null.
 */
package com.belbera.malls.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MallMap (
        val id:Int = 0,

        @JsonProperty("mall_id")
        val mallId:Int? = null,

        val version:Int? = null,

        @JsonProperty("map_data")
        val mapData:String? = null,

        @JsonProperty("phase_id")
        val phaseId:Int? = null,

        @JsonProperty("level_id")
        val levelId:Int? = null,

        @JsonProperty("name")
        val floor:String?  = null,

        val image:String? = null,

        val localFilePath:String? = null,

        val isSupportWayFinding:Int? = null

) : Parcelable {
    companion object {
        /**
         * Matches the Kotlin property name mallId, not the JSON key mall_id.
         */
        const val COLUMN_MALL_ID = "mallId"
    }
}
