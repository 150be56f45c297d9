/*
 * Populates a DefaultMallSelectionFragment's injected fields from four Dagger providers captured
 * at construction. injectMembers pulls a value from each provider at call time. It hands the
 * toolbar, localization and bottom navigation controllers to BaseFragment_MembersInjector's static
 * setters, then assigns the mall selection controller itself. The static
 * injectMallSelectionController lets callers set that one field without any providers.
 */
package com.belbera.malls.fragment.setting;

import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.MallSelectionController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultMallSelectionFragment_MembersInjector implements MembersInjector<DefaultMallSelectionFragment> {
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  /**
   * Providers are stored, not resolved, so no controller is obtained until injectMembers runs.
   */
  public DefaultMallSelectionFragment_MembersInjector(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider) {
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
  }

  public static MembersInjector<DefaultMallSelectionFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider) {
    return new DefaultMallSelectionFragment_MembersInjector(fortuneToolbarControllerProvider, localizationControllerProvider, bottomNavigationControllerProvider, mallSelectionControllerProvider);
  }

  /**
   * Each call fetches values again through get(), so whether the fragment receives a shared or a
   * new controller depends on each provider's binding. The base setters run before the fragment's
   * own field.
   */
  @Override
  public void injectMembers(DefaultMallSelectionFragment instance) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    injectMallSelectionController(instance, mallSelectionControllerProvider.get());
  }

  /**
   * Assigns the field directly, which requires it to be non-private and visible in this package; a
   * null argument is not checked and is stored as is.
   */
  public static void injectMallSelectionController(DefaultMallSelectionFragment instance,
      MallSelectionController mallSelectionController) {
    instance.mallSelectionController = mallSelectionController;
  }
}
