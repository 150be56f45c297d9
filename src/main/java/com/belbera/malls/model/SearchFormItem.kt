/*
 * Holds one search-form entry: a fixed icon and title resource ID, plus mutable filter choices
 * kept both as indices and as the chosen objects.
 */
package com.belbera.malls.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Nothing here keeps each index and its matching object in step, and the indices default to 0
 * while the objects default to null.
 */
data class SearchFormItem(
        @DrawableRes val iconResId: Int,
        @StringRes val titleResId: Int,

        var keyword: String? = null,
        var selectedPhaseIndex: Int = 0,
        var selectedLevelIndex: Int = 0,
        var selectedMallIndexList: List<Int> = mutableListOf(),
        var selectedStoreType: StoreType? = null,
        var selectedMallPhase: MallPhase? = null,
        var selectedMallLevel: MallLevel? = null,
        var selectedMallList: List<Mall>? = null
)
