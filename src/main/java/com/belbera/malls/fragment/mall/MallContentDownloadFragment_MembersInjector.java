/*
 * Fills the injected fields of a MallContentDownloadFragment from eight stored Providers,
 * implementing Dagger's MembersInjector. Each injectMembers call asks every Provider for a value:
 * the toolbar, localization and bottom navigation controllers are written through
 * BaseFragment_MembersInjector's static helpers, the other five through this class's own static
 * inject methods. Those methods write fields directly, so the fragment's fields must be reachable
 * from this package and cannot be final, and they stay unset until injectMembers runs.
 */
package com.belbera.malls.fragment.mall;

import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.tool.AppCacheController;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.MallDataProgressController;
import com.belbera.malls.tool.MallMapController;
import com.belbera.malls.tool.OfflineModeController;
import com.belbera.malls.tool.UserController;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternal")
public final class MallContentDownloadFragment_MembersInjector implements MembersInjector<MallContentDownloadFragment> {
  /**
   * Providers are kept instead of values, so every injection calls get() again; whether that
   * returns a shared or a new object depends on the binding's scope in the Dagger component.
   */
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<AppCacheController> appCacheControllerProvider;

  private final Provider<OfflineModeController> offlineModeControllerProvider;

  private final Provider<MallMapController> mallMapControllerProvider;

  private final Provider<MallDataProgressController> mallDataProgressControllerProvider;

  /**
   * Only stores the Providers; none is called before injectMembers.
   */
  public MallContentDownloadFragment_MembersInjector(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<AppCacheController> appCacheControllerProvider,
      Provider<OfflineModeController> offlineModeControllerProvider,
      Provider<MallMapController> mallMapControllerProvider,
      Provider<MallDataProgressController> mallDataProgressControllerProvider) {
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.appCacheControllerProvider = appCacheControllerProvider;
    this.offlineModeControllerProvider = offlineModeControllerProvider;
    this.mallMapControllerProvider = mallMapControllerProvider;
    this.mallDataProgressControllerProvider = mallDataProgressControllerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor, which it calls directly.
   */
  public static MembersInjector<MallContentDownloadFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<AppCacheController> appCacheControllerProvider,
      Provider<OfflineModeController> offlineModeControllerProvider,
      Provider<MallMapController> mallMapControllerProvider,
      Provider<MallDataProgressController> mallDataProgressControllerProvider) {
    return new MallContentDownloadFragment_MembersInjector(fortuneToolbarControllerProvider, localizationControllerProvider, bottomNavigationControllerProvider, userControllerProvider, appCacheControllerProvider, offlineModeControllerProvider, mallMapControllerProvider, mallDataProgressControllerProvider);
  }

  @Override
  public void injectMembers(MallContentDownloadFragment instance) {
    // Base-class fields are set before the fragment's own five, and each Provider's get() runs in
    // this order, so any work done while building those values happens in the same sequence.
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    injectUserController(instance, userControllerProvider.get());
    injectAppCacheController(instance, appCacheControllerProvider.get());
    injectOfflineModeController(instance, offlineModeControllerProvider.get());
    injectMallMapController(instance, mallMapControllerProvider.get());
    injectMallDataProgressController(instance, mallDataProgressControllerProvider.get());
  }

  /**
   * Public and static, so a single field can be set without creating an injector; the value is
   * written as given, with no null check.
   */
  public static void injectUserController(MallContentDownloadFragment instance,
      UserController userController) {
    instance.userController = userController;
  }

  public static void injectAppCacheController(MallContentDownloadFragment instance,
      AppCacheController appCacheController) {
    instance.appCacheController = appCacheController;
  }

  public static void injectOfflineModeController(MallContentDownloadFragment instance,
      OfflineModeController offlineModeController) {
    instance.offlineModeController = offlineModeController;
  }

  public static void injectMallMapController(MallContentDownloadFragment instance,
      MallMapController mallMapController) {
    instance.mallMapController = mallMapController;
  }

  public static void injectMallDataProgressController(MallContentDownloadFragment instance,
      MallDataProgressController mallDataProgressController) {
    instance.mallDataProgressController = mallDataProgressController;
  }
}
