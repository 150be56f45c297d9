/*
 * Holds the arguments the mall content download screen receives: a single required Mall stored
 * under "selectedMall". fromBundle reads them from a navigation Bundle and rejects a missing or
 * null mall. toBundle writes them back, and Builder creates or copies an instance, with each entry
 * path refusing null. equals, hashCode and toString all look only at that one mall.
 */
package com.belbera.malls.fragment.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.belbera.malls.model.Mall;

import java.io.Serializable;
import java.util.HashMap;

public class SettingMallContentDownloadFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map right after construction.
   */
  private SettingMallContentDownloadFragmentArgs() {
  }

  /**
   * Copies the builder's entries, so later builder changes do not alter the built arguments; the
   * Mall objects themselves are shared.
   */
  private SettingMallContentDownloadFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SettingMallContentDownloadFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SettingMallContentDownloadFragmentArgs __result = new SettingMallContentDownloadFragmentArgs();
    // Sets the class loader the Bundle uses to unmarshal parcelled values, so the app's Mall class
    // can be found when the entry is read.
    bundle.setClassLoader(SettingMallContentDownloadFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("selectedMall")) {
      // Fails fast if Mall is neither Parcelable nor Serializable, before the value is read.
      if (!Parcelable.class.isAssignableFrom(Mall.class) && !Serializable.class.isAssignableFrom(Mall.class)) {
        throw new UnsupportedOperationException(Mall.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // If the value under this key has another type, the cast throws ClassCastException.
      Mall selectedMall = (Mall) bundle.get("selectedMall");
      if (selectedMall == null) {
        throw new IllegalArgumentException("Argument \"selectedMall\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedMall", selectedMall);
    } else {
      // A missing key has no default to fall back on, so the read fails rather than returning
      // arguments without a mall.
      throw new IllegalArgumentException("Required argument \"selectedMall\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Mall getSelectedMall() {
    return (Mall) arguments.get("selectedMall");
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("RestrictedApi")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("selectedMall")) {
      Mall selectedMall = (Mall) arguments.get("selectedMall");
      // Parcelable is tried first, and the test is on Mall's class, so every instance takes the
      // same branch. A class that is neither makes the call throw.
      if (Parcelable.class.isAssignableFrom(Mall.class) || selectedMall == null) {
        __result.putParcelable("selectedMall", Parcelable.class.cast(selectedMall));
      } else if (Serializable.class.isAssignableFrom(Mall.class)) {
        __result.putSerializable("selectedMall", Serializable.class.cast(selectedMall));
      } else {
        throw new UnsupportedOperationException(Mall.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SettingMallContentDownloadFragmentArgs that = (SettingMallContentDownloadFragmentArgs) object;
    if (arguments.containsKey("selectedMall") != that.arguments.containsKey("selectedMall")) {
      return false;
    }
    if (getSelectedMall() != null ? !getSelectedMall().equals(that.getSelectedMall()) : that.getSelectedMall() != null) {
      return false;
    }
    return true;
  }

  /**
   * A mall hash of 5 gives 31 * 1 + 5 = 36; a null mall would give 31.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getSelectedMall() != null ? getSelectedMall().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SettingMallContentDownloadFragmentArgs{"
        + "selectedMall=" + getSelectedMall()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so editing the builder leaves the original untouched.
     */
    public Builder(SettingMallContentDownloadFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull Mall selectedMall) {
      if (selectedMall == null) {
        throw new IllegalArgumentException("Argument \"selectedMall\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedMall", selectedMall);
    }

    @NonNull
    public SettingMallContentDownloadFragmentArgs build() {
      SettingMallContentDownloadFragmentArgs result = new SettingMallContentDownloadFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSelectedMall(@NonNull Mall selectedMall) {
      if (selectedMall == null) {
        throw new IllegalArgumentException("Argument \"selectedMall\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedMall", selectedMall);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Mall getSelectedMall() {
      return (Mall) arguments.get("selectedMall");
    }
  }
}
