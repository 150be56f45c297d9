/*
 * Lays out a horizontally scrolling RecyclerView whose left and right edges both fade by one fixed
 * strength, read from a dimension resource when the view is constructed.
 */
package com.belbera.malls.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.belbera.malls.R

class HorizontalFadeEdgeRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr) {
    private var fadeLength = 0f

    init {
        fadeLength = context.resources.getDimensionPixelOffset(R.dimen.store_recycler_view_horizontal_fade_length).toFloat()
        isHorizontalFadingEdgeEnabled = true
    }

    /**
     * Returns the same constant for both sides, whatever the scroll position.
     */
    override fun getLeftFadingEdgeStrength(): Float {
        return fadeLength
    }

    override fun getRightFadingEdgeStrength(): Float {
        return fadeLength
    }
}
