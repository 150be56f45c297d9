/*
 * Provides the navigation actions reachable from the member promotion screen. Each one forwards to
 * the factory of the same name on MemberHomeDirections. The screen defines no actions of its own,
 * so changing a shared action there also changes it here.
 */
package com.belbera.malls.fragment.member.memberpromotion;

import androidx.navigation.NavDirections;

import com.belbera.malls.MemberHomeDirections;

public class MemberPromotionFragmentDirections {
  /**
   * The private constructor keeps this class a holder for static methods only.
   */
  private MemberPromotionFragmentDirections() {
  }

  public static NavDirections transparentFragmentAction() {
    return MemberHomeDirections.transparentFragmentAction();
  }

  public static NavDirections oneTimeMallSelectionAction() {
    return MemberHomeDirections.oneTimeMallSelectionAction();
  }

  public static NavDirections pointHistoryAction() {
    return MemberHomeDirections.pointHistoryAction();
  }

  public static NavDirections anniversalTreatAction() {
    return MemberHomeDirections.anniversalTreatAction();
  }

  public static NavDirections pointClaimAction() {
    return MemberHomeDirections.pointClaimAction();
  }

  public static NavDirections memberNotificationAction() {
    return MemberHomeDirections.memberNotificationAction();
  }

  public static NavDirections memberProfileAction() {
    return MemberHomeDirections.memberProfileAction();
  }

  /**
   * Keeps the specific MemberHomeDirections action type rather than widening it to NavDirections.
   */
  public static MemberHomeDirections.NotificationMessageDetailAction notificationMessageDetailAction(
      ) {
    return MemberHomeDirections.notificationMessageDetailAction();
  }

  public static MemberHomeDirections.NotificationCouponDetailAction notificationCouponDetailAction(
      ) {
    return MemberHomeDirections.notificationCouponDetailAction();
  }
}
