/*
 * Carries one store's details as read from JSON: JsonProperty maps the snake_case keys onto these
 * properties, every property is nullable, and couponList and url default to null so callers may
 * leave them out.
 */
package com.belbera.malls.model

import com.fasterxml.jackson.annotation.JsonProperty

data class StoreDetail(
    val name: String?,
    @JsonProperty("name_en") val nameEn: String?,
    @JsonProperty("name_tc") val nameTc: String?,
    @JsonProperty("name_sc") val nameSc: String?,
    @JsonProperty("mall_id") val mallId: Int?,
    @JsonProperty("mallphase_id") val mallPhaseId: Int?,
    @JsonProperty("store_type_id") val storeTypeId: Int?,
    @JsonProperty("malllevel_id") val levelId: Int?,
    @JsonProperty("location_text") val locationText: String?,
    val location: String?,
    @JsonProperty("display_unit") val displayUnit: String?,
    @JsonProperty("operation_hr") val operationHour: String?,
    val phone: String?,
    val image: String?,
    val logo: String?,
    @JsonProperty("mall_name") val mallName: String?,
    @JsonProperty("mall_phase_name") val mallPhaseName: String?,
    val type: String?,
    @JsonProperty("coupon") val couponList: List<CouponDetail>? = null,
    val url: String? = null

)
