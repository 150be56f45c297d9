/*
 * Vertical linear layout manager whose top and bottom padding both come from the given parent and
 * item widths.
 */
package com.belbera.malls.widget.recyclerview

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

@Suppress("MagicNumber")
class WelcomeMallLinearLayoutManager(
    context: Context,
    private val mParentWidth: Int,
    private val mItemWidth: Int
) : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {

    override fun getPaddingTop(): Int {
        // Half the parent width minus half the item width, e.g. 1080 and 600 give 540 - 300 = 240;
        // wider items give a negative value.
        return ((mParentWidth / 2.0f) - (mItemWidth / 2.0f)).roundToInt()
    }

    override fun getPaddingBottom(): Int {
        return paddingTop
    }
}
