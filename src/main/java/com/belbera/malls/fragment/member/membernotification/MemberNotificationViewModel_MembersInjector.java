/*
 * Sets the apiService field of the notification view model from a single provider, asking that
 * provider for a value each time injectMembers runs.
 */
package com.belbera.malls.fragment.member.membernotification;

import com.belbera.malls.api.FortuneMallApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberNotificationViewModel_MembersInjector implements MembersInjector<MemberNotificationViewModel> {
    private final Provider<FortuneMallApiService> apiServiceProvider;

    public MemberNotificationViewModel_MembersInjector(
            Provider<FortuneMallApiService> apiServiceProvider) {

        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<MemberNotificationViewModel> create(
            Provider<FortuneMallApiService> apiServiceProvider) {
        return new MemberNotificationViewModel_MembersInjector(apiServiceProvider);
    }

    @Override
    public void injectMembers(MemberNotificationViewModel instance) {
        injectApiService(instance, apiServiceProvider.get());
    }

    public static void injectApiService(MemberNotificationViewModel instance,
                                        FortuneMallApiService apiService) {
        // Direct assignment needs apiService to remain non-private and within this package, or
        // this line no longer compiles.
        instance.apiService = apiService;
    }
}
