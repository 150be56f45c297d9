/*
 * Pairs a non-null store type with an optional fragment hash.
 */
package com.belbera.malls.model

data class StoreTypeSelectResult(
    val fragmentHash: Int?,
    val storeType: StoreType
)
