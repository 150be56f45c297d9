/*
 * Server keys in snake_case reach these fields through @JsonProperty, and the unmarked fields are
 * matched by their own names. Each parameter is nullable with a default, so a missing key gives
 * null, or 0 for databaseTimestamp and databaseOrder, and Kotlin also creates a no-argument
 * constructor. Being a data class, equals, hashCode and copy() use all 21 constructor properties,
 * including the two database fields.
 */
package com.belbera.malls.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One store in one language (table store_sc), kept for offline mode. The constructor order is the
 * one OfflineStoreDao_Impl calls; databaseTimestamp and databaseOrder are set on insert.
 */
data class OfflineStoreSc(
        val id: Int? = null,
        val name: String? = null,
        val location: String? = null,
        @JsonProperty("operation_hr")
        val operationHour: String? = null,
        val phone: String? = null,
        @JsonProperty("store_type_id")
        val storeTypeId: Int? = null,
        @JsonProperty("store_location_code")
        val storeLocationCode: String? = null,
        val image: String? = null,
        val logo: String? = null,
        val type: String? = null,
        @JsonProperty("store_group_id")
        val storeGroupId: Int? = null,
        @JsonProperty("display_unit")
        val displayUnit: String? = null,
        @JsonProperty("mall_id")
        val mallId: Int? = null,
        @JsonProperty("mallphase_id")
        val phaseId: Int? = null,
        @JsonProperty("malllevel_id")
        val levelId: Int? = null,
        var databaseTimestamp: Long? = 0L,
        var databaseOrder: Long? = 0L,
        val floor: String? = null,
        val x: Double? = null,
        val y: Double? = null,
        val url: String? = null
) {
    /**
     * Column names kept as string constants: the first four are spelled exactly like properties
     * above, whereas isFoodAndBeverage is not a property here.
     */
    companion object {
        const val COLUMN_STORE_MALL_ID = "mallId"
        const val COLUMN_STORE_PHASEID = "phaseId"
        const val COLUMN_STORE_LEVEL_ID = "levelId"
        const val COLUMN_STORE_TYPEID = "storeTypeId"
        const val COLUMN_STORE_ISFOODANDBERVERAGE = "isFoodAndBeverage"
    }
}
