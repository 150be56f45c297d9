/*
 * Holds and restores the single argument of the way-finding sub-page, a non-null Store. fromBundle
 * checks the Bundle and reads the store from it, toBundle writes it back under the key store, and
 * Builder creates or copies instances. Built instances expose only a getter, so the store stays
 * fixed.
 */
package com.belbera.malls.fragment.wayfinding;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.belbera.malls.model.Store;

import java.io.Serializable;
import java.util.HashMap;

public class WayFindingSubPageFragmentArgs implements NavArgs {
  /**
   * Holds the store under the key store. Every way of creating an instance puts a non-null store
   * there, so getStore returns that object.
   */
  private final HashMap arguments = new HashMap();

  private WayFindingSubPageFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private WayFindingSubPageFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static WayFindingSubPageFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WayFindingSubPageFragmentArgs __result = new WayFindingSubPageFragmentArgs();
    // Set before reading so that the Store held in the Bundle can be restored with this app's
    // classes.
    bundle.setClassLoader(WayFindingSubPageFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("store")) {
      Store store;
      // Store must be Parcelable or Serializable; otherwise, reading any Bundle that has the key
      // throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(Store.class) || Serializable.class.isAssignableFrom(Store.class)) {
        store = (Store) bundle.get("store");
      } else {
        throw new UnsupportedOperationException(Store.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null gets its own error, distinct from the missing-key
      // error below.
      if (store == null) {
        throw new IllegalArgumentException("Argument \"store\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("store", store);
    } else {
      throw new IllegalArgumentException("Required argument \"store\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Store getStore() {
    return (Store) arguments.get("store");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("store")) {
      Store store = (Store) arguments.get("store");
      if (Parcelable.class.isAssignableFrom(Store.class) || store == null) {
        __result.putParcelable("store", Parcelable.class.cast(store));
      } else if (Serializable.class.isAssignableFrom(Store.class)) {
        __result.putSerializable("store", Serializable.class.cast(store));
      } else {
        throw new UnsupportedOperationException(Store.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    WayFindingSubPageFragmentArgs that = (WayFindingSubPageFragmentArgs) object;
    if (arguments.containsKey("store") != that.arguments.containsKey("store")) {
      return false;
    }
    if (getStore() != null ? !getStore().equals(that.getStore()) : that.getStore() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getStore() != null ? getStore().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WayFindingSubPageFragmentArgs{"
        + "store=" + getStore()
        + "}";
  }

  /**
   * Mutable builder whose build call copies its map, so several instances can come from one
   * builder without sharing state.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(WayFindingSubPageFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Store store) {
      if (store == null) {
        throw new IllegalArgumentException("Argument \"store\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("store", store);
    }

    @NonNull
    public WayFindingSubPageFragmentArgs build() {
      WayFindingSubPageFragmentArgs result = new WayFindingSubPageFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setStore(@NonNull Store store) {
      if (store == null) {
        throw new IllegalArgumentException("Argument \"store\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("store", store);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Store getStore() {
      return (Store) arguments.get("store");
    }
  }
}
