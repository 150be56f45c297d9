/*
 * Gives NetworkErrorDialog its ApiErrorController under Dagger's MembersInjector. The provider is
 * kept from construction. On each injectMembers call, its value is written straight into the
 * dialog's field by the static setter.
 */
package com.belbera.malls.fragment.dialog;

import com.belbera.malls.tool.api.ApiErrorController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkErrorDialog_MembersInjector implements MembersInjector<NetworkErrorDialog> {
  private final Provider<ApiErrorController> apiErrorControllerProvider;

  public NetworkErrorDialog_MembersInjector(
      Provider<ApiErrorController> apiErrorControllerProvider) {
    this.apiErrorControllerProvider = apiErrorControllerProvider;
  }

  public static MembersInjector<NetworkErrorDialog> create(
      Provider<ApiErrorController> apiErrorControllerProvider) {
    return new NetworkErrorDialog_MembersInjector(apiErrorControllerProvider);
  }

  @Override
  public void injectMembers(NetworkErrorDialog instance) {
    // The provider is consulted on every injection, not once when the injector is created.
    injectApiErrorController(instance, apiErrorControllerProvider.get());
  }

  public static void injectApiErrorController(NetworkErrorDialog instance, ApiErrorController apiErrorController) {
    instance.apiErrorController = apiErrorController;
  }
}
