/*
 * Fetches app data from FortuneMallApiService, keeps it in memory or in the default
 * SharedPreferences, and serves it back. Phone codes and living areas are memoized in fields after
 * the first successful fetch. Setting texts are parsed from JSON into one preference key per
 * language. The getters choose the key for the current locale from LocalizationController, so a
 * settings fetch must have succeeded once before they return non-null.
 */
package com.belbera.malls.tool

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.belbera.malls.api.FortuneMallApiService
import com.belbera.malls.model.LivingArea
import com.belbera.malls.model.PhoneCode
import io.reactivex.Single
import org.json.JSONObject
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppDataController @Inject constructor(
    val applicationContext: Context,
    private val localizationController: LocalizationController,
    private val fortuneMallApiService: FortuneMallApiService
) {

    /**
     * Each prefix is joined with "en", "tc" or "sc" to form a key; for example,
     * APP_SETTING_TNC_PREFIX plus "tc" gives "app_setting_tnc_tc". The WA prefix has no trailing
     * underscore, so its keys end in "prefixen", "prefixtc" and "prefixsc".
     */
    companion object {
        private const val APP_SETTING_TNC_PREFIX = "app_setting_tnc_"
        private const val APP_SETTING_SHARE_MESSAGE_PREFIX = "app_setting_share_message_"
        private const val APP_SETTING_POINT_REGISTER_TNC_PREFIX =
            "app_setting_point_register_tnc_"
        private const val APP_SETTING_POINT_REGISTER_REMARK_PREFIX =
            "app_setting_point_register_remark_"
        private const val APP_SETTING_POINT_REGISTER_REMARK_WA_PREFIX =
            "app_setting_point_register_remark_wa_prefix"
    }

    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)

    /**
     * Kept in memory only and null until a fetch succeeds, so a new process fetches again.
     */
    private var phoneCodeList: List<PhoneCode>? = null

    private var livingAreaList: List<LivingArea>? = null

    /**
     * The first call returns the network Single, which stores its result on success. A failure
     * leaves the field null, so the next call fetches again. Calls made before the fetch completes
     * each hit the API, and later calls emit the cached list with no request.
     */
    fun getPhoneCodeList(): Single<List<PhoneCode>> {
        return if (phoneCodeList == null) {
            fortuneMallApiService.fetchPhoneCodeList()
                .doOnSuccess {
                    phoneCodeList = it
                }
        } else {
            Single.create {
                it.onSuccess(phoneCodeList!!)
            }
        }
    }

    /**
     * Uses the same memoization as getPhoneCodeList, for living areas.
     */
    fun getLivingAreaList(): Single<List<LivingArea>> {
        return if (livingAreaList == null) {
            fortuneMallApiService.fetchLivingArea()
                .doOnSuccess {
                    livingAreaList = it
                }
        } else {
            Single.create {
                it.onSuccess(livingAreaList!!)
            }
        }
    }

    /**
     * The settings are saved in doOnSuccess before map turns the result into true. If parsing
     * throws, RxJava turns the exception into an error of the returned Single, so true means the
     * values were stored.
     */
    fun getAppSettingTncFromApi(): Single<Boolean> {
        return fortuneMallApiService.fetchAppSettingTnc()
            .doOnSuccess {
                saveAppSettingTnc(it)
            }
            .map {
                true
            }
    }

    fun getAppSettingShareMessageFromApi(): Single<Boolean> {
        return fortuneMallApiService.fetchAppSettingShareMessage()
            .doOnSuccess {
                saveAppSettingShareMessage(it)
            }
            .map {
                true
            }
    }

    /**
     * optString gives an empty string for a missing key, so that language stores "". The
     * simplified Chinese texts first try the lowercase "_sc" key and fall back to "_SC" when
     * getString throws. Both remark "_sc" keys use getString with no fallback, so a missing one
     * throws before anything is saved.
     */
    private fun saveAppSettingTnc(tncJson: String) {
        val settingJsonObject = JSONObject(tncJson)
        val tncEn = settingJsonObject.optString("tnc_en")
        val tncTc = settingJsonObject.optString("tnc_tc")
        val tncSc = try {
            settingJsonObject.getString("tnc_sc")
        } catch (e: Exception) {
            settingJsonObject.optString("tnc_SC")
        }

        val pointRegisterTncEn = settingJsonObject.optString("point_register_tnc_en")
        val pointRegisterTncTc = settingJsonObject.optString("point_register_tnc_tc")
        val pointRegisterTncSc = try {
            settingJsonObject.getString("point_register_tnc_sc")
        } catch (e: Exception) {
            settingJsonObject.optString("point_register_tnc_SC")
        }

        val pointRegisterRemarkEn = settingJsonObject.optString("point_register_remark_en")
        val pointRegisterRemarkTc = settingJsonObject.optString("point_register_remark_tc")
        val pointRegisterRemarkSc = settingJsonObject.getString("point_register_remark_sc")

        val pointRegisterRemarkWaEn = settingJsonObject.optString("point_register_remark_wa_en")
        val pointRegisterRemarkWaTc = settingJsonObject.optString("point_register_remark_wa_tc")
        val pointRegisterRemarkWaSc = settingJsonObject.getString("point_register_remark_wa_sc")

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the getters see the new values immediately.
        prefs.edit().apply {
            putString(APP_SETTING_TNC_PREFIX + "en", tncEn)
            putString(APP_SETTING_TNC_PREFIX + "tc", tncTc)
            putString(APP_SETTING_TNC_PREFIX + "sc", tncSc)

            putString(APP_SETTING_POINT_REGISTER_TNC_PREFIX + "en", pointRegisterTncEn)
            putString(APP_SETTING_POINT_REGISTER_TNC_PREFIX + "tc", pointRegisterTncTc)
            putString(APP_SETTING_POINT_REGISTER_TNC_PREFIX + "sc", pointRegisterTncSc)

            putString(APP_SETTING_POINT_REGISTER_REMARK_PREFIX + "en", pointRegisterRemarkEn)
            putString(APP_SETTING_POINT_REGISTER_REMARK_PREFIX + "tc", pointRegisterRemarkTc)
            putString(APP_SETTING_POINT_REGISTER_REMARK_PREFIX + "sc", pointRegisterRemarkSc)

            putString(APP_SETTING_POINT_REGISTER_REMARK_WA_PREFIX + "en", pointRegisterRemarkWaEn)
            putString(APP_SETTING_POINT_REGISTER_REMARK_WA_PREFIX + "tc", pointRegisterRemarkWaTc)
            putString(APP_SETTING_POINT_REGISTER_REMARK_WA_PREFIX + "sc", pointRegisterRemarkWaSc)
        }.apply()
    }

    /**
     * Missing keys are stored as empty strings through optString.
     */
    private fun saveAppSettingShareMessage(shareMessageJson: String) {
        val jsonObject = JSONObject(shareMessageJson)
        val shareMessageEn = jsonObject.optString("share_message_en")
        val shareMessageTc = jsonObject.optString("share_message_tc")
        val shareMessageSc = jsonObject.optString("share_message_sc")

        prefs.edit().apply {
            putString(APP_SETTING_SHARE_MESSAGE_PREFIX + "en", shareMessageEn)
            putString(APP_SETTING_SHARE_MESSAGE_PREFIX + "tc", shareMessageTc)
            putString(APP_SETTING_SHARE_MESSAGE_PREFIX + "sc", shareMessageSc)
        }.apply()
    }

    /**
     * Locales are compared with equals against zh_TW and zh_CN, so any other locale, such as zh_HK
     * or plain zh, gets the English text. The result is null until a settings fetch has succeeded.
     */
    fun getAppSettingTnc(): String? {
        val locale = localizationController.currentLocale

        return if (locale == Locale.TRADITIONAL_CHINESE) {
            prefs.getString(APP_SETTING_TNC_PREFIX + "tc", null)
        } else if (locale == Locale.SIMPLIFIED_CHINESE) {
            prefs.getString(APP_SETTING_TNC_PREFIX + "sc", null)
        } else {
            prefs.getString(APP_SETTING_TNC_PREFIX + "en", null)
        }
    }

    /**
     * Chooses the locale the same way as getAppSettingTnc.
     */
    val appSettingPointRegisterTnc: String? get() {
        val locale = localizationController.currentLocale

        return if (locale == Locale.TRADITIONAL_CHINESE) {
            prefs.getString(APP_SETTING_POINT_REGISTER_TNC_PREFIX + "tc", null)
        } else if (locale == Locale.SIMPLIFIED_CHINESE) {
            prefs.getString(APP_SETTING_POINT_REGISTER_TNC_PREFIX + "sc", null)
        } else {
            prefs.getString(APP_SETTING_POINT_REGISTER_TNC_PREFIX + "en", null)
        }
    }

    val appSettingPointRegisterRemark: String? get() {
        val locale = localizationController.currentLocale

        return if (locale == Locale.TRADITIONAL_CHINESE) {
            prefs.getString(APP_SETTING_POINT_REGISTER_REMARK_PREFIX + "tc", null)
        } else if (locale == Locale.SIMPLIFIED_CHINESE) {
            prefs.getString(APP_SETTING_POINT_REGISTER_REMARK_PREFIX + "sc", null)
        } else {
            prefs.getString(APP_SETTING_POINT_REGISTER_REMARK_PREFIX + "en", null)
        }
    }

    val appSettingPointRegisterRemarkWA: String? get() {
        val locale = localizationController.currentLocale

        return if (locale == Locale.TRADITIONAL_CHINESE) {
            prefs.getString(APP_SETTING_POINT_REGISTER_REMARK_WA_PREFIX + "tc", null)
        } else if (locale == Locale.SIMPLIFIED_CHINESE) {
            prefs.getString(APP_SETTING_POINT_REGISTER_REMARK_WA_PREFIX + "sc", null)
        } else {
            prefs.getString(APP_SETTING_POINT_REGISTER_REMARK_WA_PREFIX + "en", null)
        }
    }

    val appSettingShareMessage: String? get() {
        val locale = localizationController.currentLocale

        return if (locale == Locale.TRADITIONAL_CHINESE) {
            prefs.getString(APP_SETTING_SHARE_MESSAGE_PREFIX + "tc", null)
        } else if (locale == Locale.SIMPLIFIED_CHINESE) {
            prefs.getString(APP_SETTING_SHARE_MESSAGE_PREFIX + "sc", null)
        } else {
            prefs.getString(APP_SETTING_SHARE_MESSAGE_PREFIX + "en", null)
        }
    }
}
