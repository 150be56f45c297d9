/*
 * Holds an activity's detail fields, read from JSON with snake_case keys bound through Jackson
 * annotations and passed between Android components as a Parcelable. It uses the same parcel
 * layout as FortuneActivity, minus type, appPopup and urlText. writeToParcel and
 * Creator.createFromParcel must keep the same field order, with id and icsFile each preceded by a
 * 1 or 0 presence flag.
 */
package com.belbera.malls.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class FortuneActivityDetail(
    val id: Int? = null,
    val name: String? = null,
    @JsonProperty("start_date") val startDate: String? = null,
    @JsonProperty("end_date") val endDate: String? = null,
    @JsonProperty("ics_file") val icsFile: Int? = null,
    val poster: String? = null,
    @JsonProperty("poster_uncompressed") val posterUncompressed: String? = null,
    val thumbnail: String? = null,
    val url: String? = null
) : Parcelable {

    // Nullable ints are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id becomes a single 0, while id 3 becomes 1 then 3; the reader uses the flag to
        // decide whether a value follows.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        if (icsFile != null) {
            parcel.writeInt(1)
            parcel.writeInt(icsFile)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(poster)
        parcel.writeString(posterUncompressed)
        parcel.writeString(thumbnail)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FortuneActivityDetail> {
        override fun createFromParcel(parcel: Parcel): FortuneActivityDetail {
            // Arguments are evaluated left to right, so each readInt or readString takes the next
            // value in write order. Any mismatch with writeToParcel would shift every later field.
            return FortuneActivityDetail(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FortuneActivityDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<FortuneActivityDetail> = Creator()
    }
}
