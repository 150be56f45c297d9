/*
 * Handles a tap on a OneSignal push notification by sending the user to the message list.
 * OneSignal calls notificationOpened, which sets the target to "message_list" and passes it to
 * openTargetActivity. That method reads the last activity recorded by ActivityLifecycleController
 * and chooses how to launch based on it. In every branch the target reaches the launched screen as
 * the "news_type_key" extra.
 */
package com.belbera.malls.notification

import android.content.Intent
import com.belbera.malls.FortuneApplication
import com.belbera.malls.activity.MainActivity
import com.belbera.malls.activity.SplashScreenActivity
import com.belbera.malls.tool.ActivityLifecycleController
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import timber.log.Timber

class FortuneMallNotificationOpenedHandler(
    val application: FortuneApplication,
    private val activityLifecycleController: ActivityLifecycleController
) :
    OneSignal.OSNotificationOpenedHandler {

    /**
     * The result may be null and is never read.
     */
    override fun notificationOpened(result: OSNotificationOpenedResult?) {
        // Every opened notification leads to the message list
        val newsType = "message_list"

        openTargetActivity(newsType)
    }

    private fun openTargetActivity(newsType: String) {
        // Clear all notification after the user clicked on it
        OneSignal.clearOneSignalNotifications()

        val activity = activityLifecycleController.activity

        Timber.d("openTargetActivity by activity: %s for newsType %s", activity, newsType)

        // The last recorded activity is MainActivity, so MainActivity is started again with the
        // extra and the splash screen is skipped.
        if (activity is MainActivity) {
            // There exist activity in the backstack
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra(
                "news_type_key",
                newsType
            )
            activity.startActivity(intent)
        } else {

            if (activity != null) {
                // Some other activity exists, so the splash screen is started from it, and
                // CLEAR_TOP removes any activities above an existing splash instance in the task.
                val intent = Intent(activity, SplashScreenActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra(
                    "news_type_key",
                    newsType
                )
                activity.startActivity(intent)
            } else {
                // No activity was recorded, or it was garbage collected, so the launch uses the
                // application context, which Android allows only with FLAG_ACTIVITY_NEW_TASK.
                val intent = Intent(
                    application,
                    SplashScreenActivity::class.java
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra(
                    "news_type_key",
                    newsType
                )
                application.startActivity(intent)
            }

        }

    }
}
