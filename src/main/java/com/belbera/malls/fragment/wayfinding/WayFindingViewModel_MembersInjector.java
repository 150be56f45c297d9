/*
 * Fills four fields of an already-built WayFindingViewModel, giving each one a value from its own
 * Provider. The constructor, and create which only wraps it, just keep the four providers.
 * injectMembers then calls get() on each provider in a fixed order (data controller, map
 * controller, selection controller, database) and hands each result to a matching static setter.
 * The static setters take a ready value rather than a provider, so other code can set one field
 * without building an injector.
 */
package com.belbera.malls.fragment.wayfinding;

import com.belbera.malls.database.AppDatabase;
import com.belbera.malls.tool.MallDataController;
import com.belbera.malls.tool.MallMapController;
import com.belbera.malls.tool.MallSelectionController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WayFindingViewModel_MembersInjector implements MembersInjector<WayFindingViewModel> {
  /**
   * The four providers are stored unresolved and are only asked for values inside injectMembers.
   */
  private final Provider<MallDataController> mallDataControllerProvider;

  private final Provider<MallMapController> mallMapControllerProvider;

  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public WayFindingViewModel_MembersInjector(
      Provider<MallDataController> mallDataControllerProvider,
      Provider<MallMapController> mallMapControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.mallDataControllerProvider = mallDataControllerProvider;
    this.mallMapControllerProvider = mallMapControllerProvider;
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  public static MembersInjector<WayFindingViewModel> create(
      Provider<MallDataController> mallDataControllerProvider,
      Provider<MallMapController> mallMapControllerProvider,
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new WayFindingViewModel_MembersInjector(mallDataControllerProvider, mallMapControllerProvider, mallSelectionControllerProvider, appDatabaseProvider);
  }

  @Override
  public void injectMembers(WayFindingViewModel instance) {
    // Every injectMembers call asks each provider again, so whether two view models share one
    // controller is decided by the provider, not here.
    injectMallDataController(instance, mallDataControllerProvider.get());
    injectMallMapController(instance, mallMapControllerProvider.get());
    injectMallSelectionController(instance, mallSelectionControllerProvider.get());
    injectAppDatabase(instance, appDatabaseProvider.get());
  }

  public static void injectMallDataController(WayFindingViewModel instance,
      MallDataController mallDataController) {
    // The setter writes the field directly with no null check, so a null value is stored as given.
    instance.mallDataController = mallDataController;
  }

  public static void injectMallMapController(WayFindingViewModel instance,
      MallMapController mallMapController) {
    instance.mallMapController = mallMapController;
  }

  public static void injectMallSelectionController(WayFindingViewModel instance,
      MallSelectionController mallSelectionController) {
    instance.mallSelectionController = mallSelectionController;
  }

  public static void injectAppDatabase(WayFindingViewModel instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }
}
