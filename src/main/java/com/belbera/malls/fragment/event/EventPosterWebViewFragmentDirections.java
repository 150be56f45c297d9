/*
 * Exposes the two actions from the poster web view screen that take no arguments, each returned
 * unchanged from EventDirections. The private constructor keeps the class a static holder.
 */
package com.belbera.malls.fragment.event;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belbera.malls.EventDirections;

public class EventPosterWebViewFragmentDirections {
  private EventPosterWebViewFragmentDirections() {
  }

  @NonNull
  public static NavDirections transparentFragmentAction() {
    return EventDirections.transparentFragmentAction();
  }

  @NonNull
  public static NavDirections oneTimeMallSelectionAction() {
    return EventDirections.oneTimeMallSelectionAction();
  }
}
