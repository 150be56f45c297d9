/*
 * Custom toolbar that, once attached to a window, ties its title text and button visibility to the
 * injected controller's LiveData and re-emits clicks on the menu, home, mall and back views as
 * Unit events. The LiveData observers use the enclosing AppCompatActivity as lifecycle owner, so
 * they stop when that activity is destroyed. Injection in init has to happen before attachment,
 * because setupObservable reads the lateinit controller. Callers subscribe to the four event
 * properties to react to taps.
 */
package com.belbera.malls.widget.toolbar

import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.tool.FortuneToolbarController
import com.belbera.malls.widget.common.FortuneMallTextView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class FortuneToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {

    /**
     * Set by the injection in init and read only in setupObservable.
     */
    @Inject lateinit var fortuneToolbarController: FortuneToolbarController

    /**
     * PublishSubjects do not replay, so subscribers receive only clicks that happen after they
     * subscribe.
     */
    private val menuBtnSubject: PublishSubject<Unit> = PublishSubject.create()
    private val homeBtnSubject: PublishSubject<Unit> = PublishSubject.create()
    private val mallBtnSubject: PublishSubject<Unit> = PublishSubject.create()
    private val backBtnSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Exposed as plain Observables so callers can subscribe but cannot emit.
     */
    val menuBtnEvent: Observable<Unit> get() = menuBtnSubject
    val homeBtnEvent: Observable<Unit> get() = homeBtnSubject
    val mallBtnEvent: Observable<Unit> get() = mallBtnSubject
    val backBtnEvent: Observable<Unit> get() = backBtnSubject

    init {
        // Without this call, reading fortuneToolbarController on attach throws
        // UninitializedPropertyAccessException.
        FortuneApplication.component.inject(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Both setup steps look up child views by id, so those views must exist by the time the
        // toolbar is attached.
        setupObservable()
        setupViewEvent()
    }

    override fun setTitleTextColor(@ColorInt color: Int) {
        // The title is shown in a custom child text view, so both color overrides style that view
        // and not the Toolbar's built-in title.
        findViewById<FortuneMallTextView>(R.id.toolBarTitle).setTextColor(color)
    }

    override fun setTitleTextColor(color: ColorStateList) {
        findViewById<FortuneMallTextView>(R.id.toolBarTitle).setTextColor(color)
    }

    /**
     * Follows baseContext through nested ContextWrappers until it reaches an AppCompatActivity,
     * and returns null once it reaches a context that is not a wrapper.
     */
    private fun getActivity(): AppCompatActivity? {
        var context = context
        while (context is ContextWrapper) {
            if (context is AppCompatActivity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    private fun setupObservable() {
        // When no activity is found, no observers are registered and controller updates never
        // reach the views.
        getActivity()?.let { activity ->
            fortuneToolbarController.titleLiveData.observe(
                activity, Observer {
                    // Lookups go through the activity's view tree, not this toolbar's, so the
                    // first view in the activity with that id is updated.
                    activity.findViewById<FortuneMallTextView>(R.id.toolBarTitle).text = it
                }
            )

            fortuneToolbarController.showMenuLiveData.observe(
                activity, Observer {
                    val view = activity.findViewById<ImageView>(R.id.toolBarMenuBtn)
                    setViewVisibility(view, it, View.GONE)
                }
            )

            fortuneToolbarController.showHomeLiveData.observe(
                activity, Observer {
                    val view = activity.findViewById<ImageView>(R.id.toolBarHomeBtn)
                    setViewVisibility(view, it, View.GONE)
                }
            )

            fortuneToolbarController.showMallLiveData.observe(
                activity, Observer {
                    val view = activity.findViewById<ConstraintLayout>(R.id.toolBarChangeMallContainer)
                    // The mall container uses INVISIBLE, which keeps its layout space, while the
                    // other buttons use GONE.
                    setViewVisibility(view, it, View.INVISIBLE)
                }
            )

            fortuneToolbarController.showBackLiveData.observe(
                activity, Observer {
                    val view = activity.findViewById<ImageView>(R.id.toolBarBackBtn)
                    setViewVisibility(view, it, View.GONE)
                }
            )
        }
    }

    private fun setupViewEvent() {
        // Each click emits one Unit to the current subscribers of menuBtnEvent.
        findViewById<ImageView>(R.id.toolBarMenuBtn).setOnClickListener {
            menuBtnSubject.onNext(Unit)
        }

        findViewById<ImageView>(R.id.toolBarHomeBtn).setOnClickListener {
            homeBtnSubject.onNext(Unit)
        }

        findViewById<ConstraintLayout>(R.id.toolBarChangeMallContainer).setOnClickListener {
            mallBtnSubject.onNext(Unit)
        }

        findViewById<ImageView>(R.id.toolBarBackBtn).setOnClickListener {
            backBtnSubject.onNext(Unit)
        }
    }

    /**
     * A null value is treated as false: null or false applies inVisibleOption, and true shows the
     * view.
     */
    private fun setViewVisibility(view: View, isVisible: Boolean?, inVisibleOption: Int) {
        if (isVisible != null) {
            view.visibility = if (isVisible) View.VISIBLE else inVisibleOption
        } else {
            view.visibility = inVisibleOption
        }
    }
}
