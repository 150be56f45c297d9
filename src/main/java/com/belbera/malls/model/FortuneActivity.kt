/*
 * Describes an activity with dates, poster images, a link and a popup flag, read from JSON whose
 * snake_case keys are bound through Jackson annotations, and passed between Android components as
 * a Parcelable. writeToParcel writes the fields in a fixed order and Creator.createFromParcel
 * reads them back in that same order. Both methods must therefore change together whenever a field
 * is added, removed or reordered.
 */
package com.belbera.malls.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class FortuneActivity(
    val id: Int? = null,
    val name: String? = null,
    @JsonProperty("start_date") val startDate: String? = null,
    @JsonProperty("end_date") val endDate: String? = null,
    @JsonProperty("ics_file") val icsFile: Int? = null,
    val type: Int? = null,
    val poster: String? = null,
    @JsonProperty("poster_uncompressed") val posterUncompressed: String? = null,
    val thumbnail: String? = null,
    val url: String? = null,
    @JsonProperty("app_popup") val appPopup: Int = 0,
    @JsonProperty("url_text") val urlText: String? = null
) : Parcelable {

    // Nullable ints are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, id 7 writes 1 then 7, while a null id writes a single 0, so the reader sees
        // either one or two ints for this field.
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
        if (type != null) {
            parcel.writeInt(1)
            parcel.writeInt(type)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(poster)
        parcel.writeString(posterUncompressed)
        parcel.writeString(thumbnail)
        parcel.writeString(url)
        // appPopup is the only non-nullable int, defaulting to 0, so it is written as a bare value
        // with no presence flag.
        parcel.writeInt(appPopup)
        parcel.writeString(urlText)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FortuneActivity> {
        override fun createFromParcel(parcel: Parcel): FortuneActivity {
            // Kotlin evaluates arguments left to right, so each flag is read before its value and
            // every read consumes the next item in write order. Reading one field out of order
            // would shift all the fields after it.
            return FortuneActivity(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Slots start as null and are filled when Android unparcels an array of these objects.
         */
        override fun newArray(size: Int): Array<FortuneActivity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<FortuneActivity> = Creator()
    }
}
