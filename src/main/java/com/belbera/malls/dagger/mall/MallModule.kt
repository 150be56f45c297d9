/*
 * Provides one MallThemeController, built from the application Context, for Dagger injection.
 */
package com.belbera.malls.dagger.mall

import android.content.Context

import com.belbera.malls.tool.MallThemeController

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class MallModule {

    @Provides
    @Singleton
    fun provideMallThemeController(
            applicationContext: Context
    ) = MallThemeController(applicationContext)

}
