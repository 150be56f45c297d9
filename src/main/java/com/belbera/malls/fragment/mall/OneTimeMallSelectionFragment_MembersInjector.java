/*
 * Fills six fields of a OneTimeMallSelectionFragment from stored Providers, implementing Dagger's
 * MembersInjector. injectMembers first sets the toolbar, localization and bottom navigation
 * controllers through BaseFragment_MembersInjector's static helpers, then the mall selection, mall
 * theme and offline mode controllers through this class's static inject methods. Every call asks
 * each Provider again, and the fields stay unset until injection runs.
 */
package com.belbera.malls.fragment.mall;

import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.MallSelectionController;
import com.belbera.malls.tool.MallThemeController;
import com.belbera.malls.tool.OfflineModeController;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternal")
public final class OneTimeMallSelectionFragment_MembersInjector implements MembersInjector<OneTimeMallSelectionFragment> {
  /**
   * The first three Providers feed fields handled by the base fragment's injector; the remaining
   * three feed fields of this fragment type.
   */
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  private final Provider<MallThemeController> mallThemeControllerProvider;

  private final Provider<OfflineModeController> offlineModeControllerProvider;

  /**
   * Only stores the Providers; nothing is fetched until injectMembers.
   */
  public OneTimeMallSelectionFragment_MembersInjector(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<MallThemeController> mallThemeControllerProvider,
      Provider<OfflineModeController> offlineModeControllerProvider) {
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
    this.mallThemeControllerProvider = mallThemeControllerProvider;
    this.offlineModeControllerProvider = offlineModeControllerProvider;
  }

  /**
   * Static factory taking the Providers in the constructor's order.
   */
  public static MembersInjector<OneTimeMallSelectionFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<MallThemeController> mallThemeControllerProvider,
      Provider<OfflineModeController> offlineModeControllerProvider) {
    return new OneTimeMallSelectionFragment_MembersInjector(fortuneToolbarControllerProvider, localizationControllerProvider, bottomNavigationControllerProvider, mallSelectionControllerProvider, mallThemeControllerProvider, offlineModeControllerProvider);
  }

  @Override
  public void injectMembers(OneTimeMallSelectionFragment instance) {
    // Base-class fields are written before the subclass's own, and Provider.get is called in
    // exactly this order.
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    injectMallSelectionController(instance, mallSelectionControllerProvider.get());
    injectMallThemeController(instance, mallThemeControllerProvider.get());
    injectOfflineModeController(instance, offlineModeControllerProvider.get());
  }

  /**
   * Public and static, so one field can be set without building an injector; the value is written
   * as given, with no null check.
   */
  public static void injectMallSelectionController(OneTimeMallSelectionFragment instance,
      MallSelectionController mallSelectionController) {
    instance.mallSelectionController = mallSelectionController;
  }

  public static void injectMallThemeController(OneTimeMallSelectionFragment instance,
      MallThemeController mallThemeController) {
    instance.mallThemeController = mallThemeController;
  }

  public static void injectOfflineModeController(OneTimeMallSelectionFragment instance,
      OfflineModeController offlineModeController) {
    instance.offlineModeController = offlineModeController;
  }
}
