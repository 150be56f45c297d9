/*
 * Lists the navigation actions that leave the transit screen. pointRegistrationAction is an
 * argument-free action by id. transparentFragmentAction is forwarded to the graph-level
 * PointRegistrationDirections, so the two screens share one definition.
 */
package com.belbera.malls.fragment.member.pointregistration;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belbera.malls.PointRegistrationDirections;
import com.belbera.malls.R;

public class PointRegistrationTransitFragmentDirections {
  private PointRegistrationTransitFragmentDirections() {
  }

  /**
   * ActionOnlyNavDirections supplies an empty arguments Bundle, so the destination gets no values
   * from this action.
   */
  public static NavDirections pointRegistrationAction() {
    return new ActionOnlyNavDirections(R.id.point_registration_action);
  }

  public static NavDirections transparentFragmentAction() {
    return PointRegistrationDirections.transparentFragmentAction();
  }
}
