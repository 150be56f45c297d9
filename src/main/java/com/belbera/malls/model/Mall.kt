package com.belbera.malls.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Row of the malls table; the constructor order is the one MallDao_Impl calls. selected and
 * localWayFindingFilePath are kept on the device only. Parcelled by hand, since Store reads it
 * through Mall.CREATOR.
 */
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
) : Parcelable {

    // The same mall whatever its state on this device (selected, downloaded files), as the
    // mall selections compare them.
    override fun equals(other: Any?): Boolean = other is Mall && other.id == id

    override fun hashCode(): Int = id ?: 0

    override fun describeContents(): Int = 0

    /**
     * writeValue keeps nulls; createFromParcel reads the fields back in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(id, name, nameEn, nameTc, nameSc, logo, theme, version, mapVersion, isSupportWayFinding,
                mapData, selected, localWayFindingFilePath, isSupportPointRegister, isSupportGiftRedeem,
                isFoodCourtSystemEnabled, isCarParkSystemEnabled).forEach { parcel.writeValue(it) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Mall> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): Mall {
                fun <T> read() = source.readValue(Mall::class.java.classLoader) as T
                return Mall(read(), read(), read(), read(), read(), read(), read(), read(), read(), read(),
                        read(), read(), read(), read(), read(), read(), read())
            }

            override fun newArray(size: Int): Array<Mall?> = arrayOfNulls(size)
        }
    }
}
