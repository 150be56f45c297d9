/*
 * Persists small flags in the default SharedPreferences: whether login was skipped, and the phone
 * number for which a forgot-password flow is pending. Every write uses commit(), so the value is
 * on disk when the call returns.
 */
package com.belbera.malls.tool

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.belbera.malls.model.PhoneCode
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppCacheController @Inject constructor(
    val applicationContext: Context
) {

    companion object {
        private const val LOGIN_SKIP_TAG_KEY = "login_skip_tag_key"
        private const val FORGOT_PASSWORD_PHONE_AREA_KEY = "forgot_password_phone_area_key"
        private const val FORGOT_PASSWORD_PHONE_KEY = "forgot_password_phone_key"
    }

    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)

    fun isUserSkippedLogin(): Boolean {
        return prefs.getBoolean(LOGIN_SKIP_TAG_KEY, false)
    }

    fun setUserSkippedLogin(isSkipped: Boolean) {
        prefs.edit().putBoolean(LOGIN_SKIP_TAG_KEY, isSkipped).commit()
    }

    /**
     * Returns true only when both values are stored, both arguments are non-null and both match.
     * For example, stored "852" and "12345678" match ("852", "12345678") but not ("852", null).
     */
    fun isInForgotPasswordState(phoneCode: String?, phone: String?): Boolean {
        val cachedPhoneCode = prefs.getString(FORGOT_PASSWORD_PHONE_AREA_KEY, null)
        val cachedPhone = prefs.getString(FORGOT_PASSWORD_PHONE_KEY, null)
        return if (cachedPhoneCode == null || cachedPhone == null || phoneCode == null || phone == null) {
            false
        } else {
            cachedPhoneCode == phoneCode && cachedPhone == phone
        }
    }

    fun setForgotPasswordState(phoneCode: PhoneCode, phone: String) {
        prefs.edit().putString(FORGOT_PASSWORD_PHONE_AREA_KEY, phoneCode.code).commit()
        prefs.edit().putString(FORGOT_PASSWORD_PHONE_KEY, phone).commit()
    }

    /**
     * Putting null removes each key, so isInForgotPasswordState returns false afterwards.
     */
    fun clearForgotPasswordState() {
        prefs.edit().putString(FORGOT_PASSWORD_PHONE_AREA_KEY, null).commit()
        prefs.edit().putString(FORGOT_PASSWORD_PHONE_KEY, null).commit()
    }

}
