/*
 * Carries the four navigation arguments of the store-type selection screen (fragmentHash, a
 * non-null Mall, parentId and hintTextResId) between a Bundle and typed getters. fromBundle reads
 * and checks every key, and toBundle writes back whichever keys are present. The Builder fills a
 * map of the same shape, which the private constructor copies. All values sit in one untyped
 * HashMap keyed by argument name, so the getters unbox or cast on each read.
 */
package com.belbera.malls.fragment.store;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.belbera.malls.model.Mall;

import java.io.Serializable;
import java.util.HashMap;

public class StoreTypeSelectionFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names, the three ints are stored boxed as Integer, and the mall is
   * stored as the Mall object, so every getter's cast depends on fromBundle and the Builder
   * storing exactly these types.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private StoreTypeSelectionFragmentArgs() {
  }

  /**
   * Copies the entries into this object's own map, so later setter calls on the Builder that
   * produced the map do not change an args object already built.
   */
  @SuppressWarnings("unchecked")
  private StoreTypeSelectionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static StoreTypeSelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    StoreTypeSelectionFragmentArgs __result = new StoreTypeSelectionFragmentArgs();
    // The class loader is set before any read so that the bundle can rebuild the Mall value with
    // the app's classes.
    bundle.setClassLoader(StoreTypeSelectionFragmentArgs.class.getClassLoader());
    // Each of the four keys is required, and a missing key throws IllegalArgumentException at
    // once, so an object returned from fromBundle always holds all four entries.
    if (bundle.containsKey("fragmentHash")) {
      int fragmentHash;
      fragmentHash = bundle.getInt("fragmentHash");
      __result.arguments.put("fragmentHash", fragmentHash);
    } else {
      throw new IllegalArgumentException("Required argument \"fragmentHash\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selectedMall")) {
      Mall selectedMall;
      // The check is on the Mall class, not on the value, so it gives the same result for every
      // bundle; bundle.get returns the stored object whether it was put as Parcelable or as
      // Serializable.
      if (Parcelable.class.isAssignableFrom(Mall.class) || Serializable.class.isAssignableFrom(Mall.class)) {
        selectedMall = (Mall) bundle.get("selectedMall");
      } else {
        throw new UnsupportedOperationException(Mall.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but maps to null is also rejected, which keeps getSelectedMall
      // non-null for objects made here.
      if (selectedMall == null) {
        throw new IllegalArgumentException("Argument \"selectedMall\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedMall", selectedMall);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedMall\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("parentId")) {
      int parentId;
      parentId = bundle.getInt("parentId");
      __result.arguments.put("parentId", parentId);
    } else {
      throw new IllegalArgumentException("Required argument \"parentId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("hintTextResId")) {
      int hintTextResId;
      hintTextResId = bundle.getInt("hintTextResId");
      __result.arguments.put("hintTextResId", hintTextResId);
    } else {
      throw new IllegalArgumentException("Required argument \"hintTextResId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getFragmentHash() {
    return (int) arguments.get("fragmentHash");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Mall getSelectedMall() {
    return (Mall) arguments.get("selectedMall");
  }

  @SuppressWarnings("unchecked")
  public int getParentId() {
    return (int) arguments.get("parentId");
  }

  @SuppressWarnings("unchecked")
  public int getHintTextResId() {
    return (int) arguments.get("hintTextResId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("fragmentHash")) {
      int fragmentHash = (int) arguments.get("fragmentHash");
      __result.putInt("fragmentHash", fragmentHash);
    }
    if (arguments.containsKey("selectedMall")) {
      Mall selectedMall = (Mall) arguments.get("selectedMall");
      // A Parcelable Mall goes through putParcelable; the Serializable branch is reached only when
      // Mall is not Parcelable.
      if (Parcelable.class.isAssignableFrom(Mall.class) || selectedMall == null) {
        __result.putParcelable("selectedMall", Parcelable.class.cast(selectedMall));
      } else if (Serializable.class.isAssignableFrom(Mall.class)) {
        __result.putSerializable("selectedMall", Serializable.class.cast(selectedMall));
      } else {
        throw new UnsupportedOperationException(Mall.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("parentId")) {
      int parentId = (int) arguments.get("parentId");
      __result.putInt("parentId", parentId);
    }
    if (arguments.containsKey("hintTextResId")) {
      int hintTextResId = (int) arguments.get("hintTextResId");
      __result.putInt("hintTextResId", hintTextResId);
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
    StoreTypeSelectionFragmentArgs that = (StoreTypeSelectionFragmentArgs) object;
    // For each argument, presence of the key is compared first and then the value; ints compare by
    // value and the mall compares through Mall.equals.
    if (arguments.containsKey("fragmentHash") != that.arguments.containsKey("fragmentHash")) {
      return false;
    }
    if (getFragmentHash() != that.getFragmentHash()) {
      return false;
    }
    if (arguments.containsKey("selectedMall") != that.arguments.containsKey("selectedMall")) {
      return false;
    }
    if (getSelectedMall() != null ? !getSelectedMall().equals(that.getSelectedMall()) : that.getSelectedMall() != null) {
      return false;
    }
    if (arguments.containsKey("parentId") != that.arguments.containsKey("parentId")) {
      return false;
    }
    if (getParentId() != that.getParentId()) {
      return false;
    }
    if (arguments.containsKey("hintTextResId") != that.arguments.containsKey("hintTextResId")) {
      return false;
    }
    if (getHintTextResId() != that.getHintTextResId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the four values in order with multiplier 31, consistent with equals; for example,
    // starting from 1 with fragmentHash 5 gives 31 * 1 + 5 = 36 before the mall's hash is folded
    // in.
    result = 31 * result + getFragmentHash();
    result = 31 * result + (getSelectedMall() != null ? getSelectedMall().hashCode() : 0);
    result = 31 * result + getParentId();
    result = 31 * result + getHintTextResId();
    return result;
  }

  @Override
  public String toString() {
    return "StoreTypeSelectionFragmentArgs{"
        + "fragmentHash=" + getFragmentHash()
        + ", selectedMall=" + getSelectedMall()
        + ", parentId=" + getParentId()
        + ", hintTextResId=" + getHintTextResId()
        + "}";
  }

  /**
   * Builds args in code; the four-value constructor takes every required argument up front, so
   * build() on it always yields a complete object.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(int fragmentHash, @NonNull Mall selectedMall, int parentId, int hintTextResId) {
      this.arguments.put("fragmentHash", fragmentHash);
      if (selectedMall == null) {
        throw new IllegalArgumentException("Argument \"selectedMall\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedMall", selectedMall);
      this.arguments.put("parentId", parentId);
      this.arguments.put("hintTextResId", hintTextResId);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull StoreTypeSelectionFragmentArgs original) {
      // Copying the original's entries lets a caller change one value through a setter while the
      // original stays unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public StoreTypeSelectionFragmentArgs build() {
      StoreTypeSelectionFragmentArgs result = new StoreTypeSelectionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFragmentHash(int fragmentHash) {
      this.arguments.put("fragmentHash", fragmentHash);
      return this;
    }

    @NonNull
    public Builder setSelectedMall(@NonNull Mall selectedMall) {
      // The mall setter keeps the same non-null rule as fromBundle, while the int setters accept
      // any value, zero and negatives included.
      if (selectedMall == null) {
        throw new IllegalArgumentException("Argument \"selectedMall\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedMall", selectedMall);
      return this;
    }

    @NonNull
    public Builder setParentId(int parentId) {
      this.arguments.put("parentId", parentId);
      return this;
    }

    @NonNull
    public Builder setHintTextResId(int hintTextResId) {
      this.arguments.put("hintTextResId", hintTextResId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getFragmentHash() {
      return (int) arguments.get("fragmentHash");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Mall getSelectedMall() {
      return (Mall) arguments.get("selectedMall");
    }

    @SuppressWarnings("unchecked")
    public int getParentId() {
      return (int) arguments.get("parentId");
    }

    @SuppressWarnings("unchecked")
    public int getHintTextResId() {
      return (int) arguments.get("hintTextResId");
    }
  }
}
