/*
 * Fills the injected controller fields of a HomeFragment. The constructor, or create, stores one
 * Provider per controller; injectMembers then calls each Provider's get at injection time and
 * hands the result to a field setter. The first three controllers go through
 * BaseFragment_MembersInjector's static setters and the MallSelectionController through
 * MallTitleFragment_MembersInjector's, while the last three are assigned here by static inject
 * methods that other code can also call for a single field.
 */
package com.belbera.malls.fragment.home;

import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.fragment.common.MallTitleFragment_MembersInjector;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.MallDataController;
import com.belbera.malls.tool.MallSelectionController;
import com.belbera.malls.tool.MallThemeController;
import com.belbera.malls.tool.UserController;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("MissingOverride")
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Providers are kept rather than instances, so each injectMembers call asks for its values anew;
   * whether get returns a new or a shared object depends on how the binding is scoped.
   */
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<MallThemeController> mallThemeControllerProvider;

  private final Provider<MallDataController> mallDataControllerProvider;

  public HomeFragment_MembersInjector(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<MallThemeController> mallThemeControllerProvider,
      Provider<MallDataController> mallDataControllerProvider) {
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.mallThemeControllerProvider = mallThemeControllerProvider;
    this.mallDataControllerProvider = mallDataControllerProvider;
  }

  /**
   * Same as calling the constructor, but returns the MembersInjector interface type.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<MallThemeController> mallThemeControllerProvider,
      Provider<MallDataController> mallDataControllerProvider) {
    return new HomeFragment_MembersInjector(fortuneToolbarControllerProvider, localizationControllerProvider, bottomNavigationControllerProvider, mallSelectionControllerProvider, userControllerProvider, mallThemeControllerProvider, mallDataControllerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Inherited fields are set first through the parent injectors, then the fields declared on
    // HomeFragment itself; if a get call throws, the fields set before it keep their values.
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    MallTitleFragment_MembersInjector.injectMallSelectionController(instance, mallSelectionControllerProvider.get());
    // These three fields are assigned directly by the static methods below.
    injectUserController(instance, userControllerProvider.get());
    injectMallThemeController(instance, mallThemeControllerProvider.get());
    injectMallDataController(instance, mallDataControllerProvider.get());
  }

  public static void injectUserController(HomeFragment instance, UserController userController) {
    // Direct field assignment, so the field must be visible from this package; whatever value is
    // passed, null included, is stored as is.
    instance.userController = userController;
  }

  public static void injectMallThemeController(HomeFragment instance,
      MallThemeController mallThemeController) {
    instance.mallThemeController = mallThemeController;
  }

  public static void injectMallDataController(HomeFragment instance,
      MallDataController mallDataController) {
    instance.mallDataController = mallDataController;
  }
}
