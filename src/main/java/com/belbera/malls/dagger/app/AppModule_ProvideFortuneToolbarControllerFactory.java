/*
 * Supplies FortuneToolbarController: get() resolves the application Context from its provider and
 * passes it to AppModule.provideFortuneToolbarController, failing with NullPointerException on a
 * null result.
 */
package com.belbera.malls.dagger.app;

import android.content.Context;

import com.belbera.malls.tool.FortuneToolbarController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFortuneToolbarControllerFactory implements Factory<FortuneToolbarController> {
  private final AppModule module;

  /**
   * Kept as a provider so the Context is looked up only when a controller is requested.
   */
  private final Provider<Context> applicationContextProvider;

  public AppModule_ProvideFortuneToolbarControllerFactory(AppModule module, Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public FortuneToolbarController get() {
    return provideFortuneToolbarController(module, applicationContextProvider.get());
  }

  public static AppModule_ProvideFortuneToolbarControllerFactory create(AppModule module, Provider<Context> applicationContextProvider) {
    return new AppModule_ProvideFortuneToolbarControllerFactory(module, applicationContextProvider);
  }

  /**
   * Static so a caller can pass a Context it already has, skipping the provider.
   */
  public static FortuneToolbarController provideFortuneToolbarController(AppModule instance, Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideFortuneToolbarController(applicationContext));
  }
}
