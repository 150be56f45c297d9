/*
 * Supplies the two navigation actions the confirm screen can take. The way back to the point
 * registration screen is identified by its action id alone and carries no arguments. The
 * transparent-fragment action is taken from PointRegistrationDirections.
 */
package com.belbera.malls.fragment.member.pointregistration;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belbera.malls.PointRegistrationDirections;
import com.belbera.malls.R;

public class PointRegistrationConfirmFragmentDirections {
  private PointRegistrationConfirmFragmentDirections() {
  }

  @NonNull
  public static NavDirections pointRegistrationConfirmToPointRegistrationAction() {
    return new ActionOnlyNavDirections(R.id.point_registration_confirm_to_point_registration_action);
  }

  @NonNull
  public static NavDirections transparentFragmentAction() {
    // Delegating keeps the transparent-fragment action id defined in one shared place for every
    // screen of this flow.
    return PointRegistrationDirections.transparentFragmentAction();
  }
}
