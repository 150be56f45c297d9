/*
 * Adds spacePx of bottom offset to each item, the last one included; the other sides stay at the
 * zero RecyclerView sets before calling this.
 */
package com.belbera.malls.widget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts spacePx pixels below every item.
 */
class VerticalSpaceItemDecoration(private val spacePx: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = spacePx
    }
}
