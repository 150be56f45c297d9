/*
 * Fills a MallContentDownloadViewModel's fields from two stored Providers, a
 * MallSelectionController and the AppDatabase, implementing Dagger's MembersInjector. Each
 * injectMembers call fetches one value from each Provider, the selection controller first, and the
 * static inject methods write them straight into the view model's fields, which stay unset until
 * then.
 */
package com.belbera.malls.fragment.mall;

import com.belbera.malls.database.AppDatabase;
import com.belbera.malls.tool.MallSelectionController;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternal")
public final class MallContentDownloadViewModel_MembersInjector implements MembersInjector<MallContentDownloadViewModel> {
  private final Provider<MallSelectionController> mallSelectionControllerProvider;

  /**
   * get() is called on every injection, so whether the same database object comes back each time
   * depends on how AppDatabase is bound.
   */
  private final Provider<AppDatabase> databaseProvider;

  public MallContentDownloadViewModel_MembersInjector(
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<AppDatabase> databaseProvider) {
    this.mallSelectionControllerProvider = mallSelectionControllerProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<MallContentDownloadViewModel> create(
      Provider<MallSelectionController> mallSelectionControllerProvider,
      Provider<AppDatabase> databaseProvider) {
    return new MallContentDownloadViewModel_MembersInjector(mallSelectionControllerProvider, databaseProvider);
  }

  @Override
  public void injectMembers(MallContentDownloadViewModel instance) {
    injectMallSelectionController(instance, mallSelectionControllerProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectMallSelectionController(MallContentDownloadViewModel instance,
      MallSelectionController mallSelectionController) {
    instance.mallSelectionController = mallSelectionController;
  }

  public static void injectDatabase(MallContentDownloadViewModel instance, AppDatabase database) {
    instance.database = database;
  }
}
