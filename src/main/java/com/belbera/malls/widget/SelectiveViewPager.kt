/*
 * Pushes a Unit to touchEvent each time the pager is asked whether to intercept a touch, while
 * paging behavior stays with ViewPager unchanged. Because this is a PublishSubject, subscribers
 * see only events that happen after they subscribe.
 */
package com.belbera.malls.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SelectiveViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    private val touchEventSubject = PublishSubject.create<Unit>()

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        touchEventSubject.onNext(Unit)
        return super.onInterceptTouchEvent(ev)
    }

    val touchEvent: Observable<Unit>
        get() = touchEventSubject
}
