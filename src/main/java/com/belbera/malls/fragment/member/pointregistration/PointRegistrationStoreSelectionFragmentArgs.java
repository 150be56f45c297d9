/*
 * Carries the two required arguments of the store selection screen, an int requestCode and a
 * non-null Mall, between Bundles and typed getters. fromBundle reads a Bundle and fails fast if
 * either key is missing or the mall is null. toBundle writes the same keys back. Builder is the
 * way to create or copy instances, and it enforces the same non-null rule on the mall. equals,
 * hashCode and toString all read through the getters over one untyped HashMap, so the map keys
 * must match the Bundle keys exactly.
 */
package com.belbera.malls.fragment.member.pointregistration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.belbera.malls.model.Mall;

import java.io.Serializable;
import java.util.HashMap;

public class PointRegistrationStoreSelectionFragmentArgs implements NavArgs {
  /**
   * The map is keyed by the same strings as the Bundle, and it holds a boxed Integer and a Mall.
   * The getters cast on read, so a value of the wrong type fails only when a getter is called.
   */
  private final HashMap arguments = new HashMap();

  private PointRegistrationStoreSelectionFragmentArgs() {
  }

  private PointRegistrationStoreSelectionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PointRegistrationStoreSelectionFragmentArgs fromBundle(Bundle bundle) {
    PointRegistrationStoreSelectionFragmentArgs __result = new PointRegistrationStoreSelectionFragmentArgs();
    // The class loader is set before any read so that the Bundle can recreate a Mall using the
    // app's classes when it unparcels.
    bundle.setClassLoader(PointRegistrationStoreSelectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("requestCode")) {
      int requestCode;
      requestCode = bundle.getInt("requestCode");
      __result.arguments.put("requestCode", requestCode);
    } else {
      throw new IllegalArgumentException("Required argument \"requestCode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("mall")) {
      Mall mall;
      // This is a runtime check on the Mall type, not on the stored value. bundle.get returns the
      // object whether it was stored as a Parcelable or as a Serializable.
      if (Parcelable.class.isAssignableFrom(Mall.class) || Serializable.class.isAssignableFrom(Mall.class)) {
        mall = (Mall) bundle.get("mall");
      } else {
        throw new UnsupportedOperationException(Mall.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key with a null value is rejected just as a missing key is. This keeps the
      // guarantee that getMall is never null after fromBundle.
      if (mall == null) {
        throw new IllegalArgumentException("Argument \"mall\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mall", mall);
    } else {
      throw new IllegalArgumentException("Required argument \"mall\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * The stored value is unboxed here. This is safe for instances made by fromBundle or by either
   * Builder constructor, since each of these puts requestCode.
   */
  public int getRequestCode() {
    return (int) arguments.get("requestCode");
  }

  @SuppressWarnings("unchecked")
  public Mall getMall() {
    return (Mall) arguments.get("mall");
  }

  /**
   * Each key is written only if it is present in the map. In practice both are always present, so
   * the Bundle round-trips through fromBundle.
   */
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("requestCode")) {
      int requestCode = (int) arguments.get("requestCode");
      __result.putInt("requestCode", requestCode);
    }
    if (arguments.containsKey("mall")) {
      Mall mall = (Mall) arguments.get("mall");
      // A null mall takes the Parcelable branch, because casting null succeeds for either type.
      if (Parcelable.class.isAssignableFrom(Mall.class) || mall == null) {
        __result.putParcelable("mall", (Parcelable) Parcelable.class.cast(mall));
      } else if (Serializable.class.isAssignableFrom(Mall.class)) {
        __result.putSerializable("mall", (Serializable) Serializable.class.cast(mall));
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
    PointRegistrationStoreSelectionFragmentArgs that = (PointRegistrationStoreSelectionFragmentArgs) object;
    // Presence is compared before values, so a missing key never matches a stored one.
    if (arguments.containsKey("requestCode") != that.arguments.containsKey("requestCode")) {
      return false;
    }
    if (getRequestCode() != that.getRequestCode()) {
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
    // The usual 31-multiplier fold. For requestCode 5 and a mall whose hash is h, the result is
    // 31*(31*1+5)+h, which is 1116+h.
    result = 31 * result + getRequestCode();
    result = 31 * result + (getMall() != null ? getMall().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PointRegistrationStoreSelectionFragmentArgs{"
        + "requestCode=" + getRequestCode()
        + ", mall=" + getMall()
        + "}";
  }

  /**
   * The Builder keeps its own map. build copies that map into the new args, so later setter calls
   * do not change args that were already built.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int requestCode, Mall mall) {
      this.arguments.put("requestCode", requestCode);
      if (mall == null) {
        throw new IllegalArgumentException("Argument \"mall\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mall", mall);
    }

    /**
     * Copies the entries of an existing instance so that one field can be changed without
     * repeating the other.
     */
    public Builder(PointRegistrationStoreSelectionFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public PointRegistrationStoreSelectionFragmentArgs build() {
      PointRegistrationStoreSelectionFragmentArgs result = new PointRegistrationStoreSelectionFragmentArgs(arguments);
      return result;
    }

    public Builder setRequestCode(int requestCode) {
      this.arguments.put("requestCode", requestCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setMall(Mall mall) {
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
    public Mall getMall() {
      return (Mall) arguments.get("mall");
    }
  }
}
