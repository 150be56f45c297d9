/*
 * Holds the mall and shop names from an e-coupon check response, with snake_case JSON keys, and
 * carries them through a Parcel. Both fields are nullable Strings, so writeString handles null
 * directly, and the CREATOR must read them back in the same order: mallName first, then shopName.
 */
package com.belbera.malls.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class ECouponCheckResult(
        @JsonProperty("mall_name") val mallName: String? = null,
        @JsonProperty("shop_name") val shopName: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mallName)
        parcel.writeString(shopName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ECouponCheckResult?> = object : Parcelable.Creator<ECouponCheckResult?> {
            override fun createFromParcel(`in`: Parcel): ECouponCheckResult? {
                return ECouponCheckResult(`in`.readString(), `in`.readString())
            }

            override fun newArray(size: Int): Array<ECouponCheckResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
