/*
 * Supplies LocalizationController from LocalizationModule, which needs both the application
 * Context and the ActivityLifecycleController. Each get() resolves the two from their providers,
 * in that order, and passes them to the module, and checkNotNullFromProvides turns a null result
 * into a NullPointerException.
 */
package com.belbera.malls.dagger.localization;

import android.content.Context;

import com.belbera.malls.tool.ActivityLifecycleController;
import com.belbera.malls.tool.LocalizationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalizationModule_ProvideLocalizationControllerFactory implements Factory<LocalizationController> {
  private final LocalizationModule module;

  private final Provider<Context> applicationContextProvider;

  /**
   * This provider chains to the lifecycle controller's own binding, so asking for a
   * LocalizationController also builds or fetches a lifecycle controller.
   */
  private final Provider<ActivityLifecycleController> activityLifecycleControllerProvider;

  public LocalizationModule_ProvideLocalizationControllerFactory(LocalizationModule module, Provider<Context> applicationContextProvider, Provider<ActivityLifecycleController> activityLifecycleControllerProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.activityLifecycleControllerProvider = activityLifecycleControllerProvider;
  }

  @Override
  public LocalizationController get() {
    return provideLocalizationController(module, applicationContextProvider.get(), activityLifecycleControllerProvider.get());
  }

  public static LocalizationModule_ProvideLocalizationControllerFactory create(LocalizationModule module, Provider<Context> applicationContextProvider, Provider<ActivityLifecycleController> activityLifecycleControllerProvider) {
    return new LocalizationModule_ProvideLocalizationControllerFactory(module, applicationContextProvider, activityLifecycleControllerProvider);
  }

  /**
   * Static form for a caller that already holds both values; argument order matches the module
   * method.
   */
  public static LocalizationController provideLocalizationController(LocalizationModule instance, Context applicationContext, ActivityLifecycleController activityLifecycleController) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalizationController(applicationContext, activityLifecycleController));
  }
}
