/*
 * Supplies the navigation actions available from the event detail screen. One action opens the
 * poster web view and carries a poster string. The other two take no arguments and are obtained
 * from EventDirections and returned as is. EventPosterWebViewAction stores the poster in a map and
 * exposes it through getArguments as a Bundle string under "poster". It pairs that string with a
 * fixed action ID from R.id.
 */
package com.belbera.malls.fragment.event;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belbera.malls.EventDirections;
import com.belbera.malls.R;

import java.util.HashMap;

public class EventDetailFragmentDirections {
  /**
   * Private, so the class serves only as a holder for its static factory methods.
   */
  private EventDetailFragmentDirections() {
  }

  @NonNull
  public static EventPosterWebViewAction eventPosterWebViewAction(@NonNull String poster) {
    return new EventPosterWebViewAction(poster);
  }

  @NonNull
  public static NavDirections transparentFragmentAction() {
    return EventDirections.transparentFragmentAction();
  }

  @NonNull
  public static NavDirections oneTimeMallSelectionAction() {
    return EventDirections.oneTimeMallSelectionAction();
  }

  public static class EventPosterWebViewAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private EventPosterWebViewAction(@NonNull String poster) {
      // Null is checked here and in setPoster, so the map always holds a non-null String, as the
      // NonNull contract of getPoster expects.
      if (poster == null) {
        throw new IllegalArgumentException("Argument \"poster\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("poster", poster);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public EventPosterWebViewAction setPoster(@NonNull String poster) {
      if (poster == null) {
        throw new IllegalArgumentException("Argument \"poster\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("poster", poster);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle on each call. The key "poster" is the same one
      // EventPosterWebViewFragmentArgs.fromBundle reads with getString.
      Bundle __result = new Bundle();
      if (arguments.containsKey("poster")) {
        String poster = (String) arguments.get("poster");
        __result.putString("poster", poster);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.event_poster_web_view_action;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPoster() {
      return (String) arguments.get("poster");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      EventPosterWebViewAction that = (EventPosterWebViewAction) object;
      if (arguments.containsKey("poster") != that.arguments.containsKey("poster")) {
        return false;
      }
      // Two actions are equal only when both the poster string and the action ID match. The ID is
      // constant for this class, so in practice the poster decides.
      if (getPoster() != null ? !getPoster().equals(that.getPoster()) : that.getPoster() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPoster() != null ? getPoster().hashCode() : 0);
      // Folds the action ID in after the poster hash. For a poster with hash h, the result is 31 *
      // (31 + h) + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "EventPosterWebViewAction(actionId=" + getActionId() + "){"
          + "poster=" + getPoster()
          + "}";
    }
  }
}
