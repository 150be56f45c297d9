/*
 * Fills the five dependency fields of a LoginViewModel from Providers captured at construction:
 * app data, app cache, user, the mall API service and notifications. injectMembers takes one value
 * from each Provider in a fixed order and passes it to the matching static setter, which writes
 * the field straight on the instance. No base class setters are called, so every field set here
 * belongs to LoginViewModel. The view model must already exist, because this class only sets
 * fields and never constructs it.
 */
package com.belbera.malls.fragment.login;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.tool.AppCacheController;
import com.belbera.malls.tool.AppDataController;
import com.belbera.malls.tool.NotificationController;
import com.belbera.malls.tool.UserController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<AppDataController> appDataControllerProvider;

  private final Provider<AppCacheController> appCacheControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<FortuneMallApiService> fortuneMallApiServiceProvider;

  private final Provider<NotificationController> notificationControllerProvider;

  public LoginViewModel_MembersInjector(Provider<AppDataController> appDataControllerProvider,
      Provider<AppCacheController> appCacheControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider,
      Provider<NotificationController> notificationControllerProvider) {
    this.appDataControllerProvider = appDataControllerProvider;
    this.appCacheControllerProvider = appCacheControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.fortuneMallApiServiceProvider = fortuneMallApiServiceProvider;
    this.notificationControllerProvider = notificationControllerProvider;
  }

  public static MembersInjector<LoginViewModel> create(
      Provider<AppDataController> appDataControllerProvider,
      Provider<AppCacheController> appCacheControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider,
      Provider<NotificationController> notificationControllerProvider) {
    return new LoginViewModel_MembersInjector(appDataControllerProvider, appCacheControllerProvider,
        userControllerProvider, fortuneMallApiServiceProvider, notificationControllerProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    // The order follows the constructor parameters. If one Provider's get() throws, the fields
    // before it are already set and the ones after it keep whatever value they had.
    injectAppDataController(instance, appDataControllerProvider.get());
    injectAppCacheController(instance, appCacheControllerProvider.get());
    injectUserController(instance, userControllerProvider.get());
    injectFortuneMallApiService(instance, fortuneMallApiServiceProvider.get());
    injectNotificationController(instance, notificationControllerProvider.get());
  }

  /**
   * Each static setter assigns without checks. Passing null leaves the field null, and the problem
   * shows only when the view model uses that field.
   */
  public static void injectAppDataController(LoginViewModel instance,
      AppDataController appDataController) {
    instance.appDataController = appDataController;
  }

  public static void injectAppCacheController(LoginViewModel instance,
      AppCacheController appCacheController) {
    instance.appCacheController = appCacheController;
  }

  public static void injectUserController(LoginViewModel instance,
      UserController userController) {
    instance.userController = userController;
  }

  public static void injectFortuneMallApiService(LoginViewModel instance,
      FortuneMallApiService fortuneMallApiService) {
    instance.fortuneMallApiService = fortuneMallApiService;
  }

  public static void injectNotificationController(LoginViewModel instance,
      NotificationController notificationController) {
    instance.notificationController = notificationController;
  }
}
