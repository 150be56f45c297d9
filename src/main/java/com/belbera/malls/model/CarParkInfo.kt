package com.belbera.malls.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Same shape as TransportationInfo: display false on the first item hides the car park section.
 */
@Parcelize
data class CarParkInfo(
        val display: Boolean? = null,
        val thumbnail: String? = null,
        val link: String? = null
) : Parcelable
