/*
 * Re-exposes SplashScreenDirections.transparentFragmentAction for MainActivity. The class holds no
 * state and cannot be instantiated.
 */
package com.belbera.malls.activity;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belbera.malls.SplashScreenDirections;

public class MainActivityDirections {
  private MainActivityDirections() {
  }

  @NonNull
  public static NavDirections transparentFragmentAction() {
    return SplashScreenDirections.transparentFragmentAction();
  }
}
