/*
 * Describes a redeemable gift or e-coupon that Jackson builds from snake_case JSON keys and that
 * Android passes between components as a Parcelable. writeToParcel and createFromParcel form a
 * pair that must read and write the same fields in the same order. Nullable numbers and booleans
 * go out as a presence flag followed by the value. Strings go out directly, the type goes out as
 * its constant name, and the shop list goes out as a count followed by each shop's own parcel
 * data. allowedQuantity turns the stock and redemption-limit fields into the largest quantity the
 * code permits.
 */
package com.belbera.malls.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Constructor defaults apply whenever a value is not passed. In that case isUnlimited and
 * showQuantityLeft start as false, eCouponValue as 0.0 and type as Gift, while the other fields
 * start as null.
 */
data class Gift(
    val id: Int? = null,
    val name: String? = null,
    val points: Int? = null,
    @JsonProperty("quantity_left") val quantityLeft: Int? = null,
    @JsonProperty("redeem_max_times") val redeemMaxTimes: Int? = null,
    @JsonProperty("mall_id") val mallId: Int? = null,
    val image: String? = null,
    @JsonProperty("mallname") val mallName: String? = null,
    val terms: String? = null,
    val desc: String? = null,
    @JsonProperty("start_date") val startDate: String? = null,
    @JsonProperty("end_date") val endDate: String? = null,
    @JsonProperty("is_unlimited") val isUnlimited: Boolean?= false,
    @JsonProperty("show_quantity_left") val showQuantityLeft: Boolean?= false,
    @JsonProperty("ecoupon_value") val eCouponValue: Double? = 0.0,
    val type: Type = Type.Gift,
    @JsonProperty("is_redeem_max_times_unlimited") val isRedeemMaxTimesUnlimited: Boolean?= null,
    @JsonProperty("merchant_id") val merchantId: Int? = null,
    val merchant: String? = null,
    @JsonProperty("merchant_shops") val merchantShops: List<MerchantShop>? = null
) : Parcelable {

    /**
     * JSON uses the lowercase values "gift" and "ecoupon", but the parcel stores the constant
     * name, such as "ECoupon", and reads it back with valueOf.
     */
    enum class Type {
        @JsonProperty("gift") Gift,
        @JsonProperty("ecoupon") ECoupon
    }

    /**
     * The companion is named CREATOR so that Android's parcel machinery can find the factory for
     * this class.
     */
    companion object CREATOR : Parcelable.Creator<Gift> {
        // Every nullable value is preceded by a presence flag (non-zero = present).
        override fun createFromParcel(parcel: Parcel): Gift {
            // Each lambda is invoked immediately, so reads happen strictly in constructor-argument
            // order. That order matches writeToParcel, and moving one read would shift every later
            // field.
            return Gift(
                {
                    val exists = parcel.readInt()
                    if (exists != 0)
                        parcel.readInt()
                    else
                        null
                }(),
                parcel.readString(),
                {
                    val exists = parcel.readInt()
                    if (exists != 0)
                        parcel.readInt()
                    else
                        null
                }(),
                {
                    val exists = parcel.readInt()
                    if (exists != 0)
                        parcel.readInt()
                    else
                        null
                }(),
                {
                    val exists = parcel.readInt()
                    if (exists != 0)
                        parcel.readInt()
                    else
                        null
                }(),
                {
                    val exists = parcel.readInt()
                    if (exists != 0)
                        parcel.readInt()
                    else
                        null
                }(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                {
                    // A boolean arrives as a flag and then 1 or 0. For example, true was written
                    // as 1,1, false as 1,0, and null as a single 0.
                    val exists = parcel.readInt()
                    if (exists != 0)
                        parcel.readInt() != 0
                    else
                        null
                }(),
                {
                    val exists = parcel.readInt()
                    if (exists != 0)
                        parcel.readInt() != 0
                    else
                        null
                }(),
                {
                    val exists = parcel.readInt()
                    if (exists != 0)
                        parcel.readDouble()
                    else
                        null
                }(),
                Type.valueOf(parcel.readString()!!),
                {
                    val exists = parcel.readInt()
                    if (exists != 0)
                        parcel.readInt() != 0
                    else
                        null
                }(),
                {
                    val exists = parcel.readInt()
                    if (exists != 0)
                        parcel.readInt()
                    else
                        null
                }(),
                parcel.readString(),
                {
                    // The list arrives as a flag, then an element count, then that many shops,
                    // each read by MerchantShop.CREATOR from the current parcel position.
                    val exists = parcel.readInt()
                    if (exists != 0) {
                        ArrayList<MerchantShop>().apply {
                            repeat(parcel.readInt()) {
                                add(MerchantShop.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else {
                        null
                    }
                }()
            )
        }

        /**
         * The framework fills the returned array, so it starts as all nulls.
         */
        override fun newArray(size: Int): Array<Gift?> {
            return arrayOfNulls(size)
        }

    }

    // Unlimited stock and unlimited redemptions allow any quantity; otherwise the
    // smaller of the redemption limit and the remaining stock applies.
    val allowedQuantity: Int get() {
        // With both unlimited flags true, the result is Int.MAX_VALUE. With isUnlimited true but
        // isRedeemMaxTimesUnlimited not true, the code still takes the last branch, which uses the
        // minimum.
        return if (this.isUnlimited == true && this.isRedeemMaxTimesUnlimited == true) {
            Int.MAX_VALUE
        } else if (this.isRedeemMaxTimesUnlimited == true) {
            // If quantityLeft is null, the result is 0 and nothing can be redeemed.
            this.quantityLeft ?: 0
        } else {
            // Example: redeemMaxTimes 3 and quantityLeft 10 give 3, while a null redeemMaxTimes
            // gives 0 whatever the stock.
            val maximumAllowed = this.redeemMaxTimes ?: 0
            val available = this.quantityLeft ?: 0
            if (maximumAllowed < available) {
                maximumAllowed
            } else {
                available
            }
        }
    }

    /**
     * The flags argument is not used. Each nullable number or boolean writes 1 and then the value
     * when present, or a single 0 when null. A reader must consume exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // Strings skip the presence flag because writeString and readString carry null themselves.
        parcel.writeString(name)
        points?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        quantityLeft?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        redeemMaxTimes?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        mallId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(image)
        parcel.writeString(mallName)
        parcel.writeString(terms)
        parcel.writeString(desc)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        isUnlimited?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        showQuantityLeft?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        eCouponValue?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        // The type is written by constant name, which is never null because the field is
        // non-nullable.
        parcel.writeString(type.name)
        isRedeemMaxTimesUnlimited?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        merchantId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(merchant)
        // A null list writes a single 0. Otherwise the code writes 1, then the size, then each
        // shop's own fields, with flags 0 passed to each.
        merchantShops?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

}
