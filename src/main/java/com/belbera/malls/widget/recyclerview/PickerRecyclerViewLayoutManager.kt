package com.belbera.malls.widget.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Vertical picker list. mParentWidth and mItemWidth set the top and bottom padding so the first
 * and last items can reach the centre.
 */
class PickerRecyclerViewLayoutManager(context: Context,
                                      private val mParentWidth: Int,
                                      private val mItemWidth:Int) : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {

    override fun getPaddingTop(): Int {
        // Example: parent 1000, item 200 gives 500 - 100 = 400 px at the top and at the bottom.
        return (mParentWidth / 2.0f - mItemWidth / 2.0f).roundToInt()
    }

    override fun getPaddingBottom(): Int {
        return  paddingTop
    }

    /**
     * Returning true accepts every params object, and the width is rewritten on each check. For
     * example, a width of 1000 gives items 800 wide.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // set each item to 80% of screen width
        lp.width = width * SCREEN_WIDTH_PERCENT / 100
        return true
    }

    /**
     * The 80% width is an integer before halving. For example, width 1000 gives 500 - 800 / 2.0 =
     * 100 px on each side.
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
     * Scaling is reapplied after every layout, so items are shrunk correctly before any scroll
     * happens.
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
        // Returning 0 means no scroll on the axis the list does not use.
        return 0
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        if (orientation == RecyclerView.HORIZONTAL) {
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            scaleItemHorizontally()
            return scrolled
        }
        return 0
    }

    /**
     * Example with SHRINK_AMOUNT 0.4 and height 1000: mid 500, d1 450. A child at the centre gets
     * scale 1 and alpha 1. A child 225 px off gets scale 0.8 and alpha 0.5. A child 450 px or more
     * away gets scale 0.6 and alpha 0.
     */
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
        private const val SHRINK_AMOUNT = 0.4f
        private const val SHRINK_DISTANCE = 0.9f
        private const val MIN_ALPHA = 0.0f
        private const val MAX_ALPHA = 1.0f
    }
}
