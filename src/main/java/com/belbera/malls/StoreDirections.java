/*
 * Static factories for the two argument-free actions this screen can trigger; each call returns a
 * new ActionOnlyNavDirections.
 */
package com.belbera.malls;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class StoreDirections {
  private StoreDirections() {
  }

  public static NavDirections transparentFragmentAction() {
    return new ActionOnlyNavDirections(R.id.transparent_fragment_action);
  }

  public static NavDirections oneTimeMallSelectionAction() {
    return new ActionOnlyNavDirections(R.id.one_time_mall_selection_action);
  }
}
