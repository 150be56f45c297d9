/*
 * Provides one app-wide toolbar controller, built with the application Context, and one
 * bottom-navigation controller for Dagger injection.
 */
package com.belbera.malls.dagger.app

import android.content.Context

import com.belbera.malls.tool.BottomNavigationController
import com.belbera.malls.tool.FortuneToolbarController

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule {

    @Provides
    @Singleton
    fun provideFortuneToolbarController(
        applicationContext: Context
    ) = FortuneToolbarController(applicationContext)

    @Provides
    @Singleton
    fun provideBottomNavigationController() = BottomNavigationController()

}
