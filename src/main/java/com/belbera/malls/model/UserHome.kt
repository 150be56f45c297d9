/*
 * Models user profile data that Jackson maps from snake_case JSON keys. The Parcelable
 * implementation writes all twelve properties into a Parcel and rebuilds them, using one fixed
 * field order shared by writeToParcel and CREATOR.createFromParcel. Each nullable Int goes out as
 * a presence int before its value, while isErrorReturn is always written as a bare int.
 */
package com.belbera.malls.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Defaults apply only when an argument is omitted: id starts at 1, isErrorReturn, unreadMsg and
 * remainPromotionCount start at 0, and the rest start at null. createFromParcel passes every
 * argument, so none of these defaults apply there.
 */
data class UserHome(
    val isErrorReturn: Int = 0,
    var id: Int? = 1,
    @JsonProperty("name_en")
    val nameEn: String? = null,
    @JsonProperty("name_cn")
    val nameCn: String? = null,
    @JsonProperty("profile_pic")
    val profilePic: String? = null,
    var points: Int? = null,
    @JsonProperty("card_id")
    val cardId: String? = null,
    @JsonProperty("expiry_date")
    val expireDate: String? = null,
    @JsonProperty("unread_msg")
    val unreadMsg: Int? = 0,
    @JsonProperty("referral_code")
    val referralCode: String? = null,
    @JsonProperty("referral_message")
    val referralMessage: String? = null,
    @JsonProperty("referral_remain")
    val remainPromotionCount: Int? = 0

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        parcel.writeInt(isErrorReturn)
        // id and points are vars, so each is copied to a local before the null check to let Kotlin
        // smart-cast it to Int.
        val id = this.id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(nameEn)
        parcel.writeString(nameCn)
        parcel.writeString(profilePic)
        val points = this.points
        if (points != null) {
            parcel.writeInt(1)
            parcel.writeInt(points)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(cardId)
        parcel.writeString(expireDate)
        // unreadMsg and remainPromotionCount are vals, so they smart-cast directly without a local
        // copy.
        if (unreadMsg != null) {
            parcel.writeInt(1)
            parcel.writeInt(unreadMsg)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(referralCode)
        parcel.writeString(referralMessage)

        if (remainPromotionCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(remainPromotionCount)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<UserHome> {
        override fun createFromParcel(parcel: Parcel): UserHome {
            // Arguments are read by position in the exact write order. For example, id=null with
            // points=5 reads as isErrorReturn, then 0 for id, then three strings, then 1 and 5.
            // Skipping or reordering any read shifts every later field.
            return UserHome(
                parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
            )
        }

        override fun newArray(size: Int): Array<UserHome?> {
            return arrayOfNulls(size)
        }
    }
}
