/*
 * Dagger members injector for ForgotPasswordViewModel that sets its app-data controller, app-cache
 * controller and API service. The providers are kept from construction. injectMembers calls get()
 * on each one in that order and hands the result to the matching static setter, which writes the
 * field directly.
 */
package com.belbera.malls.fragment.login;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.tool.AppCacheController;
import com.belbera.malls.tool.AppDataController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_MembersInjector implements MembersInjector<ForgotPasswordViewModel> {
  private final Provider<AppDataController> appDataControllerProvider;

  private final Provider<AppCacheController> appCacheControllerProvider;

  private final Provider<FortuneMallApiService> fortuneMallApiServiceProvider;

  public ForgotPasswordViewModel_MembersInjector(
      Provider<AppDataController> appDataControllerProvider,
      Provider<AppCacheController> appCacheControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider) {
    this.appDataControllerProvider = appDataControllerProvider;
    this.appCacheControllerProvider = appCacheControllerProvider;
    this.fortuneMallApiServiceProvider = fortuneMallApiServiceProvider;
  }

  public static MembersInjector<ForgotPasswordViewModel> create(
      Provider<AppDataController> appDataControllerProvider,
      Provider<AppCacheController> appCacheControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider) {
    // Builds a new injector around the given providers without resolving any of them.
    return new ForgotPasswordViewModel_MembersInjector(appDataControllerProvider, appCacheControllerProvider, fortuneMallApiServiceProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordViewModel instance) {
    // get() is called on every injection, so two view models receive the same object only if the
    // provider's binding supplies the same one.
    injectAppDataController(instance, appDataControllerProvider.get());
    injectAppCacheController(instance, appCacheControllerProvider.get());
    injectFortuneMallApiService(instance, fortuneMallApiServiceProvider.get());
  }

  public static void injectAppDataController(ForgotPasswordViewModel instance,
      AppDataController appDataController) {
    // appDataController must be non-private in ForgotPasswordViewModel for this write to compile.
    // The static setters can also be called one at a time.
    instance.appDataController = appDataController;
  }

  public static void injectAppCacheController(ForgotPasswordViewModel instance,
      AppCacheController appCacheController) {
    instance.appCacheController = appCacheController;
  }

  public static void injectFortuneMallApiService(ForgotPasswordViewModel instance,
      FortuneMallApiService fortuneMallApiService) {
    instance.fortuneMallApiService = fortuneMallApiService;
  }
}
