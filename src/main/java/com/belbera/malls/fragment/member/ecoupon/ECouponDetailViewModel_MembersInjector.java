/*
 * Sets the apiService field of an ECouponDetailViewModel from a single Provider, asking it for a
 * value each time injectMembers runs. The static injectApiService writes the field directly, so
 * that field must be visible to this package. It can also be called alone to set the field without
 * going through a Provider.
 */
package com.belbera.malls.fragment.member.ecoupon;

import com.belbera.malls.api.FortuneMallApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ECouponDetailViewModel_MembersInjector implements MembersInjector<ECouponDetailViewModel> {
  // Kept as a Provider, so each injection receives whatever instance get() returns at that moment.
  private final Provider<FortuneMallApiService> apiServiceProvider;

  public ECouponDetailViewModel_MembersInjector(
      Provider<FortuneMallApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ECouponDetailViewModel> create(
      Provider<FortuneMallApiService> apiServiceProvider) {
    return new ECouponDetailViewModel_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ECouponDetailViewModel instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.belbera.malls.fragment.member.ecoupon.ECouponDetailViewModel.apiService")
  public static void injectApiService(ECouponDetailViewModel instance,
      FortuneMallApiService apiService) {
    instance.apiService = apiService;
  }
}
