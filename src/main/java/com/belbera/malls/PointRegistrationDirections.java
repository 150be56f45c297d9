/*
 * Builds an argument-free NavDirections for the transparent fragment action; the private
 * constructor blocks instantiation.
 */
package com.belbera.malls;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class PointRegistrationDirections {
  private PointRegistrationDirections() {
  }

  public static NavDirections transparentFragmentAction() {
    return new ActionOnlyNavDirections(R.id.transparent_fragment_action);
  }
}
