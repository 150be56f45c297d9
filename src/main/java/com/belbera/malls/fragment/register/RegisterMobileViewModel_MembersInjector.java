/*
 * Fills three fields of a RegisterMobileViewModel from Dagger providers. injectMembers asks each
 * Provider for a value and hands it to a matching static setter, which assigns the field directly.
 * Because the setters are static and take the instance as a parameter, other injection code can
 * set a single field without building this injector.
 */
package com.belbera.malls.fragment.register;

import com.belbera.malls.tool.AppDataController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.ValidationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterMobileViewModel_MembersInjector implements MembersInjector<RegisterMobileViewModel> {
  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<AppDataController> appDataControllerProvider;

  private final Provider<ValidationManager> validationManagerProvider;

  public RegisterMobileViewModel_MembersInjector(
      Provider<LocalizationController> localizationControllerProvider,
      Provider<AppDataController> appDataControllerProvider,
      Provider<ValidationManager> validationManagerProvider) {
    this.localizationControllerProvider = localizationControllerProvider;
    this.appDataControllerProvider = appDataControllerProvider;
    this.validationManagerProvider = validationManagerProvider;
  }

  public static MembersInjector<RegisterMobileViewModel> create(
      Provider<LocalizationController> localizationControllerProvider,
      Provider<AppDataController> appDataControllerProvider,
      Provider<ValidationManager> validationManagerProvider) {
    return new RegisterMobileViewModel_MembersInjector(localizationControllerProvider, appDataControllerProvider, validationManagerProvider);
  }

  @Override
  public void injectMembers(RegisterMobileViewModel instance) {
    injectLocalizationController(instance, localizationControllerProvider.get());
    injectAppDataController(instance, appDataControllerProvider.get());
    injectValidationManager(instance, validationManagerProvider.get());
  }

  public static void injectLocalizationController(RegisterMobileViewModel instance,
      LocalizationController localizationController) {
    // The setter writes the field directly from another class, so localizationController cannot be
    // private. The same holds for the other two setters. Nothing here checks for null, so a
    // provider that returns null leaves the field null.
    instance.localizationController = localizationController;
  }

  public static void injectAppDataController(RegisterMobileViewModel instance,
      AppDataController appDataController) {
    instance.appDataController = appDataController;
  }

  public static void injectValidationManager(RegisterMobileViewModel instance,
      ValidationManager validationManager) {
    instance.validationManager = validationManager;
  }
}
