/*
 * Holds a single nullable Int, itemLabelResId, which defaults to 0 rather than null.
 */
package com.belbera.malls.model

data class MallSelectionAllItem(

    val itemLabelResId: Int? = 0,
)
