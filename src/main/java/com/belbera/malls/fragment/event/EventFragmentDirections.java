/*
 * Supplies the navigation actions available from the event screen. EventDetailAction opens event
 * detail and carries one FortuneActivity. The two actions that take no arguments come straight
 * from EventDirections. The action's getArguments writes the FortuneActivity into a Bundle under
 * "fortuneActivity", the same key that EventDetailFragmentArgs.fromBundle requires. A null value
 * is therefore rejected both when the action is built and when the arguments are read.
 */
package com.belbera.malls.fragment.event;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belbera.malls.EventDirections;
import com.belbera.malls.R;
import com.belbera.malls.model.FortuneActivity;

import java.io.Serializable;
import java.util.HashMap;

public class EventFragmentDirections {
  /**
   * Private, so the class serves only as a holder for static factory methods.
   */
  private EventFragmentDirections() {
  }

  @NonNull
  public static EventDetailAction eventDetailAction(@NonNull FortuneActivity fortuneActivity) {
    return new EventDetailAction(fortuneActivity);
  }

  @NonNull
  public static NavDirections transparentFragmentAction() {
    return EventDirections.transparentFragmentAction();
  }

  @NonNull
  public static NavDirections oneTimeMallSelectionAction() {
    return EventDirections.oneTimeMallSelectionAction();
  }

  public static class EventDetailAction implements NavDirections {
    /**
     * Holds a single non-null FortuneActivity under "fortuneActivity". The constructor and
     * setFortuneActivity are the only writers.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private EventDetailAction(@NonNull FortuneActivity fortuneActivity) {
      // Checked at runtime because the annotation does not prevent null. The check keeps
      // getFortuneActivity's NonNull promise.
      if (fortuneActivity == null) {
        throw new IllegalArgumentException("Argument \"fortuneActivity\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fortuneActivity", fortuneActivity);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public EventDetailAction setFortuneActivity(@NonNull FortuneActivity fortuneActivity) {
      if (fortuneActivity == null) {
        throw new IllegalArgumentException("Argument \"fortuneActivity\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fortuneActivity", fortuneActivity);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("fortuneActivity")) {
        FortuneActivity fortuneActivity = (FortuneActivity) arguments.get("fortuneActivity");
        // Uses putParcelable when FortuneActivity implements Parcelable, or when the value is
        // null, because Class.cast accepts null. Otherwise it falls back to putSerializable.
        if (Parcelable.class.isAssignableFrom(FortuneActivity.class) || fortuneActivity == null) {
          __result.putParcelable("fortuneActivity", (Parcelable) Parcelable.class.cast(fortuneActivity));
        } else if (Serializable.class.isAssignableFrom(FortuneActivity.class)) {
          __result.putSerializable("fortuneActivity", (Serializable) Serializable.class.cast(fortuneActivity));
        } else {
          // Reached only if FortuneActivity is neither Parcelable nor Serializable; a non-null
          // value of such a type cannot be placed in a Bundle.
          throw new UnsupportedOperationException(FortuneActivity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed for this class, so equals and hashCode include it even though it never differs
      // between two EventDetailAction instances.
      return R.id.event_detail_action;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FortuneActivity getFortuneActivity() {
      return (FortuneActivity) arguments.get("fortuneActivity");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      EventDetailAction that = (EventDetailAction) object;
      if (arguments.containsKey("fortuneActivity") != that.arguments.containsKey("fortuneActivity")) {
        return false;
      }
      // Compares the FortuneActivity values with their own equals, treating two nulls as equal,
      // before checking the action ID.
      if (getFortuneActivity() != null ? !getFortuneActivity().equals(that.getFortuneActivity()) : that.getFortuneActivity() != null) {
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
      result = 31 * result + (getFortuneActivity() != null ? getFortuneActivity().hashCode() : 0);
      // With a FortuneActivity hash of h, the result is 31 * (31 + h) + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "EventDetailAction(actionId=" + getActionId() + "){"
          + "fortuneActivity=" + getFortuneActivity()
          + "}";
    }
  }
}
