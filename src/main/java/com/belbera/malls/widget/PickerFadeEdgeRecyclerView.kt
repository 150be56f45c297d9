/*
 * Builds a RecyclerView for picker lists that fades its top and bottom edges by one fixed
 * strength, read once from a dimension resource when the view is built.
 */
package com.belbera.malls.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.belbera.malls.R

class PickerFadeEdgeRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * This is assigned before the init block runs, since Kotlin property initializers and init
     * blocks execute in declaration order.
     */
    private val fadingEdgeLength: Float =
            context.resources.getDimensionPixelOffset(R.dimen.picker_recycler_fading_length).toFloat()

    init {
        isVerticalFadingEdgeEnabled = true
    }

    override fun getTopFadingEdgeStrength(): Float {
        return fadingEdgeLength
    }

    override fun getBottomFadingEdgeStrength(): Float {
        return fadingEdgeLength
    }
}
