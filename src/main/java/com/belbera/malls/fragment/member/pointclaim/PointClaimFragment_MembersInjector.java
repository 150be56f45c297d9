/*
 * Fills the injected fields of a PointClaimFragment from eight providers. The first three values
 * go through BaseFragment_MembersInjector, which sets the fields the fragment inherits. The other
 * five are written straight into the fragment's own fields by the static inject methods below.
 * Each injectMembers call asks every provider again, so whether the fragment gets a shared or a
 * new object depends on how each provider is bound. Until this call runs, this class has set none
 * of the fragment's dependency fields, so it must come before any code that reads them.
 */
package com.belbera.malls.fragment.member.pointclaim;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.DeepLinkPathController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.MallDataController;
import com.belbera.malls.tool.MallSelectionController;
import com.belbera.malls.tool.UserController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointClaimFragment_MembersInjector implements MembersInjector<PointClaimFragment> {
  /**
   * One provider per dependency; the providers are stored and not resolved, so no dependency is
   * obtained until injectMembers runs.
   */
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  private final Provider<MallDataController> mallDataControllerProvider;

  private final Provider<FortuneMallApiService> fortuneMallApiServiceProvider;

  private final Provider<DeepLinkPathController> deepLinkPathControllerProvider;

  /**
   * Only keeps the providers; nothing is resolved at construction time.
   */
  public PointClaimFragment_MembersInjector(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<MallDataController> mallDataControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider,
      Provider<DeepLinkPathController> deepLinkPathControllerProvider) {
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
    this.mallDataControllerProvider = mallDataControllerProvider;
    this.fortuneMallApiServiceProvider = fortuneMallApiServiceProvider;
    this.deepLinkPathControllerProvider = deepLinkPathControllerProvider;
  }

  /**
   * Static factory that passes all eight providers to the constructor in the same order.
   */
  public static MembersInjector<PointClaimFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<MallDataController> mallDataControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider,
      Provider<DeepLinkPathController> deepLinkPathControllerProvider) {
    return new PointClaimFragment_MembersInjector(fortuneToolbarControllerProvider, localizationControllerProvider, bottomNavigationControllerProvider, userControllerProvider, mallSelectionControllerProvider, mallDataControllerProvider, fortuneMallApiServiceProvider, deepLinkPathControllerProvider);
  }

  /**
   * Calls get() on each provider once per injection. The three inherited fields are set through
   * the base injector's static methods, and the five fields this fragment declares are set through
   * this class's own methods.
   */
  @Override
  public void injectMembers(PointClaimFragment instance) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    injectUserController(instance, userControllerProvider.get());
    injectMallSelectionController(instance, mallSelectionControllerProvider.get());
    injectMallDataController(instance, mallDataControllerProvider.get());
    injectFortuneMallApiService(instance, fortuneMallApiServiceProvider.get());
    injectDeepLinkPathController(instance, deepLinkPathControllerProvider.get());
  }

  /**
   * Each static inject method is a single field assignment, so one dependency can be set on its
   * own without building the whole injector. The target fields must be reachable from this package
   * for these assignments to compile.
   */
  public static void injectUserController(PointClaimFragment instance,
      UserController userController) {
    instance.userController = userController;
  }

  /**
   * Plain assignment; a null argument is stored as is.
   */
  public static void injectMallSelectionController(PointClaimFragment instance,
      MallSelectionController mallSelectionController) {
    instance.mallSelectionController = mallSelectionController;
  }

  public static void injectMallDataController(PointClaimFragment instance,
      MallDataController mallDataController) {
    instance.mallDataController = mallDataController;
  }

  public static void injectFortuneMallApiService(PointClaimFragment instance,
      FortuneMallApiService fortuneMallApiService) {
    // The API service is the one the fragment uses directly, set here in addition to whatever the
    // view model receives from its own injector.
    instance.fortuneMallApiService = fortuneMallApiService;
  }

  public static void injectDeepLinkPathController(PointClaimFragment instance,
      DeepLinkPathController deepLinkPathController) {
    instance.deepLinkPathController = deepLinkPathController;
  }
}
