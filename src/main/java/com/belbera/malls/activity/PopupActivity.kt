/*
 * Shows a popup poster for a FortuneActivity passed in the intent, loaded with Glide. Tapping the
 * image closes the popup and publishes that item through the MallDataController's popup-clicked
 * subject, while the close button only closes. The close button is revealed when a three-second
 * countdown completes, and back works only once it is visible. The countdown subscription is
 * disposed in onDestroy.
 */
package com.belbera.malls.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.model.FortuneActivity
import com.belbera.malls.tool.MallDataController
import com.belbera.malls.tool.extension.plusAssign
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class PopupActivity : BaseActivity() {

    @Inject lateinit var mallDataController: MallDataController

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_popup)
        FortuneApplication.component.inject(this)

        setPopupImage()
        setupViewEvent()
        setupShowCloseButtonTimer()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // If the layout has no close button, back is ignored entirely.
        findViewById<ImageView?>(R.id.popupCloseButton)?.let {
            if (it.visibility == View.VISIBLE) {
                super.onBackPressed()
            }
        }
    }

    private fun setPopupImage() {
        // Missing extras or a null poster leave the image view without an image.
        val fortuneActivity = intent.extras?.getParcelable<FortuneActivity?>(INTENT_POPUP_ACTIVITY_ITEM)
        fortuneActivity?.posterUncompressed?.let {
            Glide.with(this)
                    .asBitmap()
                    .fitCenter()
                    .load(fortuneActivity.posterUncompressed)
                    .into(findViewById<ImageView>(R.id.popupImageView))
        }
    }

    private fun setupViewEvent() {
        findViewById<ImageView>(R.id.popupImageView).setOnClickListener {
            // finish only schedules the close, so the item below is still published; it is read
            // again from the extras.
            finish()
            intent.extras?.getParcelable<FortuneActivity?>(INTENT_POPUP_ACTIVITY_ITEM)?.let {
                mallDataController.getMallPopupClickedPublishSubject().onNext(it)
            }
        }
        findViewById<ImageView?>(R.id.popupCloseButton)?.setOnClickListener {
            finish()
        }
    }

    private fun setupShowCloseButtonTimer() {
        // interval emits 0, 1 and 2 a second apart, take stops after three ticks, and map turns
        // them into 2, 1, 0, so the button appears about three seconds after creation, when the
        // stream completes.
        val observable = Observable.interval(1, TimeUnit.SECONDS, Schedulers.computation())
                .take(CLOSE_BUTTON_TIMER_COUNTDOWN_TIME_IN_SECOND)
                .map { CLOSE_BUTTON_TIMER_COUNTDOWN_TIME_IN_SECOND - 1 - it }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    Timber.d("ShowCloseButtonTimer %s: ", it)
                }.doOnComplete {
                    Timber.d("ShowCloseButtonTimer completed")
                    findViewById<ImageView?>(R.id.popupCloseButton)?.let {
                        it.visibility = View.VISIBLE
                    }
                }

        // onNext is empty because the logging and the button reveal happen in the doOn callbacks.
        val disposable = observable.subscribe({ }, {
            Timber.w(it)
        })
        compositeDisposable += disposable
    }

    companion object {
        const val INTENT_POPUP_ACTIVITY_ITEM = "INTENT_POPUP_ACTIVITY_ITEM"
        /**
         * Long, to match the Long count that take and map use.
         */
        private const val CLOSE_BUTTON_TIMER_COUNTDOWN_TIME_IN_SECOND = 3L
    }
}
