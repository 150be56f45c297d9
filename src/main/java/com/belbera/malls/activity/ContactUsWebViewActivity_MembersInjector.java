/*
 * Fills a ContactUsWebViewActivity's dependencies in two groups. The first is the five fields it
 * shares with BaseActivity, set through that class's static inject methods. The second is a
 * toolbar controller and a second mall-selection field. Six providers are held, and the one for
 * MallSelectionController feeds both mallSelectionController and mallSelectController.
 * injectMembers fills the base fields first, then the toolbar controller, then the second
 * mall-selection field.
 */
package com.belbera.malls.activity;

import com.belbera.malls.database.AppDatabase;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.MallSelectionController;
import com.belbera.malls.tool.MallThemeController;
import com.belbera.malls.tool.UserController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactUsWebViewActivity_MembersInjector implements MembersInjector<ContactUsWebViewActivity> {
  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<UserController> userControllerProvider;

  /**
   * One provider serves two fields. Its get is called once per field, so the two fields hold the
   * same object only when this provider returns the same instance on each call.
   */
  private final Provider<MallSelectionController> mallSelectControllerAndMallSelectionControllerProvider;

  private final Provider<MallThemeController> mallThemeControllerProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  /**
   * The constructor only stores the six providers. Nothing is fetched until injectMembers runs, so
   * creating the injector builds no controller or database.
   */
  public ContactUsWebViewActivity_MembersInjector(Provider<LocalizationController> localizationControllerProvider, Provider<UserController> userControllerProvider, Provider<MallSelectionController> mallSelectControllerAndMallSelectionControllerProvider, Provider<MallThemeController> mallThemeControllerProvider, Provider<AppDatabase> databaseProvider, Provider<FortuneToolbarController> fortuneToolbarControllerProvider) {
    this.localizationControllerProvider = localizationControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.mallSelectControllerAndMallSelectionControllerProvider = mallSelectControllerAndMallSelectionControllerProvider;
    this.mallThemeControllerProvider = mallThemeControllerProvider;
    this.databaseProvider = databaseProvider;
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
  }

  public static MembersInjector<ContactUsWebViewActivity> create(
      Provider<LocalizationController> localizationControllerProvider, Provider<UserController> userControllerProvider, Provider<MallSelectionController> mallSelectControllerAndMallSelectionControllerProvider, Provider<MallThemeController> mallThemeControllerProvider, Provider<AppDatabase> databaseProvider, Provider<FortuneToolbarController> fortuneToolbarControllerProvider) {
    return new ContactUsWebViewActivity_MembersInjector(localizationControllerProvider, userControllerProvider, mallSelectControllerAndMallSelectionControllerProvider, mallThemeControllerProvider, databaseProvider, fortuneToolbarControllerProvider);
  }

  @Override
  public void injectMembers(ContactUsWebViewActivity instance) {
    // The base fields are set through BaseActivity_MembersInjector, so any change to how that
    // class assigns BaseActivity fields carries over to this activity too.
    BaseActivity_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    BaseActivity_MembersInjector.injectUserController(instance, userControllerProvider.get());
    BaseActivity_MembersInjector.injectMallSelectionController(instance, mallSelectControllerAndMallSelectionControllerProvider.get());
    BaseActivity_MembersInjector.injectMallThemeController(instance, mallThemeControllerProvider.get());
    BaseActivity_MembersInjector.injectDatabase(instance, databaseProvider.get());
    // The toolbar controller is fetched only after all five base fields are in place.
    injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
    // This is the second get on the shared mall-selection provider. The earlier call in the base
    // step already filled mallSelectionController.
    injectMallSelectController(instance, mallSelectControllerAndMallSelectionControllerProvider.get());
  }

  public static void injectFortuneToolbarController(
      ContactUsWebViewActivity instance,
      FortuneToolbarController fortuneToolbarController) {
    instance.fortuneToolbarController = fortuneToolbarController;
  }

  /**
   * This takes the value directly, so a caller can pass the same object it gave
   * injectMallSelectionController and keep the two fields identical.
   */
  public static void injectMallSelectController(
      ContactUsWebViewActivity instance,
      MallSelectionController mallSelectController) {
    instance.mallSelectController = mallSelectController;
  }
}
