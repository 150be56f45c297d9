/*
 * Holds one store's details, read from JSON, and lets a store be passed between Android components
 * as a Parcelable. The Jackson @JsonProperty annotations map snake_case keys such as name_en and
 * store_location_code onto the Kotlin property names. writeToParcel and CREATOR.createFromParcel
 * are a matched pair: they must handle the same fields in the same order. Nested CouponDetail,
 * Mall and MallPhase values go through their own parcel code. Nullable numbers and nested objects
 * are sent as a 1 or 0 presence flag, and the value follows only when the flag is 1.
 */
package com.belbera.malls.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Most properties are nullable because any of them may be absent from the source. The properties
 * declared with var, such as mall, mallPhase, floor, x and y, can be changed after construction.
 */
data class Store(
    val id: Int?,
    val name: String?,
    @JsonProperty("name_en")
    val nameEn: String?,
    @JsonProperty("name_tc")
    val nameTc: String?,
    @JsonProperty("name_sc")
    val nameSc: String?,
    val location: String?,
    @JsonProperty("display_unit")
    val displayUnit: String?,
    @JsonProperty("operation_hr")
    val operationHour: String?,
    val phone: String?,
    @JsonProperty("store_group_id")
    val storeGroupId: Int? = null,
    @JsonProperty("store_type_id")
    val storeTypeId: Int?,
    @JsonProperty("store_location_code")
    var storeLocationCode: String?,
    val image: String?,
    val logo: String?,
    val type: String?,
    @JsonProperty("coupon")
    val couponList: List<CouponDetail>? = null,
    @JsonProperty("mall_id")
    val mallId: Int? = null,
    @JsonProperty("mallphase_id")
    var phaseId: Int? = null,
    @JsonProperty("malllevel_id")
    var levelId: Int? = null,
    var mall: Mall? = null,
    var mallPhase: MallPhase? = null,
    var isFromLocalDatabase: Boolean = false,
    var floor: String? = null,
    var x: Double? = null,
    var y: Double? = null,
    val url: String? = null,
    @JsonProperty("point_register_enabled")
    val pointRegisterEnabled: Int = 0
) : Parcelable {
    /**
     * This is true only while storeLocationCode is non-null. Because storeLocationCode is a var,
     * the result can change over the life of the object.
     */
    val isIncludeInWayFinding: Boolean
        get() = storeLocationCode != null

    /**
     * Strings are written directly, since writeString accepts null. Nullable Int and Double values
     * instead get a presence flag first. For example, id = 42 writes 1 then 42, while id = null
     * writes only 0.
     */
    override fun writeToParcel(destination: Parcel, flags: Int) {
        if (id != null) {
            destination.writeInt(1)
            destination.writeInt(id)
        } else destination.writeInt(0)
        destination.writeString(name)
        destination.writeString(nameEn)
        destination.writeString(nameTc)
        destination.writeString(nameSc)
        destination.writeString(location)
        destination.writeString(displayUnit)
        destination.writeString(operationHour)
        destination.writeString(phone)
        if (storeGroupId != null) {
            destination.writeInt(1)
            destination.writeInt(storeGroupId)
        } else destination.writeInt(0)
        if (storeTypeId != null) {
            destination.writeInt(1)
            destination.writeInt(storeTypeId)
        } else destination.writeInt(0)
        destination.writeString(storeLocationCode)
        destination.writeString(image)
        destination.writeString(logo)
        destination.writeString(type)
        // The list is written as the flag, then the size, then each coupon's own parcel form. Two
        // coupons write 1, 2, coupon, coupon. An empty list writes 1 then 0 and is read back as an
        // empty list, not null.
        if (couponList != null) {
            destination.writeInt(1)

            destination.writeInt(couponList.size)
            couponList.forEach {
                it.writeToParcel(destination, 0)
            }
        } else destination.writeInt(0)
        if (mallId != null) {
            destination.writeInt(1)
            destination.writeInt(mallId)
        } else destination.writeInt(0)
        // phaseId is a var, so Kotlin cannot smart-cast it after the null check; hence the !!.
        if (phaseId != null) {
            destination.writeInt(1)
            destination.writeInt(phaseId!!)
        } else destination.writeInt(0)
        if (levelId != null) {
            destination.writeInt(1)
            destination.writeInt(levelId!!)
        } else destination.writeInt(0)
        if (mall != null) {
            destination.writeInt(1)
            mall!!.writeToParcel(destination, 0)
        } else destination.writeInt(0)
        if (mallPhase != null) {
            destination.writeInt(1)
            mallPhase!!.writeToParcel(destination, 0)
        } else destination.writeInt(0)
        // The boolean has no presence flag: it is stored as 1 for true and 0 for false.
        destination.writeInt(if (isFromLocalDatabase) 1 else 0)
        destination.writeString(floor)
        if (x != null) {
            destination.writeInt(1)
            destination.writeDouble(x!!)
        } else destination.writeInt(0)
        if (y != null) {
            destination.writeInt(1)
            destination.writeDouble(y!!)
        } else destination.writeInt(0)

        destination.writeString(url)

        // This is a non-null Int, so it is written last without any presence flag.
        destination.writeInt(pointRegisterEnabled)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Store> = object : Parcelable.Creator<Store> {
            // Each read must mirror a write in writeToParcel. If a single field is skipped or
            // reordered, every later value is read from the wrong position.
            override fun createFromParcel(source: Parcel): Store {
                val id: Int? = if (source.readInt() != 0) source.readInt() else null
                val name = source.readString()
                val nameEn = source.readString()
                val nameTc = source.readString()
                val nameSc = source.readString()
                val location = source.readString()
                val displayUnit = source.readString()
                val operationHour = source.readString()
                val phone = source.readString()
                val storeGroupId: Int? = if (source.readInt() != 0) source.readInt() else null
                val storeTypeId: Int? = if (source.readInt() != 0) source.readInt() else null
                val storeLocationCode = source.readString()
                val image = source.readString()
                val logo = source.readString()
                val type = source.readString()
                // The reader takes the size first and then decodes exactly that many coupons in
                // sequence. A flag of 0 leaves the list null.
                val couponList: MutableList<CouponDetail>? = if (source.readInt() != 0) {
                    val arraySize = source.readInt()
                    mutableListOf<CouponDetail>().apply {
                        for (index in 0 until arraySize) {
                            add(CouponDetail.CREATOR.createFromParcel(source))
                        }
                    }
                } else null
                val mallId: Int? = if (source.readInt() != 0) source.readInt() else null
                val phaseId: Int? = if (source.readInt() != 0) source.readInt() else null
                val levelId: Int? = if (source.readInt() != 0) source.readInt() else null
                val mall: Mall? =
                    if (source.readInt() != 0) Mall.CREATOR.createFromParcel(source) else null
                val mallPhase: MallPhase? =
                    if (source.readInt() != 0) MallPhase.CREATOR.createFromParcel(
                        source
                    ) else null
                // Any nonzero value is read as true.
                val isFromLocalDatabase = source.readInt() != 0
                val floor = source.readString()
                val x: Double? =
                    if (source.readInt() != 0) source.readDouble() else null
                val y: Double? =
                    if (source.readInt() != 0) source.readDouble() else null

                val url = source.readString()

                val pointRegisterEnabled = source.readInt()
                return Store(
                    id,
                    name,
                    nameEn,
                    nameTc,
                    nameSc,
                    location,
                    displayUnit,
                    operationHour,
                    phone,
                    storeGroupId,
                    storeTypeId,
                    storeLocationCode,
                    image,
                    logo,
                    type,
                    couponList,
                    mallId,
                    phaseId,
                    levelId,
                    mall,
                    mallPhase,
                    isFromLocalDatabase,
                    floor,
                    x,
                    y,
                    url,
                    pointRegisterEnabled
                )
            }

            // This returns an array of the requested size, with every slot null.
            override fun newArray(size: Int) = arrayOfNulls<Store>(size)
        }
    }
}
