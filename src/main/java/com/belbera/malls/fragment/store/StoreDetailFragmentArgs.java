/*
 * Carries the single required Store argument of the store detail screen between a Bundle and typed
 * code. fromBundle validates a Bundle and reads it into an instance, and toBundle writes the
 * instance back. The nested Builder creates or copies an instance, lets the store be replaced, and
 * then builds. fromBundle, the Builder constructor taking a Store, and setStore all reject null,
 * so a store that enters through them is non-null.
 */
package com.belbera.malls.fragment.store;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.belbera.malls.model.Store;

import java.io.Serializable;
import java.util.HashMap;

public class StoreDetailFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private StoreDetailFragmentArgs() {
  }

  /**
   * Copies the entries, so later changes made through a Builder do not reach an instance that has
   * already been built.
   */
  private StoreDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static StoreDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    StoreDetailFragmentArgs __result = new StoreDetailFragmentArgs();
    // Setting the class loader lets the Bundle unmarshal the Store class when the bundle holds
    // parceled data.
    bundle.setClassLoader(StoreDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("store")) {
      // A Bundle can only hold a Store that is Parcelable or Serializable; any other Store type
      // fails here with an explanatory message.
      if (!Parcelable.class.isAssignableFrom(Store.class) && !Serializable.class.isAssignableFrom(Store.class)) {
        throw new UnsupportedOperationException(Store.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Store store = (Store) bundle.get("store");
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
      // A null value goes through putParcelable whatever the type. Otherwise Parcelable is chosen
      // before Serializable when Store implements both.
      if (Parcelable.class.isAssignableFrom(Store.class) || store == null) {
        __result.putParcelable("store", Parcelable.class.cast(store));
      } else if (Serializable.class.isAssignableFrom(Store.class)) {
        __result.putSerializable("store", Serializable.class.cast(store));
      } else {
        throw new UnsupportedOperationException(Store.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // An instance without a store yields an empty bundle, and fromBundle would reject that bundle
    // as missing its required argument.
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
    StoreDetailFragmentArgs that = (StoreDetailFragmentArgs) object;
    // The presence of the key is compared first, then the stores by Store.equals, with two nulls
    // counting as equal.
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
    return "StoreDetailFragmentArgs{"
        + "store=" + getStore()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so calling setStore on this builder leaves the original instance
     * unchanged.
     */
    public Builder(StoreDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull Store store) {
      if (store == null) {
        throw new IllegalArgumentException("Argument \"store\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("store", store);
    }

    @NonNull
    public StoreDetailFragmentArgs build() {
      StoreDetailFragmentArgs result = new StoreDetailFragmentArgs(arguments);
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
