/*
 * Sets seven dependencies on a RestaurantFragment. injectMembers takes one value from each stored
 * Provider and assigns it in three steps. It first sets the three base fragment fields through
 * BaseFragment_MembersInjector, then the mall selection field through
 * MallTitleFragment_MembersInjector, and finally the three restaurant fields through this class's
 * own static setters. Each call queries every provider once, in that order.
 */
package com.belbera.malls.fragment.restaurant;

import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.fragment.common.MallTitleFragment_MembersInjector;
import com.belbera.malls.tool.AppDataController;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.MallDataController;
import com.belbera.malls.tool.MallSelectionController;
import com.belbera.malls.tool.OfflineModeController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestaurantFragment_MembersInjector implements MembersInjector<RestaurantFragment> {
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  private final Provider<AppDataController> appDataControllerProvider;

  private final Provider<MallDataController> mallDataControllerProvider;

  private final Provider<OfflineModeController> offlineModeControllerProvider;

  /**
   * Providers are taken positionally and kept unchanged. Each has a distinct generic type, so
   * passing two of them in the wrong order fails to compile rather than injecting the wrong
   * object.
   */
  public RestaurantFragment_MembersInjector(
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
   * Takes the same seven providers in the same order as the constructor and passes them straight
   * through.
   */
  public static MembersInjector<RestaurantFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<AppDataController> appDataControllerProvider,
      Provider<MallDataController> mallDataControllerProvider,
      Provider<OfflineModeController> offlineModeControllerProvider) {
    return new RestaurantFragment_MembersInjector(fortuneToolbarControllerProvider, localizationControllerProvider, bottomNavigationControllerProvider, mallSelectionControllerProvider, appDataControllerProvider, mallDataControllerProvider, offlineModeControllerProvider);
  }

  @Override
  public void injectMembers(RestaurantFragment instance) {
    // Fields declared outside this class are set by calling the static setters of the other
    // injectors, so this class contains no assignment code for them. A provider that throws stops
    // injection, leaving later fields unset.
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    MallTitleFragment_MembersInjector.injectMallSelectionController(instance, mallSelectionControllerProvider.get());
    injectAppDataController(instance, appDataControllerProvider.get());
    injectMallDataController(instance, mallDataControllerProvider.get());
    injectOfflineModeController(instance, offlineModeControllerProvider.get());
  }

  /**
   * Being static, this setter can be called by any other injection code the same way this class
   * calls BaseFragment_MembersInjector. It writes the field directly, so appDataController cannot
   * be private.
   */
  public static void injectAppDataController(RestaurantFragment instance,
      AppDataController appDataController) {
    instance.appDataController = appDataController;
  }

  public static void injectMallDataController(RestaurantFragment instance,
      MallDataController mallDataController) {
    instance.mallDataController = mallDataController;
  }

  public static void injectOfflineModeController(RestaurantFragment instance,
      OfflineModeController offlineModeController) {
    instance.offlineModeController = offlineModeController;
  }
}
