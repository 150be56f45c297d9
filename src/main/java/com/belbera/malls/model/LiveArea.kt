/*
 * Holds an area with three localized names and an optional list of child areas, filled from JSON
 * fields named by the JsonProperty annotations and passed between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads
 * them back in that same order. Any field added or reordered must change both sides together.
 */
package com.belbera.malls.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class LiveArea(
        val id: Int? = null,
        @JsonProperty("name_en")
        val nameEn: String? = null,
        @JsonProperty("name_tc")
        val nameTc: String? = null,
        @JsonProperty("name_sc")
        val nameSc: String? = null,
        @JsonProperty("children")
        val childList : List<LiveAreaChild>? = null
        ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int is written as a presence flag and then the value, so null can be
        // restored: id 5 writes 1 then 5, and null writes only 0.
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(nameEn)
        parcel.writeString(nameTc)
        parcel.writeString(nameSc)
        // Children are written inline after a flag and a count. An empty list writes 1 then 0 and
        // reads back as an empty list, not as null.
        childList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            // Each child writes its own fields straight into this parcel with no type marker, so
            // the reader must already know to use LiveAreaChild.CREATOR.
            it.forEach { it.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Child entry with the same three names plus a nullable parentId, parcelled with the same 1/0
     * presence flags as the outer class.
     */
    data class LiveAreaChild(
            val id: Int? = null,
            @JsonProperty("name_en")
            val nameEn: String? = null,
            @JsonProperty("name_tc")
            val nameTc: String? = null,
            @JsonProperty("name_sc")
            val nameSc: String? = null,
            @JsonProperty("parent_id")
            val parentId: Int? = null) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            id?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            parcel.writeString(nameEn)
            parcel.writeString(nameTc)
            parcel.writeString(nameSc)
            parentId?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LiveAreaChild> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): LiveAreaChild {
                // Reads the fields in writeToParcel's order: flag and id, three names, then flag
                // and parentId.
                return LiveAreaChild(
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<LiveAreaChild?> {
                return arrayOfNulls(size)
            }
        }
    }
    companion object CREATOR : Parcelable.Creator<LiveArea> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): LiveArea {
            return LiveArea(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        // The count written by the writer sizes the list before the children are
                        // read.
                        val size = parcel.readInt()
                        val arrayList = ArrayList<LiveAreaChild>(size)
                        for (i in 0 until size) {
                            // Each call reads one child's fields from the current parcel position,
                            // so the children must be read one after another with nothing in
                            // between.
                            arrayList.add(LiveAreaChild.CREATOR.createFromParcel(parcel))
                        }
                        arrayList
                    } else null
            )
        }

        override fun newArray(size: Int): Array<LiveArea?> {
            return arrayOfNulls(size)
        }
    }
}
