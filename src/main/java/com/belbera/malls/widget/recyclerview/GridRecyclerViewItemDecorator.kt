package com.belbera.malls.widget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Half of spacePx on every side of each cell, so neighbouring cells are spacePx apart.
 */
class GridRecyclerViewItemDecorator(private val spacePx: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = spacePx / 2
        outRect.set(half, half, half, half)
    }
}
