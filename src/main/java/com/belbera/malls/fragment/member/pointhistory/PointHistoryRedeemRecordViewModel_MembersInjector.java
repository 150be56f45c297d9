/*
 * Sets the apiService field of a PointHistoryRedeemRecordViewModel for Dagger. The Provider passed
 * to create or to the constructor is kept, and each injectMembers call reads one
 * FortuneMallApiService from it and hands it to the static injectApiService.
 */
package com.belbera.malls.fragment.member.pointhistory;

import com.belbera.malls.api.FortuneMallApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class PointHistoryRedeemRecordViewModel_MembersInjector implements MembersInjector<PointHistoryRedeemRecordViewModel> {
  private final Provider<FortuneMallApiService> apiServiceProvider;

  public PointHistoryRedeemRecordViewModel_MembersInjector(
      Provider<FortuneMallApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<PointHistoryRedeemRecordViewModel> create(
      Provider<FortuneMallApiService> apiServiceProvider) {
    return new PointHistoryRedeemRecordViewModel_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(PointHistoryRedeemRecordViewModel instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * The field is written with no null check, so whatever the Provider returned ends up in
   * apiService. The field must not be private for this assignment to compile.
   */
  public static void injectApiService(PointHistoryRedeemRecordViewModel instance,
      FortuneMallApiService apiService) {
    instance.apiService = apiService;
  }
}
