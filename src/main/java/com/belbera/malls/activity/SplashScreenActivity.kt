/*
 * Plays a splash video and then sends the app to its first screen. When the video completes or
 * fails, startup loads the default mall on the IO scheduler. A loaded mall sets the theme and
 * leads to checkUserLogin, which picks the main screen or login; a failed load leads to initial
 * mall selection. Each branch navigates through the nav host and then finishes this activity. A
 * placeholder view covers the video until shortly after playback is ready, and every Rx
 * subscription goes into one CompositeDisposable that onDestroy disposes.
 */
package com.belbera.malls.activity

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController

import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.fragment.splashscreen.SplashScreenFragmentDirections
import com.belbera.malls.model.Mall
import com.belbera.malls.model.User
import com.belbera.malls.tool.AppCacheController
import com.belbera.malls.tool.MallDataController
import com.belbera.malls.tool.MallSelectionController
import com.belbera.malls.tool.MallThemeController
import com.belbera.malls.tool.UserController
import com.belbera.malls.tool.extension.plusAssign

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class SplashScreenActivity : AppCompatActivity()
{
    @Inject
    lateinit var userController: UserController
    @Inject
    lateinit var mallSelectionController: MallSelectionController
    @Inject
    lateinit var mallThemeController: MallThemeController
    @Inject
    lateinit var mallDataController: MallDataController
    @Inject
    lateinit var appCacheController: AppCacheController

    private lateinit var videoView: VideoView
    /**
     * Playback position saved in onPause; it stays 0 until the first pause, so onResume only
     * restarts the video after one.
     */
    private var videoStopPosition = 0

    /**
     * Holds the placeholder delay and both request subscriptions so onDestroy can cancel whichever
     * is still pending.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()


    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        //Finish when launched from the launcher while not being the task root
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action)
        {
            finish()
            return
        }

        setContentView(R.layout.activity_splash_screen)

        // Injection runs before playSplashVideo, and the injected controllers are first used in
        // startup and checkUserLogin.
        FortuneApplication.component.inject(this)

        playSplashVideo()
        restorePopupItemStatus()
    }

    override fun onPause()
    {
        // Shows the placeholder over the paused video so the frozen frame stays covered until it
        // is dismissed again after resume.
        findViewById<View?>(R.id.splashScreenVideoViewPlaceHolder)?.visibility = View.VISIBLE
        videoStopPosition = videoView.currentPosition
        videoView.pause()
        super.onPause()
    }

    override fun onResume()
    {
        super.onResume()
        // On the first onResume after onCreate the position is still 0, so the start call in
        // playSplashVideo is the only one.
        if (videoStopPosition > 0)
        {
            // As on first prepare, the placeholder hides 500 ms after this call.
            dismissVideoViewPlaceHolderWithDelay()
            videoView.seekTo(videoStopPosition)
            videoView.start()
        }
    }

    override fun onDestroy()
    {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun playSplashVideo()
    {
        videoView = findViewById(R.id.splashScreenVideoView)

        val uri = "android.resource://" + packageName + "/2131820546"

        videoView.setVideoURI(Uri.parse(uri))
        // The placeholder stays up until 500 ms after the player reports it is prepared.
        videoView.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(player: MediaPlayer?)
            {
                dismissVideoViewPlaceHolderWithDelay()
            }
        })
        videoView.setOnCompletionListener(object: MediaPlayer.OnCompletionListener {
            override fun onCompletion(player: MediaPlayer?) {
                startup()
            }
        })
        // Returning true marks the error as handled, so VideoView shows no error dialog of its
        // own; startup still runs, so a video that cannot play does not stop the launch.
        videoView.setOnErrorListener(object: MediaPlayer.OnErrorListener {
            override fun onError(player: MediaPlayer?, what: Int, extra: Int): Boolean
            {
                startup()
                return true
            }
        })
        videoView.start()
    }

    private fun dismissVideoViewPlaceHolderWithDelay()
    {
        //Dismiss place holder view after a short delay
        val disposable = Observable.just(Unit)
            .delay(500L, TimeUnit.MILLISECONDS)

            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Unit> {
                // Runs on the main thread because of observeOn, so the view can be touched;
                // disposal in onDestroy cancels this if the activity goes first.
                override fun accept(t: Unit?) {
                    findViewById<View?>(R.id.splashScreenVideoViewPlaceHolder)?.visibility = View.GONE
                }
            })

        compositeDisposable += disposable
    }

    private fun startup()
    {
        // The mall lookup runs on the IO scheduler, and both callbacks come back on the main
        // thread, where navigation happens.
        val disposable = mallSelectionController.requestSelectedDefaultMall()
            .subscribeOn(Schedulers.io())

            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Mall> {
                override fun accept(mall: Mall)
                {
                    //Set theme to selected mall before checking the user login
                    mallThemeController.setSelectedMall(mall)
                    checkUserLogin()
                }
            }, object : Consumer<Throwable?> {
                override fun accept(error: Throwable?)
                {
                    //On failure, go to the initial mall selection
                    Timber.d(error)
                    val fragment = findNavController(R.id.nav_host_fragment)
                    fragment.navigate(R.id.initial_mall_selection_activity_action)
                    finish()
                }
            })

        compositeDisposable += disposable
    }

    private fun checkUserLogin()
    {
        val disposable = userController.requestCurrentUserFromDatabase()
            .subscribeOn(Schedulers.io())

            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<User?> {
                // Any emitted user leads to the main screen; only the error path can lead to
                // login.
                override fun accept(user: User?)
                {
                    val action = SplashScreenFragmentDirections.mainActivityAction()
                    // Forwards the news type from the launching intent, which is null when the
                    // extra is absent.
                    action.pushNewsType = intentPushNewsType
                    val fragment = findNavController(R.id.nav_host_fragment)
                    fragment.navigate(action)
                    finish()
                }
            }, object : Consumer<Throwable?> {
                override fun accept(error: Throwable?)
                {
                    Timber.d(error)
                    // With no stored user, the main screen is still used if skipping login was
                    // recorded earlier; otherwise the login screen opens.
                    if (appCacheController.isUserSkippedLogin()) {
                        val action = SplashScreenFragmentDirections.mainActivityAction()
                        action.pushNewsType = intentPushNewsType
                        val fragment = findNavController(R.id.nav_host_fragment)
                        fragment.navigate(action)
                        finish()
                    } else
                    {
                        val fragment = findNavController(R.id.nav_host_fragment)
                        fragment.navigate(R.id.login_action)
                        finish()
                    }
                }
            })

        compositeDisposable += disposable
    }

    /**
     * Read from the current intent on each access rather than cached.
     */
    private val intentPushNewsType: String?
        get() = intent?.getStringExtra("news_type_key")

    private fun restorePopupItemStatus()
    {
        // Runs on every creation that gets past the task-root check in onCreate, so the flag
        // always starts false here.
        mallDataController.isPopupItemShown = false
    }
}
