/*
 * Fills the five dependency fields of a BaseActivity from Dagger providers. The constructor, or
 * create, stores one Provider per field. injectMembers then calls get on each provider once, in a
 * fixed order, and assigns the result. The static inject methods set one field each with no
 * provider involved, and the contact-us web view injector reuses them to fill these same fields on
 * its own activity.
 */
package com.belbera.malls.activity;

import com.belbera.malls.database.AppDatabase;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.MallSelectionController;
import com.belbera.malls.tool.MallThemeController;
import com.belbera.malls.tool.UserController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Each provider field is final and set only by the constructor, so one injector keeps the same
   * five sources for every activity it fills.
   */
  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  private final Provider<MallThemeController> mallThemeControllerProvider;

  private final Provider<AppDatabase> databaseProvider;

  public BaseActivity_MembersInjector(
      Provider<LocalizationController> localizationControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<MallThemeController> mallThemeControllerProvider,
      Provider<AppDatabase> databaseProvider) {
    this.localizationControllerProvider = localizationControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
    this.mallThemeControllerProvider = mallThemeControllerProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Same argument order as the constructor. The five types all differ, so a mismatched order fails
   * to compile rather than mixing up fields.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<LocalizationController> localizationControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<MallThemeController> mallThemeControllerProvider,
      Provider<AppDatabase> databaseProvider) {
    return new BaseActivity_MembersInjector(
        localizationControllerProvider,
        userControllerProvider,
        mallSelectionControllerProvider,
        mallThemeControllerProvider,
        databaseProvider);
  }

  /**
   * The returned values are not checked, so a null is stored as is. If a get throws, the fields
   * assigned before it keep their new values and the later ones stay unset.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    instance.localizationController = localizationControllerProvider.get();
    instance.userController = userControllerProvider.get();
    instance.mallSelectionController = mallSelectionControllerProvider.get();
    instance.mallThemeController = mallThemeControllerProvider.get();
    instance.database = databaseProvider.get();
  }

  /**
   * These setters can be called on their own. ContactUsWebViewActivity_MembersInjector calls all
   * five and passes a ContactUsWebViewActivity where a BaseActivity is expected.
   */
  public static void injectLocalizationController(
      BaseActivity instance, LocalizationController localizationController) {
    instance.localizationController = localizationController;
  }

  public static void injectUserController(
      BaseActivity instance, UserController userController) {
    instance.userController = userController;
  }

  public static void injectMallSelectionController(
      BaseActivity instance, MallSelectionController mallSelectionController) {
    instance.mallSelectionController = mallSelectionController;
  }

  public static void injectMallThemeController(
      BaseActivity instance, MallThemeController mallThemeController) {
    instance.mallThemeController = mallThemeController;
  }

  public static void injectDatabase(BaseActivity instance, AppDatabase database) {
    instance.database = database;
  }
}
