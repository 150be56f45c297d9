/*
 * Offers a single action for this screen, which reuses the transparent-fragment action from
 * SplashScreenDirections, so its id and arguments come from there.
 */
package com.belbera.malls.fragment.livearea;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belbera.malls.SplashScreenDirections;

public class LiveAreaSelectionFragmentDirections {
  private LiveAreaSelectionFragmentDirections() {
  }

  @NonNull
  public static NavDirections transparentFragmentAction() {
    return SplashScreenDirections.transparentFragmentAction();
  }
}
