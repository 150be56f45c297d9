package com.belbera.malls.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.belbera.malls.R

/**
 * ScrollView with faded edges.
 */
class TopFadeEdgeScrollView : NestedScrollView {

    /**
     * Holds one listener at a time. Setting null stops callbacks.
     */
    var scrollListener: ScrollListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        isVerticalFadingEdgeEnabled = true
    }

    /**
     * Re-read from resources on each call. It is the same dimension that TopFadeEdgeRecyclerView
     * uses.
     */
    override fun getTopFadingEdgeStrength(): Float {
        // Scroll view use vertical fading edge (overriding code).
        return context.resources.getDimensionPixelOffset(R.dimen.scroll_view_top_fading_length).toFloat()
    }

    override fun getBottomFadingEdgeStrength(): Float {
        // Disable. Do not want fading effect at the bottom of the view.
        return 0.0f
    }

    /**
     * Called after super, so the listener gets the new scroll offsets. The old offsets are not
     * passed on.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        scrollListener?.onScrolling(l, t)
    }

    interface ScrollListener {
        fun onScrolling(scrollX: Int, scrollY: Int)
    }
}
