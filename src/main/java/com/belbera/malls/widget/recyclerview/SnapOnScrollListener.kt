/*
 * Turns RecyclerView scroll callbacks into a stream of snap positions. Depending on behavior, it
 * checks the snap position on every scroll step or only when scrolling settles to idle. It emits
 * on a PublishSubject only when the position differs from the last one emitted, so subscribers see
 * only the changes made after they subscribe. NO_POSITION can itself be emitted when the snap view
 * disappears.
 */
package com.belbera.malls.widget.recyclerview

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SnapOnScrollListener(private val snapHelper: SnapHelper, var behavior: Behavior =Behavior.NOTIFY_ON_SCROLL) : RecyclerView.OnScrollListener() {
    private val snapPositionEvent = PublishSubject.create<Int>()
    /**
     * Starts at NO_POSITION, so the first real position found is emitted.
     */
    private var snapPosition = RecyclerView.NO_POSITION
    enum class Behavior{
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }
    private fun maybeNotifySnapPositionChange(recyclerView: RecyclerView) {
        val newPosition = snapHelper.getSnapPosition(recyclerView)
        if (snapPosition != newPosition) {
            snapPositionEvent.onNext(newPosition)
            snapPosition = newPosition
        }
    }


    fun snapPositionEvent(): Observable<Int> {
        return snapPositionEvent
    }
}
