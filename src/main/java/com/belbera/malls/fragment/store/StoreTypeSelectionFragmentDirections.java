/*
 * Offers the store-type selection screen's two navigation actions, each delegating to the
 * same-named StoreDirections method so every action is defined once.
 */
package com.belbera.malls.fragment.store;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belbera.malls.StoreDirections;

public class StoreTypeSelectionFragmentDirections {
  private StoreTypeSelectionFragmentDirections() {
  }

  @NonNull
  public static NavDirections transparentFragmentAction() {
    return StoreDirections.transparentFragmentAction();
  }

  @NonNull
  public static NavDirections oneTimeMallSelectionAction() {
    return StoreDirections.oneTimeMallSelectionAction();
  }
}
