/*
 * Downloads offline content for the mall passed in the navigation arguments, then saves that mall
 * as the default and leaves the screen. The download starts as soon as the view exists. On success
 * the progress bar completes, the mall is saved through MallContentDownloadViewModel, the theme
 * controller is updated and the back stack pops. On failure a dialog is shown whose OK button pops
 * the back stack. Both Rx chains work on the io scheduler, deliver on the main thread and are held
 * in one CompositeDisposable that is disposed in onDestroy.
 */
package com.belbera.malls.fragment.setting

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space

import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.fragment.mall.MallContentDownloadViewModel
import com.belbera.malls.model.Mall
import com.belbera.malls.tool.MallDataProgressController
import com.belbera.malls.tool.MallThemeController
import com.belbera.malls.tool.OfflineModeController
import com.belbera.malls.tool.extension.plusAssign

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

/**
 * Downloads the content of the mall the user selected, then saves it as the default mall.
 *
 */
class SettingMallContentDownloadFragment : BaseFragment() {

    private val args by navArgs<SettingMallContentDownloadFragmentArgs>()
    private lateinit var model: MallContentDownloadViewModel
    /**
     * Once disposed in onDestroy, any subscription still added to it is disposed at once, so late
     * callbacks cannot run.
     */
    private val compositeDisposable = CompositeDisposable()

    @Inject
    lateinit var mallThemeController: MallThemeController

    @Inject
    lateinit var mallDataProgressController: MallDataProgressController

    @Inject
    lateinit var offlineModeController: OfflineModeController

    private var selectedMall: Mall? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before onViewCreated, which uses the injected controllers to
        // start the download.
        FortuneApplication.component.inject(this)
        model = ViewModelProviders.of(this)[MallContentDownloadViewModel::class.java]
        // Read once here. Later steps dereference it with !!, so a null argument throws when the
        // download starts.
        selectedMall = args.selectedMall
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mall_content_download, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        // Runs every time the view is created, so a recreated view starts the download again.
        startDownloadContent()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * One time setup for UI widget.
     */
    private fun setupView() {
        view?.findViewById<Space>(R.id.bottomMarginSpaceView)?.visibility = View.VISIBLE
    }

    private fun startDownloadContent() {

        // Both progress calls look up the same progressBar, so it has to exist in
        // fragment_mall_content_download.
        mallDataProgressController.startProgress(requireView().findViewById(R.id.progressBar))

        compositeDisposable += offlineModeController.startDownloadProcess(selectedMall!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("Success download")
                    onContentDownloadCompleted()
                }, {
                    Timber.w(it)
                    onContentDownloadFailed()
                })
    }

    private fun onContentDownloadCompleted() {
        mallDataProgressController.completeProgress(requireView().findViewById(R.id.progressBar))

        /* Save selected default mall. */
        compositeDisposable += model.setSelectedDefaultMall(selectedMall!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("Finished user select mall action.")
                    // The theme is updated only after the save succeeds. If the save fails, the
                    // screen still pops but the theme is left unchanged.
                    mallThemeController.setSelectedMall(selectedMall!!)
                    findNavController().popBackStack()
                }, {
                    Timber.e(it, "Can't finish user selected mall action.")
                    findNavController().popBackStack()
                })
    }

    private fun onContentDownloadFailed() {
        AlertDialog.Builder(context).apply {
            // The dialog cannot be cancelled, so the OK button is the only way out, and it leaves
            // the screen.
            setCancelable(false)
            setMessage(R.string.offlineDataDownloadError)
            setPositiveButton(R.string.commonOk) { dialog, which ->
                findNavController().popBackStack()
            }
        }.show()
    }
}
