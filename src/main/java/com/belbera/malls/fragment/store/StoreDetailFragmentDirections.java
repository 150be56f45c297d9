/*
 * Builds the navigation directions that leave the store detail screen. Three actions carry
 * arguments in nested NavDirections classes: a coupon detail action with two optional values, a
 * coupon list action with a required CouponDetails, and a way-finding action with a required
 * Store. Two plain actions come from StoreDirections, so their ids and arguments are defined
 * there. Each nested class keeps its values in a map, converts them to a Bundle in getArguments,
 * and bases equals and hashCode on argument values plus the action id.
 */
package com.belbera.malls.fragment.store;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.belbera.malls.R;
import com.belbera.malls.StoreDirections;
import com.belbera.malls.model.Coupon;
import com.belbera.malls.model.CouponDetail;
import com.belbera.malls.model.CouponDetails;
import com.belbera.malls.model.Store;

import java.io.Serializable;
import java.util.HashMap;

public class StoreDetailFragmentDirections {
  private StoreDetailFragmentDirections() {
  }

  @NonNull
  public static CouponDetailAction couponDetailAction() {
    return new CouponDetailAction();
  }

  @NonNull
  public static CouponPureListAction couponPureListAction(@NonNull CouponDetails couponDetails) {
    return new CouponPureListAction(couponDetails);
  }

  @NonNull
  public static WayFindingAction wayFindingAction(@NonNull Store store) {
    return new WayFindingAction(store);
  }

  @NonNull
  public static NavDirections transparentFragmentAction() {
    // Delegates to StoreDirections, so this screen reuses that action and its arguments instead of
    // defining its own.
    return StoreDirections.transparentFragmentAction();
  }

  @NonNull
  public static NavDirections oneTimeMallSelectionAction() {
    return StoreDirections.oneTimeMallSelectionAction();
  }

  public static class CouponDetailAction implements NavDirections {
    /**
     * Both keys stay absent until their setters run. Passing null to a setter stores the key with
     * a null value.
     */
    private final HashMap arguments = new HashMap();

