/*
 * Animates a ProgressBar while mall data loads, with no link to how much has actually loaded.
 * startProgress moves it from 0 to 60 over six seconds, slowing as it goes. completeProgress
 * pauses that run and animates from the current value to 100 in 250 ms.
 */
package com.belbera.malls.tool

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import javax.inject.Inject

class MallDataProgressController @Inject constructor() {
    private var animation: ObjectAnimator? = null

    companion object {
        private const val ANIMATION_TIME_IN_MILLIS = 6000L
        private const val ANIMATION_FAKE_MAX = 60
        const val COMPLETED_ANIMATION_TIME_IN_MILLIS = 250L
    }

    fun startProgress(progressBar: ProgressBar?) {
        if (progressBar != null) {
            animation = ObjectAnimator.ofInt(progressBar, "progress", 0, ANIMATION_FAKE_MAX)
            animation!!.duration = ANIMATION_TIME_IN_MILLIS
            animation!!.interpolator = DecelerateInterpolator()
            animation!!.start()
        }
    }

    fun completeProgress(progressBar: ProgressBar?) {
        // Does nothing if startProgress never ran with a non-null bar. The 100 target reaches the
        // end only for a bar whose maximum is 100.
        if (progressBar != null && animation != null) {
            animation!!.pause()

            val completedAnimation = ObjectAnimator.ofInt(progressBar, "progress", progressBar.progress, 100)
            completedAnimation.duration = COMPLETED_ANIMATION_TIME_IN_MILLIS
            completedAnimation.interpolator = DecelerateInterpolator()
            completedAnimation.start()
        }
    }
}
