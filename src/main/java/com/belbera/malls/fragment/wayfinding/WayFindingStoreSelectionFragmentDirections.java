/*
 * Gives the store-selection screen its two outgoing actions by returning the transparent-fragment
 * and one-time mall selection directions of StoreDirections unchanged; the class holds no state
 * and cannot be instantiated.
 */
package com.belbera.malls.fragment.wayfinding;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belbera.malls.StoreDirections;

@SuppressWarnings("unused")
public class WayFindingStoreSelectionFragmentDirections {
  private WayFindingStoreSelectionFragmentDirections() {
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
