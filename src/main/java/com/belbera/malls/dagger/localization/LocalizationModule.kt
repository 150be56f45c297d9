/*
 * Provides one LocalizationController, built from the application Context and the
 * ActivityLifecycleController, which Dagger must supply from another binding.
 */
package com.belbera.malls.dagger.localization

import android.content.Context

import com.belbera.malls.tool.ActivityLifecycleController
import com.belbera.malls.tool.LocalizationController

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class LocalizationModule {

    @Provides
    @Singleton
    fun provideLocalizationController(
        applicationContext: Context,
        activityLifecycleController: ActivityLifecycleController
    ) =  LocalizationController(applicationContext, activityLifecycleController)

}
