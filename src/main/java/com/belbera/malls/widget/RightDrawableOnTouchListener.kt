package com.belbera.malls.widget

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * created an object of this abstract class, overriding the abstract onDrawableTouch and performing
 * the actions you need to do.
 */
abstract class RightDrawableOnTouchListener
/**
 * initialize variables/Constructor
 * @param view the view
 */
(view: TextView) : View.OnTouchListener {
    // the drawable on the right of your view
    internal var drawable: Drawable? = null

    // used for how much touchable area out of the drawable
    private val fuzz = 10

    // The array holds left, top, right and bottom drawables, so index 2 is the right one. If it is
    // null, onDrawableTouch is never called.
    init {
        val drawables = view.compoundDrawables
        if (drawables.size == 4)
            drawable = drawables[2]
    }

    /*
     * when drawable on touched
     */
    abstract fun onDrawableTouch(event: MotionEvent): Boolean

    /**
     * @param v the view
     * *
     * @param event the motion event
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Only ACTION_DOWN is tested. Other events, and touches outside the box, return false so
        // the view still handles them.
        if (event.action == MotionEvent.ACTION_DOWN && drawable != null) {
            val x = event.x.toInt()
            val y = event.y.toInt()
            // The hit box reaches fuzz pixels beyond the drawable on the left, right, top and
            // bottom.
            val left = v.width - drawable!!.bounds.width() - fuzz
            val right = v.width - v.paddingRight + fuzz
            val top = v.paddingTop - fuzz
            val bottom = v.height - v.paddingBottom + fuzz
            if (x >= left && x <= right && y >= top && y <= bottom) {
                return onDrawableTouch(event)
            }
        }
        return false
    }
}
