/*
 * Sets the single LocalizationController field of a CustomScannerActivity. The constructor, or
 * create, stores the provider, and injectMembers calls its get once per activity it is given and
 * assigns the result. The static setter does the same with a value the caller already holds.
 */
package com.belbera.malls.activity;

import com.belbera.malls.tool.LocalizationController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomScannerActivity_MembersInjector implements MembersInjector<CustomScannerActivity> {
  private final Provider<LocalizationController> localizationControllerProvider;

  public CustomScannerActivity_MembersInjector(
      Provider<LocalizationController> localizationControllerProvider) {
    this.localizationControllerProvider = localizationControllerProvider;
  }

  public static MembersInjector<CustomScannerActivity> create(
      Provider<LocalizationController> localizationControllerProvider) {
    return new CustomScannerActivity_MembersInjector(localizationControllerProvider);
  }

  @Override
  public void injectMembers(CustomScannerActivity instance) {
    instance.localizationController = localizationControllerProvider.get();
  }

  public static void injectLocalizationController(
      CustomScannerActivity instance,
      LocalizationController localizationController) {
    instance.localizationController = localizationController;
  }
}
