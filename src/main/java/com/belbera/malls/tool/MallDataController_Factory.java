/*
 * Builds MallDataController objects from six dependencies: an application Context, a
 * LocalizationController, a FortuneMallApiService, a MallSelectionController, an
 * OfflineModeController and an AppDatabase. The constructor and create only keep the six
 * providers, and nothing is resolved until get(). get() asks each provider in declaration order
 * and passes the results to newInstance, which calls the controller's constructor in that same
 * order. The parameter lists of the constructor, create and newInstance must therefore stay
 * aligned whenever a dependency is added or reordered.
 */
package com.belbera.malls.tool;

import android.content.Context;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.database.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MallDataController_Factory implements Factory<MallDataController> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<LocalizationController> localizationControllerProvider;

  private final Provider<FortuneMallApiService> fortuneMallApiServiceProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  /**
   * OfflineModeController's own factory also asks for a MallSelectionController. One get() here
   * can therefore lead to two selection controllers being requested, and whether they are the same
   * object depends on the providers.
   */
  private final Provider<OfflineModeController> offlineModeControllerProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public MallDataController_Factory(Provider<Context> applicationContextProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<OfflineModeController> offlineModeControllerProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.localizationControllerProvider = localizationControllerProvider;
    this.fortuneMallApiServiceProvider = fortuneMallApiServiceProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
    this.offlineModeControllerProvider = offlineModeControllerProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MallDataController get() {
    // Providers are asked left to right. If one throws, the exception leaves get(), the later
    // providers are not called and no controller is built.
    return newInstance(applicationContextProvider.get(), localizationControllerProvider.get(), fortuneMallApiServiceProvider.get(), mallSelectionControllerProvider.get(), offlineModeControllerProvider.get(), appDatabaseProvider.get());
  }

  public static MallDataController_Factory create(Provider<Context> applicationContextProvider,
      Provider<LocalizationController> localizationControllerProvider,
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<OfflineModeController> offlineModeControllerProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new MallDataController_Factory(applicationContextProvider, localizationControllerProvider, fortuneMallApiServiceProvider, mallSelectionControllerProvider, offlineModeControllerProvider, appDatabaseProvider);
  }

  /**
   * Static route for callers that already hold all six values. The argument order matches the
   * controller's constructor.
   */
  public static MallDataController newInstance(Context applicationContext,
      LocalizationController localizationController, FortuneMallApiService fortuneMallApiService,
      MallSelectionController mallSelectionController, OfflineModeController offlineModeController,
      AppDatabase appDatabase) {
    return new MallDataController(applicationContext, localizationController, fortuneMallApiService, mallSelectionController, offlineModeController, appDatabase);
  }
}
