/*
 * Builds MallSelectionController objects from an AppDatabase and a FortuneMallApiService, each
 * resolved from its Provider on every get(). It needs no other controllers. The
 * MallDataController, MallMapController, MallUpdateController and OfflineModeController factories
 * here all ask for one.
 */
package com.belbera.malls.tool;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.database.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MallSelectionController_Factory implements Factory<MallSelectionController> {
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<FortuneMallApiService> apiServiceProvider;

  public MallSelectionController_Factory(Provider<AppDatabase> databaseProvider,
      Provider<FortuneMallApiService> apiServiceProvider) {
    this.databaseProvider = databaseProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MallSelectionController get() {
    // The database provider is asked before the API service provider.
    return newInstance(databaseProvider.get(), apiServiceProvider.get());
  }

  public static MallSelectionController_Factory create(Provider<AppDatabase> databaseProvider,
      Provider<FortuneMallApiService> apiServiceProvider) {
    return new MallSelectionController_Factory(databaseProvider, apiServiceProvider);
  }

  public static MallSelectionController newInstance(AppDatabase database,
      FortuneMallApiService apiService) {
    // Static route for callers that already hold both values.
    return new MallSelectionController(database, apiService);
  }
}
