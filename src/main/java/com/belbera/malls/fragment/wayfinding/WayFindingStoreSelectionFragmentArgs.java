/*
 * Holds and restores the arguments of the way-finding store-selection screen: a request code, a
 * store type and a non-null Mall. fromBundle reads all three from a Bundle and throws if one is
 * missing or the mall is null. toBundle writes them back under the same keys. Builder starts from
 * raw values or from an existing instance, lets the caller change them, and builds a new instance.
 * Built instances have no setters, so their values stay fixed.
 */
package com.belbera.malls.fragment.wayfinding;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.belbera.malls.model.Mall;

import java.io.Serializable;
import java.util.HashMap;

public class WayFindingStoreSelectionFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to its boxed value. fromBundle and every Builder path fill all three
   * keys, so the getters never unbox a missing entry.
   */
  private final HashMap arguments = new HashMap();

  private WayFindingStoreSelectionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private WayFindingStoreSelectionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static WayFindingStoreSelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WayFindingStoreSelectionFragmentArgs __result = new WayFindingStoreSelectionFragmentArgs();
    // The class loader is set before reading so that the Mall held in the Bundle can be restored
    // with this app's classes.
    bundle.setClassLoader(WayFindingStoreSelectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("requestCode")) {
      int requestCode;
      requestCode = bundle.getInt("requestCode");
      __result.arguments.put("requestCode", requestCode);
    } else {
      throw new IllegalArgumentException("Required argument \"requestCode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("storeType")) {
      int storeType;
      storeType = bundle.getInt("storeType");
      __result.arguments.put("storeType", storeType);
    } else {
      throw new IllegalArgumentException("Required argument \"storeType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("mall")) {
      Mall mall;
      // The check is on the Mall class itself, so if it fails it fails the same way for every
      // Bundle that contains a mall key.
      if (Parcelable.class.isAssignableFrom(Mall.class) || Serializable.class.isAssignableFrom(Mall.class)) {
        mall = (Mall) bundle.get("mall");
      } else {
        throw new UnsupportedOperationException(Mall.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected here with its own message, separate from
      // the missing-key error below.
      if (mall == null) {
        throw new IllegalArgumentException("Argument \"mall\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mall", mall);
    } else {
      throw new IllegalArgumentException("Required argument \"mall\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getRequestCode() {
    return (int) arguments.get("requestCode");
  }

  @SuppressWarnings("unchecked")
  public int getStoreType() {
    return (int) arguments.get("storeType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Mall getMall() {
    return (Mall) arguments.get("mall");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("requestCode")) {
      int requestCode = (int) arguments.get("requestCode");
      __result.putInt("requestCode", requestCode);
    }
    if (arguments.containsKey("storeType")) {
      int storeType = (int) arguments.get("storeType");
      __result.putInt("storeType", storeType);
    }
    if (arguments.containsKey("mall")) {
      Mall mall = (Mall) arguments.get("mall");
      if (Parcelable.class.isAssignableFrom(Mall.class) || mall == null) {
        __result.putParcelable("mall", Parcelable.class.cast(mall));
      } else if (Serializable.class.isAssignableFrom(Mall.class)) {
        __result.putSerializable("mall", Serializable.class.cast(mall));
      } else {
        throw new UnsupportedOperationException(Mall.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    WayFindingStoreSelectionFragmentArgs that = (WayFindingStoreSelectionFragmentArgs) object;
    if (arguments.containsKey("requestCode") != that.arguments.containsKey("requestCode")) {
      return false;
    }
    if (getRequestCode() != that.getRequestCode()) {
      return false;
    }
    if (arguments.containsKey("storeType") != that.arguments.containsKey("storeType")) {
      return false;
    }
    if (getStoreType() != that.getStoreType()) {
      return false;
    }
    if (arguments.containsKey("mall") != that.arguments.containsKey("mall")) {
      return false;
    }
    if (getMall() != null ? !getMall().equals(that.getMall()) : that.getMall() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getRequestCode();
    result = 31 * result + getStoreType();
    result = 31 * result + (getMall() != null ? getMall().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WayFindingStoreSelectionFragmentArgs{"
        + "requestCode=" + getRequestCode()
        + ", storeType=" + getStoreType()
        + ", mall=" + getMall()
        + "}";
  }

  /**
   * Mutable companion for making argument sets. Each build call takes a copy of the current map,
   * so one builder can produce several independent instances.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(WayFindingStoreSelectionFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(int requestCode, int storeType, @NonNull Mall mall) {
      this.arguments.put("requestCode", requestCode);
      this.arguments.put("storeType", storeType);
      if (mall == null) {
        throw new IllegalArgumentException("Argument \"mall\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mall", mall);
    }

    @NonNull
    public WayFindingStoreSelectionFragmentArgs build() {
      WayFindingStoreSelectionFragmentArgs result = new WayFindingStoreSelectionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRequestCode(int requestCode) {
      this.arguments.put("requestCode", requestCode);
      return this;
    }

    @NonNull
    public Builder setStoreType(int storeType) {
      this.arguments.put("storeType", storeType);
      return this;
    }

    @NonNull
    public Builder setMall(@NonNull Mall mall) {
      if (mall == null) {
        throw new IllegalArgumentException("Argument \"mall\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mall", mall);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getRequestCode() {
      return (int) arguments.get("requestCode");
    }

    @SuppressWarnings("unchecked")
    public int getStoreType() {
      return (int) arguments.get("storeType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Mall getMall() {
      return (Mall) arguments.get("mall");
    }
  }
}
