/*
 * Sets the mall API service and mall data controller fields on an AbsMallSelectionViewModel from
 * two Providers stored at construction. Each injectMembers call makes one get() per field. The
 * static setters write the fields directly and check nothing, so they can also set one field on
 * its own.
 */
package com.belbera.malls.fragment.mall;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.tool.MallDataController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbsMallSelectionViewModel_MembersInjector implements MembersInjector<AbsMallSelectionViewModel> {
  private final Provider<FortuneMallApiService> fortuneMallApiServiceProvider;

  private final Provider<MallDataController> mallDataControllerProvider;

  public AbsMallSelectionViewModel_MembersInjector(
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider,
      Provider<MallDataController> mallDataControllerProvider) {
    this.fortuneMallApiServiceProvider = fortuneMallApiServiceProvider;
    this.mallDataControllerProvider = mallDataControllerProvider;
  }

  public static MembersInjector<AbsMallSelectionViewModel> create(
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider,
      Provider<MallDataController> mallDataControllerProvider) {
    return new AbsMallSelectionViewModel_MembersInjector(fortuneMallApiServiceProvider, mallDataControllerProvider);
  }

  @Override
  public void injectMembers(AbsMallSelectionViewModel instance) {
    // The API service is set before the data controller. Neither setter reads the other field, so
    // the order has no effect on the result.
    injectFortuneMallApiService(instance, fortuneMallApiServiceProvider.get());
    injectMallDataController(instance, mallDataControllerProvider.get());
  }

  public static void injectFortuneMallApiService(AbsMallSelectionViewModel instance,
      FortuneMallApiService fortuneMallApiService) {
    instance.fortuneMallApiService = fortuneMallApiService;
  }

  public static void injectMallDataController(AbsMallSelectionViewModel instance,
      MallDataController mallDataController) {
    instance.mallDataController = mallDataController;
  }
}
