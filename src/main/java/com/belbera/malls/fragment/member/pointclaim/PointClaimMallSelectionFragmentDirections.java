/*
 * Lists the actions available from the mall-selection screen, none of which has an argument of its
 * own. Each factory forwards to MemberHomeDirections and returns its action as is, so those
 * destinations and their arguments are defined there. The private constructor leaves the static
 * methods as the only way in.
 */
package com.belbera.malls.fragment.member.pointclaim;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belbera.malls.MemberHomeDirections;

public class PointClaimMallSelectionFragmentDirections {
  private PointClaimMallSelectionFragmentDirections() {
  }

  @NonNull
  public static NavDirections transparentFragmentAction() {
    // Returns the shared action object unchanged; nothing is added for this screen.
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
   * Returns the typed action, so the caller can set that action's own arguments before navigating.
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
