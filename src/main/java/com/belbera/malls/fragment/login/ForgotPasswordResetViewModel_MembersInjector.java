package com.belbera.malls.fragment.login;

import com.belbera.malls.api.FortuneMallApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets apiService on a ForgotPasswordResetViewModel.
 */
public final class ForgotPasswordResetViewModel_MembersInjector implements MembersInjector<ForgotPasswordResetViewModel> {
  private final Provider<FortuneMallApiService> apiServiceProvider;

  public ForgotPasswordResetViewModel_MembersInjector(
      Provider<FortuneMallApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ForgotPasswordResetViewModel> create(
      Provider<FortuneMallApiService> apiServiceProvider) {
    return new ForgotPasswordResetViewModel_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordResetViewModel instance) {
    // Looks up the provider once per call, so each instance gets whatever the provider returns at
    // that moment.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(ForgotPasswordResetViewModel instance,
      FortuneMallApiService apiService) {
    instance.apiService = apiService;
  }
}
