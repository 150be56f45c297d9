/*
 * Animates a view open or shut by changing its layout height on every frame, with the duration
 * scaled to the height in dp.
 */
package com.belbera.malls.util

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

object UIUtility {

    /**
     * The view is measured at the parent's exact width with unbounded height, which gives its full
     * content height even while hidden. Its height is set to 1 before it is shown, so the first
     * frame starts near zero.
     */
    fun expand(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec((v.parent as View).width,
            View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val targetHeight = v.measuredHeight
        
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // On the last frame the height switches to WRAP_CONTENT, so later content changes
                // still resize the view.
                v.layoutParams.height = if (interpolatedTime == 1f)
                    ViewGroup.LayoutParams.WRAP_CONTENT
                else
                    (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }
            
            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        
        // Expansion speed of 1dp/ms
        a.duration = (targetHeight / v.context.resources.displayMetrics.density).toInt().toLong()
        v.startAnimation(a)
    }
    
    /**
     * Starts from the last measured height; for example, 300px at density 2 gives 150ms. At the
     * end the view is set to GONE and its height stays at the last value computed, so expand must
     * reset it before showing the view again.
     */
    fun collapse(v: View) {
        val initialHeight = v.measuredHeight
        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }
            
            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        
        // Collapse speed of 1dp/ms
        a.duration = (initialHeight / v.context.resources.displayMetrics.density).toInt().toLong()
        v.startAnimation(a)
    }

}
