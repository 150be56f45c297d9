/*
 * Lists the actions out of the password-reset screen: the main-activity action and the shared
 * transparent-fragment action, which delegates to SplashScreenDirections.
 */
package com.belbera.malls.fragment.login;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belbera.malls.R;
import com.belbera.malls.SplashScreenDirections;

public class ForgotPasswordResetFragmentDirections {
  private ForgotPasswordResetFragmentDirections() {
  }

  @NonNull
  public static NavDirections mainActivityAction() {
    // Carries just the action id and passes no arguments to the target.
    return new ActionOnlyNavDirections(R.id.main_activity_action);
  }

  @NonNull
  public static NavDirections transparentFragmentAction() {
    return SplashScreenDirections.transparentFragmentAction();
  }
}
