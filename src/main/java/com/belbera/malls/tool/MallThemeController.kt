/*
 * Maps the current mall's colour theme to the drawables, colours and visibility flags that screens
 * use for styling. setSelectedMall stores the mall and its theme number and publishes the mall
 * through mallThemeUpdateEvent; each getter then reads currentColorTheme at call time and resolves
 * colours with ContextCompat against the application context. No returned value is cached, so
 * callers need to query the getters again after the event fires. Until a mall with a theme is set,
 * the getters answer for the purple theme.
 */
package com.belbera.malls.tool

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belbera.malls.Constants
import com.belbera.malls.R
import com.belbera.malls.model.Mall
import javax.inject.Singleton

@Singleton
class MallThemeController(private val applicationContext: Context) {

    /**
     * Only its id is used, to decide in isMallChanged whether a newly set mall counts as a change.
     */
    private var currentSelectedMall: Mall? = null

    // color scheme, default set is 1 --> purple
    private var currentColorTheme: Int = Constants.MALL_COLOR_THEME_PURPLE

    /**
     * LiveData keeps the last mall, so observers that attach later receive it at once; its value
     * setter must run on the main thread, which makes setSelectedMall a main-thread call.
     */
    private val mutableMallThemeUpdateEvent = MutableLiveData<Mall>()
    val mallThemeUpdateEvent: LiveData<Mall> = mutableMallThemeUpdateEvent

    /**
     * Compares by id only. Example: current mall id 3 with theme BLUE, then setSelectedMall with
     * id 3 and theme GREEN returns early, so the theme stays BLUE and no event fires.
     */
    private fun isMallChanged(mall: Mall): Boolean {
        // no mall selected yet counts as a change
        return this.currentSelectedMall?.let { it.id != mall.id } ?: true
    }

    fun setSelectedMall(mall: Mall) {
        this.mutableMallThemeUpdateEvent.value
        if (this.isMallChanged(mall)) {
            this.currentSelectedMall = mall
            // A mall without a theme keeps whatever theme was active before, which is purple if
            // nothing was ever set.
            this.currentColorTheme = mall.theme ?: currentColorTheme
            this.mutableMallThemeUpdateEvent.value = mall
        }
    }

    /**
     * Only the KINGS_WOOD theme gets bkg_home2; every other value, including unknown numbers, gets
     * bkg_home1.
     */
    fun getBackgroundImageResId(): Int {
        return when (this.currentColorTheme) {
            Constants.MALL_COLOR_THEME_KINGS_WOOD -> R.drawable.bkg_home2
            else -> {
                (R.drawable.bkg_home1)
            }
        }
    }

    /**
     * Each of the five known themes maps to its own colour resource, and any other number falls
     * back to the purple set. The same pattern repeats in the colour getters below.
     */
    fun getThemeColor(): Int {
        return when (this.currentColorTheme) {
            Constants.MALL_COLOR_THEME_PURPLE -> ContextCompat.getColor(this.applicationContext, R.color.mall_theme_color_set_1_purple)
            Constants.MALL_COLOR_THEME_BLUE -> ContextCompat.getColor(this.applicationContext, R.color.mall_theme_color_set_2_blue)
            Constants.MALL_COLOR_THEME_ORANGE -> ContextCompat.getColor(this.applicationContext, R.color.mall_theme_color_set_3_orange)
            Constants.MALL_COLOR_THEME_KINGS_WOOD -> ContextCompat.getColor(this.applicationContext, R.color.mall_theme_color_set_4_kings_wood)
            Constants.MALL_COLOR_THEME_GREEN -> ContextCompat.getColor(this.applicationContext, R.color.mall_theme_color_set_5_green)
            else -> {
                (ContextCompat.getColor(this.applicationContext, R.color.mall_theme_color_set_1_purple))
            }
        }
    }

    /**
     * The shader is hidden only for KINGS_WOOD; GREEN is not listed and reaches the else branch,
     * so it stays VISIBLE like unknown values.
     */
    fun getToolbarTopShaderVisibility(): Int {
        return when (this.currentColorTheme) {
            Constants.MALL_COLOR_THEME_PURPLE, Constants.MALL_COLOR_THEME_BLUE, Constants.MALL_COLOR_THEME_ORANGE -> {
                (View.VISIBLE)
            }
            Constants.MALL_COLOR_THEME_KINGS_WOOD -> {
                (View.GONE)
            }
            else -> {
                (View.VISIBLE)
            }
        }
    }

    /**
     * PURPLE has no branch of its own and gets the purple drawable through else, as do unknown
     * values; KINGS_WOOD uses bottom_nav_bar_bkg_blue.
     */
    fun getBottomNavigationViewBackgroundResId(): Int {
        return when (this.currentColorTheme) {
            Constants.MALL_COLOR_THEME_BLUE -> {
                (R.drawable.bottom_nav_bar_bkg_red_blue)
            }
            Constants.MALL_COLOR_THEME_ORANGE -> {
                (R.drawable.bottom_nav_bar_bkg_red_orange)
            }
            Constants.MALL_COLOR_THEME_KINGS_WOOD -> {
                (R.drawable.bottom_nav_bar_bkg_blue)
            }
            Constants.MALL_COLOR_THEME_GREEN -> {
                (R.drawable.bottom_nav_bar_bkg_red_green)
            }
            else -> {
                (R.drawable.bottom_nav_bar_bkg_red_purple)
            }
        }
    }

