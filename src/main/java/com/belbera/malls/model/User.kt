/*
 * Holds an id, a message and a token that Jackson fills from JSON, with api_token mapped onto
 * apiToken. The Parcelable methods flatten these fields to a Parcel and rebuild them in one shared
 * order.
 */
package com.belbera.malls.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class User(
    var id: Int?,
    val message: String?,
    @JsonProperty("api_token")
    val apiToken: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        val id = this.id
        // id is a var, so it is copied into a local before the null check to let Kotlin smart-cast
        // it to Int.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(message)
        parcel.writeString(apiToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // The reads must match the writes exactly. A zero presence int gives a null id and no
            // value int is consumed, so the next read is the message string.
            return User(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
