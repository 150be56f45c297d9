/*
 * Exposes setters for the icon and label of a ConstraintLayout-based button. Each setter looks up
 * its child by id on every call, so the children storeLargeBtnIcon and storeLargeBtnText must
 * already be inflated into this layout before any setter runs.
 */
package com.belbera.malls.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.belbera.malls.R
import com.belbera.malls.widget.common.FortuneMallTextView

class StoreLargeButton @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
        ): ConstraintLayout(context, attributeSet, defStyleAttr) {

    fun setLargeIconResId(@DrawableRes resId: Int) {
        findViewById<ImageView>(R.id.storeLargeBtnIcon).setImageResource(resId)
    }

    /**
     * Tints the icon with a plain color filter in SRC_ATOP mode, so the icon's own colors are
     * replaced but its alpha shape is kept.
     */
    fun setLargeIconColor(@ColorInt color: Int) {
        findViewById<ImageView>(R.id.storeLargeBtnIcon).setColorFilter(color)
    }

    fun setLargeText(@StringRes textResId: Int) {
        findViewById<FortuneMallTextView>(R.id.storeLargeBtnText).setText(textResId)
    }

    fun setLargeTextColor(@ColorInt color: Int) {
        findViewById<FortuneMallTextView>(R.id.storeLargeBtnText).setTextColor(color)
    }
}
