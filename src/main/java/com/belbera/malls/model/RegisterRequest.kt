/*
 * Holds the nullable, mutable fields of a sign-up request and lets it move between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel walk the same field
 * order, so adding, removing or reordering a property needs the identical change in both, or every
 * later read lands on the wrong value.
 */
package com.belbera.malls.model

import android.os.Parcel
import android.os.Parcelable
import com.facebook.AccessToken

data class RegisterRequest(
        var gender: String? = null,
        var nameCn: String? = null,
        var lastNameCn: String? = null,
        var nameEn: String? = null,
        var lastNameEn: String? = null,
        var birthMonth: Int? = null,
        var ageRange: String? = null,
        var liveAreaChild: LiveArea.LiveAreaChild? = null,
        var password: String? = null,
        var phone: String? = null,
        var phoneArea: String? = null,
        var email: String? = null,
        var referralCode: String? = null,
        var isFacebookLogin: Boolean? = false,
        var fbAccessToken: AccessToken? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gender)
        parcel.writeString(nameCn)
        parcel.writeString(lastNameCn)
        parcel.writeString(nameEn)
        parcel.writeString(lastNameEn)
        // Parcel.writeInt cannot carry null, so a null birthMonth writes only the flag 0 and no
        // month value.
        if (birthMonth != null) {
            parcel.writeInt(1)
            parcel.writeInt(birthMonth!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(ageRange)
        if (liveAreaChild != null) {
            parcel.writeInt(1)
            // Written inline rather than through writeParcelable, so no class name is stored and
            // the reader must call LiveAreaChild.CREATOR directly.
            liveAreaChild!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(password)
        parcel.writeString(phone)
        parcel.writeString(phoneArea)
        parcel.writeString(email)
        parcel.writeString(referralCode)
        // Encodes three states: null writes 0, false writes 1 then 0, and true writes 1 then 1.
        if (isFacebookLogin != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isFacebookLogin == true) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (fbAccessToken != null) {
            parcel.writeInt(1)
            // Like liveAreaChild, the token is flattened inline and restored with
            // AccessToken.CREATOR right after its flag.
            fbAccessToken!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Zero declares no special contents such as file descriptors in the flattened form.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegisterRequest> {
        override fun createFromParcel(parcel: Parcel): RegisterRequest {
            // Nullable values are preceded by a presence flag (1 = present, 0 = null)
            return RegisterRequest(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) LiveArea.LiveAreaChild.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) AccessToken.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * The returned slots are all null.
         */
        override fun newArray(size: Int): Array<RegisterRequest?> {
            return arrayOfNulls(size)
        }
    }
}
