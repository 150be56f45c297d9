/*
 * Fills the four dependency fields of a RegisterMobileOtpViewModel through Dagger's
 * MembersInjector interface. The constructor stores one Provider per dependency. injectMembers
 * takes a value from each and writes it straight into the view model in a fixed order: app data
 * controller, user controller, validation manager, API service. Each static inject method sets one
 * field and works without an injector instance.
 */
package com.belbera.malls.fragment.register;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.tool.AppDataController;
import com.belbera.malls.tool.UserController;
import com.belbera.malls.tool.ValidationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterMobileOtpViewModel_MembersInjector implements MembersInjector<RegisterMobileOtpViewModel> {
  private final Provider<AppDataController> appDataControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<ValidationManager> validationManagerProvider;

  private final Provider<FortuneMallApiService> fortuneMallApiServiceProvider;

  public RegisterMobileOtpViewModel_MembersInjector(
      Provider<AppDataController> appDataControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<ValidationManager> validationManagerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider) {
    this.appDataControllerProvider = appDataControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.validationManagerProvider = validationManagerProvider;
    this.fortuneMallApiServiceProvider = fortuneMallApiServiceProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the injector typed as
   * MembersInjector.
   */
  public static MembersInjector<RegisterMobileOtpViewModel> create(
      Provider<AppDataController> appDataControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<ValidationManager> validationManagerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider) {
    return new RegisterMobileOtpViewModel_MembersInjector(
        appDataControllerProvider,
        userControllerProvider,
        validationManagerProvider,
        fortuneMallApiServiceProvider);
  }

  /**
   * Calls get on every Provider each time it runs, so two injected view models may receive
   * different objects unless the bindings are scoped.
   */
  @Override
  public void injectMembers(RegisterMobileOtpViewModel instance) {
    injectAppDataController(instance, appDataControllerProvider.get());
    injectUserController(instance, userControllerProvider.get());
    injectValidationManager(instance, validationManagerProvider.get());
    injectFortuneMallApiService(instance, fortuneMallApiServiceProvider.get());
  }

  public static void injectAppDataController(
      RegisterMobileOtpViewModel instance, AppDataController appDataController) {
    // Plain field write with no null check; the field must be visible from this package.
    instance.appDataController = appDataController;
  }

  public static void injectUserController(
      RegisterMobileOtpViewModel instance, UserController userController) {
    instance.userController = userController;
  }

  public static void injectValidationManager(
      RegisterMobileOtpViewModel instance, ValidationManager validationManager) {
    instance.validationManager = validationManager;
  }

  public static void injectFortuneMallApiService(
      RegisterMobileOtpViewModel instance, FortuneMallApiService fortuneMallApiService) {
    instance.fortuneMallApiService = fortuneMallApiService;
  }
}
