/*
 * Carries a coupon's display fields, every one nullable with a null default. @JsonProperty maps
 * the snake_case keys, and startDate and endDate stay unparsed strings. @Parcelize lets a Coupon
 * travel in a Bundle.
 */
package com.belbera.malls.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Coupon(
        val id: Int? = null,
        val name: String? = null,
        val thumbnail: String? = null,
        val image: String? = null,
        @JsonProperty("start_date")
        val startDate: String? = null,
        @JsonProperty("end_date")
        val endDate: String? = null,
        @JsonProperty("store_name")
        val storeName: String? = null,
        @JsonProperty("store_location")
        val storeLocation: String? = null,
        val phone: String? = null
) : Parcelable
