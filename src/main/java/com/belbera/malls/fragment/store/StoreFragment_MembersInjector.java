/*
 * Fills in the dependencies of a StoreFragment after it is created. The seven providers are
 * captured once, and each injectMembers call asks every provider for a value and passes it to a
 * static setter. The setters come from the injectors for BaseFragment, MallTitleFragment and
 * RestaurantFragment; this class defines no setter of its own. The base-level controllers are set
 * first, then the mall selection controller, then the data and offline-mode controllers.
 */
package com.belbera.malls.fragment.store;

import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.fragment.common.MallTitleFragment_MembersInjector;
import com.belbera.malls.fragment.restaurant.RestaurantFragment_MembersInjector;
import com.belbera.malls.tool.AppDataController;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.MallDataController;
import com.belbera.malls.tool.MallSelectionController;
import com.belbera.malls.tool.OfflineModeController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreFragment_MembersInjector implements MembersInjector<StoreFragment> {
  /**
   * Providers are kept instead of values, so each injection receives whatever get returns at that
   * moment, whether a shared or a fresh object.
   */
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  private final Provider<AppDataController> appDataControllerProvider;

  private final Provider<MallDataController> mallDataControllerProvider;

  private final Provider<OfflineModeController> offlineModeControllerProvider;

  public StoreFragment_MembersInjector(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<AppDataController> appDataControllerProvider,
      Provider<MallDataController> mallDataControllerProvider,
      Provider<OfflineModeController> offlineModeControllerProvider) {
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
    this.appDataControllerProvider = appDataControllerProvider;
    this.mallDataControllerProvider = mallDataControllerProvider;
    this.offlineModeControllerProvider = offlineModeControllerProvider;
  }

  /**
   * Static factory equivalent to the constructor; arguments are passed through in the same order,
   * so the two signatures must stay aligned.
   */
  public static MembersInjector<StoreFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<AppDataController> appDataControllerProvider,
      Provider<MallDataController> mallDataControllerProvider,
      Provider<OfflineModeController> offlineModeControllerProvider) {
    return new StoreFragment_MembersInjector(fortuneToolbarControllerProvider,
        localizationControllerProvider,
        bottomNavigationControllerProvider,
        mallSelectionControllerProvider,
        appDataControllerProvider,
        mallDataControllerProvider,
        offlineModeControllerProvider);
  }

  /**
   * Calls get on each of the seven providers once per call, in field order. If a get or a setter
   * throws, the controllers after it are left unset on this instance.
   */
  @Override
  public void injectMembers(StoreFragment instance) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    // The same StoreFragment instance is passed to setters of three different injectors, so it
    // must be acceptable to each of their parameter types.
    MallTitleFragment_MembersInjector.injectMallSelectionController(instance, mallSelectionControllerProvider.get());
    RestaurantFragment_MembersInjector.injectAppDataController(instance, appDataControllerProvider.get());
    RestaurantFragment_MembersInjector.injectMallDataController(instance, mallDataControllerProvider.get());
    RestaurantFragment_MembersInjector.injectOfflineModeController(instance, offlineModeControllerProvider.get());
  }
}
