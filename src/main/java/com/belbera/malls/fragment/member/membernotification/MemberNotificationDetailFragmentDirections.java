/*
 * Lists the navigation actions reachable from the notification detail screen. Each static method
 * returns whatever MemberHomeDirections returns for the action of the same name, so the actions
 * offered here follow that shared set. The private constructor keeps the class from being
 * instantiated.
 */
package com.belbera.malls.fragment.member.membernotification;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belbera.malls.MemberHomeDirections;

public class MemberNotificationDetailFragmentDirections {
    private MemberNotificationDetailFragmentDirections() {
    }

    @NonNull
    public static NavDirections transparentFragmentAction() {
        return MemberHomeDirections.transparentFragmentAction();
    }

    @NonNull
    public static NavDirections oneTimeMallSelectionAction() {
        return MemberHomeDirections.oneTimeMallSelectionAction();
    }

    @NonNull
    public static NavDirections pointHistoryAction() {
        return MemberHomeDirections.pointHistoryAction();
    }

    @NonNull
    public static NavDirections anniversalTreatAction() {
        return MemberHomeDirections.anniversalTreatAction();
    }

    @NonNull
    public static NavDirections pointClaimAction() {
        return MemberHomeDirections.pointClaimAction();
    }

    @NonNull
    public static NavDirections memberNotificationAction() {
        return MemberHomeDirections.memberNotificationAction();
    }

    @NonNull
    public static NavDirections memberProfileAction() {
        return MemberHomeDirections.memberProfileAction();
    }

    /**
     * Returns the specific action type rather than plain NavDirections, so callers can use that
     * type's own members before navigating.
     */
    @NonNull
    public static MemberHomeDirections.NotificationMessageDetailAction notificationMessageDetailAction() {
        return MemberHomeDirections.notificationMessageDetailAction();
    }

    @NonNull
    public static MemberHomeDirections.NotificationCouponDetailAction notificationCouponDetailAction() {
        return MemberHomeDirections.notificationCouponDetailAction();
    }
}
