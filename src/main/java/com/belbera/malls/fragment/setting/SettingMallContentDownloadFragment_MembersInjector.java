/*
 * Fills a SettingMallContentDownloadFragment's injected fields from six Dagger providers captured
 * at construction. injectMembers pulls one value from each provider per call and passes the
 * toolbar, localization and bottom navigation controllers to BaseFragment_MembersInjector's static
 * setters. It then assigns the theme, offline mode and data progress controllers through this
 * class's own static setters. Those setters can also be used alone to set a single field without
 * providers.
 */
package com.belbera.malls.fragment.setting;

import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.MallDataProgressController;
import com.belbera.malls.tool.MallThemeController;
import com.belbera.malls.tool.OfflineModeController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingMallContentDownloadFragment_MembersInjector implements MembersInjector<SettingMallContentDownloadFragment> {
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  private final Provider<MallThemeController> mallThemeControllerProvider;

  private final Provider<OfflineModeController> offlineModeControllerProvider;

  private final Provider<MallDataProgressController> mallDataProgressControllerProvider;

  /**
   * Only stores the providers; controllers are obtained later, when injectMembers calls get().
   */
  public SettingMallContentDownloadFragment_MembersInjector(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallThemeController> mallThemeControllerProvider,
      Provider<OfflineModeController> offlineModeControllerProvider,
      Provider<MallDataProgressController> mallDataProgressControllerProvider) {
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    this.mallThemeControllerProvider = mallThemeControllerProvider;
    this.offlineModeControllerProvider = offlineModeControllerProvider;
    this.mallDataProgressControllerProvider = mallDataProgressControllerProvider;
  }

  /**
   * Static factory that returns a new injector over the same six providers, in the constructor's
   * order.
   */
  public static MembersInjector<SettingMallContentDownloadFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallThemeController> mallThemeControllerProvider,
      Provider<OfflineModeController> offlineModeControllerProvider,
      Provider<MallDataProgressController> mallDataProgressControllerProvider) {
    return new SettingMallContentDownloadFragment_MembersInjector(fortuneToolbarControllerProvider, localizationControllerProvider, bottomNavigationControllerProvider, mallThemeControllerProvider, offlineModeControllerProvider, mallDataProgressControllerProvider);
  }

  /**
   * Base setters run before the fragment's own fields, and if any get() throws, the fields after
   * it stay unset. Each call may yield a different instance, depending on the provider's binding.
   */
  @Override
  public void injectMembers(SettingMallContentDownloadFragment instance) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    injectMallThemeController(instance, mallThemeControllerProvider.get());
    injectOfflineModeController(instance, offlineModeControllerProvider.get());
    injectMallDataProgressController(instance, mallDataProgressControllerProvider.get());
  }

  /**
   * Direct field write with no null check, so null is stored as given; the field must be
   * non-private for this package-level access.
   */
  public static void injectMallThemeController(SettingMallContentDownloadFragment instance,
      MallThemeController mallThemeController) {
    instance.mallThemeController = mallThemeController;
  }

  /**
   * Same direct write, applied to the offline mode controller.
   */
  public static void injectOfflineModeController(SettingMallContentDownloadFragment instance,
      OfflineModeController offlineModeController) {
    instance.offlineModeController = offlineModeController;
  }

  /**
   * Same direct write, applied to the data progress controller; it is the last field set by
   * injectMembers.
   */
  public static void injectMallDataProgressController(SettingMallContentDownloadFragment instance,
      MallDataProgressController mallDataProgressController) {
    instance.mallDataProgressController = mallDataProgressController;
  }
}
