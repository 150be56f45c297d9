/*
 * Stores the app's chosen language tag in default shared preferences and applies a matching locale
 * to an activity's and the application's resources. If no tag is saved, the currentLocale getter
 * derives one from the system locale and saves it. applySavedLanguage applies the saved or derived
 * locale. setApplicationLanguage applies a new locale, saves it, emits it on languageUpdateEvent
 * and passes the new configuration to the activity held by ActivityLifecycleController.
 * getLocalIdForApi and getValue read the in-memory currentLanguage, which changes only when
 * processChangeLanguage runs.
 */
package com.belbera.malls.tool

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.preference.PreferenceManager
import com.belbera.malls.util.Utility
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class LocalizationController(
    val applicationContext: Context,
    private val activityLifecycleController: ActivityLifecycleController
) {

    companion object {
        private const val LANGUAGE_TAG_KEY = "language_tag_key"

        /**
         * These tags are compared with stored tags and with currentLanguage; for example,
         * Locale.TRADITIONAL_CHINESE gives "zh-TW" and Locale.SIMPLIFIED_CHINESE gives "zh-CN".
         */
        var LANGUAGE_ENGLISH: String = Locale.ENGLISH.toLanguageTag()
        var LANGUAGE_TC: String = Locale.TRADITIONAL_CHINESE.toLanguageTag()
        var LANGUAGE_SC: String = Locale.SIMPLIFIED_CHINESE.toLanguageTag()
    }

    class LocalizationHolder(
        val valueEn: String?,
        val valueZhHant: String?,
        val valueZhHans: String?
    )

    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
    private val languageUpdateEvent: PublishSubject<Locale> = PublishSubject.create()
    /**
     * Stays English until a locale is applied, so getValue and getLocalIdForApi return English
     * results before any apply call.
     */
    private var currentLanguage: String = LANGUAGE_ENGLISH

    fun languageUpdateEvent(): Observable<Locale> = languageUpdateEvent

    val currentLocale: Locale
        get() {
            var currentLanguageTag = prefs.getString(LANGUAGE_TAG_KEY, null)
            if (currentLanguageTag == null) {
                // No saved choice yet: derive it from the system locale
                val defaultLocale = Locale.getDefault()
                // The checks run in order, with Traditional Chinese first: "zh-HK" and plain "zh"
                // map to TC, "zh-Hans-CN" maps to SC, and "zh-SG" matches nothing and falls back
                // to English.
                currentLanguageTag = when {
                    defaultLocale.toLanguageTag() == Locale.TRADITIONAL_CHINESE.toLanguageTag() -> LANGUAGE_TC
                    defaultLocale.toLanguageTag() == Locale.CHINESE.toLanguageTag() -> LANGUAGE_TC
                    defaultLocale.toLanguageTag() == Locale.TAIWAN.toLanguageTag() -> LANGUAGE_TC
                    defaultLocale.toLanguageTag().lowercase(defaultLocale).startsWith("zh-hant") -> LANGUAGE_TC
                    defaultLocale.toLanguageTag().lowercase(defaultLocale).startsWith("zh-hk") -> LANGUAGE_TC
                    defaultLocale.toLanguageTag() == Locale.SIMPLIFIED_CHINESE.toLanguageTag() -> LANGUAGE_SC
                    defaultLocale.toLanguageTag() == Locale.CHINA.toLanguageTag() -> LANGUAGE_SC
                    defaultLocale.toLanguageTag().lowercase(defaultLocale).startsWith("zh-hans") -> LANGUAGE_SC
                    else -> LANGUAGE_ENGLISH
                }
                // Once the derived tag is saved, later changes to the system locale no longer
                // affect the result.
                persistLanguage(currentLanguageTag)
            }
            return Locale.forLanguageTag(currentLanguageTag)
        }

    private fun persistLanguage(languageTag: String) {

        // commit writes synchronously, so the tag is stored before the getter returns or before
        // setApplicationLanguage emits its event.
        prefs.edit()
            .putString(LANGUAGE_TAG_KEY, languageTag)
            .commit()
    }

    private fun processChangeLanguage(
        activity: Activity,
        newLocale: Locale
    ): Configuration? {
        val activityResources = activity.resources
        var activityConfiguration = activityResources.configuration
        // This changes the resources' own configuration object in place before it is pushed back
        // with updateConfiguration.
        activityConfiguration.setLocale(newLocale)
        activityResources.updateConfiguration(activityConfiguration, activityResources.displayMetrics)
        if (Utility.isAtLeastVersion(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            // On API 17 and later, the returned value is this copy; on older versions it is the
            // activity's own configuration object.
            activityConfiguration = Configuration(activityResources.configuration)
            activityConfiguration.setLocale(newLocale)
            activity.createConfigurationContext(activityConfiguration)
        }

        val applicationResources = applicationContext.resources
        var applicationConfiguration = applicationResources.configuration
        applicationConfiguration.setLocale(newLocale)
        applicationResources.updateConfiguration(applicationConfiguration, applicationResources.displayMetrics)
        if (Utility.isAtLeastVersion(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            applicationConfiguration = Configuration(applicationResources.configuration)
            applicationConfiguration.setLocale(newLocale)
            activity.createConfigurationContext(applicationConfiguration)
        }

        // Records the tag that getLocalIdForApi and getValue compare against the three companion
        // tags.
        currentLanguage = newLocale.toLanguageTag()
        return activityConfiguration
    }

    fun applySavedLanguage(activity: Activity) {
        val savedLocation = currentLocale
        processChangeLanguage(activity, savedLocation)
    }

    fun setApplicationLanguage(
        activity: Activity,
        newLocale: Locale
    ) {
        // Reading currentLocale may derive and save a tag first, so the first call also sets up
        // the saved language.
        if (newLocale.toLanguageTag() == currentLocale.toLanguageTag()) {
            Timber.d("Same locale >>> skip it.")
            return
        }
        val activityConfiguration = processChangeLanguage(activity, newLocale)
        persistLanguage(newLocale.toLanguageTag())
        languageUpdateEvent.onNext(newLocale)
        // The configuration goes to the activity tracked by ActivityLifecycleController, which may
        // not be the one passed in; nothing is delivered if that reference is null.
        activityConfiguration?.let {
            activityLifecycleController.activity?.onConfigurationChanged(it)
        }
    }

    fun getLocalIdForApi(): String {
        // For example, a current tag of "zh-TW" gives "tc", and any tag other than the two Chinese
        // tags gives "en".
        return when (currentLanguage) {
            LANGUAGE_TC -> "tc"
            LANGUAGE_SC -> "sc"
            else -> "en"
        }
    }

    /**
     * Returns the holder's field for the current language even when it is null; there is no
     * fallback to the English value.
     */
    fun getValue(localizationHolder: LocalizationHolder): String? {
        return when (currentLanguage) {
            LANGUAGE_TC -> localizationHolder.valueZhHant
            LANGUAGE_SC -> localizationHolder.valueZhHans
            else -> localizationHolder.valueEn
        }
    }
}
