/*
 * Builds argument-free NavDirections for the transparent fragment action; the class itself cannot
 * be instantiated.
 */
package com.belbera.malls;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class SettingDirections {
  private SettingDirections() {
  }

  public static NavDirections transparentFragmentAction() {
    return new ActionOnlyNavDirections(R.id.transparent_fragment_action);
  }
}
