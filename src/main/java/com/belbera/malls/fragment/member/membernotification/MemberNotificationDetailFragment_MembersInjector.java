/*
 * Fills the injectable fields of the notification detail fragment from four providers: three
 * fields declared on the base fragment class and the fragment's own apiService. The constructor
 * and create build the same object, injectMembers is the entry point, and the static
 * injectApiService lets that one field be set alone.
 */
package com.belbera.malls.fragment.member.membernotification;

import com.belbera.malls.api.FortuneMallApiService;
import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberNotificationDetailFragment_MembersInjector implements MembersInjector<MemberNotificationDetailFragment> {
    /**
     * Providers are held instead of their values, so each injectMembers call asks them again;
     * whether that yields a shared or a new object depends on how each binding is scoped.
     */
    private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

    private final Provider<LocalizationController> localizationControllerProvider;

    private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

    private final Provider<FortuneMallApiService> apiServiceProvider;

    public MemberNotificationDetailFragment_MembersInjector(Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
                                                            Provider<LocalizationController> localizationControllerProvider,
                                                            Provider<BottomNavigationController> bottomNavigationControllerProvider,
                                                            Provider<FortuneMallApiService> apiServiceProvider) {

        this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
        this.localizationControllerProvider = localizationControllerProvider;
        this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * Static factory returning the same injector the constructor builds, typed as the
     * MembersInjector interface.
     */
    public static MembersInjector<MemberNotificationDetailFragment> create(Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
                                                                           Provider<LocalizationController> localizationControllerProvider,
                                                                           Provider<BottomNavigationController> bottomNavigationControllerProvider,
                                                                           Provider<FortuneMallApiService> apiServiceProvider) {
        return new MemberNotificationDetailFragment_MembersInjector(fortuneToolbarControllerProvider, localizationControllerProvider, bottomNavigationControllerProvider, apiServiceProvider);
    }

    @Override
    public void injectMembers(MemberNotificationDetailFragment instance) {
        // The three base-class fields are handed to the base fragment's injector, which keeps
        // their handling in one place; only apiService is assigned by this class.
        BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
        BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
        BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
        injectApiService(instance, apiServiceProvider.get());
    }

    /**
     * Assigns the field directly, so apiService must stay visible to this package; making it
     * private would stop this line from compiling.
     */
    public static void injectApiService(MemberNotificationDetailFragment instance, FortuneMallApiService apiService) {
        instance.apiService = apiService;
    }
}
