/*
 * Lists the navigation actions reachable from the notification list screen, each a static method
 * that forwards to the MemberHomeDirections method of the same name. The actions therefore match
 * those of the detail screen's directions class. The private constructor prevents instances.
 */
package com.belbera.malls.fragment.member.membernotification;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belbera.malls.MemberHomeDirections;

public class MemberNotificationFragmentDirections {
    private MemberNotificationFragmentDirections() {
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
     * Keeps the specific action type in the return value instead of widening it to NavDirections,
     * so callers can reach that type's own members.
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
