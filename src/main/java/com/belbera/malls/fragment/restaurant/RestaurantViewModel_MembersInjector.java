/*
 * Supplies a RestaurantViewModel with its API service and offline-mode controller. injectMembers
 * gets one value from each Provider per call and passes it to a static setter that assigns the
 * field directly.
 */
package com.belbera.malls.fragment.restaurant;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.tool.OfflineModeController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestaurantViewModel_MembersInjector implements MembersInjector<RestaurantViewModel> {
  private final Provider<FortuneMallApiService> apiServiceProvider;

  private final Provider<OfflineModeController> offlineModeControllerProvider;

  public RestaurantViewModel_MembersInjector(Provider<FortuneMallApiService> apiServiceProvider,
      Provider<OfflineModeController> offlineModeControllerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.offlineModeControllerProvider = offlineModeControllerProvider;
  }

  public static MembersInjector<RestaurantViewModel> create(
      Provider<FortuneMallApiService> apiServiceProvider,
      Provider<OfflineModeController> offlineModeControllerProvider) {
    return new RestaurantViewModel_MembersInjector(apiServiceProvider, offlineModeControllerProvider);
  }

  @Override
  public void injectMembers(RestaurantViewModel instance) {
    // Nothing checks the values, so a provider that returns null leaves the corresponding field
    // null. A provider that throws leaves the offline-mode controller unset.
    injectApiService(instance, apiServiceProvider.get());
    injectOfflineModeController(instance, offlineModeControllerProvider.get());
  }

  public static void injectApiService(RestaurantViewModel instance,
      FortuneMallApiService apiService) {
    // A direct field write from another class, so apiService cannot be private.
    instance.apiService = apiService;
  }

  public static void injectOfflineModeController(RestaurantViewModel instance,
      OfflineModeController offlineModeController) {
    instance.offlineModeController = offlineModeController;
  }
}
