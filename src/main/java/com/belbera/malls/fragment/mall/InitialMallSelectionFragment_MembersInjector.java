/*
 * Fills an InitialMallSelectionFragment from six Providers. Toolbar, localization and bottom
 * navigation go into base class fields through BaseFragment_MembersInjector. The mall selection
 * controller, mall theme controller and AppDatabase are set on the fragment itself. injectMembers
 * calls each Provider's get() once per call and writes the result right away, so the fragment
 * holds whatever each Provider returned at that moment. The static setters are public and write
 * fields directly, so code outside this class can call them to set a single field.
 */
package com.belbera.malls.fragment.mall;

import com.belbera.malls.database.AppDatabase;
import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.MallSelectionController;
import com.belbera.malls.tool.MallThemeController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitialMallSelectionFragment_MembersInjector implements MembersInjector<InitialMallSelectionFragment> {
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  private final Provider<MallThemeController> mallThemeControllerProvider;

  /**
   * Gives the fragment direct access to AppDatabase alongside the controllers. The view model
   * injector in this package takes a Provider of the same type.
   */
  private final Provider<AppDatabase> databaseProvider;

  public InitialMallSelectionFragment_MembersInjector(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<MallThemeController> mallThemeControllerProvider, Provider<AppDatabase> databaseProvider) {
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
    this.mallThemeControllerProvider = mallThemeControllerProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<InitialMallSelectionFragment> create(
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<MallThemeController> mallThemeControllerProvider, Provider<AppDatabase> databaseProvider) {
    // create forwards to the constructor with the parameters in the same order. Nothing is checked
    // until injectMembers runs.
    return new InitialMallSelectionFragment_MembersInjector(fortuneToolbarControllerProvider,
        localizationControllerProvider, bottomNavigationControllerProvider,
        mallSelectionControllerProvider, mallThemeControllerProvider, databaseProvider);
  }

  @Override
  public void injectMembers(InitialMallSelectionFragment instance) {
    BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    // The fragment's own fields follow the base ones, in the order selection controller, theme
    // controller, then database.
    injectMallSelectionController(instance, mallSelectionControllerProvider.get());
    injectMallThemeController(instance, mallThemeControllerProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectMallSelectionController(InitialMallSelectionFragment instance,
      MallSelectionController mallSelectionController) {
    instance.mallSelectionController = mallSelectionController;
  }

  public static void injectMallThemeController(InitialMallSelectionFragment instance,
      MallThemeController mallThemeController) {
    instance.mallThemeController = mallThemeController;
  }

  public static void injectDatabase(InitialMallSelectionFragment instance, AppDatabase database) {
    // No null check is made, so a null database is stored as given.
    instance.database = database;
  }
}
