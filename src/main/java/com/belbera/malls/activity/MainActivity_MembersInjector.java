/*
 * Fills the thirteen dependency fields of a MainActivity from providers. Five are shared with
 * BaseActivity: localization, user, mall selection, mall theme and database. The other eight cover
 * the toolbar, bottom navigation, offline mode, the mall API service, notifications, mall updates,
 * app data and deep-link paths. The constructor, or create, stores one provider per field, and
 * injectMembers calls get on each, in declaration order, whenever an activity is handed to it.
 * Static setters exist only for the eight extra fields, while the base five are written directly.
 */
package com.belbera.malls.activity;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.database.AppDatabase;
import com.belbera.malls.tool.AppDataController;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.DeepLinkPathController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.MallSelectionController;
import com.belbera.malls.tool.MallThemeController;
import com.belbera.malls.tool.MallUpdateController;
import com.belbera.malls.tool.NotificationController;
import com.belbera.malls.tool.OfflineModeController;
import com.belbera.malls.tool.UserController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Every provider is final and stored once. The injector can fill many MainActivity instances,
   * and each injectMembers call asks every provider again.
   */
  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  private final Provider<MallThemeController> mallThemeControllerProvider;

  private final Provider<AppDatabase> databaseProvider;

  /**
   * From here on, the providers feed fields that only MainActivity has. Their order is the order
   * in which injectMembers fetches them.
   */
  private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  private final Provider<OfflineModeController> offlineModeControllerProvider;

  private final Provider<FortuneMallApiService> fortuneMallApiServiceProvider;

  private final Provider<NotificationController> notificationControllerProvider;

  private final Provider<MallUpdateController> mallUpdateControllerProvider;

  private final Provider<AppDataController> appDataControllerProvider;

  private final Provider<DeepLinkPathController> deepLinkPathControllerProvider;

  /**
   * Parameters follow the field order exactly. Since all thirteen types differ, the compiler
   * rejects any argument in the wrong position. No provider is called here, so constructing the
   * injector builds none of the dependencies.
   */
  public MainActivity_MembersInjector(
      Provider<LocalizationController> localizationControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<MallThemeController> mallThemeControllerProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<OfflineModeController> offlineModeControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<MallUpdateController> mallUpdateControllerProvider,
      Provider<AppDataController> appDataControllerProvider,
      Provider<DeepLinkPathController> deepLinkPathControllerProvider) {
    this.localizationControllerProvider = localizationControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
    this.mallThemeControllerProvider = mallThemeControllerProvider;
    this.databaseProvider = databaseProvider;
    this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    this.offlineModeControllerProvider = offlineModeControllerProvider;
    this.fortuneMallApiServiceProvider = fortuneMallApiServiceProvider;
    this.notificationControllerProvider = notificationControllerProvider;
    this.mallUpdateControllerProvider = mallUpdateControllerProvider;
    this.appDataControllerProvider = appDataControllerProvider;
    this.deepLinkPathControllerProvider = deepLinkPathControllerProvider;
  }

  /**
   * Static factory with the same thirteen parameters, which it forwards unchanged to the
   * constructor.
   */
  public static MembersInjector<MainActivity> create(
      Provider<LocalizationController> localizationControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<MallThemeController> mallThemeControllerProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider,
      Provider<OfflineModeController> offlineModeControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<MallUpdateController> mallUpdateControllerProvider,
      Provider<AppDataController> appDataControllerProvider,
      Provider<DeepLinkPathController> deepLinkPathControllerProvider) {
    return new MainActivity_MembersInjector(
        localizationControllerProvider,
        userControllerProvider,
        mallSelectionControllerProvider,
        mallThemeControllerProvider,
        databaseProvider,
        fortuneToolbarControllerProvider,
        bottomNavigationControllerProvider,
        offlineModeControllerProvider,
        fortuneMallApiServiceProvider,
        notificationControllerProvider,
        mallUpdateControllerProvider,
        appDataControllerProvider,
        deepLinkPathControllerProvider);
  }

  /**
   * The returned values are not checked, so a null is stored as is. If a get throws, the fields
   * assigned before it keep their new values and the ones after it keep whatever they held,
   * leaving the activity partly filled.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // The base five are assigned directly, not through BaseActivity_MembersInjector, so changes to
    // that class's setters do not reach this path.
    instance.localizationController = localizationControllerProvider.get();
    instance.userController = userControllerProvider.get();
    instance.mallSelectionController = mallSelectionControllerProvider.get();
    instance.mallThemeController = mallThemeControllerProvider.get();
    instance.database = databaseProvider.get();
    // The remaining eight fields are fetched in constructor-parameter order. Any side effect
    // inside a provider's get therefore runs in this sequence.
    instance.fortuneToolbarController = fortuneToolbarControllerProvider.get();
    instance.bottomNavigationController = bottomNavigationControllerProvider.get();
    instance.offlineModeController = offlineModeControllerProvider.get();
    instance.fortuneMallApiService = fortuneMallApiServiceProvider.get();
    instance.notificationController = notificationControllerProvider.get();
    instance.mallUpdateController = mallUpdateControllerProvider.get();
    instance.appDataController = appDataControllerProvider.get();
    instance.deepLinkPathController = deepLinkPathControllerProvider.get();
  }

  /**
   * Each of the eight static setters assigns one field from a value the caller already has, with
   * no provider involved. This lets a caller fill or replace one dependency without touching the
   * other twelve.
   */
  public static void injectFortuneToolbarController(
      MainActivity instance,
      FortuneToolbarController fortuneToolbarController) {
    instance.fortuneToolbarController = fortuneToolbarController;
  }

  public static void injectBottomNavigationController(
      MainActivity instance,
      BottomNavigationController bottomNavigationController) {
    instance.bottomNavigationController = bottomNavigationController;
  }

  public static void injectOfflineModeController(
      MainActivity instance, OfflineModeController offlineModeController) {
    instance.offlineModeController = offlineModeController;
  }

  public static void injectFortuneMallApiService(
      MainActivity instance, FortuneMallApiService fortuneMallApiService) {
    instance.fortuneMallApiService = fortuneMallApiService;
  }

  public static void injectNotificationController(
      MainActivity instance,
      NotificationController notificationController) {
    instance.notificationController = notificationController;
  }

  public static void injectMallUpdateController(
      MainActivity instance, MallUpdateController mallUpdateController) {
    instance.mallUpdateController = mallUpdateController;
  }

  public static void injectAppDataController(
      MainActivity instance, AppDataController appDataController) {
    instance.appDataController = appDataController;
  }

  /**
   * DeepLinkActivity_MembersInjector sets a field of the same name and type on DeepLinkActivity.
   * The two injectors share a provider object only if their callers pass the same one.
   */
  public static void injectDeepLinkPathController(
      MainActivity instance, DeepLinkPathController deepLinkPathController) {
    instance.deepLinkPathController = deepLinkPathController;
  }
}
