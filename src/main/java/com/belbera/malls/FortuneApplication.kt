/*
 * Sets up the app process: builds the Dagger component, injects the lifecycle and localization
 * controllers, and starts lifecycle monitoring. It then sets up OneSignal with a
 * notification-opened handler and initialises the SP SDK. The companion object exposes the
 * component and localization controller statically. The order in onCreate matters, because both
 * injected fields are lateinit and are used right after injection.
 */
package com.belbera.malls

import android.app.Application
import com.belbera.malls.dagger.DaggerFortuneApplicationComponent
import com.belbera.malls.dagger.FortuneApplicationComponent
import com.belbera.malls.dagger.FortuneApplicationModule
import com.belbera.malls.notification.FortuneMallNotificationOpenedHandler
import com.belbera.malls.tool.ActivityLifecycleController
import com.belbera.malls.tool.LocalizationController
import com.onesignal.OneSignal
import com.sp.sdk.SPSdkUtil
import javax.inject.Inject

class FortuneApplication : Application() {

    @Inject
    lateinit var activityLifecycleController: ActivityLifecycleController

    @Inject
    lateinit var appLocalizationController: LocalizationController

    private lateinit var openedHandler: FortuneMallNotificationOpenedHandler

    override fun onCreate() {
        super.onCreate()
        val app = this

        val fortuneApplicationModule = FortuneApplicationModule(app)
        val fortuneApplicationComponent = DaggerFortuneApplicationComponent
            .builder()
            .fortuneApplicationModule(fortuneApplicationModule).build()

        // The component is stored before injection, so later code can reach the graph through the
        // companion.
        component = fortuneApplicationComponent
        // This must run before either lateinit field is read; otherwise the next line would throw
        // UninitializedPropertyAccessException.
        component.inject(app)

        activityLifecycleController.startLifecycleMonitor(app)

        // Copies the injected controller into the companion so code without an injector can reach
        // it.
        Companion.localizationController = appLocalizationController

        setupOneSignal()

        SPSdkUtil.init(app)
    }

    private fun setupOneSignal() {
        // The handler needs the injected lifecycle controller, so setupOneSignal must stay after
        // inject.
        openedHandler = FortuneMallNotificationOpenedHandler(this, activityLifecycleController)

        // OneSignal Initialization
        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")

        OneSignal.setNotificationOpenedHandler(openedHandler)
    }

    companion object {
        /**
         * These are only set inside onCreate, so reading them before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var component: FortuneApplicationComponent
        lateinit var localizationController: LocalizationController
    }
}
