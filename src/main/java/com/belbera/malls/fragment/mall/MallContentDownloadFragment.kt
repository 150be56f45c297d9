/*
 * Runs a fixed download sequence for a chosen mall, then moves the user on to the next screen.
 * Offline-mode content downloads first. Its success starts the mall map update with a progress
 * bar, and that success finishes the bar and stores the mall as the default. Last, the stored user
 * decides between the main and login destinations. Each step starts only from the previous step's
 * success callback, and any failure ends the chain in the same blocking error dialog. Work runs on
 * the io scheduler with results observed on the main thread, and every subscription is kept in one
 * CompositeDisposable that is cleared in onDestroy.
 */
package com.belbera.malls.fragment.mall

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.fragment.BaseFragment
import com.belbera.malls.model.Mall
import com.belbera.malls.model.MallPhase
import com.belbera.malls.tool.AppCacheController
import com.belbera.malls.tool.MallDataProgressController
import com.belbera.malls.tool.MallMapController
import com.belbera.malls.tool.OfflineModeController
import com.belbera.malls.tool.UserController
import com.belbera.malls.tool.extension.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MallContentDownloadFragment : BaseFragment() {

    @Inject
    lateinit var offlineModeController: OfflineModeController

    @Inject
    lateinit var mallDataProgressController: MallDataProgressController

    @Inject
    lateinit var mallMapController: MallMapController

    @Inject
    lateinit var userController: UserController

    @Inject
    lateinit var appCacheController: AppCacheController

    private val args: MallContentDownloadFragmentArgs by navArgs()

    private lateinit var model: MallContentDownloadViewModel

    private var selectedMall: Mall? = null

    /**
     * Holds every subscription this screen starts, so one dispose call in onDestroy stops
     * whichever step is still running.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before onViewCreated, because the first download step reads
        // offlineModeController there.
        FortuneApplication.component.inject(this)
        model = ViewModelProviders.of(this).get(MallContentDownloadViewModel::class.java)
        // Read once from the navigation arguments; later steps use `!!`, so a null selectedMall
        // throws at the first step that needs it.
        selectedMall = args.selectedMall
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mall_content_download, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the chain each time the view is created; later steps are triggered from success
        // callbacks, never from here.
        startDownloadOfflineModeContent()
    }

    override fun onDestroy() {
        // Disposing stops pending callbacks, which would otherwise call requireView and
        // findNavController on a destroyed fragment.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun startDownloadOfflineModeContent() {
        // Step one; only its success moves on to the map step, and an error skips straight to the
        // failure dialog.
        compositeDisposable += offlineModeController.startDownloadProcess(selectedMall!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("Success download offline mode content")
                startDownloadMallMapContent()
            }, {
                Timber.w(it)
                onContentDownloadFailed()
            })
    }

    private fun startDownloadMallMapContent() {
        // The progress bar starts only here, so it covers the map step but not the offline-mode
        // download before it.
        mallDataProgressController.startProgress(requireView().findViewById(R.id.progressBar))
        // Checks map updates for the whole args.malls list, not just selectedMall.
        compositeDisposable += mallMapController.checkMallMapUpdate(args.malls)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("Success download mall map content")
                onContentDownloadCompleted()
            }, {
                Timber.w(it)
                onContentDownloadFailed()
            })
    }

    private fun onContentDownloadCompleted() {
        // The same progressBar view is completed here that was started in
        // startDownloadMallMapContent.
        mallDataProgressController.completeProgress(requireView().findViewById(R.id.progressBar))
        // The result is held back 250 ms; delay runs on RxJava's computation scheduler by default,
        // and observeOn brings the callback back to the main thread.
        compositeDisposable += model.setSelectedDefaultMall(selectedMall!!)
            .delay(250, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("Finished user select mall action.")
                checkUserLogin()
            }, {
                // The error dialog is shown, and its OK button pops this screen.
                Timber.e(it, "Can't finish user selected mall action.")
                onContentDownloadFailed()
            })
    }

    private fun onContentDownloadFailed() {
        val builder = AlertDialog.Builder(context)
        // Not cancelable, so back presses and outside taps do nothing and OK is the only way out.
        builder.setCancelable(false)
        builder.setMessage(R.string.offlineDataDownloadError)
        // Popping the back stack returns to the previous destination, from any step that failed.
        builder.setPositiveButton(R.string.commonOk) { _, _ ->
            findNavController().popBackStack()
        }
        builder.show()
    }

    private fun checkUserLogin() {
        // A stored user leads to the main activity, and any error leads to main or login depending
        // on the skipped-login flag; every branch finishes the current activity.
        compositeDisposable += userController.requestCurrentUserFromDatabase()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                findNavController().navigate(R.id.main_activity_action)
                activity?.finish()
            }, {
                // Any error from the database lookup is treated as having no signed-in user, so it
                // is only logged.
                Timber.d(it)
                // For example, a user who skipped login earlier still reaches the main activity
                // without a stored user.
                if (appCacheController.isUserSkippedLogin()) {
                    findNavController().navigate(R.id.main_activity_action)
                    activity?.finish()
                } else {
                    findNavController().navigate(R.id.login_action)
                    activity?.finish()
                }
            })
    }

    private fun testing() {
        compositeDisposable += offlineModeController.getStoreTypeList(2)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                for (storeType in it) {
                    Timber.d("storeType: %s", storeType)
                }
            }, {
                Timber.w(it)
            })

        compositeDisposable += offlineModeController.getOfflineMallPhaseList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                for (mallPhase in it) {
                    Timber.d("Mall phase: %s", mallPhase)
                }
            }, {
                Timber.w(it)
            })

        compositeDisposable += offlineModeController.getOfflineMallLevelList(
            selectedMall!!,
            MallPhase(5)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                for (mallLevel in it) {
                    Timber.d("Mall level: %s", mallLevel)
                }
            }, {
                Timber.w(it)
            })
    }

}
