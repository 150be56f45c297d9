/*
 * Fills the injected fields of a PointHistoryFragment through Dagger's MembersInjector. The
 * injector keeps one javax.inject Provider per dependency, and injectMembers takes a value from
 * each and assigns it. The three fields inherited from the base fragment are set first through
 * BaseFragment_MembersInjector, then the fragment's own user, mall-data and API-service fields
 * through the static helpers below. Those helpers can also be called on their own to set a single
 * field.
 */
package com.belbera.malls.fragment.member.pointhistory;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.MallDataController;
import com.belbera.malls.tool.UserController;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class PointHistoryFragment_MembersInjector implements MembersInjector<PointHistoryFragment> {
  /**
   * Providers are kept instead of values, so get() is called again on every injectMembers call;
   * whether that yields a new or a shared object depends on how the binding is scoped.
   */
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<MallDataController> mallDataControllerProvider;

  private final Provider<FortuneMallApiService> fortuneMallApiServiceProvider;

  public PointHistoryFragment_MembersInjector(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<MallDataController> mallDataControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider) {
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.mallDataControllerProvider = mallDataControllerProvider;
    this.fortuneMallApiServiceProvider = fortuneMallApiServiceProvider;
  }

  /**
   * This static factory only forwards to the constructor. The six Providers all have different
   * type arguments, so passing them in the wrong order fails to compile.
   */
  public static MembersInjector<PointHistoryFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<MallDataController> mallDataControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider) {
    return new PointHistoryFragment_MembersInjector(fortuneToolbarControllerProvider, localizationControllerProvider, bottomNavigationControllerProvider, userControllerProvider, mallDataControllerProvider, fortuneMallApiServiceProvider);
  }

  @Override
  public void injectMembers(PointHistoryFragment instance) {
    // Base-class fields are set before the subclass's own, following the class hierarchy, and each
    // line calls get() on exactly one Provider.
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    injectUserController(instance, userControllerProvider.get());
    injectMallDataController(instance, mallDataControllerProvider.get());
    injectFortuneMallApiService(instance, fortuneMallApiServiceProvider.get());
  }

  /**
   * The field is assigned directly, so userController, mallDataController and
   * fortuneMallApiService on PointHistoryFragment must stay visible to this package; making them
   * private would stop this class compiling.
   */
  public static void injectUserController(PointHistoryFragment instance,
      UserController userController) {
    instance.userController = userController;
  }

  public static void injectMallDataController(PointHistoryFragment instance,
      MallDataController mallDataController) {
    instance.mallDataController = mallDataController;
  }

  public static void injectFortuneMallApiService(PointHistoryFragment instance,
      FortuneMallApiService fortuneMallApiService) {
    instance.fortuneMallApiService = fortuneMallApiService;
  }
}
