/*
 * Pairs a request code with the chosen store, which may be null.
 */
package com.belbera.malls.model

data class StoreSelectionResult(
    val requestCode: Int,
    val store: Store? = null
)
