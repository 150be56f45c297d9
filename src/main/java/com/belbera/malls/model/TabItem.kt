/*
 * Immutable data class holding one integer, titleResId, for a tab.
 */
package com.belbera.malls.model

data class TabItem(
    val titleResId: Int
)
