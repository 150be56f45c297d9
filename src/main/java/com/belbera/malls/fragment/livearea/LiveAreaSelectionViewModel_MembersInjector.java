/*
 * Dagger members injector for LiveAreaSelectionViewModel that sets its one field, the
 * FortuneMallApiService. It keeps the provider given at construction. On each injectMembers call
 * it fetches a service from that provider and assigns the field through the static setter.
 */
package com.belbera.malls.fragment.livearea;

import com.belbera.malls.api.FortuneMallApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveAreaSelectionViewModel_MembersInjector implements MembersInjector<LiveAreaSelectionViewModel> {
  private final Provider<FortuneMallApiService> fortuneMallApiServiceProvider;

  public LiveAreaSelectionViewModel_MembersInjector(
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider) {
    this.fortuneMallApiServiceProvider = fortuneMallApiServiceProvider;
  }

  public static MembersInjector<LiveAreaSelectionViewModel> create(
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider) {
    return new LiveAreaSelectionViewModel_MembersInjector(fortuneMallApiServiceProvider);
  }

  @Override
  public void injectMembers(LiveAreaSelectionViewModel instance) {
    injectFortuneMallApiService(instance, fortuneMallApiServiceProvider.get());
  }

  public static void injectFortuneMallApiService(LiveAreaSelectionViewModel instance,
      FortuneMallApiService fortuneMallApiService) {
    // A plain field write; the field must be non-private for this package-level access to compile.
    instance.fortuneMallApiService = fortuneMallApiService;
  }
}
