/*
 * Fills the fields of an AbsMallSelectionFragment from six Providers kept since construction.
 * injectMembers first routes the toolbar, localization and bottom navigation values through
 * BaseFragment_MembersInjector, which fills fields of the shared fragment base. It then sets the
 * mall data controller, mall selection controller and mall API service directly on the instance.
 * The parameter type is AbsMallSelectionFragment, so the same injector accepts an instance of any
 * subclass. It sets only the fields named here, though.
 */
package com.belbera.malls.fragment.mall;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.MallDataController;
import com.belbera.malls.tool.MallSelectionController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbsMallSelectionFragment_MembersInjector implements MembersInjector<AbsMallSelectionFragment> {
  /**
   * There is one final Provider per injected member, and each is read only inside injectMembers.
   */
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  private final Provider<MallDataController> mallDataControllerProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  private final Provider<FortuneMallApiService> fortuneMallApiServiceProvider;

  public AbsMallSelectionFragment_MembersInjector(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallDataController> mallDataControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider) {
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    this.mallDataControllerProvider = mallDataControllerProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
    this.fortuneMallApiServiceProvider = fortuneMallApiServiceProvider;
  }

  public static MembersInjector<AbsMallSelectionFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallDataController> mallDataControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider) {
    return new AbsMallSelectionFragment_MembersInjector(fortuneToolbarControllerProvider,
        localizationControllerProvider, bottomNavigationControllerProvider,
        mallDataControllerProvider, mallSelectionControllerProvider, fortuneMallApiServiceProvider);
  }

  @Override
  public void injectMembers(AbsMallSelectionFragment instance) {
    // Base fields are set before the mall fields. These are the same shared base setters that
    // LoginFragment's injector calls.
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    // The three mall fields follow the constructor order. A get() that throws stops the remaining
    // setters, and the later fields keep their previous values.
    injectMallDataController(instance, mallDataControllerProvider.get());
    injectMallSelectionController(instance, mallSelectionControllerProvider.get());
    injectFortuneMallApiService(instance, fortuneMallApiServiceProvider.get());
  }

  public static void injectMallDataController(AbsMallSelectionFragment instance,
      MallDataController mallDataController) {
    // Plain field write with no null check. The field must stay accessible from this package for
    // this line to compile.
    instance.mallDataController = mallDataController;
  }

  public static void injectMallSelectionController(AbsMallSelectionFragment instance,
      MallSelectionController mallSelectionController) {
    instance.mallSelectionController = mallSelectionController;
  }

  public static void injectFortuneMallApiService(AbsMallSelectionFragment instance,
      FortuneMallApiService fortuneMallApiService) {
    instance.fortuneMallApiService = fortuneMallApiService;
  }
}
