/*
 * Shared base for the app's screens: on creation it injects its controllers, reloads the user and
 * default mall when no mall is selected, applies the saved language and starts watching mall theme
 * changes to repaint a background image. The language is applied again on every resume. Rx work
 * started here is held in one private disposable container that is cleared in onDestroy, so
 * subclasses must call through to super in onCreate and onDestroy.
 */
package com.belbera.malls.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.database.AppDatabase
import com.belbera.malls.model.Mall
import com.belbera.malls.tool.LocalizationController
import com.belbera.malls.tool.MallSelectionController
import com.belbera.malls.tool.MallThemeController
import com.belbera.malls.tool.UserController
import com.belbera.malls.tool.extension.plusAssign
import com.belbera.malls.widget.ScaleTopImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber
import androidx.lifecycle.Observer

abstract class BaseActivity: AppCompatActivity() {

    // ============================= following variables =============================

    @Inject
    lateinit var localizationController: LocalizationController

    @Inject
    lateinit var mallSelectionController: MallSelectionController

    @Inject
    lateinit var mallThemeController: MallThemeController

    @Inject
    lateinit var userController: UserController

    @Inject
    lateinit var database: AppDatabase

    /**
     * Private to this class; subclasses that subscribe to anything keep their own container and
     * dispose it themselves.
     */
    private val compositeDisposable = CompositeDisposable()


    // ============================= following calling lifecycle =============================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any injected controller below is touched; being resolved against
        // BaseActivity, it fills only the fields declared here.
        FortuneApplication.component.inject(this)
        essentialDataCheck()
        localizationController.apply {
            applySavedLanguage(this@BaseActivity)
        }
        setupBackgroundImageLiveData()
    }

    override fun onResume() {
        super.onResume()
        localizationController.applySavedLanguage(this@BaseActivity)
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }


    // ============================= following private functions =============================

    // Reloads the current user and default mall when no mall is selected yet
    private fun essentialDataCheck() {

        // A null current mall triggers reloading both the user and the default mall; when a mall
        // is already set, nothing is requested.
        if (mallSelectionController.currentDisplayMall == null) {
            // Runs on the io scheduler with no observeOn because the result is only logged.
            compositeDisposable += userController
                    .requestCurrentUserFromDatabase()
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        Timber.d("Re-load user success")
                    }, {
                        Timber.d("Re-load user failed.")
                    })

            // Switched to the main thread before the loaded mall is handed to the theme
            // controller; a failure is only logged and leaves no mall selected.
            compositeDisposable += mallSelectionController
                    .requestSelectedDefaultMall()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        mallThemeController.setSelectedMall(it)
                        Timber.d("Re-load mall success")
                    }, {
                        Timber.w(it, "Re-load mall failed.")
                    })
        }

    }

    private fun setupBackgroundImageLiveData() {
        mallThemeController.apply {
            // The LiveData is bound to this activity's lifecycle, so updates are delivered only
            // while it is started and stop once it is destroyed.
            mallThemeUpdateEvent.observe(this@BaseActivity, Observer<Mall> {
                Timber.d("getBackgroundImageView %s", backgroundImageView)
                backgroundImageView?.setImageResource(
                    mallThemeController.getBackgroundImageResId()
                )
            })
        }
    }

    /**
     * Looked up on each access rather than cached because subclasses set their layout after
     * super.onCreate; a layout without this id yields null and the image update is skipped.
     */
    private val backgroundImageView: ScaleTopImageView?
        get() = findViewById(R.id.backgroundImageView)

}
