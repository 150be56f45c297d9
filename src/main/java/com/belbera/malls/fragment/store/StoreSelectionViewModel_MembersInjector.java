/*
 * Sets the API service and offline-mode controller fields of a StoreSelectionViewModel from two
 * Dagger providers. injectMembers takes one value from each provider and passes it to a static
 * setter that writes the field directly. The static setters can also be called alone, with values
 * obtained elsewhere.
 */
package com.belbera.malls.fragment.store;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.tool.OfflineModeController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreSelectionViewModel_MembersInjector implements MembersInjector<StoreSelectionViewModel> {
  private final Provider<FortuneMallApiService> apiServiceProvider;

  private final Provider<OfflineModeController> offlineModeControllerProvider;

  public StoreSelectionViewModel_MembersInjector(
      Provider<FortuneMallApiService> apiServiceProvider,
      Provider<OfflineModeController> offlineModeControllerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.offlineModeControllerProvider = offlineModeControllerProvider;
  }

  public static MembersInjector<StoreSelectionViewModel> create(
      Provider<FortuneMallApiService> apiServiceProvider,
      Provider<OfflineModeController> offlineModeControllerProvider) {
    return new StoreSelectionViewModel_MembersInjector(apiServiceProvider, offlineModeControllerProvider);
  }

  @Override
  public void injectMembers(StoreSelectionViewModel instance) {
    // The class holds providers rather than values, so get() runs on every call, and each provider
    // decides whether successive view models share one instance.
    injectApiService(instance, apiServiceProvider.get());
    injectOfflineModeController(instance, offlineModeControllerProvider.get());
  }

  public static void injectApiService(StoreSelectionViewModel instance,
      FortuneMallApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectOfflineModeController(StoreSelectionViewModel instance,
      OfflineModeController offlineModeController) {
    instance.offlineModeController = offlineModeController;
  }
}
