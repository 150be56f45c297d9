package com.belbera.malls.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.belbera.malls.R

/**
 * Only the top edge fades; the bottom strength is fixed at 0.
 */
class TopFadeEdgeRecyclerView : RecyclerView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        isVerticalFadingEdgeEnabled = true
    }

    /**
     * The dimension is read again on every call, so a resource change takes effect without
     * rebuilding the view.
     */
    override fun getTopFadingEdgeStrength(): Float {
        // Top fading edge length taken from resources.
        return context.resources.getDimensionPixelOffset(R.dimen.scroll_view_top_fading_length).toFloat()
    }

    override fun getBottomFadingEdgeStrength(): Float {
        // Disable. Do not want fading effect at the bottom of the view.
        return 0.0f
    }
}
