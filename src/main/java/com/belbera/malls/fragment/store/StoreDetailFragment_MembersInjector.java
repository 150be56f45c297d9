/*
 * Fills the injected fields of StoreDetailFragment under Dagger's MembersInjector contract. The
 * constructor, or the static create factory, stores one Provider per dependency. injectMembers
 * then asks each provider for a value and writes it into the fragment. Three fields are set
 * through BaseFragment_MembersInjector, one through MallTitleFragment_MembersInjector, and the
 * remaining two through this class's own static methods.
 */
package com.belbera.malls.fragment.store;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.fragment.common.MallTitleFragment_MembersInjector;
import com.belbera.malls.tool.AppDataController;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.MallSelectionController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreDetailFragment_MembersInjector implements MembersInjector<StoreDetailFragment> {
  /**
   * Providers are held instead of values, so every injectMembers call fetches values anew. Whether
   * those are new objects depends on how each provider is bound.
   */
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  private final Provider<AppDataController> appDataControllerProvider;

  private final Provider<FortuneMallApiService> fortuneMallApiServiceProvider;

  public StoreDetailFragment_MembersInjector(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<AppDataController> appDataControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider) {
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
    this.appDataControllerProvider = appDataControllerProvider;
    this.fortuneMallApiServiceProvider = fortuneMallApiServiceProvider;
  }

  /**
   * Builds an instance exactly as the constructor does. The arguments must be passed in the same
   * order as the constructor's.
   */
  public static MembersInjector<StoreDetailFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<AppDataController> appDataControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider) {
    return new StoreDetailFragment_MembersInjector(fortuneToolbarControllerProvider, localizationControllerProvider, bottomNavigationControllerProvider, mallSelectionControllerProvider, appDataControllerProvider, fortuneMallApiServiceProvider);
  }

  @Override
  public void injectMembers(StoreDetailFragment instance) {
    // Fields are written in this order: the three handled by BaseFragment_MembersInjector, then
    // the one handled by MallTitleFragment_MembersInjector, then this fragment's own two. Each
    // provider's get is called once per injection.
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    MallTitleFragment_MembersInjector.injectMallSelectionController(instance, mallSelectionControllerProvider.get());
    injectAppDataController(instance, appDataControllerProvider.get());
    injectFortuneMallApiService(instance, fortuneMallApiServiceProvider.get());
  }

  /**
   * Assigns the field directly, so appDataController on StoreDetailFragment must be visible within
   * this package.
   */
  public static void injectAppDataController(StoreDetailFragment instance,
      AppDataController appDataController) {
    instance.appDataController = appDataController;
  }

  /**
   * Assigns the field directly, like injectAppDataController, so fortuneMallApiService must also
   * be visible within this package.
   */
  public static void injectFortuneMallApiService(StoreDetailFragment instance,
      FortuneMallApiService fortuneMallApiService) {
    instance.fortuneMallApiService = fortuneMallApiService;
  }
}
