/*
 * Static factories for the two navigation actions out of the mall content download screen; each
 * wraps only an action id from R and carries no arguments.
 */
package com.belbera.malls.fragment.mall;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belbera.malls.R;

public class MallContentDownloadFragmentDirections {
  private MallContentDownloadFragmentDirections() {
  }

  public static NavDirections loginAction() {
    return new ActionOnlyNavDirections(R.id.login_action);
  }

  public static NavDirections mainActivityAction() {
    return new ActionOnlyNavDirections(R.id.main_activity_action);
  }
}
