/*
 * Exposes the navigation actions defined by MemberHomeDirections for the login screen. Each of the
 * nine static methods returns whatever the matching MemberHomeDirections method returns, taking no
 * arguments and keeping no state of its own.
 */
package com.belbera.malls.activity;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belbera.malls.MemberHomeDirections;

public class LoginActivityDirections {
  /**
   * The private constructor keeps this class a holder of static methods that is never
   * instantiated.
   */
  private LoginActivityDirections() {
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
   * These two methods keep the concrete MemberHomeDirections action types rather than
   * NavDirections, so callers can use those types' own methods without a cast.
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
