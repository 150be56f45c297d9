/*
 * Holds a benefit's name, description, thumbnail and image, all nullable, and is parcelled through
 * @Parcelize.
 */
package com.belbera.malls.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Benefit(
        val name: String? = null,
        val description: String? = null,
        val thumbnail: String? = null,
        val image: String? = null
) : Parcelable
