/*
 * Forwards two static navigation-action factories to HomeDirections and returns their
 * NavDirections unchanged, so this class and HomeDirections hand out identical actions.
 */
package com.belbera.malls.fragment.home;

import androidx.navigation.NavDirections;

import com.belbera.malls.HomeDirections;

public class FoodCourtWebViewFragmentDirections {
  private FoodCourtWebViewFragmentDirections() {
  }

  public static NavDirections transparentFragmentAction() {
    return HomeDirections.transparentFragmentAction();
  }

  public static NavDirections oneTimeMallSelectionAction() {
    return HomeDirections.oneTimeMallSelectionAction();
  }
}
