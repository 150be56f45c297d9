/*
 * Holds one phase of a mall, with localized names and a mall reference, read from JSON through
 * Jackson property names and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order: id, the five strings,
 * then timestamp and order. Each nullable number is guarded by an int flag.
 */
package com.belbera.malls.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class MallPhase(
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

    var databaseTimestamp: Long? = 0,

    var databaseOrder: Long? = 0

): Parcelable {

    companion object {
        const val COLUMN_OFFLINE_STORE_PHASE_ID = "id"

        @JvmField
        val CREATOR = object : Parcelable.Creator<MallPhase> {
            override fun createFromParcel(source: Parcel): MallPhase {
                // Nullable values are preceded by a presence flag
                return MallPhase(
                    if (source.readInt() != 0) source.readInt() else null,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) source.readLong() else null,
                    if (source.readInt() != 0) source.readLong() else null
                )
            }

            override fun newArray(size: Int): Array<MallPhase?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // also returns its non-null receiver, so the elvis branch runs only for a null id. For
        // example, id 5 writes 1 then 5, and a null id writes only 0.
        id?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        // Strings need no flag because Parcel.writeString records null itself.
        parcel.writeString(name)
        parcel.writeString(nameEn)
        parcel.writeString(nameTc)
        parcel.writeString(nameSc)
        parcel.writeString(mallId)

        // The timestamp and order default to 0 rather than null, so unless they are set to null
        // they are written as flag 1 plus the value.
        databaseTimestamp?.also {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        databaseOrder?.also {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
    }
}
