/*
 * Injects the localization controller into RegisterMethodViewModel. It keeps one Provider and
 * copies that provider's current value into the view model's package-visible field on each
 * injectMembers call.
 */
package com.belbera.malls.fragment.register;

import com.belbera.malls.tool.LocalizationController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterMethodViewModel_MembersInjector implements MembersInjector<RegisterMethodViewModel> {
  private final Provider<LocalizationController> localizationControllerProvider;

  public RegisterMethodViewModel_MembersInjector(
      Provider<LocalizationController> localizationControllerProvider) {
    this.localizationControllerProvider = localizationControllerProvider;
  }

  public static MembersInjector<RegisterMethodViewModel> create(
      Provider<LocalizationController> localizationControllerProvider) {
    return new RegisterMethodViewModel_MembersInjector(localizationControllerProvider);
  }

  @Override
  public void injectMembers(RegisterMethodViewModel instance) {
    // The value is fetched at injection time, so a view model that has not been injected has no
    // controller.
    injectLocalizationController(instance, localizationControllerProvider.get());
  }

  public static void injectLocalizationController(RegisterMethodViewModel instance,
      LocalizationController localizationController) {
    instance.localizationController = localizationController;
  }
}
