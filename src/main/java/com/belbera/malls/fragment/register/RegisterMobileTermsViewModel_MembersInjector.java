/*
 * Fills the five dependency fields of a RegisterMobileTermsViewModel through Dagger's
 * MembersInjector interface. The constructor and the create factory store one Provider per
 * dependency. injectMembers calls get on each, in a fixed order (app data, user, validation, API
 * service, notification controller), and writes the result straight into the view model. Each
 * static inject method sets a single field and works without an injector instance. Apart from the
 * extra notification controller, the fields match those of
 * RegisterMobileOtpViewModel_MembersInjector one for one.
 */
package com.belbera.malls.fragment.register;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.tool.AppDataController;
import com.belbera.malls.tool.NotificationController;
import com.belbera.malls.tool.UserController;
import com.belbera.malls.tool.ValidationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterMobileTermsViewModel_MembersInjector implements MembersInjector<RegisterMobileTermsViewModel> {
  private final Provider<AppDataController> appDataControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<ValidationManager> validationManagerProvider;

  private final Provider<FortuneMallApiService> fortuneMallApiServiceProvider;

  private final Provider<NotificationController> notificationControllerProvider;

  public RegisterMobileTermsViewModel_MembersInjector(
      Provider<AppDataController> appDataControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<ValidationManager> validationManagerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider,
      Provider<NotificationController> notificationControllerProvider) {
    this.appDataControllerProvider = appDataControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.validationManagerProvider = validationManagerProvider;
    this.fortuneMallApiServiceProvider = fortuneMallApiServiceProvider;
    this.notificationControllerProvider = notificationControllerProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the injector typed as
   * MembersInjector rather than as this class.
   */
  public static MembersInjector<RegisterMobileTermsViewModel> create(
      Provider<AppDataController> appDataControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<ValidationManager> validationManagerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider,
      Provider<NotificationController> notificationControllerProvider) {
    return new RegisterMobileTermsViewModel_MembersInjector(
        appDataControllerProvider,
        userControllerProvider,
        validationManagerProvider,
        fortuneMallApiServiceProvider,
        notificationControllerProvider);
  }

  @Override
  public void injectMembers(RegisterMobileTermsViewModel instance) {
    injectAppDataController(instance, appDataControllerProvider.get());
    injectUserController(instance, userControllerProvider.get());
    injectValidationManager(instance, validationManagerProvider.get());
    injectFortuneMallApiService(instance, fortuneMallApiServiceProvider.get());
    injectNotificationController(instance, notificationControllerProvider.get());
  }

  public static void injectAppDataController(
      RegisterMobileTermsViewModel instance, AppDataController appDataController) {
    instance.appDataController = appDataController;
  }

  public static void injectUserController(
      RegisterMobileTermsViewModel instance, UserController userController) {
    instance.userController = userController;
  }

  public static void injectValidationManager(
      RegisterMobileTermsViewModel instance, ValidationManager validationManager) {
    instance.validationManager = validationManager;
  }

  public static void injectFortuneMallApiService(
      RegisterMobileTermsViewModel instance, FortuneMallApiService fortuneMallApiService) {
    instance.fortuneMallApiService = fortuneMallApiService;
  }

  public static void injectNotificationController(
      RegisterMobileTermsViewModel instance, NotificationController notificationController) {
    // Plain assignment with no null check; the view model's notificationController field must be
    // reachable from this package.
    instance.notificationController = notificationController;
  }
}
