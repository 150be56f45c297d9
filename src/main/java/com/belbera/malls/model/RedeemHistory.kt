/*
 * Holds one redeem-history entry that Jackson reads from snake_case JSON keys, and lets Android
 * pass it between components as a Parcelable. writeToParcel and the private Parcel constructor
 * must stay in lockstep. Each nullable Int is written as a presence flag (1 or 0) followed by its
 * value. Strings go through writeString, enums go by name, and the merchant shop list is written
 * as a flag, a count and each shop's own parcel form. Any added or reordered field must change
 * both sides in the same order. The raw status stays private and is read through originalStatus
 * and the type-dependent optimizedStatus.
 */
package com.belbera.malls.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * id, redeemCode and quantity have no defaults, so Kotlin callers must pass them, while type and
 * subType fall back to Gift when left out.
 */
data class RedeemHistory(
        val id: Int?,
        @JsonProperty("gift_name") val giftName: String? = null,
        val points: Int? = null,
        @JsonProperty("mall_name") val mallName: String? = null,
        val value: String? = null,
        @JsonProperty("register_date") val registerDate: String? = null,
        @JsonProperty("status") private val status: Int? = null,
        @JsonProperty("end_date") val endDate: String? = null,
        @JsonProperty("redeem_within_days") val redeemWithInDays: Int? = null,
        @JsonProperty("redeemqr") val redeemCode: String?,
        val quantity: Int?,
        val type: Type = Type.Gift,
        @JsonProperty("ecoupon_name")
        val eCouponName: String? = null,
        @JsonProperty("merchant_name")
        val merchantName: String? = null,
        @JsonProperty("value_each")
        val valueEach: Int? = null,
        @JsonProperty("quantity_used")
        val quantityUsed: Int? = null,
        @JsonProperty("allowed_to_use_today_qty")
        val allowedToUseTodayQty: Int? = null,
        @JsonProperty("merchant_shops")
        val merchantShops: List<MerchantShop>? = null,
        @JsonProperty("subtype")
        val subType: SubType = SubType.Gift) : Parcelable {

    /**
     * Exposes the private status unchanged, null included.
     */
    val originalStatus: Int? get() = status

    // E-coupons only distinguish status 2 (shown as 3); every other type keeps its raw status.
    val optimizedStatus: Int
        get() {
            return when (type) {
                Type.ECoupon -> {
                    // For example, an ECoupon with status 2 yields 3, while status 1 or null
                    // yields 0.
                    if (status == 2) 3 else 0
                }
                else -> status ?: 0
            }
        }

    enum class Type {
        @JsonProperty("gift")
        Gift,

        @JsonProperty("redeem")
        Redeem,

        @JsonProperty("ecoupon")
        ECoupon;
    }

    enum class SubType {
        /**
         * An unknown subtype string maps to Gift only when the mapper enables Jackson's
         * unknown-enum-as-default feature; Type has no such fallback.
         */
        @JsonEnumDefaultValue
        @JsonProperty("gift")
        Gift,

        @JsonProperty("carpark_coupon")
        CarParkCoupon;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, relying on Kotlin's
     * left-to-right argument evaluation. Each if-expression consumes the flag before the value,
     * and valueOf with !! throws if the stored enum name is missing or no longer exists.
     */
    private constructor(source: Parcel) : this(
            if (source.readInt() != 0) source.readInt() else null,
            source.readString(),
            if (source.readInt() != 0) source.readInt() else null,
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() != 0) source.readInt() else null,
            source.readString(),
            if (source.readInt() != 0) source.readInt() else null,
            source.readString(),
            if (source.readInt() != 0) source.readInt() else null,
            Type.valueOf(source.readString()!!),
            source.readString(),
            source.readString(),
            if (source.readInt() != 0) source.readInt() else null,
            if (source.readInt() != 0) source.readInt() else null,
            if (source.readInt() != 0) source.readInt() else null,
            if (source.readInt() != 0) MerchantShop.CREATOR.run { List(source.readInt()) { createFromParcel(source) } } else null,
            SubType.valueOf(source.readString()!!)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The local copy lets the null check narrow the value to Int for writeInt.
        val id = id
        if (id != null) {
            dest.writeInt(1)
            dest.writeInt(id)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(giftName)
        val points = points
        if (points != null) {
            dest.writeInt(1)
            dest.writeInt(points)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(mallName)
        dest.writeString(value)
        dest.writeString(registerDate)
        val status = status
        if (status != null) {
            dest.writeInt(1)
            dest.writeInt(status)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(endDate)
        val redeemWithInDays = redeemWithInDays
        if (redeemWithInDays != null) {
            dest.writeInt(1)
            dest.writeInt(redeemWithInDays)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(redeemCode)
        val quantity = quantity
        if (quantity != null) {
            dest.writeInt(1)
            dest.writeInt(quantity)
        } else {
            dest.writeInt(0)
        }
        // The name is stored so that valueOf can restore it, which means renaming a constant
        // breaks parcels written under the old name.
        dest.writeString(type.name)
        dest.writeString(eCouponName)
        dest.writeString(merchantName)
        val valueEach = valueEach
        if (valueEach != null) {
            dest.writeInt(1)
            dest.writeInt(valueEach)
        } else {
            dest.writeInt(0)
        }
        val quantityUsed = quantityUsed
        if (quantityUsed != null) {
            dest.writeInt(1)
            dest.writeInt(quantityUsed)
        } else {
            dest.writeInt(0)
        }
        val allowedToUseTodayQty = allowedToUseTodayQty
        if (allowedToUseTodayQty != null) {
            dest.writeInt(1)
            dest.writeInt(allowedToUseTodayQty)
        } else {
            dest.writeInt(0)
        }

        val merchantShops = merchantShops
        if (merchantShops != null) {
            // For two shops this writes 1 and 2, then each shop's fields. An empty list writes 1
            // and 0 and reads back as an empty list, while null writes only 0.
            dest.writeInt(1)
            dest.writeInt(merchantShops.size)
            for (shop in merchantShops) {
                // Always passes 0 as flags, whatever flags this call received.
                shop.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }

        dest.writeString(subType.name)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RedeemHistory> = object : Parcelable.Creator<RedeemHistory> {
            override fun createFromParcel(source: Parcel): RedeemHistory = RedeemHistory(source)
            override fun newArray(size: Int): Array<RedeemHistory?> = arrayOfNulls(size)
        }
    }
}
