/*
 * Holds a mall level with localized names and string mall and phase ids, plus two mutable Long
 * fields. It is filled from JSON and passed as a Parcelable, with writeToParcel and
 * CREATOR.createFromParcel using one fixed field order. The companion also holds column-name
 * constants.
 */
package com.belbera.malls.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class MallLevel(
        val id: Int? = null,
        val name: String? = null,
        @JsonProperty("name_en")
        val nameEn: String? = null,
        @JsonProperty("name_tc")
        val nameTc: String? = null,
        @JsonProperty("name_sc")
        val nameSc: String? = null,
        @JsonProperty("mall_id")
        val mallId: String? = null,
        @JsonProperty("mallphase_id")
        val mallPhaseId: String? = null,
        var databaseTimestamp : Long? = 0,
        var databaseOrder : Long? = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(name)
        parcel.writeString(nameEn)
        parcel.writeString(nameTc)
        parcel.writeString(nameSc)
        parcel.writeString(mallId)
        parcel.writeString(mallPhaseId)
        // The flag is written as an Int and the value as a Long, so the reader must call readInt
        // before readLong in this same order.
        databaseTimestamp?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        databaseOrder?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MallLevel> {
        /**
         * Both constants equal the names of the mallId and mallPhaseId properties.
         */
        const val COLUMN_OFFLINE_STORE_LEVEL_MALL_ID = "mallId"
        const val COLUMN_OFFLINE_STORE_LEVEL_PHASE_ID = "mallPhaseId"

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): MallLevel {
            // The nine arguments follow writeToParcel's order: flag and id, six strings, then flag
            // and value for each Long.
            return MallLevel(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<MallLevel?> {
            return arrayOfNulls(size)
        }
    }
}
