/*
 * Describes a store type that Jackson can fill from JSON and that Android can pass through a
 * Parcel. writeToParcel and createFromParcel must keep one field order: the id, then five strings,
 * then the two database longs, with each nullable number led by a presence flag. The companion
 * object doubles as the Parcelable CREATOR and holds column-name constants.
 */
package com.belbera.malls.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class StoreType(
    val id: Int? = null,
    val name: String? = null,
    @JsonProperty("name_en") val nameEn: String? = null,
    @JsonProperty("name_tc") val nameTc: String? = null,
    @JsonProperty("name_sc") val nameSc: String? = null,
    @JsonProperty("parent_id") val parentId: String? = null,
    var databaseTimestamp: Long? = 0L,
    var databaseOrder: Long? = 0L
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable numbers are preceded by a presence flag (1 = present, 0 = null)
        if (this.id != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(this.name)
        parcel.writeString(this.nameEn)
        parcel.writeString(this.nameTc)
        parcel.writeString(this.nameSc)
        parcel.writeString(this.parentId)
        if (this.databaseTimestamp != null) {
            parcel.writeInt(1)
            // databaseTimestamp and databaseOrder are vars, so Kotlin cannot smart-cast them after
            // the null check and needs the !! assertion.
            parcel.writeLong(this.databaseTimestamp!!)
        } else {
            parcel.writeInt(0)
        }

        if (this.databaseOrder != null) {
            parcel.writeInt(1)
            parcel.writeLong(this.databaseOrder!!)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<StoreType> {
        // The store_type table has no kind flags; parentId (2 = restaurant) is its only kind column.
        const val COLUMN_OFFLINESTORE_TYPE_ISFOODANDBERVERAGE = "parentId"
        const val COLUMN_OFFLINESTORE_TYPE_ISSERVICE = "parentId"
        const val COLUMN_OFFLINESTORE_TYPE_ISENTERTAINMENT = "parentId"

        /**
         * Reads in exactly the order writeToParcel wrote. For example, a null id writes only a 0
         * flag, so the first readInt returns 0, the id becomes null, and the next read is name.
         */
        override fun createFromParcel(parcel: Parcel): StoreType {
            return StoreType(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<StoreType?> {
            return arrayOfNulls(size)
        }
    }
}
