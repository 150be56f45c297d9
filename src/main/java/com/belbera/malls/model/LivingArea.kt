/*
 * Plain holder of a nullable id and name, with no parcel or JSON mapping.
 */
package com.belbera.malls.model

data class LivingArea(
        val id: Int? = null,
        val name: String?  = null
)
