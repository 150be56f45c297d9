/*
 * Holds a point registration record that Jackson reads from a JSON object wrapped under a "data"
 * key, and lets the inner item travel through an Android Parcel. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order. Each nullable number or
 * boolean is written after an int flag: 1 means a value follows, 0 means null and nothing follows.
 */
package com.belbera.malls.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class PointRegisteredApi(
    @JsonProperty("data")
    val pointRegisteredItem: PointRegisteredItem
) {
    /**
     * Every field may be null; if no value is passed for can_reupload, the constructor sets it to
     * false.
     */
    data class PointRegisteredItem(
        val id: Int?,
        @JsonProperty("mall_id")
        val mallId: Int?,
        @JsonProperty("mall_name")
        val mallName: String?,
        @JsonProperty("store_id")
        val storeId: Int?,
        @JsonProperty("store_name")
        val storeName: String?,
        @JsonProperty("receipt_date")
        val receiptDate: String?,
        @JsonProperty("receipt_number")
        val receiptNumber: String?,
        @JsonProperty("created_at")
        val createdAt: String?,
        val value: Double?,
        @JsonProperty("can_reupload")
        val isCanUpload: Boolean? = false
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id != null) {
                parcel.writeInt(1)
                parcel.writeInt(id)
            } else {
                parcel.writeInt(0)
            }

            if (mallId != null) {
                parcel.writeInt(1)
                parcel.writeInt(mallId)
            } else {
                parcel.writeInt(0)
            }

            // Strings need no flag because Parcel.writeString records null itself, and readString
            // gives null back.
            parcel.writeString(mallName)

            if (storeId != null) {
                parcel.writeInt(1)
                parcel.writeInt(storeId)
            } else {
                parcel.writeInt(0)
            }

            parcel.writeString(storeName)
            parcel.writeString(receiptDate)
            parcel.writeString(receiptNumber)
            parcel.writeString(createdAt)
            if (value != null) {
                parcel.writeInt(1)
                parcel.writeDouble(value)
            } else {
                parcel.writeInt(0)
            }

            // A boolean is stored as two ints: true writes 1 then 1, false writes 1 then 0, and
            // null writes a single 0.
            if (isCanUpload != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (isCanUpload) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
        }

        class Creator : Parcelable.Creator<PointRegisteredItem> {
            override fun createFromParcel(parcel: Parcel): PointRegisteredItem {
                // Named arguments run in the order written, which matches the write order; each
                // condition reads the flag first and reads the value only when the flag is
                // nonzero.
                return PointRegisteredItem(
                    id = if (parcel.readInt() != 0) parcel.readInt() else null,
                    mallId = if (parcel.readInt() != 0) parcel.readInt() else null,
                    mallName = parcel.readString(),
                    storeId = if (parcel.readInt() != 0) parcel.readInt() else null,
                    storeName = parcel.readString(),
                    receiptDate = parcel.readString(),
                    receiptNumber = parcel.readString(),
                    createdAt = parcel.readString(),
                    value = if (parcel.readInt() != 0) parcel.readDouble() else null,
                    isCanUpload = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                )
            }

            override fun newArray(size: Int): Array<PointRegisteredItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PointRegisteredItem> = Creator()
        }
    }
}
