/*
 * Wraps the single navigation argument, a non-null TransportationInfo, that a destination
 * receives. fromBundle reads it from an incoming Bundle and rejects a missing or null value.
 * toBundle writes it back, using Parcelable or Serializable storage as the type allows. The nested
 * Builder assembles an instance in code. Instances are made only through fromBundle or
 * Builder.build, and both paths store a non-null value under the "transportationInfo" key, so
 * getTransportationInfo never returns null for instances made here.
 */
package com.belbera.malls.fragment.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.belbera.malls.model.TransportationInfo;

import java.io.Serializable;
import java.util.HashMap;

public class HomeTransportationWebViewFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private HomeTransportationWebViewFragmentArgs() {
  }

  /**
   * Copies the entries instead of keeping the caller's map, so changing a Builder after build()
   * does not alter the instance already built.
   */
  private HomeTransportationWebViewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static HomeTransportationWebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    HomeTransportationWebViewFragmentArgs __result = new HomeTransportationWebViewFragmentArgs();
    // The class loader is set before any value is read, so the Bundle can find app classes such as
    // TransportationInfo when it unparcels the entry.
    bundle.setClassLoader(HomeTransportationWebViewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("transportationInfo")) {
      TransportationInfo transportationInfo;
      // The test is on the declared class, not on the stored value, so its outcome is the same for
      // every bundle this method reads.
      if (Parcelable.class.isAssignableFrom(TransportationInfo.class) || Serializable.class.isAssignableFrom(TransportationInfo.class)) {
        transportationInfo = (TransportationInfo) bundle.get("transportationInfo");
      } else {
        throw new UnsupportedOperationException(TransportationInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but maps to null is rejected just like a missing key, which upholds
      // the non-null contract of getTransportationInfo.
      if (transportationInfo == null) {
        throw new IllegalArgumentException("Argument \"transportationInfo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("transportationInfo", transportationInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"transportationInfo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public TransportationInfo getTransportationInfo() {
    return (TransportationInfo) arguments.get("transportationInfo");
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("RestrictedApi")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("transportationInfo")) {
      TransportationInfo transportationInfo = (TransportationInfo) arguments.get("transportationInfo");
      // Parcelable storage is preferred. A null value also takes this branch, because
      // Parcelable.class.cast(null) returns null without a type check.
      if (Parcelable.class.isAssignableFrom(TransportationInfo.class) || transportationInfo == null) {
        __result.putParcelable("transportationInfo", Parcelable.class.cast(transportationInfo));
      } else if (Serializable.class.isAssignableFrom(TransportationInfo.class)) {
        __result.putSerializable("transportationInfo", Serializable.class.cast(transportationInfo));
      } else {
        throw new UnsupportedOperationException(TransportationInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    HomeTransportationWebViewFragmentArgs that = (HomeTransportationWebViewFragmentArgs) object;
    if (arguments.containsKey("transportationInfo") != that.arguments.containsKey("transportationInfo")) {
      return false;
    }
    // Delegates to TransportationInfo.equals, so two args are equal when their infos are equal by
    // that class's own definition, not only when they are the same object.
    if (getTransportationInfo() != null ? !getTransportationInfo().equals(that.getTransportationInfo()) : that.getTransportationInfo() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1, so the hash is 31 plus the info's hash; a null info would give exactly 31.
    result = 31 * result + (getTransportationInfo() != null ? getTransportationInfo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HomeTransportationWebViewFragmentArgs{"
        + "transportationInfo=" + getTransportationInfo()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(HomeTransportationWebViewFragmentArgs original) {
      // Copies the original's entries, so setters on this Builder leave the original untouched;
      // the TransportationInfo object itself is shared, not cloned.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull TransportationInfo transportationInfo) {
      if (transportationInfo == null) {
        throw new IllegalArgumentException("Argument \"transportationInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transportationInfo", transportationInfo);
    }

    @NonNull
    public HomeTransportationWebViewFragmentArgs build() {
      // Each call makes a separate snapshot of the current map, so calling build() twice gives two
      // independent instances.
      HomeTransportationWebViewFragmentArgs result = new HomeTransportationWebViewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setTransportationInfo(@NonNull TransportationInfo transportationInfo) {
      if (transportationInfo == null) {
        throw new IllegalArgumentException("Argument \"transportationInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transportationInfo", transportationInfo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TransportationInfo getTransportationInfo() {
      return (TransportationInfo) arguments.get("transportationInfo");
    }
  }
}
