/*
 * Sets the API service field on a ChangePasswordViewModel. injectMembers pulls one service from
 * the provider on each call and hands it to injectApiService, which writes the field directly.
 */
package com.belbera.malls.fragment.member.memberprofile;

import com.belbera.malls.api.FortuneMallApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordViewModel_MembersInjector implements MembersInjector<ChangePasswordViewModel> {
  private final Provider<FortuneMallApiService> apiServiceProvider;

  public ChangePasswordViewModel_MembersInjector(Provider<FortuneMallApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ChangePasswordViewModel> create(Provider<FortuneMallApiService> apiServiceProvider) {
    return new ChangePasswordViewModel_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ChangePasswordViewModel instance) {
    // get() runs on every injection, so whether view models share one service depends on how the
    // provider is bound.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(ChangePasswordViewModel instance,
      FortuneMallApiService apiService) {
    // This is a direct field write, so apiService in ChangePasswordViewModel must not be private.
    instance.apiService = apiService;
  }
}
