/*
 * Lists the actions out of the forgot-password screen: a local success action and the shared
 * transparent-fragment action from SplashScreenDirections.
 */
package com.belbera.malls.fragment.login;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belbera.malls.R;
import com.belbera.malls.SplashScreenDirections;

public class ForgotPasswordFragmentDirections {
  private ForgotPasswordFragmentDirections() {
  }

  @NonNull
  public static NavDirections forgotPasswordSuccessAction() {
    // ActionOnlyNavDirections carries only the action id, so the destination receives an empty
    // arguments bundle.
    return new ActionOnlyNavDirections(R.id.forgot_password_success_action);
  }

  @NonNull
  public static NavDirections transparentFragmentAction() {
    return SplashScreenDirections.transparentFragmentAction();
  }
}
