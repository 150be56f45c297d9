package com.belbera.malls.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.android.parcel.Parcelize

/**
 * Row of the malls table; the constructor order is the one MallDao_Impl calls. selected and
 * localWayFindingFilePath are kept on the device only.
 */
@Parcelize
data class Mall(
        val id: Int? = null,
        val name: String? = null,
        @JsonProperty("name_en")
        val nameEn: String? = null,
        @JsonProperty("name_tc")
        val nameTc: String? = null,
        @JsonProperty("name_sc")
        val nameSc: String? = null,
        val logo: String? = null,
        val theme: Int? = null,
        var version: Int? = null,
        @JsonProperty("map_version")
        val mapVersion: Int? = null,
        @JsonProperty("is_support_way_finding")
        var isSupportWayFinding: Int? = null,
        @JsonProperty("map_data")
        val mapData: String? = null,
        var selected: Boolean = false,
        var localWayFindingFilePath: String? = null,
        @JsonProperty("is_support_point_register")
        val isSupportPointRegister: Int? = null,
        @JsonProperty("is_support_gift_redeem")
        val isSupportGiftRedeem: Int? = null,
        @JsonProperty("is_food_court_system_enabled")
        val isFoodCourtSystemEnabled: Int? = null,
        @JsonProperty("is_car_park_system_enabled")
        val isCarParkSystemEnabled: Int? = null
) : Parcelable
