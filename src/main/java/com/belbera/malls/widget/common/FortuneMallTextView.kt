/*
 * Keeps a text view's typeface matched to the current locale. Each constructor injects the two
 * controllers, applies the locale's typeface, then subscribes to language-change events that
 * reapply it on the main thread. The subscription sits in compositeDisposable, which is cleared on
 * detach and refilled on reattach. A destroyed hosting Activity ends the subscription from inside
 * the subscriber.
 */
package com.belbera.malls.widget.common

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.belbera.malls.FortuneApplication
import com.belbera.malls.tool.LocalizationController
import com.belbera.malls.tool.WidgetFontController
import com.belbera.malls.tool.extension.plusAssign
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class FortuneMallTextView : TextView {

    @Inject
    lateinit var localizationController: LocalizationController

    @Inject
    lateinit var widgetFontController: WidgetFontController

    constructor(context: Context) : super(context) {
        // Injection has to run before setupFont and setupDynamicFont, which dereference the
        // lateinit controllers.
        FortuneApplication.component.inject(this)
        setupFont()
        setupDynamicFont()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        FortuneApplication.component.inject(this)
        setupFont()
        setupDynamicFont()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        FortuneApplication.component.inject(this)
        setupFont()
        setupDynamicFont()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        FortuneApplication.component.inject(this)
        setupFont()
        setupDynamicFont()
    }

    private fun setupFont() {
        typeface = widgetFontController.getTypeface(localizationController.currentLocale)
    }

    /**
     * Its initializer runs right after the super constructor, ahead of every secondary constructor
     * body that uses it.
     */
    private val compositeDisposable = CompositeDisposable()

    private fun setupDynamicFont() {
        val disposable = localizationController.languageUpdateEvent()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Stop listening once the hosting activity is gone
                            if (context is Activity && (context as Activity).isDestroyed) {
                                // Ends this view's subscription, so later language events are
                                // ignored.
                                compositeDisposable.dispose()
                                return@subscribe
                            } else {
                                setupFont()
                            }
                        })
        compositeDisposable += disposable
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A size of 0 means onDetachedFromWindow cleared the subscription. On the first attach the
        // constructor's subscription keeps the size at 1, so nothing is repeated. After a detach,
        // the font is reapplied to catch changes made meanwhile, and listening resumes.
        if (compositeDisposable.size() == 0) {
            setupFont()
            setupDynamicFont()
        }
    }

    override fun onDetachedFromWindow() {
        compositeDisposable.clear()
        super.onDetachedFromWindow()
    }
}
