/*
 * Builds OfflineModeController objects in two phases. The constructor receives only the
 * application Context. The other six dependencies are then written into the new instance through
 * OfflineModeController_MembersInjector's static setters. get() runs these steps in a fixed order
 * (construct, then database, API service, localization, mall selection, theme and bottom
 * navigation) and returns the instance only after all six have been set.
 */
package com.belbera.malls.tool;

import android.content.Context;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.database.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineModeController_Factory implements Factory<OfflineModeController> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<FortuneMallApiService> apiServiceProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  /**
   * Only this factory here asks for a MallThemeController.
   */
  private final Provider<MallThemeController> mallThemeControllerProvider;

  private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

  public OfflineModeController_Factory(Provider<Context> applicationContextProvider,
      Provider<AppDatabase> databaseProvider, Provider<FortuneMallApiService> apiServiceProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<MallThemeController> mallThemeControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.databaseProvider = databaseProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
    this.mallThemeControllerProvider = mallThemeControllerProvider;
    this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
  }

  @Override
  public OfflineModeController get() {
    // The instance must exist before the setters can write into it, so construction comes first.
    OfflineModeController instance = newInstance(applicationContextProvider.get());
    // If a provider throws partway through, the exception leaves get() and the partly filled
    // instance is never returned.
    OfflineModeController_MembersInjector.injectDatabase(instance, databaseProvider.get());
    OfflineModeController_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    OfflineModeController_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
    OfflineModeController_MembersInjector.injectMallSelectionController(instance, mallSelectionControllerProvider.get());
    OfflineModeController_MembersInjector.injectMallThemeController(instance, mallThemeControllerProvider.get());
    OfflineModeController_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    // The instance is returned only after the last of the six setters has run.
    return instance;
  }

  public static OfflineModeController_Factory create(
      Provider<Context> applicationContextProvider, Provider<AppDatabase> databaseProvider,
      Provider<FortuneMallApiService> apiServiceProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<MallThemeController> mallThemeControllerProvider,
      Provider<BottomNavigationController> bottomNavigationControllerProvider) {
    return new OfflineModeController_Factory(applicationContextProvider, databaseProvider, apiServiceProvider, localizationControllerProvider, mallSelectionControllerProvider, mallThemeControllerProvider, bottomNavigationControllerProvider);
  }

  /**
   * This covers only the constructor phase. The six members that get() sets are not supplied here,
   * so a caller using it alone must set them itself.
   */
  public static OfflineModeController newInstance(Context applicationContext) {
    return new OfflineModeController(applicationContext);
  }
}
