/*
 * Holds the three arguments of the point claim confirm screen (gift, fullGift and
 * userSelectedQuantity) in one raw HashMap keyed by their bundle names. fromBundle reads them from
 * a navigation Bundle and toBundle writes them back under the same keys, so the two must agree on
 * key names. Builder copies or fills the same kind of map, and build hands that map to the private
 * constructor. equals, hashCode and toString all read through the getters. gift must be non-null
 * on every path that sets it, while fullGift may be null.
 */
package com.belbera.malls.fragment.member.pointclaim;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.belbera.malls.model.Gift;

import java.io.Serializable;
import java.util.HashMap;

public class PointClaimConfirmFragmentArgs implements NavArgs {
  /**
   * Values are stored boxed, so userSelectedQuantity is an Integer. Every shown way of building an
   * instance puts all three keys: fromBundle, Builder(Gift, Gift, int), and Builder(original) over
   * one of those. The unboxing in getUserSelectedQuantity relies on that.
   */
  private final HashMap arguments = new HashMap();

  private PointClaimConfirmFragmentArgs() {
  }

  /**
   * Copies the map, so later setter calls on the Builder that built this instance do not change
   * it.
   */
  private PointClaimConfirmFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PointClaimConfirmFragmentArgs fromBundle(Bundle bundle) {
    PointClaimConfirmFragmentArgs __result = new PointClaimConfirmFragmentArgs();
    // Sets the class loader before any get, so that unparcelling can find the app's Gift class.
    bundle.setClassLoader(PointClaimConfirmFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("gift")) {
      Gift gift;
      // This is a fixed type check that passes or fails the same way on every call. The
      // UnsupportedOperationException is reached only if Gift is neither Parcelable nor
      // Serializable.
      if (Parcelable.class.isAssignableFrom(Gift.class) || Serializable.class.isAssignableFrom(Gift.class)) {
        gift = (Gift) bundle.get("gift");
      } else {
        throw new UnsupportedOperationException(Gift.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // gift is required and must be non-null. A key that is present with a null value throws
      // here, just as a missing key throws in the else branch.
      if (gift == null) {
        throw new IllegalArgumentException("Argument \"gift\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("gift", gift);
    } else {
      throw new IllegalArgumentException("Required argument \"gift\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("fullGift")) {
      Gift fullGift;
      if (Parcelable.class.isAssignableFrom(Gift.class) || Serializable.class.isAssignableFrom(Gift.class)) {
        fullGift = (Gift) bundle.get("fullGift");
      } else {
        throw new UnsupportedOperationException(Gift.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // fullGift is required as a key but may hold null, which is stored as is.
      __result.arguments.put("fullGift", fullGift);
    } else {
      throw new IllegalArgumentException("Required argument \"fullGift\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("userSelectedQuantity")) {
      int userSelectedQuantity;
      // getInt gives 0 if the stored value is not an int, and no range is checked, so zero or
      // negative quantities pass through unchanged.
      userSelectedQuantity = bundle.getInt("userSelectedQuantity");
      __result.arguments.put("userSelectedQuantity", userSelectedQuantity);
    } else {
      throw new IllegalArgumentException("Required argument \"userSelectedQuantity\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Gift getGift() {
    return (Gift) arguments.get("gift");
  }

  @SuppressWarnings("unchecked")
  public Gift getFullGift() {
    return (Gift) arguments.get("fullGift");
  }

  public int getUserSelectedQuantity() {
    // Unboxes the stored Integer. This would throw NullPointerException if the key were absent,
    // which the construction paths prevent.
    return (int) arguments.get("userSelectedQuantity");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("gift")) {
      Gift gift = (Gift) arguments.get("gift");
      // A null value always goes through putParcelable whatever Gift's type, so the key still
      // exists in the Bundle and a later fromBundle sees it as present.
      if (Parcelable.class.isAssignableFrom(Gift.class) || gift == null) {
        __result.putParcelable("gift", (Parcelable) Parcelable.class.cast(gift));
      } else if (Serializable.class.isAssignableFrom(Gift.class)) {
        __result.putSerializable("gift", (Serializable) Serializable.class.cast(gift));
      } else {
        throw new UnsupportedOperationException(Gift.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("fullGift")) {
      Gift fullGift = (Gift) arguments.get("fullGift");
      if (Parcelable.class.isAssignableFrom(Gift.class) || fullGift == null) {
        __result.putParcelable("fullGift", (Parcelable) Parcelable.class.cast(fullGift));
      } else if (Serializable.class.isAssignableFrom(Gift.class)) {
        __result.putSerializable("fullGift", (Serializable) Serializable.class.cast(fullGift));
      } else {
        throw new UnsupportedOperationException(Gift.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("userSelectedQuantity")) {
      int userSelectedQuantity = (int) arguments.get("userSelectedQuantity");
      __result.putInt("userSelectedQuantity", userSelectedQuantity);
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
    PointClaimConfirmFragmentArgs that = (PointClaimConfirmFragmentArgs) object;
    if (arguments.containsKey("gift") != that.arguments.containsKey("gift")) {
      return false;
    }
    // Both key presence and value must match, and two nulls count as equal.
    if (getGift() != null ? !getGift().equals(that.getGift()) : that.getGift() != null) {
      return false;
    }
    if (arguments.containsKey("fullGift") != that.arguments.containsKey("fullGift")) {
      return false;
    }
    if (getFullGift() != null ? !getFullGift().equals(that.getFullGift()) : that.getFullGift() != null) {
      return false;
    }
    if (arguments.containsKey("userSelectedQuantity") != that.arguments.containsKey("userSelectedQuantity")) {
      return false;
    }
    if (getUserSelectedQuantity() != that.getUserSelectedQuantity()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example with gift and fullGift null and quantity 2: 31*1+0 = 31, then 31*31+0 = 961, then
    // 31*961+2 = 29793.
    int result = 1;
    result = 31 * result + (getGift() != null ? getGift().hashCode() : 0);
    result = 31 * result + (getFullGift() != null ? getFullGift().hashCode() : 0);
    result = 31 * result + getUserSelectedQuantity();
    return result;
  }

  @Override
  public String toString() {
    return "PointClaimConfirmFragmentArgs{"
        + "gift=" + getGift()
        + ", fullGift=" + getFullGift()
        + ", userSelectedQuantity=" + getUserSelectedQuantity()
        + "}";
  }

  /**
   * Builder(original) copies the instance's map, so it starts with every key. The three-value
   * constructor enforces the same non-null gift rule as fromBundle.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(PointClaimConfirmFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(Gift gift, Gift fullGift, int userSelectedQuantity) {
      if (gift == null) {
        throw new IllegalArgumentException("Argument \"gift\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gift", gift);
      this.arguments.put("fullGift", fullGift);
      this.arguments.put("userSelectedQuantity", userSelectedQuantity);
    }

    public PointClaimConfirmFragmentArgs build() {
      PointClaimConfirmFragmentArgs result = new PointClaimConfirmFragmentArgs(arguments);
      return result;
    }

    public Builder setGift(Gift gift) {
      if (gift == null) {
        throw new IllegalArgumentException("Argument \"gift\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gift", gift);
      return this;
    }

    public Builder setFullGift(Gift fullGift) {
      this.arguments.put("fullGift", fullGift);
      return this;
    }

    public Builder setUserSelectedQuantity(int userSelectedQuantity) {
      this.arguments.put("userSelectedQuantity", userSelectedQuantity);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Gift getGift() {
      return (Gift) arguments.get("gift");
    }

    @SuppressWarnings("unchecked")
    public Gift getFullGift() {
      return (Gift) arguments.get("fullGift");
    }

    public int getUserSelectedQuantity() {
      // Reads the builder's current map, so the result reflects any setter called since
      // construction.
      return (int) arguments.get("userSelectedQuantity");
    }
  }
}
