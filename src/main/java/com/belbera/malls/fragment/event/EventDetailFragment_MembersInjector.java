/*
 * Fills the dependency fields of an EventDetailFragment from six providers. injectMembers first
 * hands the toolbar, localization and bottom navigation controllers to the BaseFragment injector's
 * static methods. It then hands the mall selection controller to the MallTitleFragment injector,
 * and finally assigns the app data controller and the API service on the fragment directly. Every
 * call to injectMembers asks each provider for a value, so whether instances are shared across
 * fragments depends on how those providers are scoped.
 */
package com.belbera.malls.fragment.event;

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

public final class EventDetailFragment_MembersInjector implements MembersInjector<EventDetailFragment> {
  /**
   * Each provider is stored as given and is queried only inside injectMembers, never at
   * construction time.
   */
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  private final Provider<AppDataController> appDataControllerProvider;

  private final Provider<FortuneMallApiService> fortuneMallApiServiceProvider;

  public EventDetailFragment_MembersInjector(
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
   * Static factory that does the same as the constructor and returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<EventDetailFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<AppDataController> appDataControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider) {
    return new EventDetailFragment_MembersInjector(fortuneToolbarControllerProvider, localizationControllerProvider, bottomNavigationControllerProvider, mallSelectionControllerProvider, appDataControllerProvider, fortuneMallApiServiceProvider);
  }

  @Override
  public void injectMembers(EventDetailFragment instance) {
    // Fields handled by the BaseFragment and MallTitleFragment injectors are set before the two
    // fields assigned by this class's own static methods.
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    MallTitleFragment_MembersInjector.injectMallSelectionController(instance, mallSelectionControllerProvider.get());
    injectAppDataController(instance, appDataControllerProvider.get());
    injectFortuneMallApiService(instance, fortuneMallApiServiceProvider.get());
  }

  /**
   * Writes the field directly, so EventDetailFragment must keep appDataController non-private and
   * reachable from this package. It can also be called on its own to set just this one dependency.
   */
  public static void injectAppDataController(EventDetailFragment instance,
      AppDataController appDataController) {
    instance.appDataController = appDataController;
  }

  /**
   * Same direct assignment as above, so fortuneMallApiService must likewise be reachable from this
   * package.
   */
  public static void injectFortuneMallApiService(EventDetailFragment instance,
      FortuneMallApiService fortuneMallApiService) {
    instance.fortuneMallApiService = fortuneMallApiService;
  }
}
