/*
 * Sets the API service field of an AnniversalTreatViewModel from a Dagger provider. The provider
 * is stored when the injector is created and is resolved only when injectMembers runs.
 */
package com.belbera.malls.fragment.member.anniversaltreat;

import com.belbera.malls.api.FortuneMallApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnniversalTreatViewModel_MembersInjector implements MembersInjector<AnniversalTreatViewModel> {
  private final Provider<FortuneMallApiService> fortuneMallApiServiceProvider;

  public AnniversalTreatViewModel_MembersInjector(
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider) {
    this.fortuneMallApiServiceProvider = fortuneMallApiServiceProvider;
  }

  public static MembersInjector<AnniversalTreatViewModel> create(
      Provider<FortuneMallApiService> fortuneMallApiServiceProvider) {
    return new AnniversalTreatViewModel_MembersInjector(fortuneMallApiServiceProvider);
  }

  @Override
  public void injectMembers(AnniversalTreatViewModel instance) {
    // get() is called again on every call to injectMembers. The static helper assigns the field
    // directly without checks, so the field must not be private or final.
    injectFortuneMallApiService(instance, fortuneMallApiServiceProvider.get());
  }

  public static void injectFortuneMallApiService(AnniversalTreatViewModel instance,
      FortuneMallApiService fortuneMallApiService) {
    instance.fortuneMallApiService = fortuneMallApiService;
  }
}
