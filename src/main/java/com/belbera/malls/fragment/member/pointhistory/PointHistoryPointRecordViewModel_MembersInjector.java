/*
 * Supplies a PointHistoryPointRecordViewModel with its FortuneMallApiService through Dagger's
 * MembersInjector. injectMembers takes one value from the Provider and stores it with the static
 * injectApiService, which writes the package-visible apiService field directly.
 */
package com.belbera.malls.fragment.member.pointhistory;

import com.belbera.malls.api.FortuneMallApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class PointHistoryPointRecordViewModel_MembersInjector implements MembersInjector<PointHistoryPointRecordViewModel> {
  private final Provider<FortuneMallApiService> apiServiceProvider;

  public PointHistoryPointRecordViewModel_MembersInjector(
      Provider<FortuneMallApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<PointHistoryPointRecordViewModel> create(
      Provider<FortuneMallApiService> apiServiceProvider) {
    return new PointHistoryPointRecordViewModel_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(PointHistoryPointRecordViewModel instance) {
    // get() runs on each injection, so injecting two view models asks the binding twice.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(PointHistoryPointRecordViewModel instance,
      FortuneMallApiService apiService) {
    instance.apiService = apiService;
  }
}
