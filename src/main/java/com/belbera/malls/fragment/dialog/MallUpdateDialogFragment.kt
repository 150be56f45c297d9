/*
 * Full-screen dialog shown while mall data updates: it drives a progress bar, swaps its background
 * when the mall theme changes, and closes when the update completes or after the user acknowledges
 * an error alert. onCreate injects the three controllers first and then subscribes to the theme
 * LiveData and the update status stream. Rx subscriptions, including the delayed dismiss, live in
 * compositeDisposable and are disposed in onDestroy.
 */
package com.belbera.malls.fragment.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.model.Mall
import com.belbera.malls.tool.MallDataProgressController
import com.belbera.malls.tool.MallThemeController
import com.belbera.malls.tool.MallUpdateController
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.widget.ScaleTopImageView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

open class MallUpdateDialogFragment : DialogFragment() {

    @Inject
    lateinit var mallDataProgressController: MallDataProgressController
    @Inject
    lateinit var mallThemeController: MallThemeController
    @Inject
    lateinit var mallUpdateController: MallUpdateController

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenNormalDialogStyle)
        // Injection has to run before the two setup calls, because they read the lateinit
        // controllers and would throw if these were still uninitialized.
        FortuneApplication.component.inject(this)
        setupBackgroundImageLiveData()
        setupMallUpdateObservable()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Back press and outside taps do not close the dialog, so it goes away only through
        // onCompleted or the error alert's OK button.
        isCancelable = false
        return inflater.inflate(R.layout.fragment_mall_content_update, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Progress can start only here, once the view holding the ProgressBar exists.
        mallDataProgressController.startProgress(requireView().findViewById<ProgressBar>(R.id.progressBar))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            this.attributes?.windowAnimations = R.style.FullScreenNormalDialogStyle
            this.statusBarColor = Color.TRANSPARENT
        }
        return dialog
    }

    override fun onDestroy() {
        // Disposing stops the status subscription and any pending delayed dismiss, so neither
        // reaches a destroyed fragment.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun setupBackgroundImageLiveData() {
        // Observed with the fragment as lifecycle owner, so each theme change updates the
        // background image while the fragment is active.
        mallThemeController.mallThemeUpdateEvent
                .observe(this, Observer<Mall> {
                    requireView().findViewById<ScaleTopImageView>(R.id.backgroundImageView)?.apply {
                        this.setImageResource(mallThemeController.getBackgroundImageResId())
                    }
                })
    }

    private fun setupMallUpdateObservable() {
        // Statuses other than COMPLETED and ERROR fall into the else branch and are ignored.
        compositeDisposable += mallUpdateController.updateStatusEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when (it) {
                        MallUpdateController.UpdateStatus.COMPLETED -> onCompleted()
                        MallUpdateController.UpdateStatus.ERROR -> onUpdateError()
                        else -> Unit
                    }
                }
    }

    private fun onCompleted() {
        mallDataProgressController.completeProgress(requireView().findViewById<ProgressBar>(R.id.progressBar))
        // The progress bar is completed first, and the dismiss follows 250 ms later on the main
        // thread.
        compositeDisposable += Observable.just("")
                .delay(250, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { dismiss() }
    }

    private fun onUpdateError() {
        // The alert itself cannot be cancelled, so pressing OK is the only way out, and OK also
        // dismisses this fragment.
        AlertDialog.Builder(context).apply {
            setCancelable(false)
            setMessage(R.string.offlineDataDownloadError)
            setPositiveButton(R.string.commonOk) { _, _ -> dismiss() }
        }.show()
    }

}
