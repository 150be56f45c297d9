/*
 * Sets PointClaimConfirmViewModel's apiService field from a Provider. create wraps the provider,
 * and injectMembers calls get on it once per instance and passes the result to injectApiService.
 * injectApiService writes the field directly, so that field cannot be private.
 */
package com.belbera.malls.fragment.member.pointclaim;

import com.belbera.malls.api.FortuneMallApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointClaimConfirmViewModel_MembersInjector implements MembersInjector<PointClaimConfirmViewModel> {
  private final Provider<FortuneMallApiService> apiServiceProvider;

  public PointClaimConfirmViewModel_MembersInjector(
      Provider<FortuneMallApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<PointClaimConfirmViewModel> create(
      Provider<FortuneMallApiService> apiServiceProvider) {
    return new PointClaimConfirmViewModel_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(PointClaimConfirmViewModel instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(PointClaimConfirmViewModel instance, FortuneMallApiService apiService) {
    instance.apiService = apiService;
  }
}
