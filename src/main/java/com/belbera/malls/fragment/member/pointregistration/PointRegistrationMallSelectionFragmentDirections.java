/*
 * Offers the mall selection screen only the shared transparent-fragment action, taken from
 * PointRegistrationDirections so its action id stays defined in one place.
 */
package com.belbera.malls.fragment.member.pointregistration;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belbera.malls.PointRegistrationDirections;

public class PointRegistrationMallSelectionFragmentDirections {
  private PointRegistrationMallSelectionFragmentDirections() {
  }

  @NonNull
  public static NavDirections transparentFragmentAction() {
    return PointRegistrationDirections.transparentFragmentAction();
  }
}
