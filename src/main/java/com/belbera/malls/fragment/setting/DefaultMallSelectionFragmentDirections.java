/*
 * Offers one navigation action from the default mall selection screen, forwarding to
 * SettingDirections so its id comes from there.
 */
package com.belbera.malls.fragment.setting;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belbera.malls.SettingDirections;

public class DefaultMallSelectionFragmentDirections {
  private DefaultMallSelectionFragmentDirections() {
  }

  @NonNull
  public static NavDirections transparentFragmentAction() {
    return SettingDirections.transparentFragmentAction();
  }
}
