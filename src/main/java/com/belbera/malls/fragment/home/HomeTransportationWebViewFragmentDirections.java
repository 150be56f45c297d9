/*
 * Lists the navigation actions reachable from this screen. Each method returns the NavDirections
 * built by HomeDirections, so the action ids and arguments are defined there.
 */
package com.belbera.malls.fragment.home;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belbera.malls.HomeDirections;

public class HomeTransportationWebViewFragmentDirections {
  private HomeTransportationWebViewFragmentDirections() {
  }

  @NonNull
  public static NavDirections transparentFragmentAction() {
    return HomeDirections.transparentFragmentAction();
  }

  @NonNull
  public static NavDirections oneTimeMallSelectionAction() {
    return HomeDirections.oneTimeMallSelectionAction();
  }
}
