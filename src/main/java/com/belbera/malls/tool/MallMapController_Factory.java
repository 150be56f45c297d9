/*
 * Builds MallMapController objects from a Context, an AppDatabase, a FortuneMallApiService, a
 * MallDataController and a MallSelectionController, each taken from a stored Provider when get()
 * runs. The map controller needs a data controller, and the data controller's own factory needs a
 * selection controller too. A single get() can therefore request two selection controllers, and
 * they are the same object only if the supplied providers reuse one. newInstance takes the
 * resolved values in the same order as the constructor.
 */
package com.belbera.malls.tool;

import android.content.Context;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.database.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MallMapController_Factory implements Factory<MallMapController> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<FortuneMallApiService> apiServiceProvider;

  /**
   * Asking this provider can build a whole MallDataController together with its six dependencies.
   */
  private final Provider<MallDataController> mallDataControllerProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  public MallMapController_Factory(Provider<Context> applicationContextProvider,
      Provider<AppDatabase> databaseProvider, Provider<FortuneMallApiService> apiServiceProvider,
      Provider<MallDataController> mallDataControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.databaseProvider = databaseProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.mallDataControllerProvider = mallDataControllerProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
  }

  @Override
  public MallMapController get() {
    // Providers are resolved in constructor order, starting with the Context and ending with the
    // selection controller. A failure in one stops the rest.
    return newInstance(applicationContextProvider.get(), databaseProvider.get(), apiServiceProvider.get(), mallDataControllerProvider.get(), mallSelectionControllerProvider.get());
  }

  public static MallMapController_Factory create(Provider<Context> applicationContextProvider,
      Provider<AppDatabase> databaseProvider, Provider<FortuneMallApiService> apiServiceProvider,
      Provider<MallDataController> mallDataControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider) {
    return new MallMapController_Factory(applicationContextProvider, databaseProvider, apiServiceProvider, mallDataControllerProvider, mallSelectionControllerProvider);
  }

  public static MallMapController newInstance(Context applicationContext, AppDatabase database,
      FortuneMallApiService apiService, MallDataController mallDataController,
      MallSelectionController mallSelectionController) {
    // Static route for callers that already hold the five values.
    return new MallMapController(applicationContext, database, apiService, mallDataController, mallSelectionController);
  }
}
