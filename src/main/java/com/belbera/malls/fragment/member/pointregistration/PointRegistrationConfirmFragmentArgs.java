/*
 * Carries the one required PointRegistrationRequest argument of the confirm screen between a
 * Bundle and typed access. fromBundle checks the Bundle entry and copies it into a private map.
 * getPointRegistrationRequest reads it back, and toBundle writes it out again under the same key
 * as a Parcelable or Serializable entry. The Builder keeps its own map, started from an existing
 * instance or from a request, and build copies that map into a new instance, so later Builder
 * changes never reach instances already built.
 */
package com.belbera.malls.fragment.member.pointregistration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.belbera.malls.model.PointRegistrationRequest;

import java.io.Serializable;
import java.util.HashMap;

public class PointRegistrationConfirmFragmentArgs implements NavArgs {
  /**
   * Keyed by the literal "pointRegistrationRequest", which fromBundle, toBundle, the Builder and
   * equals all repeat, so renaming it in one place breaks the round trip.
   */
  private final HashMap arguments = new HashMap();

  private PointRegistrationConfirmFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PointRegistrationConfirmFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PointRegistrationConfirmFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PointRegistrationConfirmFragmentArgs __result = new PointRegistrationConfirmFragmentArgs();
    // Set before any read so the Bundle can rebuild the request object with this class's loader,
    // which knows the app's model types.
    bundle.setClassLoader(PointRegistrationConfirmFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("pointRegistrationRequest")) {
      // Tests the declared class, not the value; a type that is neither Parcelable nor
      // Serializable can't travel in a Bundle, so it fails here with
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(PointRegistrationRequest.class) || Serializable.class.isAssignableFrom(PointRegistrationRequest.class)) {
        PointRegistrationRequest pointRegistrationRequest = (PointRegistrationRequest) bundle.get("pointRegistrationRequest");
        // A key that is present but holds null is rejected just like a missing key, only with a
        // different message.
        if (pointRegistrationRequest == null) {
          throw new IllegalArgumentException("Argument \"pointRegistrationRequest\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("pointRegistrationRequest", pointRegistrationRequest);
      } else {
        throw new UnsupportedOperationException(PointRegistrationRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The argument has no default, so a Bundle without the key fails here rather than producing
      // an instance with an empty map.
      throw new IllegalArgumentException("Required argument \"pointRegistrationRequest\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public PointRegistrationRequest getPointRegistrationRequest() {
    // Instances made through fromBundle or either Builder constructor always hold this entry, so
    // the cast result is non-null for them.
    return (PointRegistrationRequest) arguments.get("pointRegistrationRequest");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("pointRegistrationRequest")) {
      PointRegistrationRequest pointRegistrationRequest = (PointRegistrationRequest) arguments.get("pointRegistrationRequest");
      // Parcelable is tested first, so a type that implements both interfaces is written as a
      // Parcelable; a null value also takes this branch and is stored as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(PointRegistrationRequest.class) || pointRegistrationRequest == null) {
        __result.putParcelable("pointRegistrationRequest", Parcelable.class.cast(pointRegistrationRequest));
      } else if (Serializable.class.isAssignableFrom(PointRegistrationRequest.class)) {
        __result.putSerializable("pointRegistrationRequest", Serializable.class.cast(pointRegistrationRequest));
      } else {
        throw new UnsupportedOperationException(PointRegistrationRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    PointRegistrationConfirmFragmentArgs that = (PointRegistrationConfirmFragmentArgs) object;
    // Presence is compared before value because get returns null both for a missing key and for a
    // stored null.
    if (arguments.containsKey("pointRegistrationRequest") != that.arguments.containsKey("pointRegistrationRequest")) {
      return false;
    }
    if (getPointRegistrationRequest() != null ? !getPointRegistrationRequest().equals(that.getPointRegistrationRequest()) : that.getPointRegistrationRequest() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Follows the usual 31-multiplier recipe; with one field the result is 31 plus the request's
    // hash, for example 31 + 7 = 38 for a hash of 7, or exactly 31 when the request is null.
    result = 31 * result + (getPointRegistrationRequest() != null ? getPointRegistrationRequest().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PointRegistrationConfirmFragmentArgs{"
        + "pointRegistrationRequest=" + getPointRegistrationRequest()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so calling setPointRegistrationRequest on this Builder leaves the
     * original instance unchanged.
     */
    public Builder(PointRegistrationConfirmFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starting point when no earlier args exist; the request is required, so null throws at once
     * instead of at build time.
     */
    public Builder(@NonNull PointRegistrationRequest pointRegistrationRequest) {
      if (pointRegistrationRequest == null) {
        throw new IllegalArgumentException("Argument \"pointRegistrationRequest\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pointRegistrationRequest", pointRegistrationRequest);
    }

    @NonNull
    public PointRegistrationConfirmFragmentArgs build() {
      // build may be called more than once, and each call copies whatever the map holds at that
      // moment.
      PointRegistrationConfirmFragmentArgs result = new PointRegistrationConfirmFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPointRegistrationRequest(@NonNull PointRegistrationRequest pointRegistrationRequest) {
      if (pointRegistrationRequest == null) {
        throw new IllegalArgumentException("Argument \"pointRegistrationRequest\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pointRegistrationRequest", pointRegistrationRequest);
      // Returns the same Builder so setter calls can be chained before build.
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PointRegistrationRequest getPointRegistrationRequest() {
      return (PointRegistrationRequest) arguments.get("pointRegistrationRequest");
    }
  }
}
