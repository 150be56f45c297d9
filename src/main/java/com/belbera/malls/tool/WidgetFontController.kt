/*
 * Loads the app's font for a locale from assets and caches one typeface for the last locale
 * requested, so repeated calls with the same language tag reuse it. getTypeface is synchronized
 * because the singleton's two cache fields are read and written together.
 */
package com.belbera.malls.tool

import android.content.Context
import android.graphics.Typeface
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the typeface for the current locale
 */
@Singleton
class WidgetFontController @Inject constructor(
    private val applicationContext : Context,
) {

    private var currentLocale : Locale? = null
    private var currentTypeFace : Typeface? = null

    /**
     * Matching uses the full language tag: zh-TW picks the traditional font, zh-CN the simplified
     * one, and any other tag, even zh-HK, gets the English font.
     */
    private fun getTypefaceFromAsset(locale: Locale) : Typeface {
        return when (locale.toLanguageTag()) {
            Locale.TRADITIONAL_CHINESE.toLanguageTag() -> Typeface.createFromAsset(applicationContext.assets, "fonts/fortune_mall_tc.otf")
            Locale.SIMPLIFIED_CHINESE.toLanguageTag() -> Typeface.createFromAsset(applicationContext.assets, "fonts/fortune_mall_sc.ttf")
            else -> Typeface.createFromAsset(applicationContext.assets, "fonts/fortune_mall_en.ttf")
        }
    }

    @Synchronized
    fun getTypeface(locale : Locale) : Typeface {
        // The first call, or a call whose tag differs from the cached one, reloads from assets;
        // the same tag reuses the cached typeface.
        currentLocale?.let {
            if (it.toLanguageTag() != locale.toLanguageTag()) {
                currentTypeFace = getTypefaceFromAsset(locale)
            }
        } ?: run {
            currentTypeFace = getTypefaceFromAsset(locale)
        }

        currentLocale = locale

        return currentTypeFace ?: run {
            getTypefaceFromAsset(locale).also {
                currentTypeFace = it
            }
        }
    }

}
