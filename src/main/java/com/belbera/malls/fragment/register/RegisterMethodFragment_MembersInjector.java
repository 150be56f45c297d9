/*
 * Supplies RegisterMethodFragment's dependencies through Dagger's MembersInjector contract. Five
 * Providers are captured when the injector is built. injectMembers first fills the three
 * controllers from the base fragment via BaseFragment_MembersInjector. It then fills the cache and
 * Facebook controllers through this class's own static setters. The fragment's fields stay unset
 * until injectMembers runs.
 */
package com.belbera.malls.fragment.register;

import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.tool.AppCacheController;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FacebookController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterMethodFragment_MembersInjector implements MembersInjector<RegisterMethodFragment> {
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  private final Provider<AppCacheController> appCacheControllerProvider;

  private final Provider<FacebookController> facebookControllerProvider;

  public RegisterMethodFragment_MembersInjector(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<AppCacheController> appCacheControllerProvider,
      Provider<FacebookController> facebookControllerProvider) {
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    this.appCacheControllerProvider = appCacheControllerProvider;
    this.facebookControllerProvider = facebookControllerProvider;
  }

  public static MembersInjector<RegisterMethodFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<AppCacheController> appCacheControllerProvider,
      Provider<FacebookController> facebookControllerProvider) {
    return new RegisterMethodFragment_MembersInjector(fortuneToolbarControllerProvider, localizationControllerProvider, bottomNavigationControllerProvider, appCacheControllerProvider, facebookControllerProvider);
  }

  @Override
  public void injectMembers(RegisterMethodFragment instance) {
    // Base fields first, then the fields declared on this fragment, following the order of the
    // constructor parameters. Each provider's get() is called once per injection.
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    // These two fields belong to RegisterMethodFragment itself. The setters rely on package
    // access, which is why they live in the fragment's package.
    injectAppCacheController(instance, appCacheControllerProvider.get());
    injectFacebookController(instance, facebookControllerProvider.get());
  }

  /**
   * Static, so a component can set this one field without creating an injector. It assigns the
   * value as given, null included.
   */
  public static void injectAppCacheController(RegisterMethodFragment instance,
      AppCacheController appCacheController) {
    instance.appCacheController = appCacheController;
  }

  /**
   * Like the cache setter, this writes the package-visible field directly and does no checking.
   */
  public static void injectFacebookController(RegisterMethodFragment instance,
      FacebookController facebookController) {
    instance.facebookController = facebookController;
  }
}
