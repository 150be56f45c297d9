/*
 * Fills the seven dependency fields of a LoginActivity from providers. Five are the fields that
 * BaseActivity's injector also fills, and the other two are an AppDataController and a
 * FacebookController. The constructor, or create, stores one provider per field. injectMembers
 * calls get on each once, in declaration order, and assigns the values directly rather than
 * through BaseActivity_MembersInjector. The two static setters cover only the two extra fields.
 */
package com.belbera.malls.activity;

import com.belbera.malls.database.AppDatabase;
import com.belbera.malls.tool.AppDataController;
import com.belbera.malls.tool.FacebookController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.MallSelectionController;
import com.belbera.malls.tool.MallThemeController;
import com.belbera.malls.tool.UserController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  private final Provider<MallThemeController> mallThemeControllerProvider;

  private final Provider<AppDatabase> databaseProvider;

  /**
   * These are the providers for the two fields specific to this activity. The five above mirror
   * BaseActivity_MembersInjector's.
   */
  private final Provider<AppDataController> appDataControllerProvider;

  private final Provider<FacebookController> facebookControllerProvider;

  public LoginActivity_MembersInjector(
      Provider<LocalizationController> localizationControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<MallThemeController> mallThemeControllerProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<AppDataController> appDataControllerProvider,
      Provider<FacebookController> facebookControllerProvider) {
    this.localizationControllerProvider = localizationControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
    this.mallThemeControllerProvider = mallThemeControllerProvider;
    this.databaseProvider = databaseProvider;
    this.appDataControllerProvider = appDataControllerProvider;
    this.facebookControllerProvider = facebookControllerProvider;
  }

  /**
   * Forwards to the constructor in the same order. All seven types differ, so a swapped pair fails
   * to compile.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<LocalizationController> localizationControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<MallThemeController> mallThemeControllerProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<AppDataController> appDataControllerProvider,
      Provider<FacebookController> facebookControllerProvider) {
    return new LoginActivity_MembersInjector(
        localizationControllerProvider,
        userControllerProvider,
        mallSelectionControllerProvider,
        mallThemeControllerProvider,
        databaseProvider,
        appDataControllerProvider,
        facebookControllerProvider);
  }

  /**
   * The values are not checked, so a null from a provider is stored as is. If any get throws, the
   * fields before it keep their new values and the ones after it are left untouched.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    // The base fields are written here directly, so a change to how BaseActivity_MembersInjector
    // sets them is not picked up by this method.
    instance.localizationController = localizationControllerProvider.get();
    instance.userController = userControllerProvider.get();
    instance.mallSelectionController = mallSelectionControllerProvider.get();
    instance.mallThemeController = mallThemeControllerProvider.get();
    instance.database = databaseProvider.get();
    instance.appDataController = appDataControllerProvider.get();
    instance.facebookController = facebookControllerProvider.get();
  }

  /**
   * The two setters assign only the login-specific fields. They involve no provider, so they can
   * replace one dependency without affecting the others.
   */
  public static void injectAppDataController(
      LoginActivity instance, AppDataController appDataController) {
    instance.appDataController = appDataController;
  }

  public static void injectFacebookController(
      LoginActivity instance, FacebookController facebookController) {
    instance.facebookController = facebookController;
  }
}
