/*
 * Sets a StoreTypeSelectionViewModel's API service, mall-data controller and offline-mode
 * controller fields from three Dagger providers. injectMembers fetches one value from each
 * provider per call, in that order, and hands it to a static setter that writes the field
 * directly. The setters can also be used alone, for example with values built by hand.
 */
package com.belbera.malls.fragment.store;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.tool.MallDataController;
import com.belbera.malls.tool.OfflineModeController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreTypeSelectionViewModel_MembersInjector implements MembersInjector<StoreTypeSelectionViewModel> {
  /**
   * Providers are kept instead of values, so every injection asks each provider again, and the
   * provider's scope decides whether instances are shared.
   */
  private final Provider<FortuneMallApiService> fortuneMallApiServiceProvider;

  private final Provider<MallDataController> mallDataControllerProvider;

  private final Provider<OfflineModeController> offlineModeControllerProvider;

  public StoreTypeSelectionViewModel_MembersInjector(
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider,
      Provider<MallDataController> mallDataControllerProvider,
      Provider<OfflineModeController> offlineModeControllerProvider) {
    this.fortuneMallApiServiceProvider = fortuneMallApiServiceProvider;
    this.mallDataControllerProvider = mallDataControllerProvider;
    this.offlineModeControllerProvider = offlineModeControllerProvider;
  }

  public static MembersInjector<StoreTypeSelectionViewModel> create(
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider,
      Provider<MallDataController> mallDataControllerProvider,
      Provider<OfflineModeController> offlineModeControllerProvider) {
    return new StoreTypeSelectionViewModel_MembersInjector(fortuneMallApiServiceProvider, mallDataControllerProvider, offlineModeControllerProvider);
  }

  @Override
  public void injectMembers(StoreTypeSelectionViewModel instance) {
    // No null check is made here, so a provider that returns null leaves the matching field null.
    injectFortuneMallApiService(instance, fortuneMallApiServiceProvider.get());
    injectMallDataController(instance, mallDataControllerProvider.get());
    injectOfflineModeController(instance, offlineModeControllerProvider.get());
  }

  /**
   * These setters assign the view model's fields directly, so the fields must stay non-private and
   * in this package, and renaming one breaks this class at compile time.
   */
  public static void injectFortuneMallApiService(StoreTypeSelectionViewModel instance,
      FortuneMallApiService fortuneMallApiService) {
    instance.fortuneMallApiService = fortuneMallApiService;
  }

  public static void injectMallDataController(StoreTypeSelectionViewModel instance,
      MallDataController mallDataController) {
    instance.mallDataController = mallDataController;
  }

  public static void injectOfflineModeController(StoreTypeSelectionViewModel instance,
      OfflineModeController offlineModeController) {
    instance.offlineModeController = offlineModeController;
  }
}
