/*
 * Sets the mall data controller, mall selection controller and AppDatabase fields on an
 * InitialMallSelectionViewModel. Each injectMembers call takes one value from each stored Provider
 * and passes it to a static setter. The view model and the initial mall selection fragment both
 * receive a MallSelectionController and an AppDatabase. Whether they share the same objects
 * depends on how those Providers are bound.
 */
package com.belbera.malls.fragment.mall;

import com.belbera.malls.database.AppDatabase;
import com.belbera.malls.tool.MallDataController;
import com.belbera.malls.tool.MallSelectionController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitialMallSelectionViewModel_MembersInjector implements MembersInjector<InitialMallSelectionViewModel> {
  private final Provider<MallDataController> mallDataControllerProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  private final Provider<AppDatabase> databaseProvider;

  public InitialMallSelectionViewModel_MembersInjector(
      Provider<MallDataController> mallDataControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<AppDatabase> databaseProvider) {
    this.mallDataControllerProvider = mallDataControllerProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<InitialMallSelectionViewModel> create(
      Provider<MallDataController> mallDataControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<AppDatabase> databaseProvider) {
    return new InitialMallSelectionViewModel_MembersInjector(mallDataControllerProvider,
        mallSelectionControllerProvider, databaseProvider);
  }

  @Override
  public void injectMembers(InitialMallSelectionViewModel instance) {
    // The order is data controller, selection controller, then database. A get() that throws
    // leaves the later fields unset.
    injectMallDataController(instance, mallDataControllerProvider.get());
    injectMallSelectionController(instance, mallSelectionControllerProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectMallDataController(InitialMallSelectionViewModel instance,
      MallDataController mallDataController) {
    instance.mallDataController = mallDataController;
  }

  public static void injectMallSelectionController(InitialMallSelectionViewModel instance,
      MallSelectionController mallSelectionController) {
    instance.mallSelectionController = mallSelectionController;
  }

  public static void injectDatabase(InitialMallSelectionViewModel instance, AppDatabase database) {
    // Direct write without checks, so this field must stay visible within the package.
    instance.database = database;
  }
}
