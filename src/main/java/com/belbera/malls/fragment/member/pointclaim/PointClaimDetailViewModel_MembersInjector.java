/*
 * Sets PointClaimDetailViewModel's apiService field from a Provider. create wraps the provider,
 * and injectMembers calls get on it once per instance and hands the value to injectApiService.
 * injectApiService assigns the field directly, so that field cannot be private.
 */
package com.belbera.malls.fragment.member.pointclaim;

import com.belbera.malls.api.FortuneMallApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointClaimDetailViewModel_MembersInjector implements MembersInjector<PointClaimDetailViewModel> {
  private final Provider<FortuneMallApiService> apiServiceProvider;

  public PointClaimDetailViewModel_MembersInjector(
      Provider<FortuneMallApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<PointClaimDetailViewModel> create(
      Provider<FortuneMallApiService> apiServiceProvider) {
    return new PointClaimDetailViewModel_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(PointClaimDetailViewModel instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(PointClaimDetailViewModel instance, FortuneMallApiService apiService) {
    instance.apiService = apiService;
  }
}
