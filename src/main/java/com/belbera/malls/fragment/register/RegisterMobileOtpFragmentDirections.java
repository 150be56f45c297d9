/*
 * Offers two argument-less navigation actions for the register OTP screen: one reused from
 * SplashScreenDirections, and one that wraps a resource id in ActionOnlyNavDirections and so gives
 * the destination an empty argument bundle.
 */
package com.belbera.malls.fragment.register;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belbera.malls.R;
import com.belbera.malls.SplashScreenDirections;

public class RegisterMobileOtpFragmentDirections {
  private RegisterMobileOtpFragmentDirections() {
  }

  @NonNull
  public static NavDirections transparentFragmentAction() {
    return SplashScreenDirections.transparentFragmentAction();
  }

  @NonNull
  public static NavDirections mainActivityAction() {
    return new ActionOnlyNavDirections(R.id.main_activity_action);
  }
}
