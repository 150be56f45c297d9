package com.belbera.malls.util

import android.content.Context

object DeviceUtils {

    /**
     * Width of the screen in pixels.
     */
    fun getDeviceWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
