/*
 * Offers the two argument-less navigation actions that leave the register-mobile terms screen: one
 * returned as-is from SplashScreenDirections, and one that wraps the OTP action id in
 * ActionOnlyNavDirections with an empty argument bundle.
 */
package com.belbera.malls.fragment.register;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belbera.malls.R;
import com.belbera.malls.SplashScreenDirections;

public class RegisterMobileTermsFragmentDirections {
  private RegisterMobileTermsFragmentDirections() {
  }

  @NonNull
  public static NavDirections transparentFragmentAction() {
    return SplashScreenDirections.transparentFragmentAction();
  }

  @NonNull
  public static NavDirections registerMobileOtpAction() {
    return new ActionOnlyNavDirections(R.id.register_mobile_otp_action);
  }
}
