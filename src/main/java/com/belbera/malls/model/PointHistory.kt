/*
 * Holds one point history entry read by Jackson, with @JsonProperty mapping snake_case keys onto
 * camelCase properties. Every property is nullable. id, quantity and pointRegisterId have no
 * default, so Kotlin callers must pass them. isCanReupload defaults to false and every other
 * property to null.
 */
package com.belbera.malls.model

import com.fasterxml.jackson.annotation.JsonProperty

data class PointHistory(
    val id: Int?,
    @JsonProperty("store_name") val storeName: String? = null,
    @JsonProperty("gift_name") val giftName: String? = null,
    @JsonProperty("referral_user") val referralUser: String? = null,
    @JsonProperty("ecoupon_name") val ecouponName: String? = null,
    val points: Int? = null,
    @JsonProperty("mall_name") val mallName: String? = null,
    val date: String? = null,
    val value: Double? = null,
    @JsonProperty("register_date") val registerDate: String? = null,
    val type: String? = null,
    val status: Int? = null,
    val quantity: Int?,
    @JsonProperty("rejected_reason_text") val rejectedReasonText: String? = null,
    @JsonProperty("can_reupload") val isCanReupload: Boolean? = false,
    @JsonProperty("point_register_id") val pointRegisterId: Int?
)
