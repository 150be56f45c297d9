/*
 * Builds AppDataController objects from an application Context, a LocalizationController and a
 * FortuneMallApiService, each taken from its own Provider. The constructor and create only store
 * the providers. get() resolves all three and passes them to newInstance, which calls the
 * controller's constructor in the same argument order.
 */
package com.belbera.malls.tool;

import android.content.Context;

import com.belbera.malls.api.FortuneMallApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDataController_Factory implements Factory<AppDataController> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<FortuneMallApiService> fortuneMallApiServiceProvider;

  public AppDataController_Factory(Provider<Context> applicationContextProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.fortuneMallApiServiceProvider = fortuneMallApiServiceProvider;
  }

  @Override
  public AppDataController get() {
    // Arguments are resolved left to right, so the Context provider is asked first. If a provider
    // throws, the providers after it are not called and no controller is built.
    return newInstance(applicationContextProvider.get(), localizationControllerProvider.get(), fortuneMallApiServiceProvider.get());
  }

  public static AppDataController_Factory create(Provider<Context> applicationContextProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider) {
    return new AppDataController_Factory(applicationContextProvider, localizationControllerProvider, fortuneMallApiServiceProvider);
  }

  /**
   * Static route for callers that already hold the three values, with the same parameter order as
   * the constructor.
   */
  public static AppDataController newInstance(Context applicationContext,
      LocalizationController localizationController, FortuneMallApiService fortuneMallApiService) {
    return new AppDataController(applicationContext, localizationController, fortuneMallApiService);
  }
}
