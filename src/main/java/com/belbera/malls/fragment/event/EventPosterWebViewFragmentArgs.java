/*
 * Carries the one required poster string for the poster web view screen. fromBundle reads it with
 * getString under "poster" and rejects a missing key or a null value. toBundle writes it back
 * under the same key. The nested Builder stages a value, and build() copies it into a new
 * instance. Equality, hash and text form depend only on that string.
 */
package com.belbera.malls.fragment.event;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EventPosterWebViewFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private EventPosterWebViewFragmentArgs() {
  }

  private EventPosterWebViewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EventPosterWebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EventPosterWebViewFragmentArgs __result = new EventPosterWebViewFragmentArgs();
    bundle.setClassLoader(EventPosterWebViewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("poster")) {
      String poster;
      // getString returns null both for a null entry and for a value under the key that is not a
      // String, and the check below rejects both cases.
      poster = bundle.getString("poster");
      if (poster == null) {
        throw new IllegalArgumentException("Argument \"poster\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("poster", poster);
    } else {
      // There is no default, so a bundle without the key cannot produce an instance.
      throw new IllegalArgumentException("Required argument \"poster\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPoster() {
    return (String) arguments.get("poster");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("poster")) {
      String poster = (String) arguments.get("poster");
      // Any non-null string, including an empty one, is passed through unchanged; only null is
      // rejected earlier.
      __result.putString("poster", poster);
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
    EventPosterWebViewFragmentArgs that = (EventPosterWebViewFragmentArgs) object;
    // An instance holding the key never equals one without it, even before the string values are
    // compared.
    if (arguments.containsKey("poster") != that.arguments.containsKey("poster")) {
      return false;
    }
    if (getPoster() != null ? !getPoster().equals(that.getPoster()) : that.getPoster() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, a poster hashing to 7 gives 31 * 1 + 7 = 38.
    result = 31 * result + (getPoster() != null ? getPoster().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EventPosterWebViewFragmentArgs{"
        + "poster=" + getPoster()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull EventPosterWebViewFragmentArgs original) {
      // Copies the original's entries, so edits to this builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String poster) {
      if (poster == null) {
        throw new IllegalArgumentException("Argument \"poster\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("poster", poster);
    }

    @NonNull
    public EventPosterWebViewFragmentArgs build() {
      // The constructor copies the builder's map, so further setPoster calls do not affect an
      // instance that is already built.
      EventPosterWebViewFragmentArgs result = new EventPosterWebViewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPoster(@NonNull String poster) {
      if (poster == null) {
        throw new IllegalArgumentException("Argument \"poster\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("poster", poster);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPoster() {
      return (String) arguments.get("poster");
    }
  }
}
