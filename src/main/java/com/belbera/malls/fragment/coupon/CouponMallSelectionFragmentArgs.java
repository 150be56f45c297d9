/*
 * Converts the optional malls argument of the mall-selection screen between a Bundle and a typed
 * object for the Navigation component. fromBundle reads the "malls" key into a private map,
 * toBundle writes it back, and Builder creates instances from scratch or copies one. A missing key
 * reads as null, so the argument is nullable with a null default.
 */
package com.belbera.malls.fragment.coupon;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.belbera.malls.model.Malls;

import java.io.Serializable;
import java.util.HashMap;

public class CouponMallSelectionFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; an instance from Builder() without setMalls lacks the key, which
   * equals() treats as different from an explicit null.
   */
  private final HashMap arguments = new HashMap();

  private CouponMallSelectionFragmentArgs() {
  }

  private CouponMallSelectionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static CouponMallSelectionFragmentArgs fromBundle(Bundle bundle) {
    CouponMallSelectionFragmentArgs args = new CouponMallSelectionFragmentArgs();
    // Lets the Bundle find the Malls class when it unparcels the value.
    bundle.setClassLoader(CouponMallSelectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("malls")) {
      // Checks at run time whether Malls can live in a Bundle; if it implements neither interface,
      // UnsupportedOperationException is thrown instead of reading the key.
      if (Parcelable.class.isAssignableFrom(Malls.class) || Serializable.class.isAssignableFrom(Malls.class)) {
        Malls malls = (Malls) bundle.get("malls");
        args.arguments.put("malls", malls);
      } else {
        throw new UnsupportedOperationException(Malls.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key still stores null under "malls", so the result equals an args built with
      // setMalls(null).
      args.arguments.put("malls", null);
    }
    return args;
  }

  @SuppressWarnings("unchecked")
  public Malls getMalls() {
    return (Malls) arguments.get("malls");
  }

  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    if (arguments.containsKey("malls")) {
      Malls malls = (Malls) arguments.get("malls");
      // A null value always goes through putParcelable, since Parcelable.class.cast(null) returns
      // null without throwing.
      if (Parcelable.class.isAssignableFrom(Malls.class) || malls == null) {
        bundle.putParcelable("malls", (Parcelable) Parcelable.class.cast(malls));
      } else if (Serializable.class.isAssignableFrom(Malls.class)) {
        bundle.putSerializable("malls", (Serializable) Serializable.class.cast(malls));
      } else {
        throw new UnsupportedOperationException(Malls.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Even with no key in the map, a null is written under "malls", so fromBundle on the
      // receiving side finds the key.
      bundle.putSerializable("malls", null);
    }
    return bundle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CouponMallSelectionFragmentArgs that = (CouponMallSelectionFragmentArgs) object;
    if (arguments.containsKey("malls") != that.arguments.containsKey("malls")) {
      return false;
    }
    if (getMalls() != null ? !getMalls().equals(that.getMalls()) : that.getMalls() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses only the value, so two args that differ only in whether the key is present are unequal
    // but hash alike, which the hash contract allows.
    result = 31 * result + (getMalls() != null ? getMalls().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CouponMallSelectionFragmentArgs{"
        + "malls=" + getMalls()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    /**
     * Copies the entries into the builder's own map, so later setMalls calls leave original
     * unchanged.
     */
    public Builder(CouponMallSelectionFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public CouponMallSelectionFragmentArgs build() {
      // The constructor copies the map again, so further builder changes do not affect the
      // returned args.
      CouponMallSelectionFragmentArgs result = new CouponMallSelectionFragmentArgs(arguments);
      return result;
    }

    public Builder setMalls(Malls malls) {
      this.arguments.put("malls", malls);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Malls getMalls() {
      return (Malls) arguments.get("malls");
    }
  }
}
