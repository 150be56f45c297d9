/*
 * Gives the store selection screen its outgoing navigation. The only action is forwarded to
 * PointRegistrationDirections, so it has a single definition at the graph level.
 */
package com.belbera.malls.fragment.member.pointregistration;

import androidx.navigation.NavDirections;

import com.belbera.malls.PointRegistrationDirections;

public class PointRegistrationStoreSelectionFragmentDirections {
  private PointRegistrationStoreSelectionFragmentDirections() {
  }

  public static NavDirections transparentFragmentAction() {
    return PointRegistrationDirections.transparentFragmentAction();
  }
}
