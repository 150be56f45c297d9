/*
 * Supplies the e-coupon detail screen's outgoing navigation actions by passing every call to
 * MemberHomeDirections. Each action here is therefore the one defined there, and targets or
 * arguments are changed in MemberHomeDirections. Seven methods return plain NavDirections; the two
 * notification-detail methods return MemberHomeDirections' own action types instead.
 */
package com.belbera.malls.fragment.member.ecoupon;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belbera.malls.MemberHomeDirections;

public class ECouponDetailFragmentDirections {
  /**
   * Private so the class serves only as a holder of static methods and is never instantiated.
   */
  private ECouponDetailFragmentDirections() {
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

  @NonNull
  public static MemberHomeDirections.NotificationMessageDetailAction notificationMessageDetailAction() {
    return MemberHomeDirections.notificationMessageDetailAction();
  }

  @NonNull
  public static MemberHomeDirections.NotificationCouponDetailAction notificationCouponDetailAction() {
    return MemberHomeDirections.notificationCouponDetailAction();
  }
}
