/*
 * Sets the API service on an EventSharedViewModel from one provider. injectMembers asks the
 * provider for a value on each call and passes it to injectApiService, which assigns the field
 * directly, so the apiService field must be non-private and reachable from this package.
 */
package com.belbera.malls.fragment.event;

import com.belbera.malls.api.FortuneMallApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventSharedViewModel_MembersInjector implements MembersInjector<EventSharedViewModel> {
  private final Provider<FortuneMallApiService> apiServiceProvider;

  public EventSharedViewModel_MembersInjector(Provider<FortuneMallApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<EventSharedViewModel> create(
      Provider<FortuneMallApiService> apiServiceProvider) {
    return new EventSharedViewModel_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(EventSharedViewModel instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(EventSharedViewModel instance,
      FortuneMallApiService apiService) {
    instance.apiService = apiService;
  }
}
