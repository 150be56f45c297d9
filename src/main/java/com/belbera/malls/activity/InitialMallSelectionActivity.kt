/*
 * Shows the initial mall selection layout and sets its background image on the main thread about
 * 400 ms after creation. The delayed subscription is kept in a CompositeDisposable that onDestroy
 * disposes, so destroying the activity before the delay ends cancels the image update.
 */
package com.belbera.malls.activity

import android.os.Bundle
import com.belbera.malls.R
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.widget.ScaleTopImageView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import timber.log.Timber

class InitialMallSelectionActivity : BaseActivity() {

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_initial_mall_selection)
        setupStaticBackground()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun setupStaticBackground() {

        // delay emits on RxJava's computation scheduler by default, so observeOn moves the
        // emission back to the main thread before the view is touched.
        val setupBackgroundImageObservable = Observable.just(Unit)
                .delay(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())

        val disposable = setupBackgroundImageObservable.subscribe({
            val backgroundImageView = findViewById<ScaleTopImageView>(R.id.backgroundImageView)
            backgroundImageView.setImageResource(R.drawable.bkg_home1)
        }, {
            Timber.w(it, "Setup background failed.")
        })
        // Disposed in onDestroy along with any other subscriptions added here.
        compositeDisposable += disposable
    }
}