    /**
     * Returns a resolved colour int, not a resource id, unlike
     * getBottomNavigationViewBackgroundResId.
     */
    fun getBottomNavigationViewThemeColor(): Int {
        return when (this.currentColorTheme) {
            Constants.MALL_COLOR_THEME_PURPLE -> ContextCompat.getColor(this.applicationContext, R.color.bottom_navigation_theme_set_1_purple)
            Constants.MALL_COLOR_THEME_BLUE -> ContextCompat.getColor(this.applicationContext, R.color.bottom_navigation_theme_set_2_blue)
            Constants.MALL_COLOR_THEME_ORANGE -> ContextCompat.getColor(this.applicationContext, R.color.bottom_navigation_theme_set_3_orange)
            Constants.MALL_COLOR_THEME_KINGS_WOOD -> ContextCompat.getColor(this.applicationContext, R.color.bottom_navigation_theme_set_4_kings_wood)
            Constants.MALL_COLOR_THEME_GREEN -> ContextCompat.getColor(this.applicationContext, R.color.bottom_navigation_theme_set_5_green)
            else -> {
                (ContextCompat.getColor(this.applicationContext, R.color.bottom_navigation_theme_set_1_purple))
            }
        }
    }

    /**
     * Paired with getUnselectedIconTint for the selected and unselected tab states; both follow
     * the same five-theme mapping with a purple fallback.
     */
    fun getSelectedIconTint(): Int {
        return when (this.currentColorTheme) {
            Constants.MALL_COLOR_THEME_PURPLE -> ContextCompat.getColor(this.applicationContext, R.color.mall_color_tab_selected_set_1_purple)
            Constants.MALL_COLOR_THEME_BLUE -> ContextCompat.getColor(this.applicationContext, R.color.mall_color_tab_selected_set_2_blue)
            Constants.MALL_COLOR_THEME_ORANGE -> ContextCompat.getColor(this.applicationContext, R.color.mall_color_tab_selected_set_3_orange)
            Constants.MALL_COLOR_THEME_KINGS_WOOD -> ContextCompat.getColor(this.applicationContext, R.color.mall_color_tab_selected_set_4_kings_wood)
            Constants.MALL_COLOR_THEME_GREEN -> ContextCompat.getColor(this.applicationContext, R.color.mall_color_tab_selected_set_5_green)
            else -> {
                (ContextCompat.getColor(this.applicationContext, R.color.mall_color_tab_selected_set_1_purple))
            }
        }
    }

    fun getUnselectedIconTint(): Int {
        return when (this.currentColorTheme) {
            Constants.MALL_COLOR_THEME_PURPLE -> ContextCompat.getColor(this.applicationContext, R.color.mall_color_tab_unselected_set_1_purple)
            Constants.MALL_COLOR_THEME_BLUE -> ContextCompat.getColor(this.applicationContext, R.color.mall_color_tab_unselected_set_2_blue)
            Constants.MALL_COLOR_THEME_ORANGE -> ContextCompat.getColor(this.applicationContext, R.color.mall_color_tab_unselected_set_3_orange)
            Constants.MALL_COLOR_THEME_KINGS_WOOD -> ContextCompat.getColor(this.applicationContext, R.color.mall_color_tab_unselected_set_4_kings_wood)
            Constants.MALL_COLOR_THEME_GREEN -> ContextCompat.getColor(this.applicationContext, R.color.mall_color_tab_unselected_set_5_green)
            else -> {
                (ContextCompat.getColor(this.applicationContext, R.color.mall_color_tab_unselected_set_1_purple))
            }
        }
    }

    fun getStoreLargeBtnIconColor(): Int {
        return when (this.currentColorTheme) {
            Constants.MALL_COLOR_THEME_PURPLE -> ContextCompat.getColor(this.applicationContext, R.color.store_large_button_theme_set_1_purple)
            Constants.MALL_COLOR_THEME_BLUE -> ContextCompat.getColor(this.applicationContext, R.color.store_large_button_theme_set_2_blue)
            Constants.MALL_COLOR_THEME_ORANGE -> ContextCompat.getColor(this.applicationContext, R.color.store_large_button_theme_set_3_orange)
            Constants.MALL_COLOR_THEME_KINGS_WOOD -> ContextCompat.getColor(this.applicationContext, R.color.store_large_button_theme_set_4_kings_wood)
            Constants.MALL_COLOR_THEME_GREEN -> ContextCompat.getColor(this.applicationContext, R.color.store_large_button_theme_set_5_green)
            else -> {
                (ContextCompat.getColor(this.applicationContext, R.color.store_large_button_theme_set_1_purple))
            }
        }
    }

    /**
     * Reads the store_section_title colour set rather than a store_large_button one, so the text
     * colour follows the section title colours for each theme.
     */
    fun getStoreLargeBtnTextColor(): Int {
        return when (this.currentColorTheme) {
            Constants.MALL_COLOR_THEME_PURPLE -> ContextCompat.getColor(this.applicationContext, R.color.store_section_title_theme_set_1_purple)
            Constants.MALL_COLOR_THEME_BLUE -> ContextCompat.getColor(this.applicationContext, R.color.store_section_title_theme_set_2_blue)
            Constants.MALL_COLOR_THEME_ORANGE -> ContextCompat.getColor(this.applicationContext, R.color.store_section_title_theme_set_3_orange)
            Constants.MALL_COLOR_THEME_KINGS_WOOD -> ContextCompat.getColor(this.applicationContext, R.color.store_section_title_theme_set_4_kings_wood)
            Constants.MALL_COLOR_THEME_GREEN -> ContextCompat.getColor(this.applicationContext, R.color.store_section_title_theme_set_5_green)
            else -> {
                (ContextCompat.getColor(this.applicationContext, R.color.store_section_title_theme_set_1_purple))
            }
        }
    }

    /**
     * Recomputed on every read by delegating to getThemeColor, so it follows theme changes without
     * a stored value.
     */
    val pointRegistrationBtnColor: Int get() {
        return this.getThemeColor()
    }

}
