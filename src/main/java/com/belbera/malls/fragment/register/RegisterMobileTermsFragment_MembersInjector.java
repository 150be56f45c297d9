/*
 * Fills the dependencies of a RegisterMobileTermsFragment through Dagger's MembersInjector
 * interface. The constructor stores four Providers. injectMembers takes one value from each, hands
 * the toolbar, localization and bottom navigation controllers to the static setters of
 * BaseFragment_MembersInjector, then sets the fragment's own app data controller. Only that last
 * field has a static setter in this class.
 */
package com.belbera.malls.fragment.register;

import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.tool.AppDataController;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterMobileTermsFragment_MembersInjector implements MembersInjector<RegisterMobileTermsFragment> {
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  private final Provider<AppDataController> appDataControllerProvider;

  public RegisterMobileTermsFragment_MembersInjector(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<AppDataController> appDataControllerProvider) {
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    this.appDataControllerProvider = appDataControllerProvider;
  }

  public static MembersInjector<RegisterMobileTermsFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<AppDataController> appDataControllerProvider) {
    return new RegisterMobileTermsFragment_MembersInjector(
        fortuneToolbarControllerProvider,
        localizationControllerProvider,
        bottomNavigationControllerProvider,
        appDataControllerProvider);
  }

  @Override
  public void injectMembers(RegisterMobileTermsFragment instance) {
    // The three shared controllers are set first, through BaseFragment_MembersInjector, and the
    // fragment's own field last; whether each get call returns a new or a shared object depends on
    // the binding.
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    injectAppDataController(instance, appDataControllerProvider.get());
  }

  public static void injectAppDataController(
      RegisterMobileTermsFragment instance, AppDataController appDataController) {
    // Direct field write with no null check; the field must be visible from this package.
    instance.appDataController = appDataController;
  }
}
