/*
 * Reports whether the active network is connected, giving false when the connectivity service or
 * an active network is missing.
 */
package com.belbera.malls.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
