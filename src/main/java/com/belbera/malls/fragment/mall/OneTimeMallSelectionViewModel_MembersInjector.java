/*
 * Fills a OneTimeMallSelectionViewModel's fields from two stored Providers, the
 * FortuneMallApiService and a MallDataController, implementing Dagger's MembersInjector. Each
 * injectMembers call fetches one value from each Provider, API service first, and writes it
 * directly into the view model.
 */
package com.belbera.malls.fragment.mall;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.tool.MallDataController;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternal")
public final class OneTimeMallSelectionViewModel_MembersInjector implements MembersInjector<OneTimeMallSelectionViewModel> {
  /**
   * Kept as Providers, so each injection calls get() again; whether the same service object is
   * reused depends on its binding scope.
   */
  private final Provider<FortuneMallApiService> fortuneMallApiServiceProvider;

  private final Provider<MallDataController> mallDataControllerProvider;

  public OneTimeMallSelectionViewModel_MembersInjector(
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider,
      Provider<MallDataController> mallDataControllerProvider) {
    this.fortuneMallApiServiceProvider = fortuneMallApiServiceProvider;
    this.mallDataControllerProvider = mallDataControllerProvider;
  }

  public static MembersInjector<OneTimeMallSelectionViewModel> create(
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider,
      Provider<MallDataController> mallDataControllerProvider) {
    return new OneTimeMallSelectionViewModel_MembersInjector(fortuneMallApiServiceProvider, mallDataControllerProvider);
  }

  @Override
  public void injectMembers(OneTimeMallSelectionViewModel instance) {
    injectFortuneMallApiService(instance, fortuneMallApiServiceProvider.get());
    injectMallDataController(instance, mallDataControllerProvider.get());
  }

  /**
   * Direct field write, so the view model's field must be reachable from this package and
   * non-final; the argument is stored as given.
   */
  public static void injectFortuneMallApiService(OneTimeMallSelectionViewModel instance,
      FortuneMallApiService fortuneMallApiService) {
    instance.fortuneMallApiService = fortuneMallApiService;
  }

  public static void injectMallDataController(OneTimeMallSelectionViewModel instance,
      MallDataController mallDataController) {
    instance.mallDataController = mallDataController;
  }
}
