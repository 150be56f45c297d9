/*
 * Jackson binds the membership_no and coupon_codes keys to membershipNo and couponCodes. Each
 * CarParkCouponCode holds one nullable code.
 */
package com.belbera.malls.model

import com.fasterxml.jackson.annotation.JsonProperty

data class CarParkCouponInfo(
        @JsonProperty("membership_no")
        val membershipNo: Long? = null,
        @JsonProperty("coupon_codes")
        val couponCodes: List<CarParkCouponCode> = emptyList()
)

data class CarParkCouponCode(
        val code: String? = null
)
