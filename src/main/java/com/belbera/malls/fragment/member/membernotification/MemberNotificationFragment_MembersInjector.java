/*
 * Fills the injectable fields of the notification list fragment from four providers: the toolbar,
 * localization and bottom navigation fields declared on the base fragment class, and the
 * fragment's own notificationController. injectMembers pulls one value from each provider per call
 * and sets the base fields before the fragment's own field. The static
 * injectNotificationController allows that field to be set on its own.
 */
package com.belbera.malls.fragment.member.membernotification;

import com.belbera.malls.fragment.BaseFragment_MembersInjector;
import com.belbera.malls.tool.BottomNavigationController;
import com.belbera.malls.tool.FortuneToolbarController;
import com.belbera.malls.tool.LocalizationController;
import com.belbera.malls.tool.NotificationController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberNotificationFragment_MembersInjector implements MembersInjector<MemberNotificationFragment> {
    private final Provider<FortuneToolbarController> fortuneToolbarControllerProvider;

    private final Provider<LocalizationController> localizationControllerProvider;

    private final Provider<BottomNavigationController> bottomNavigationControllerProvider;

    /**
     * Provider for the only field that belongs to the list fragment itself; the other three feed
     * base-class fields.
     */
    private final Provider<NotificationController> notificationControllerProvider;

    public MemberNotificationFragment_MembersInjector(Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
                                                      Provider<LocalizationController> localizationControllerProvider,
                                                      Provider<BottomNavigationController> bottomNavigationControllerProvider,
                                                      Provider<NotificationController> notificationControllerProvider) {

        this.fortuneToolbarControllerProvider = fortuneToolbarControllerProvider;
        this.localizationControllerProvider = localizationControllerProvider;
        this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
        this.notificationControllerProvider = notificationControllerProvider;
    }

    /**
     * Static factory that builds the same injector as the constructor and hands it back as the
     * MembersInjector interface.
     */
    public static MembersInjector<MemberNotificationFragment> create(Provider<FortuneToolbarController> fortuneToolbarControllerProvider,
                                                                     Provider<LocalizationController> localizationControllerProvider,
                                                                     Provider<BottomNavigationController> bottomNavigationControllerProvider,
                                                                     Provider<NotificationController> notificationControllerProvider) {
        return new MemberNotificationFragment_MembersInjector(fortuneToolbarControllerProvider, localizationControllerProvider, bottomNavigationControllerProvider, notificationControllerProvider);
    }

    @Override
    public void injectMembers(MemberNotificationFragment instance) {
        // Base-class fields go through the base fragment's injector rather than being assigned
        // here, so any change to how those fields are set stays in that one class.
        BaseFragment_MembersInjector.injectFortuneToolbarController(instance, fortuneToolbarControllerProvider.get());
        BaseFragment_MembersInjector.injectLocalizationController(instance, localizationControllerProvider.get());
        BaseFragment_MembersInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
        injectNotificationController(instance, notificationControllerProvider.get());
    }

    /**
     * Direct assignment requires notificationController to remain non-private and within this
     * package; a null argument is stored as given.
     */
    public static void injectNotificationController(MemberNotificationFragment instance,
                                                    NotificationController notificationController) {
        instance.notificationController = notificationController;
    }
}
