/*
 * Supplies a StoreSelectionPageFragment with its four controllers. Three are set through the
 * static setters of BaseFragment's injector, and the mall selection controller through this
 * class's own static setter. The providers are stored at construction and each is queried once per
 * injectMembers call.
 */
package com.belbera.malls.fragment.store;

import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.MallSelectionController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreSelectionPageFragment_MembersInjector implements MembersInjector<StoreSelectionPageFragment> {
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  /**
   * The only dependency this injector writes itself; the other three go through the base injector.
   */
  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  public StoreSelectionPageFragment_MembersInjector(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider) {
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
  }

  public static MembersInjector<StoreSelectionPageFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider) {
    return new StoreSelectionPageFragment_MembersInjector(fortuneToolbarControllerProvider, localizationControllerProvider, bottomNavigationControllerProvider, mallSelectionControllerProvider);
  }

  /**
   * The three base setters run before the mall selection setter; whatever the provider returns,
   * including null, is assigned as is by the local setter.
   */
  @Override
  public void injectMembers(StoreSelectionPageFragment instance) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    injectMallSelectionController(instance, mallSelectionControllerProvider.get());
  }

  /**
   * Assigns the field directly, so mallSelectionController must stay visible to this package. It
   * is public and static, so it can set the controller on any instance without going through a
   * provider.
   */
  public static void injectMallSelectionController(StoreSelectionPageFragment instance,
      MallSelectionController mallSelectionController) {
    instance.mallSelectionController = mallSelectionController;
  }
}
