/*
 * Builds a FortuneMallApiService from five providers. The component keeps one factory made by
 * create(); each get() resolves all five dependencies and passes them to newInstance(), the one
 * place in this class where the service's constructor is called.
 */
package com.belbera.malls.api;

import android.content.Context;

import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.UserController;
import com.belbera.malls.tool.api.ApiErrorController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FortuneMallApiService_Factory implements Factory<FortuneMallApiService> {
  /**
   * Providers, not values, are stored, so the Context and controllers are looked up at each get()
   * rather than once.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<FortuneMallApi> fortuneMallApiProvider;

  private final Provider<ApiErrorController> apiErrorControllerProvider;

  public FortuneMallApiService_Factory(Provider<Context> applicationContextProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<FortuneMallApi> fortuneMallApiProvider,
      Provider<ApiErrorController> apiErrorControllerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.fortuneMallApiProvider = fortuneMallApiProvider;
    this.apiErrorControllerProvider = apiErrorControllerProvider;
  }

  /**
   * Providers are asked in constructor order; whether each get() yields a new service depends on
   * how the component scopes this binding.
   */
  @Override
  public FortuneMallApiService get() {
    return newInstance(applicationContextProvider.get(), localizationControllerProvider.get(), userControllerProvider.get(), fortuneMallApiProvider.get(), apiErrorControllerProvider.get());
  }

  /**
   * Only forwards the providers; no dependency is resolved until get() is called.
   */
  public static FortuneMallApiService_Factory create(Provider<Context> applicationContextProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<FortuneMallApi> fortuneMallApiProvider,
      Provider<ApiErrorController> apiErrorControllerProvider) {
    return new FortuneMallApiService_Factory(applicationContextProvider, localizationControllerProvider, userControllerProvider, fortuneMallApiProvider, apiErrorControllerProvider);
  }

  /**
   * Static so a caller that already holds the five values can build the service without any
   * providers.
   */
  public static FortuneMallApiService newInstance(Context applicationContext,
      LocalizationController localizationController, UserController userController,
      FortuneMallApi fortuneMallApi, ApiErrorController apiErrorController) {
    return new FortuneMallApiService(applicationContext, localizationController, userController, fortuneMallApi, apiErrorController);
  }
}
