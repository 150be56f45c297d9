/*
 * Fills the dependency fields of an already constructed LoginFragment from five Providers captured
 * once through the constructor or create. Each injectMembers call takes one value from each
 * Provider and hands it to a setter. The toolbar, localization and bottom navigation values go
 * through BaseFragment_MembersInjector's static setters, which fill the fields of the shared
 * fragment base. The Facebook and cache controllers are written straight into LoginFragment's own
 * fields. The static setters can also be called alone to set one field without a Provider.
 */
package com.belbera.malls.fragment.login;

import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.tool.AppCacheController;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FacebookController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  /**
   * Providers are kept instead of values, so every injectMembers call asks for a new get().
   * Whether that returns a fresh object or a shared one depends on the Provider's binding.
   */
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  private final Provider<FacebookController> facebookControllerProvider;

  private final Provider<AppCacheController> appCacheControllerProvider;

  public LoginFragment_MembersInjector(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<FacebookController> facebookControllerProvider,
      Provider<AppCacheController> appCacheControllerProvider) {
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    this.facebookControllerProvider = facebookControllerProvider;
    this.appCacheControllerProvider = appCacheControllerProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<FacebookController> facebookControllerProvider,
      Provider<AppCacheController> appCacheControllerProvider) {
    // create only wraps the constructor and checks nothing, so a null Provider fails later, with a
    // NullPointerException at the first injectMembers call.
    return new LoginFragment_MembersInjector(fortuneToolbarControllerProvider,
        localizationControllerProvider, bottomNavigationControllerProvider,
        facebookControllerProvider, appCacheControllerProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Base class fields are set first, in the order toolbar, localization, bottom navigation, and
    // the LoginFragment fields after them. Each get() is called right before its setter.
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    injectFacebookController(instance, facebookControllerProvider.get());
    injectAppCacheController(instance, appCacheControllerProvider.get());
  }

  public static void injectFacebookController(LoginFragment instance,
      FacebookController facebookController) {
    // Writes the field directly, so the field must stay visible from this package. Nothing here
    // checks for null.
    instance.facebookController = facebookController;
  }

  public static void injectAppCacheController(LoginFragment instance,
      AppCacheController appCacheController) {
    instance.appCacheController = appCacheController;
  }
}
