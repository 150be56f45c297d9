/*
 * Holds a user's profile fields, read from JSON by Jackson under the keys named in the
 * annotations, and passes them between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must agree on field order: one int, four strings, then a presence flag
 * followed by pushOn only when it is non-null.
 */
package com.belbera.malls.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class UserProfile(
    val isErrorReturn: Int = 0,
    val email: String? = null,
    @JsonProperty("phonearea")
    val phoneArea: String? = null,
    @JsonProperty("phone")
    val phone: String? = null,
    @JsonProperty("livearea")
    val liveArea: String? = null,
    @JsonProperty("push_on")
    var pushOn: Int? = 1
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isErrorReturn)
        parcel.writeString(email)
        parcel.writeString(phoneArea)
        parcel.writeString(phone)
        parcel.writeString(liveArea)
        // A presence flag precedes the nullable pushOn value
        val pushOn = this.pushOn
        if (pushOn != null) {
            parcel.writeInt(1)
            parcel.writeInt(pushOn)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0 because only ints and strings are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserProfile> {
        override fun createFromParcel(parcel: Parcel): UserProfile {
            // Reads in exactly the order writeToParcel wrote; a flag of 0 skips the second read
            // and gives a null pushOn, so a profile whose pushOn was 5 comes back as 5.
            return UserProfile(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<UserProfile?> {
            return arrayOfNulls(size)
        }
    }
}
