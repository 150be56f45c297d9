/*
 * Carries a nullable flag and two nullable strings through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order.
 */
package com.belbera.malls.model

import android.os.Parcel
import android.os.Parcelable

data class TransportationInfo(
    val display: Boolean? = false,
    val thumbnail: String? = null,
    val link: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        if (display != null) {
            parcel.writeInt(1)
            // The Boolean is stored as 1 or 0, so a null display takes one int and a present one
            // takes two.
            parcel.writeInt(if (display) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(thumbnail)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransportationInfo> {
        override fun createFromParcel(parcel: Parcel): TransportationInfo {
            // The reads follow the write order. A nonzero first int means a second int follows,
            // and that int is nonzero for true; a zero first int gives a null display.
            return TransportationInfo(
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TransportationInfo?> {
            return arrayOfNulls(size)
        }
    }

}
