/*
 * Builds MallUpdateController objects from seven dependencies: a Context, a MallDataController, a
 * MallMapController, a MallSelectionController, an OfflineModeController, a FortuneMallApiService
 * and an AppDatabase. The constructor and create only store the providers. get() resolves them
 * left to right and passes them to newInstance in the same order. Several of these dependencies
 * need each other: the map controller needs a data controller and a selection controller, and the
 * data controller needs an offline-mode controller. One get() can therefore build a chain of
 * controllers, and whether they are shared or duplicated depends entirely on the providers passed
 * in.
 */
package com.belbera.malls.tool;

import android.content.Context;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.database.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MallUpdateController_Factory implements Factory<MallUpdateController> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<MallDataController> mallDataControllerProvider;

  /**
   * Resolving this provider can itself build a MallDataController and a MallSelectionController
   * for the map controller.
   */
  private final Provider<MallMapController> mallMapControllerProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  private final Provider<OfflineModeController> offlineModeControllerProvider;

  private final Provider<FortuneMallApiService> apiServiceProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public MallUpdateController_Factory(Provider<Context> applicationContextProvider,
      Provider<MallDataController> mallDataControllerProvider,
      Provider<MallMapController> mallMapControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<OfflineModeController> offlineModeControllerProvider,
      Provider<FortuneMallApiService> apiServiceProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.mallDataControllerProvider = mallDataControllerProvider;
    this.mallMapControllerProvider = mallMapControllerProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
    this.offlineModeControllerProvider = offlineModeControllerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MallUpdateController get() {
    // The providers are asked in parameter order. If any throws, the later ones are not called and
    // no MallUpdateController is built.
    return newInstance(applicationContextProvider.get(), mallDataControllerProvider.get(), mallMapControllerProvider.get(), mallSelectionControllerProvider.get(), offlineModeControllerProvider.get(), apiServiceProvider.get(), appDatabaseProvider.get());
  }

  public static MallUpdateController_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<MallDataController> mallDataControllerProvider,
      Provider<MallMapController> mallMapControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<OfflineModeController> offlineModeControllerProvider,
      Provider<FortuneMallApiService> apiServiceProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new MallUpdateController_Factory(applicationContextProvider, mallDataControllerProvider, mallMapControllerProvider, mallSelectionControllerProvider, offlineModeControllerProvider, apiServiceProvider, appDatabaseProvider);
  }

  /**
   * Static route for callers that already hold all seven values. The argument order matches the
   * controller's constructor.
   */
  public static MallUpdateController newInstance(Context applicationContext,
      MallDataController mallDataController, MallMapController mallMapController,
      MallSelectionController mallSelectionController,
      OfflineModeController offlineModeController, FortuneMallApiService apiService,
      AppDatabase appDatabase) {
    return new MallUpdateController(applicationContext, mallDataController, mallMapController, mallSelectionController, offlineModeController, apiService, appDatabase);
  }
}
