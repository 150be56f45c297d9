package com.belbera.malls.widget.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Horizontal list with the same centring and scaling as the picker, but a milder shrink and a
 * minimum alpha of 0.5.
 */
class StoreRecyclerViewLayoutManager(context: Context) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // set each item to 80% of screen width
        lp.width = width * SCREEN_WIDTH_PERCENT / 100
        return true
    }

    /**
     * Example: width 1080 gives items 864 wide and 540 - 432 = 108 px padding on each side.
     */
    override fun getPaddingLeft(): Int {
        // calculate padding to center item regardless of scroll position
        return (width / 2.0f - width * SCREEN_WIDTH_PERCENT / 100 / 2.0f).roundToInt()
    }

    override fun getPaddingRight(): Int {
        // calculate padding to center item regardless of scroll position
        return paddingLeft
    }

    /**
     * The list is built horizontal, so the vertical branch runs only if orientation is changed
     * later.
     */
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        if (orientation == RecyclerView.VERTICAL) {
            scaleItemVertically()
        } else if (orientation == RecyclerView.HORIZONTAL) {
            scaleItemHorizontally()
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        if (orientation == RecyclerView.VERTICAL) {
            val scrolled = super.scrollVerticallyBy(dy, recycler, state)
            scaleItemVertically()
            return scrolled
        }
        return 0
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        if (orientation == RecyclerView.HORIZONTAL) {
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            scaleItemHorizontally()
            return scrolled
        }
        // Returning 0 means no scroll on the axis the list does not use.
        return 0
    }

    private fun scaleItemVertically() {
        // center of the screen
        val mid = height / 2.0f
        // distance to center where no shrinking occurs
        val d0 = 0.0f
        // distance to center after which maximum shrinking occurs
        val d1 = mid * SHRINK_DISTANCE

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // get the center of the view
            val childMid = ((getDecoratedBottom(child!!) + getDecoratedTop(child)) / 2.0f)
            // get the distance between center of screen and center of view
            val d = abs(mid - childMid).coerceAtMost(d1)
            // get scale amount by mapping distance to [1, 1 - SHRINK_AMOUNT]
            val scale = 1.0f + ((1.0f - SHRINK_AMOUNT) - 1.0f) * (d - d0) / (d1 - d0)
            // apply scale to view
            child.scaleX = scale
            child.scaleY = scale
            // fade view during shrink
            child.alpha = MAX_ALPHA - (MAX_ALPHA - scale) * (MAX_ALPHA - MIN_ALPHA) / SHRINK_AMOUNT
        }
    }

    /**
     * Example with width 1000: mid 500, d1 450. A child 225 px off gets scale 0.945 and alpha
     * 0.75. A child 450 px or more away gets scale 0.89 and alpha 0.5.
     */
    private fun scaleItemHorizontally() {
        // center of the screen
        val mid = width / 2.0f
        // distance to center where no shrinking occurs
        val d0 = 0.0f
        // distance to center after which maximum shrinking occurs
        val d1 = mid * SHRINK_DISTANCE

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // get the center of the view
            val childMid = ((getDecoratedRight(child!!) + getDecoratedLeft(child)) / 2.0f)
            // get the distance between center of screen and center of view
            val d = abs(mid - childMid).coerceAtMost(d1)
            // get scale amount by mapping distance to [1, 1 - SHRINK_AMOUNT]
            val scale = 1.0f + ((1.0f - SHRINK_AMOUNT) - 1.0f) * (d - d0) / (d1 - d0)
            // apply scale to view
            child.scaleX = scale
            child.scaleY = scale
            // fade view during shrink
            child.alpha = MAX_ALPHA - (MAX_ALPHA - scale) * (MAX_ALPHA - MIN_ALPHA) / SHRINK_AMOUNT
        }
    }

    companion object {
        private const val SCREEN_WIDTH_PERCENT = 80
        private const val SHRINK_AMOUNT = 0.11f
        private const val SHRINK_DISTANCE = 0.9f
        private const val MIN_ALPHA = 0.5f
        private const val MAX_ALPHA = 1.0f
    }
}