    private CouponDetailAction() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public CouponDetailAction setCoupon(@Nullable Coupon coupon) {
      this.arguments.put("coupon", coupon);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public CouponDetailAction setCouponDetail(@Nullable CouponDetail couponDetail) {
      this.arguments.put("couponDetail", couponDetail);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A present non-null value goes in as Parcelable when its class implements it, otherwise as
      // Serializable, and otherwise getArguments throws. A present null takes the putParcelable
      // branch.
      if (arguments.containsKey("coupon")) {
        Coupon coupon = (Coupon) arguments.get("coupon");
        if (Parcelable.class.isAssignableFrom(Coupon.class) || coupon == null) {
          __result.putParcelable("coupon", Parcelable.class.cast(coupon));
        } else if (Serializable.class.isAssignableFrom(Coupon.class)) {
          __result.putSerializable("coupon", Serializable.class.cast(coupon));
        } else {
          throw new UnsupportedOperationException(Coupon.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset coupon is still written, as null, so the coupon key is always present in the
        // resulting bundle.
        __result.putSerializable("coupon", null);
      }
      if (arguments.containsKey("couponDetail")) {
        CouponDetail couponDetail = (CouponDetail) arguments.get("couponDetail");
        if (Parcelable.class.isAssignableFrom(CouponDetail.class) || couponDetail == null) {
          __result.putParcelable("couponDetail", Parcelable.class.cast(couponDetail));
        } else if (Serializable.class.isAssignableFrom(CouponDetail.class)) {
          __result.putSerializable("couponDetail", Serializable.class.cast(couponDetail));
        } else {
          throw new UnsupportedOperationException(CouponDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // As with coupon, an unset couponDetail still appears in the bundle, holding null.
        __result.putSerializable("couponDetail", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.coupon_detail_action;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Coupon getCoupon() {
      return (Coupon) arguments.get("coupon");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public CouponDetail getCouponDetail() {
      return (CouponDetail) arguments.get("couponDetail");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      CouponDetailAction that = (CouponDetailAction) object;
      // Each argument is checked for presence and then for value, so a coupon set to null and one
      // never set make two actions unequal.
      if (arguments.containsKey("coupon") != that.arguments.containsKey("coupon")) {
        return false;
      }
      if (getCoupon() != null ? !getCoupon().equals(that.getCoupon()) : that.getCoupon() != null) {
        return false;
      }
      if (arguments.containsKey("couponDetail") != that.arguments.containsKey("couponDetail")) {
        return false;
      }
      if (getCouponDetail() != null ? !getCouponDetail().equals(that.getCouponDetail()) : that.getCouponDetail() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Both arguments and the action id feed the hash in a fixed order, covering the same values
      // that equals compares.
      result = 31 * result + (getCoupon() != null ? getCoupon().hashCode() : 0);
      result = 31 * result + (getCouponDetail() != null ? getCouponDetail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "CouponDetailAction(actionId=" + getActionId() + "){"
          + "coupon=" + getCoupon()
          + ", couponDetail=" + getCouponDetail()
          + "}";
    }
  }

  public static class CouponPureListAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The required value is checked here and again in setCouponDetails, so the couponDetails key
     * holds a non-null value for the life of the action.
     */
    private CouponPureListAction(@NonNull CouponDetails couponDetails) {
      if (couponDetails == null) {
        throw new IllegalArgumentException("Argument \"couponDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("couponDetails", couponDetails);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public CouponPureListAction setCouponDetails(@NonNull CouponDetails couponDetails) {
      if (couponDetails == null) {
        throw new IllegalArgumentException("Argument \"couponDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("couponDetails", couponDetails);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores this key, so the returned bundle always carries
      // couponDetails.
      if (arguments.containsKey("couponDetails")) {
        CouponDetails couponDetails = (CouponDetails) arguments.get("couponDetails");
        if (Parcelable.class.isAssignableFrom(CouponDetails.class) || couponDetails == null) {
          __result.putParcelable("couponDetails", Parcelable.class.cast(couponDetails));
        } else if (Serializable.class.isAssignableFrom(CouponDetails.class)) {
          __result.putSerializable("couponDetails", Serializable.class.cast(couponDetails));
        } else {
          throw new UnsupportedOperationException(CouponDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.coupon_pure_list_action;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CouponDetails getCouponDetails() {
      return (CouponDetails) arguments.get("couponDetails");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      CouponPureListAction that = (CouponPureListAction) object;
      if (arguments.containsKey("couponDetails") != that.arguments.containsKey("couponDetails")) {
        return false;
      }
      if (getCouponDetails() != null ? !getCouponDetails().equals(that.getCouponDetails()) : that.getCouponDetails() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCouponDetails() != null ? getCouponDetails().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "CouponPureListAction(actionId=" + getActionId() + "){"
          + "couponDetails=" + getCouponDetails()
          + "}";
    }
  }

  public static class WayFindingAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * As in CouponPureListAction, the store is checked for null here and in setStore, so getStore
     * returns a non-null Store.
     */
    private WayFindingAction(@NonNull Store store) {
      if (store == null) {
        throw new IllegalArgumentException("Argument \"store\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("store", store);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public WayFindingAction setStore(@NonNull Store store) {
      if (store == null) {
        throw new IllegalArgumentException("Argument \"store\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("store", store);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("store")) {
        Store store = (Store) arguments.get("store");
        // Parcelable is tried first, so a Store that implements both interfaces is parceled rather
        // than serialized.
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
    public int getActionId() {
      return R.id.way_finding_action;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Store getStore() {
      return (Store) arguments.get("store");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      WayFindingAction that = (WayFindingAction) object;
      // Two way-finding actions match only when both hold a store, the stores are equal by
      // Store.equals, and the action ids match.
      if (arguments.containsKey("store") != that.arguments.containsKey("store")) {
        return false;
      }
      if (getStore() != null ? !getStore().equals(that.getStore()) : that.getStore() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A store hashing to 5 with an action id of 7 gives (31 * 1 + 5) * 31 + 7 = 1123.
      result = 31 * result + (getStore() != null ? getStore().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "WayFindingAction(actionId=" + getActionId() + "){"
          + "store=" + getStore()
          + "}";
    }
  }
}
