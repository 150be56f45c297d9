/*
 * Holds the outcome of using an e-coupon as returned in JSON, and moves it through a Parcel. The
 * four Strings are written first, then the two nullable Ints, each as a presence flag followed by
 * the value only when it is present. The CREATOR reads them back in exactly that order.
 */
package com.belbera.malls.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class ECouponUseResult(
        @JsonProperty("ref_no") val refNo: String? = null,
        @JsonProperty("used_at") val usedAt: String? = null,
        @JsonProperty("mall_name") val mallName: String? = null,
        @JsonProperty("shop_name") val shopName: String? = null,
        @JsonProperty("quantity_used") val quantityUsed: Int? = null,
        @JsonProperty("value_used") val valueUsed: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refNo)
        parcel.writeString(usedAt)
        parcel.writeString(mallName)
        parcel.writeString(shopName)
        // For example, quantityUsed = 3 and valueUsed = null write 1, 3, 0; when read back, the
        // first flag of 1 pulls 3, and the second flag of 0 yields null without taking another
        // int.
        if (quantityUsed != null) {
            parcel.writeInt(1)
            parcel.writeInt(quantityUsed)
        } else {
            parcel.writeInt(0)
        }
        if (valueUsed != null) {
            parcel.writeInt(1)
            parcel.writeInt(valueUsed)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ECouponUseResult?> = object : Parcelable.Creator<ECouponUseResult?> {
            override fun createFromParcel(`in`: Parcel): ECouponUseResult? {
                return ECouponUseResult(`in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(),
                        if (`in`.readInt() != 0) `in`.readInt() else null,
                        if (`in`.readInt() != 0) `in`.readInt() else null)
            }

            override fun newArray(size: Int): Array<ECouponUseResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
