/*
 * Carries one news item that Jackson reads from JSON, with @JsonProperty mapping snake_case keys
 * onto camelCase properties, and that Android can pass between components as a Parcelable.
 * writeToParcel writes the fields in constructor order, and Creator.createFromParcel reads them
 * back in that same order. Strings are written directly. Each nullable Int or Boolean is written
 * as a presence flag, 1 or 0, and the value follows only when the flag is 1. The two methods must
 * stay in step, because a field added, removed or moved in one but not the other shifts every
 * later read.
 */
package com.belbera.malls.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class News(
    val id: Int?,
    val title: String? = null,
    val message: String? = null,
    @JsonProperty("send_date") val sendDate: String? = null,
    var unread: Int? = 0,
    var type: Int? = null,
    @JsonProperty("coupon_id") val couponId: Int? = null,
    val data: String? = null,
    val image: String? = null,
    @JsonProperty("can_reupload") val isCanReupload: Boolean? = false,
    @JsonProperty("point_register_id") val pointRegisterId: Int?
) : Parcelable {

    /**
     * Returns 0 because only ints and strings are written, with no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * For example, id = 5 writes 1 then 5, while id = null writes only 0, so the reader sees 0 and
     * does not read a value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (id != null) {
            writeInt(1)
            writeInt(id)
        } else {
            writeInt(0)
        }
        writeString(title)
        writeString(message)
        writeString(sendDate)
        if (unread != null) {
            writeInt(1)
            // unread and type are var properties, so Kotlin cannot smart-cast them after the null
            // check, and !! is used instead.
            writeInt(unread!!)
        } else {
            writeInt(0)
        }
        if (type != null) {
            writeInt(1)
            writeInt(type!!)
        } else {
            writeInt(0)
        }
        if (couponId != null) {
            writeInt(1)
            writeInt(couponId)
        } else {
            writeInt(0)
        }
        writeString(data)
        writeString(image)
        if (isCanReupload != null) {
            writeInt(1)
            // false is written as 1, 0 and null as a single 0; the reader turns any nonzero second
            // int back into true.
            writeInt(if (isCanReupload) 1 else 0)
        } else {
            writeInt(0)
        }
        if (pointRegisterId != null) {
            writeInt(1)
            writeInt(pointRegisterId)
        } else {
            writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<News> {
        // Nullable values are stored as a presence flag followed by the value
        override fun createFromParcel(`in`: Parcel): News = News(
            if (`in`.readInt() != 0) `in`.readInt() else null,
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            if (`in`.readInt() != 0) `in`.readInt() else null,
            if (`in`.readInt() != 0) `in`.readInt() else null,
            if (`in`.readInt() != 0) `in`.readInt() else null,
            `in`.readString(),
            `in`.readString(),
            if (`in`.readInt() != 0) `in`.readInt() != 0 else null,
            if (`in`.readInt() != 0) `in`.readInt() else null
        )

        override fun newArray(size: Int): Array<News?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<News> = Creator()
    }
}
