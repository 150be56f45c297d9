/*
 * Returns the OneSignal user id for this device, or null when neither device state nor id is
 * available.
 */
package com.belbera.malls.util

import com.onesignal.OneSignal

object OneSignalUtil {

    fun getPlayerId(): String? {
        val deviceState = OneSignal.getDeviceState()
        return deviceState?.userId
    }
    
}
