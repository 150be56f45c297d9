/*
 * Fills the injectable fields of a PopupActivity from six providers. A component builds one
 * injector through create(), then calls injectMembers() on each activity. The five fields the
 * activity shares with its base screen are set through BaseActivity_MembersInjector, and only the
 * mall data controller is written here directly. Each provider is asked once per injection, so
 * whether two activities share an object depends on how that binding is scoped.
 */
package com.belbera.malls.activity;

import com.belbera.malls.database.AppDatabase;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.MallDataController;
import com.belbera.malls.tool.MallSelectionController;
import com.belbera.malls.tool.MallThemeController;
import com.belbera.malls.tool.UserController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopupActivity_MembersInjector implements MembersInjector<PopupActivity> {
  /**
   * Providers are held, not their values, so nothing is resolved until injectMembers() runs.
   */
  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  private final Provider<MallThemeController> mallThemeControllerProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<MallDataController> mallDataControllerProvider;

  public PopupActivity_MembersInjector(
      Provider<LocalizationController> localizationControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<MallThemeController> mallThemeControllerProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<MallDataController> mallDataControllerProvider) {
    this.localizationControllerProvider = localizationControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
    this.mallThemeControllerProvider = mallThemeControllerProvider;
    this.databaseProvider = databaseProvider;
    this.mallDataControllerProvider = mallDataControllerProvider;
  }

  /**
   * Static entry point for the component; it only forwards the six providers to the constructor in
   * the same order.
   */
  public static MembersInjector<PopupActivity> create(
      Provider<LocalizationController> localizationControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<MallThemeController> mallThemeControllerProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<MallDataController> mallDataControllerProvider) {
    return new PopupActivity_MembersInjector(localizationControllerProvider, userControllerProvider, mallSelectionControllerProvider, mallThemeControllerProvider, databaseProvider, mallDataControllerProvider);
  }

  /**
   * Base-class fields are set first and the activity's own field last; each value comes from a
   * get() call made on its provider at this moment.
   */
  @Override
  public void injectMembers(PopupActivity instance) {
    BaseActivity_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseActivity_MembersInjector.injectUserController(instance, userControllerProvider.get());
    BaseActivity_MembersInjector.injectMallSelectionController(instance, mallSelectionControllerProvider.get());
    BaseActivity_MembersInjector.injectMallThemeController(instance, mallThemeControllerProvider.get());
    BaseActivity_MembersInjector.injectDatabase(instance, databaseProvider.get());
    injectMallDataController(instance, mallDataControllerProvider.get());
  }

  /**
   * Writes the field directly, so PopupActivity.mallDataController must not be private; the static
   * form lets the same write be done without an injector instance.
   */
  public static void injectMallDataController(PopupActivity instance, MallDataController mallDataController) {
    instance.mallDataController = mallDataController;
  }
}
