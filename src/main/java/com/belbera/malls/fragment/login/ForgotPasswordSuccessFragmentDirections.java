/*
 * Offers only the shared transparent-fragment action, delegated to SplashScreenDirections, which
 * defines its id and arguments.
 */
package com.belbera.malls.fragment.login;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belbera.malls.SplashScreenDirections;

public class ForgotPasswordSuccessFragmentDirections {
  private ForgotPasswordSuccessFragmentDirections() {
  }

  @NonNull
  public static NavDirections transparentFragmentAction() {
    return SplashScreenDirections.transparentFragmentAction();
  }
}
