/*
 * Dagger members injector for ForgotPasswordResetFragment that fills four fields from four
 * providers. The toolbar, localization and bottom-navigation controllers are set through the
 * static setters of BaseFragment_MembersInjector. Only the AppCacheController field is set by this
 * class's own setter.
 */
package com.belbera.malls.fragment.login;

import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.tool.AppCacheController;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordResetFragment_MembersInjector implements MembersInjector<ForgotPasswordResetFragment> {
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  private final Provider<AppCacheController> appCacheControllerProvider;

  public ForgotPasswordResetFragment_MembersInjector(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<AppCacheController> appCacheControllerProvider) {
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    this.appCacheControllerProvider = appCacheControllerProvider;
  }

  public static MembersInjector<ForgotPasswordResetFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<AppCacheController> appCacheControllerProvider) {
    // Only stores the providers; no dependency is fetched until injectMembers runs.
    return new ForgotPasswordResetFragment_MembersInjector(fortuneToolbarControllerProvider, localizationControllerProvider, bottomNavigationControllerProvider, appCacheControllerProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordResetFragment instance) {
    // The three shared fields go through BaseFragment_MembersInjector first, and the fragment's
    // own field is set last. Each provider is queried once per call.
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    injectAppCacheController(instance, appCacheControllerProvider.get());
  }

  public static void injectAppCacheController(ForgotPasswordResetFragment instance,
      AppCacheController appCacheController) {
    // A direct field write, so appCacheController must be visible to this package. Callers can
    // also use this static method to set just this one field.
    instance.appCacheController = appCacheController;
  }
}
