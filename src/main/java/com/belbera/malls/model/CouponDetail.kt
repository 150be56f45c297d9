/*
 * Holds one coupon's fields as read from JSON, with snake_case keys bound through JsonProperty,
 * and flattens them to and from an Android Parcel. A Parcel stores values by position with no
 * field names, so writeToParcel and the CREATOR must walk the fields in the same order, which is
 * the constructor order. Nullable Ints are written as a presence flag followed by the value only
 * when it is present. Strings go through writeString, which carries null itself.
 */
package com.belbera.malls.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class CouponDetail(
        val id: Int?,
        val name: String?,
        @JsonProperty("start_date") val startDate: String?,
        @JsonProperty("end_date") val endDate: String?,
        val value: String?,
        @JsonProperty("store_id") val storeId: Int?,
        val terms: String?,
        val detail: String?,
        val image: String?,
        val phone: String?,
        @JsonProperty("store_location") val storeLocation: String?,
        @JsonProperty("store_name") val storeName: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, id = 7 writes 1 then 7, while id = null writes only 0, so the reader takes one
     * or two ints depending on the flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(value)
        if (storeId != null) {
            parcel.writeInt(1)
            parcel.writeInt(storeId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(terms)
        parcel.writeString(detail)
        parcel.writeString(image)
        parcel.writeString(phone)
        parcel.writeString(storeLocation)
        parcel.writeString(storeName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponDetail> = object : Parcelable.Creator<CouponDetail> {
            override fun createFromParcel(`in`: Parcel): CouponDetail {
                // Arguments are evaluated left to right, so the reads happen in constructor order;
                // the flag read in each if decides whether a second readInt is taken for id and
                // for storeId.
                return CouponDetail(if (`in`.readInt() != 0) `in`.readInt() else null,
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        if (`in`.readInt() != 0) `in`.readInt() else null,
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<CouponDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

}
