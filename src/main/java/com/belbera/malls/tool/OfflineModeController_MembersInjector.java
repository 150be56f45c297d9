/*
 * Fills the dependency fields of an OfflineModeController that already exists, using Dagger's
 * MembersInjector contract. The constructor or create stores six providers. injectMembers then
 * pulls one value from each provider and hands it to the matching static inject method, which
 * assigns the field directly. Because these are plain field writes from another class in the same
 * package, the target fields must be non-final and visible within this package.
 */
package com.belbera.malls.tool;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.database.AppDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineModeController_MembersInjector implements MembersInjector<OfflineModeController> {
  /**
   * Providers are held instead of values so that each injectMembers call asks again. Whether that
   * yields a new object or a shared one is decided by the provider, not here.
   */
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<FortuneMallApiService> apiServiceProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  private final Provider<MallThemeController> mallThemeControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  public OfflineModeController_MembersInjector(Provider<AppDatabase> databaseProvider,
      Provider<FortuneMallApiService> apiServiceProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<MallThemeController> mallThemeControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider) {
    this.databaseProvider = databaseProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
    this.mallThemeControllerProvider = mallThemeControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type. No provider
   * is checked for null, so a null one fails only when injectMembers calls get on it.
   */
  public static MembersInjector<OfflineModeController> create(
      Provider<AppDatabase> databaseProvider, Provider<FortuneMallApiService> apiServiceProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<MallThemeController> mallThemeControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider) {
    return new OfflineModeController_MembersInjector(databaseProvider, apiServiceProvider, localizationControllerProvider, mallSelectionControllerProvider, mallThemeControllerProvider, bottomNavigationControllerProvider);
  }

  /**
   * Fields are set in declaration order: database, API service, localization, mall selection,
   * theme, then bottom navigation. If a provider's get throws, the fields after it stay unset
   * while the earlier ones keep their new values.
   */
  @Override
  public void injectMembers(OfflineModeController instance) {
    injectDatabase(instance, databaseProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectLocalizationController(instance, localizationControllerProvider.get());
    injectMallSelectionController(instance, mallSelectionControllerProvider.get());
    injectMallThemeController(instance, mallThemeControllerProvider.get());
    injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
  }

  /**
   * Each static inject method sets one field from a value the caller already holds. A test or
   * other code can therefore fill a single dependency without any provider.
   */
  public static void injectDatabase(OfflineModeController instance, AppDatabase database) {
    instance.database = database;
  }

  public static void injectApiService(OfflineModeController instance,
      FortuneMallApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectLocalizationController(OfflineModeController instance,
      LocalizationController localizationController) {
    instance.localizationController = localizationController;
  }

  public static void injectMallSelectionController(OfflineModeController instance,
      MallSelectionController mallSelectionController) {
    instance.mallSelectionController = mallSelectionController;
  }

  public static void injectMallThemeController(OfflineModeController instance,
      MallThemeController mallThemeController) {
    instance.mallThemeController = mallThemeController;
  }

  public static void injectBottomNavigationController(OfflineModeController instance,
      BottomNavigationController bottomNavigationController) {
    instance.bottomNavigationController = bottomNavigationController;
  }
}
