/*
 * Delegates both static action factories to HomeDirections, so the actions returned here are
 * exactly what HomeDirections supplies.
 */
package com.belbera.malls.fragment.home;

import androidx.navigation.NavDirections;

import com.belbera.malls.HomeDirections;

public class HomeCarParkWebViewFragmentDirections {
  private HomeCarParkWebViewFragmentDirections() {
  }

  public static NavDirections transparentFragmentAction() {
    return HomeDirections.transparentFragmentAction();
  }

  public static NavDirections oneTimeMallSelectionAction() {
    return HomeDirections.oneTimeMallSelectionAction();
  }
}
