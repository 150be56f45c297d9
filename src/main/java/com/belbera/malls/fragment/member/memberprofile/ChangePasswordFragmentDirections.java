/*
 * Supplies the navigation actions for the password-change screen by forwarding each static factory
 * to the method of the same name on MemberHomeDirections. The screen therefore offers the same
 * shared destinations as the member home graph and defines no actions of its own. Callers hand the
 * returned NavDirections to a NavController, and nothing is stored between calls.
 */
package com.belbera.malls.fragment.member.memberprofile;

import androidx.navigation.NavDirections;

import com.belbera.malls.MemberHomeDirections;

public class ChangePasswordFragmentDirections {
  /**
   * The private constructor keeps this class a holder for static factories only.
   */
  private ChangePasswordFragmentDirections() {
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
