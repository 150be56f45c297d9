/*
 * Builds the navigation actions for the member profile screen. Two actions belong to this screen
 * alone and wrap a fixed action id in ActionOnlyNavDirections, which carries no arguments. The
 * rest delegate to MemberHomeDirections, so the profile screen reaches the same shared
 * destinations as the member home graph.
 */
package com.belbera.malls.fragment.member.memberprofile;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belbera.malls.MemberHomeDirections;
import com.belbera.malls.R;

public class MemberProfileFragmentDirections {
  private MemberProfileFragmentDirections() {
  }

  /**
   * This action takes no arguments, and its destination is set only by the action id declared in
   * the navigation resources.
   */
  public static NavDirections liveAreaSelectionAction() {
    return new ActionOnlyNavDirections(R.id.live_area_selection_action);
  }

  public static NavDirections changePasswordAction() {
    return new ActionOnlyNavDirections(R.id.change_password_action);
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
   * Returns the concrete MemberHomeDirections action type rather than plain NavDirections, so the
   * caller keeps access to that type's own methods.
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
