/*
 * Carries the one required fortuneActivity argument for the event detail screen, held in a map
 * under the key "fortuneActivity". fromBundle reads and checks the value from a Bundle, and
 * toBundle writes it back under the same key. The nested Builder stages a value, either new or
 * copied from an existing instance, and build() copies it into a fresh instance. Equality, hash
 * and text form come only from that one value, so two instances holding equal FortuneActivity
 * objects compare equal.
 */
package com.belbera.malls.fragment.event;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.belbera.malls.model.FortuneActivity;

import java.io.Serializable;
import java.util.HashMap;

public class EventDetailFragmentArgs implements NavArgs {
  /**
   * Keys are argument names. fromBundle and the Builder are the only writers, and each stores a
   * non-null FortuneActivity under "fortuneActivity" or throws first.
   */
  private final HashMap arguments = new HashMap();

  private EventDetailFragmentArgs() {
  }

  /**
   * Copies the entries, so later changes to the Builder that supplied the map do not reach an
   * instance that has already been built.
   */
  private EventDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EventDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EventDetailFragmentArgs __result = new EventDetailFragmentArgs();
    // Sets the bundle's class loader to this class's loader before reading, so the stored
    // FortuneActivity can be unmarshalled when it is read back.
    bundle.setClassLoader(EventDetailFragmentArgs.class.getClassLoader());
    // A missing key throws rather than falling back, because the argument has no default value. A
    // key that is present but holds null also throws, below.
    if (bundle.containsKey("fortuneActivity")) {
      // The value is read with a plain get and cast, which works only if FortuneActivity is
      // Parcelable or Serializable. If it is neither, the bundle could not have carried it, so
      // this fails with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(FortuneActivity.class) || Serializable.class.isAssignableFrom(FortuneActivity.class)) {
        FortuneActivity fortuneActivity = (FortuneActivity) bundle.get("fortuneActivity");
        if (fortuneActivity == null) {
          throw new IllegalArgumentException("Argument \"fortuneActivity\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("fortuneActivity", fortuneActivity);
      } else {
        throw new UnsupportedOperationException(FortuneActivity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"fortuneActivity\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public FortuneActivity getFortuneActivity() {
    // Returns the stored value. It would be null only if the map lacked the key, and fromBundle
    // and the Builder both prevent that.
    return (FortuneActivity) arguments.get("fortuneActivity");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("fortuneActivity")) {
      FortuneActivity fortuneActivity = (FortuneActivity) arguments.get("fortuneActivity");
      // Uses putParcelable when FortuneActivity implements Parcelable, or when the value is null,
      // since Class.cast passes null through. Otherwise it uses putSerializable. Either way the
      // key matches the one fromBundle reads.
      if (Parcelable.class.isAssignableFrom(FortuneActivity.class) || fortuneActivity == null) {
        __result.putParcelable("fortuneActivity", (Parcelable) Parcelable.class.cast(fortuneActivity));
      } else if (Serializable.class.isAssignableFrom(FortuneActivity.class)) {
        __result.putSerializable("fortuneActivity", (Serializable) Serializable.class.cast(fortuneActivity));
      } else {
        throw new UnsupportedOperationException(FortuneActivity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EventDetailFragmentArgs that = (EventDetailFragmentArgs) object;
    // Compares key presence first, so an instance holding the key never equals one lacking it. It
    // then compares the values with equals and treats two nulls as equal.
    if (arguments.containsKey("fortuneActivity") != that.arguments.containsKey("fortuneActivity")) {
      return false;
    }
    if (getFortuneActivity() != null ? !getFortuneActivity().equals(that.getFortuneActivity()) : that.getFortuneActivity() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds in the value's hash, using 0 for null. For example, a value hashing to
    // 5 gives 31 * 1 + 5 = 36.
    result = 31 * result + (getFortuneActivity() != null ? getFortuneActivity().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EventDetailFragmentArgs{"
        + "fortuneActivity=" + getFortuneActivity()
        + "}";
  }

  /**
   * Mutable staging area. Start from a required FortuneActivity or from an existing instance,
   * change the value with setFortuneActivity, then call build(), which copies the map so the built
   * instance stays fixed.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull EventDetailFragmentArgs original) {
      // Copies the original's entries, so changing this builder leaves the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull FortuneActivity fortuneActivity) {
      // Rejects null at runtime as well, because the NonNull annotation alone does not stop a null
      // value from being passed.
      if (fortuneActivity == null) {
        throw new IllegalArgumentException("Argument \"fortuneActivity\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fortuneActivity", fortuneActivity);
    }

    @NonNull
    public EventDetailFragmentArgs build() {
      EventDetailFragmentArgs result = new EventDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFortuneActivity(@NonNull FortuneActivity fortuneActivity) {
      if (fortuneActivity == null) {
        throw new IllegalArgumentException("Argument \"fortuneActivity\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fortuneActivity", fortuneActivity);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FortuneActivity getFortuneActivity() {
      return (FortuneActivity) arguments.get("fortuneActivity");
    }
  }
}
