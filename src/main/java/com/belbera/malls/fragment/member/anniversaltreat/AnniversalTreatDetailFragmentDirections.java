/*
 * Lists the navigation directions available from the anniversary treat detail screen. None of them
 * builds anything here: each method returns exactly what the same-named method of
 * MemberHomeDirections returns, so the action ids and any arguments are defined in that class.
 */
package com.belbera.malls.fragment.member.anniversaltreat;

import androidx.navigation.NavDirections;

import com.belbera.malls.MemberHomeDirections;

public class AnniversalTreatDetailFragmentDirections {
  /**
   * The private constructor means the class is only used through its static factory methods.
   */
  private AnniversalTreatDetailFragmentDirections() {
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

  public static MemberHomeDirections.NotificationMessageDetailAction notificationMessageDetailAction(
      ) {
    return MemberHomeDirections.notificationMessageDetailAction();
  }

  public static MemberHomeDirections.NotificationCouponDetailAction notificationCouponDetailAction(
      ) {
    return MemberHomeDirections.notificationCouponDetailAction();
  }
}
