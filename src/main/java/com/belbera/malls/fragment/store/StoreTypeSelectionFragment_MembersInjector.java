/*
 * Fills a StoreTypeSelectionFragment's dependencies from five Dagger providers. The toolbar,
 * localization and bottom-navigation values go through the static setters of
 * BaseFragment_MembersInjector, because those fields belong to the base fragment. The mall-data
 * controller and the API service are written by this class's own static setters. injectMembers
 * takes one value from each provider per call and sets the base fields before the fragment's own.
 */
package com.belbera.malls.fragment.store;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.MallDataController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreTypeSelectionFragment_MembersInjector implements MembersInjector<StoreTypeSelectionFragment> {
  /**
   * Providers are kept instead of values, so each injectMembers call fetches whatever the provider
   * returns at that moment, whether a fresh instance or a scoped shared one.
   */
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  private final Provider<MallDataController> mallDataControllerProvider;

  private final Provider<FortuneMallApiService> fortuneMallApiServiceProvider;

  public StoreTypeSelectionFragment_MembersInjector(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallDataController> mallDataControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider) {
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    this.mallDataControllerProvider = mallDataControllerProvider;
    this.fortuneMallApiServiceProvider = fortuneMallApiServiceProvider;
  }

  /**
   * Factory that mirrors the constructor; it takes the providers in the same order: toolbar,
   * localization, bottom navigation, mall data, API service.
   */
  public static MembersInjector<StoreTypeSelectionFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallDataController> mallDataControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider) {
    return new StoreTypeSelectionFragment_MembersInjector(fortuneToolbarControllerProvider, localizationControllerProvider, bottomNavigationControllerProvider, mallDataControllerProvider, fortuneMallApiServiceProvider);
  }

  @Override
  public void injectMembers(StoreTypeSelectionFragment instance) {
    // The base-class fields are set through the base injector's static helpers, which reuse its
    // field-writing code instead of assigning the base fields here.
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    injectMallDataController(instance, mallDataControllerProvider.get());
    injectFortuneMallApiService(instance, fortuneMallApiServiceProvider.get());
  }

  /**
   * The field is written directly, so the fragment class must keep mallDataController non-private
   * and in this package or this class stops compiling.
   */
  public static void injectMallDataController(StoreTypeSelectionFragment instance,
      MallDataController mallDataController) {
    instance.mallDataController = mallDataController;
  }

  public static void injectFortuneMallApiService(StoreTypeSelectionFragment instance,
      FortuneMallApiService fortuneMallApiService) {
    instance.fortuneMallApiService = fortuneMallApiService;
  }
}
