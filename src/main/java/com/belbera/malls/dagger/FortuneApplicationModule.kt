/*
 * Supplies two root bindings: the Context passed in at construction and one
 * ActivityLifecycleController. Both are cached for the lifetime of the @Singleton component that
 * includes this module.
 */
package com.belbera.malls.dagger

import android.content.Context
import com.belbera.malls.tool.ActivityLifecycleController
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/************************************************************************************************
 *                                          Application Module
 ************************************************************************************************/
@Module class FortuneApplicationModule(private val context: Context) {
    @Provides @Singleton fun provideContext(): Context {
        return context
    }

    @Provides @Singleton fun provideActivityLifecycleController(): ActivityLifecycleController {
        return ActivityLifecycleController()
    }
}
