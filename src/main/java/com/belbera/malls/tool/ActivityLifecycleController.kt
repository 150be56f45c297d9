/*
 * Tracks the most recently created or resumed activity, so code that holds no activity, such as
 * the notification handler, can launch from it. startLifecycleMonitor must run first; until then
 * activity returns null.
 */
package com.belbera.malls.tool

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import javax.inject.Singleton

@Singleton
class ActivityLifecycleController {

    /**
     * Held weakly so that the tracker does not keep an activity alive; it stays uninitialised
     * until the first callback fires.
     */
    private lateinit var activityWeakReference: WeakReference<Activity>

    fun startLifecycleMonitor(application: Application) {
        application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                setActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                setActivity(activity)
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

        })
    }

    private fun setActivity(activity: Activity?) {
        if (activity != null) {
            activityWeakReference = WeakReference(activity)
        }
    }

    /**
     * Returns null before any activity is recorded or after the referenced one is collected.
     * Pause, stop and destroy never clear the reference, so a finished activity can still be
     * returned until it is collected.
     */
    val activity: Activity? get() {
        return if (this::activityWeakReference.isInitialized) {
            activityWeakReference.get()
        } else {
            null
        }
    }
}
