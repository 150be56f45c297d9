/*
 * Converts the required, non-null couponDetails argument between a Bundle and a typed object.
 * fromBundle throws IllegalArgumentException when the key is missing or holds null. Both Builder
 * constructors and setCouponDetails also reject null, so every instance holds a non-null
 * CouponDetails. toBundle writes the key only when the map has it.
 */
package com.belbera.malls.fragment.coupon;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.belbera.malls.model.CouponDetails;

import java.io.Serializable;
import java.util.HashMap;

public class CouponPureFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private CouponPureFragmentArgs() {
  }

  private CouponPureFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static CouponPureFragmentArgs fromBundle(Bundle bundle) {
    CouponPureFragmentArgs args = new CouponPureFragmentArgs();
    // Lets the Bundle find the CouponDetails class when it unparcels the value.
    bundle.setClassLoader(CouponPureFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("couponDetails")) {
      if (Parcelable.class.isAssignableFrom(CouponDetails.class) || Serializable.class.isAssignableFrom(CouponDetails.class)) {
        CouponDetails couponDetails = (CouponDetails) bundle.get("couponDetails");
        // A present key holding null is rejected too, unlike the nullable malls argument of
        // CouponMallSelectionFragmentArgs.
        if (couponDetails == null) {
          throw new IllegalArgumentException("Argument \"couponDetails\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("couponDetails", couponDetails);
      } else {
        throw new UnsupportedOperationException(CouponDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // There is no default, so a navigation that omits the argument fails here instead of
      // producing args without coupon details.
      throw new IllegalArgumentException("Required argument \"couponDetails\" is missing and does not have an android:defaultValue");
    }
    return args;
  }

  @SuppressWarnings("unchecked")
  public CouponDetails getCouponDetails() {
    return (CouponDetails) arguments.get("couponDetails");
  }

  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    if (arguments.containsKey("couponDetails")) {
      CouponDetails couponDetails = (CouponDetails) arguments.get("couponDetails");
      // The branch is chosen from the class, not the value: Parcelable wins when CouponDetails
      // implements it, otherwise Serializable is used.
      if (Parcelable.class.isAssignableFrom(CouponDetails.class) || couponDetails == null) {
        bundle.putParcelable("couponDetails", (Parcelable) Parcelable.class.cast(couponDetails));
      } else if (Serializable.class.isAssignableFrom(CouponDetails.class)) {
        bundle.putSerializable("couponDetails", (Serializable) Serializable.class.cast(couponDetails));
      } else {
        throw new UnsupportedOperationException(CouponDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // No null is written for an absent key; every instance made by fromBundle or the Builder has
    // the key.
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
    CouponPureFragmentArgs that = (CouponPureFragmentArgs) object;
    if (arguments.containsKey("couponDetails") != that.arguments.containsKey("couponDetails")) {
      return false;
    }
    if (getCouponDetails() != null ? !getCouponDetails().equals(that.getCouponDetails()) : that.getCouponDetails() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // 31 * 1 plus the details hash; for example, a hash of 5 gives 36, and a null value gives 31.
    result = 31 * result + (getCouponDetails() != null ? getCouponDetails().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CouponPureFragmentArgs{"
        + "couponDetails=" + getCouponDetails()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * The copied map already holds a non-null value, so it is not checked again.
     */
    public Builder(CouponPureFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Building from scratch requires the value, so build() cannot produce args without
     * couponDetails.
     */
    public Builder(CouponDetails couponDetails) {
      if (couponDetails == null) {
        throw new IllegalArgumentException("Argument \"couponDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("couponDetails", couponDetails);
    }

    @SuppressWarnings("unchecked")
    public CouponPureFragmentArgs build() {
      // The constructor copies the map, so later setCouponDetails calls on this builder do not
      // change the result.
      CouponPureFragmentArgs result = new CouponPureFragmentArgs(arguments);
      return result;
    }

    public Builder setCouponDetails(CouponDetails couponDetails) {
      if (couponDetails == null) {
        throw new IllegalArgumentException("Argument \"couponDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("couponDetails", couponDetails);
      return this;
    }

    @SuppressWarnings("unchecked")
    public CouponDetails getCouponDetails() {
      return (CouponDetails) arguments.get("couponDetails");
    }
  }
}
