/*
 * Data class wrapping a nullable id that defaults to 0 when none is given.
 */
package com.belbera.malls.model

data class RecyclerViewFooterItem(
    val id: Int? = 0
)
