/*
 * Builds the navigation requests the restaurant screen can issue. Two static factories return
 * NavDirections taken from RestaurantDirections. The others return one of five action classes,
 * each pairing a fixed destination id from R.id with named arguments. Each action keeps its
 * arguments in a private HashMap, filled by the constructor and by chainable setters. getArguments
 * turns that map into the Bundle the navigation library reads, using the same string keys. equals,
 * hashCode and toString all read through the getters, so two actions match only when they carry
 * the same keys, values and action id.
 */
package com.belbera.malls.fragment.restaurant;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.belbera.malls.R;
import com.belbera.malls.RestaurantDirections;
import com.belbera.malls.model.Coupon;
import com.belbera.malls.model.CouponDetail;
import com.belbera.malls.model.CouponDetails;
import com.belbera.malls.model.Mall;
import com.belbera.malls.model.Store;

import java.io.Serializable;
import java.util.HashMap;

public class RestaurantFragmentDirections {
  private RestaurantFragmentDirections() {
  }

  /**
   * Returns whatever RestaurantDirections gives for these shared actions, so callers can reach
   * them from the same class as the screen-specific ones.
   */
  public static NavDirections transparentFragmentAction() {
    return RestaurantDirections.transparentFragmentAction();
  }

  public static NavDirections oneTimeMallSelectionAction() {
    return RestaurantDirections.oneTimeMallSelectionAction();
  }

  /**
   * All four values are stored at once. The mall must be non-null or the constructor throws
   * IllegalArgumentException, and the ints are boxed into the map.
   */
  public static StoreTypeSelectionAction storeTypeSelectionAction(int fragmentHash,
      Mall selectedMall, int parentId, int hintTextResId) {
    return new StoreTypeSelectionAction(fragmentHash, selectedMall, parentId, hintTextResId);
  }

  public static StoreDetailAction storeDetailAction(Store store) {
    return new StoreDetailAction(store);
  }

  public static CouponPureListAction couponPureListAction(CouponDetails couponDetails) {
    return new CouponPureListAction(couponDetails);
  }

  /**
   * Takes no arguments because both coupon values are optional. Add them afterwards with setCoupon
   * and setCouponDetail.
   */
  public static CouponDetailAction couponDetailAction() {
    return new CouponDetailAction();
  }

  public static WayFindingAction wayFindingAction(Store store) {
    return new WayFindingAction(store);
  }

  public static class StoreTypeSelectionAction implements NavDirections {
    /**
     * Maps each argument name the destination reads to its value. The raw map holds boxed Integers
     * and the Mall, and the getters cast them back.
     */
    private final HashMap arguments = new HashMap();

    private StoreTypeSelectionAction(int fragmentHash, Mall selectedMall, int parentId,
        int hintTextResId) {
      // fragmentHash is stored before the null check. A failing check throws out of the
      // constructor, though, so no caller ever holds the half-filled object.
      this.arguments.put("fragmentHash", fragmentHash);
      if (selectedMall == null) {
        throw new IllegalArgumentException("Argument \"selectedMall\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedMall", selectedMall);
      this.arguments.put("parentId", parentId);
      this.arguments.put("hintTextResId", hintTextResId);
    }

    /**
     * Each setter replaces one entry and returns this, so calls can be chained. For example,
     * storeTypeSelectionAction(h, mall, 0, res).setParentId(7) ends with parentId 7.
     */
    public StoreTypeSelectionAction setFragmentHash(int fragmentHash) {
      this.arguments.put("fragmentHash", fragmentHash);
      return this;
    }

    public StoreTypeSelectionAction setSelectedMall(Mall selectedMall) {
      if (selectedMall == null) {
        throw new IllegalArgumentException("Argument \"selectedMall\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedMall", selectedMall);
      return this;
    }

    public StoreTypeSelectionAction setParentId(int parentId) {
      this.arguments.put("parentId", parentId);
      return this;
    }

    public StoreTypeSelectionAction setHintTextResId(int hintTextResId) {
      this.arguments.put("hintTextResId", hintTextResId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A key is copied only if present. Since the constructor fills all four, the Bundle here
      // always receives all four.
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("fragmentHash")) {
        int fragmentHash = (int) this.arguments.get("fragmentHash");
        __outBundle.putInt("fragmentHash", fragmentHash);
      }
      if (this.arguments.containsKey("selectedMall")) {
        Mall selectedMall = (Mall) this.arguments.get("selectedMall");
        // The branch is chosen from the declared class Mall, not from the runtime object. If Mall
        // implements Parcelable it goes in with putParcelable; otherwise, if it is Serializable,
        // it goes in with putSerializable. A type that is neither makes this call throw
        // UnsupportedOperationException when navigation asks for arguments, not earlier.
        if (Parcelable.class.isAssignableFrom(Mall.class) || selectedMall == null) {
          __outBundle.putParcelable("selectedMall", (Parcelable) Parcelable.class.cast(selectedMall));
        } else if (Serializable.class.isAssignableFrom(Mall.class)) {
          __outBundle.putSerializable("selectedMall", (Serializable) Serializable.class.cast(selectedMall));
        } else {
          throw new UnsupportedOperationException(Mall.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (this.arguments.containsKey("parentId")) {
        int parentId = (int) this.arguments.get("parentId");
        __outBundle.putInt("parentId", parentId);
      }
      if (this.arguments.containsKey("hintTextResId")) {
        int hintTextResId = (int) this.arguments.get("hintTextResId");
        __outBundle.putInt("hintTextResId", hintTextResId);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public int getFragmentHash() {
      return (int) this.arguments.get("fragmentHash");
    }

    @SuppressWarnings("unchecked")
    public Mall getSelectedMall() {
      return (Mall) this.arguments.get("selectedMall");
    }

    @SuppressWarnings("unchecked")
    public int getParentId() {
      return (int) this.arguments.get("parentId");
    }

    @SuppressWarnings("unchecked")
    public int getHintTextResId() {
      return (int) this.arguments.get("hintTextResId");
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
      StoreTypeSelectionAction that = (StoreTypeSelectionAction) object;
      // For each argument, presence of the key is compared first and then the value. Ints are
      // compared with != and the mall with equals, with two nulls counting as equal.
      if (this.arguments.containsKey("fragmentHash") != that.arguments.containsKey("fragmentHash")) {
        return false;
      }
      if (getFragmentHash() != that.getFragmentHash()) {
        return false;
      }
      if (this.arguments.containsKey("selectedMall") != that.arguments.containsKey("selectedMall")) {
        return false;
      }
      if (getSelectedMall() != null ? !getSelectedMall().equals(that.getSelectedMall()) : that.getSelectedMall() != null) {
        return false;
      }
      if (this.arguments.containsKey("parentId") != that.arguments.containsKey("parentId")) {
        return false;
      }
      if (getParentId() != that.getParentId()) {
        return false;
      }
      if (this.arguments.containsKey("hintTextResId") != that.arguments.containsKey("hintTextResId")) {
        return false;
      }
      if (getHintTextResId() != that.getHintTextResId()) {
        return false;
      }
      // getActionId returns one constant for every instance of this class, so after the class
      // check above this comparison always passes.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the values in fixed order with multiplier 31, wrapping silently on int overflow. For
      // example, fragmentHash 2, a mall hash of 10, parentId 3 and hintTextResId 4 give 33, 1033,
      // 32026 and 992810 before the last step. The final result is 30777110 plus the action id.
      int result = 1;
      result = 31 * result + getFragmentHash();
      result = 31 * result + (getSelectedMall() != null ? getSelectedMall().hashCode() : 0);
      result = 31 * result + getParentId();
      result = 31 * result + getHintTextResId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text such as StoreTypeSelectionAction(actionId=<id>){fragmentHash=2,
      // selectedMall=..., parentId=3, hintTextResId=4}, with every value read through its getter.
      return "StoreTypeSelectionAction(actionId=" + getActionId() + "){"
          + "fragmentHash=" + getFragmentHash()
          + ", selectedMall=" + getSelectedMall()
          + ", parentId=" + getParentId()
          + ", hintTextResId=" + getHintTextResId()
          + "}";
    }

    @Override
    public int getActionId() {
      // Navigation pairs this fixed destination id with the Bundle from getArguments.
      return R.id.store_type_selection_action;
    }
  }

  public static class StoreDetailAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects a null store. The same check guards setStore, so the map always holds a non-null
     * store and getStore never returns null.
     */
    private StoreDetailAction(Store store) {
      if (store == null) {
        throw new IllegalArgumentException("Argument \"store\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("store", store);
    }

    public StoreDetailAction setStore(Store store) {
      if (store == null) {
        throw new IllegalArgumentException("Argument \"store\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("store", store);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("store")) {
        Store store = (Store) this.arguments.get("store");
        // Makes the same type-based choice as for the mall: Parcelable first, then Serializable,
        // otherwise UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(Store.class) || store == null) {
          __outBundle.putParcelable("store", (Parcelable) Parcelable.class.cast(store));
        } else if (Serializable.class.isAssignableFrom(Store.class)) {
          __outBundle.putSerializable("store", (Serializable) Serializable.class.cast(store));
        } else {
          throw new UnsupportedOperationException(Store.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public Store getStore() {
      return (Store) this.arguments.get("store");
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
      StoreDetailAction that = (StoreDetailAction) object;
      if (this.arguments.containsKey("store") != that.arguments.containsKey("store")) {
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
      // The hash is 31 * (31 + store.hashCode()) + actionId. For a store hash of 5 that is 1116
      // plus the action id.
      result = 31 * result + (getStore() != null ? getStore().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "StoreDetailAction(actionId=" + getActionId() + "){"
          + "store=" + getStore()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.store_detail_action;
    }
  }

  public static class CouponPureListAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * couponDetails is required. It is checked here and in its setter, so getCouponDetails never
     * returns null.
     */
    private CouponPureListAction(CouponDetails couponDetails) {
      if (couponDetails == null) {
        throw new IllegalArgumentException("Argument \"couponDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("couponDetails", couponDetails);
    }

    public CouponPureListAction setCouponDetails(CouponDetails couponDetails) {
      if (couponDetails == null) {
        throw new IllegalArgumentException("Argument \"couponDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("couponDetails", couponDetails);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("couponDetails")) {
        CouponDetails couponDetails = (CouponDetails) this.arguments.get("couponDetails");
        // A CouponDetails that is neither Parcelable nor Serializable only fails here, when the
        // Bundle is built.
        if (Parcelable.class.isAssignableFrom(CouponDetails.class) || couponDetails == null) {
          __outBundle.putParcelable("couponDetails", (Parcelable) Parcelable.class.cast(couponDetails));
        } else if (Serializable.class.isAssignableFrom(CouponDetails.class)) {
          __outBundle.putSerializable("couponDetails", (Serializable) Serializable.class.cast(couponDetails));
        } else {
          throw new UnsupportedOperationException(CouponDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public CouponDetails getCouponDetails() {
      return (CouponDetails) this.arguments.get("couponDetails");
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
      CouponPureListAction that = (CouponPureListAction) object;
      if (this.arguments.containsKey("couponDetails") != that.arguments.containsKey("couponDetails")) {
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

    @Override
    public int getActionId() {
      return R.id.coupon_pure_list_action;
    }
  }

  public static class CouponDetailAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private CouponDetailAction() {
    }

    /**
     * Accepts null and still records the key. An explicit null therefore differs from never
     * calling the setter, because equals sees the key as present.
     */
    public CouponDetailAction setCoupon(Coupon coupon) {
      this.arguments.put("coupon", coupon);
      return this;
    }

    public CouponDetailAction setCouponDetail(CouponDetail couponDetail) {
      this.arguments.put("couponDetail", couponDetail);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Unlike the other actions, this Bundle always contains both coupon keys. An unset value is
      // written as null, and a value set to null passes the null test and is written through
      // putParcelable, which also stores null.
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("coupon")) {
        Coupon coupon = (Coupon) this.arguments.get("coupon");
        if (Parcelable.class.isAssignableFrom(Coupon.class) || coupon == null) {
          __outBundle.putParcelable("coupon", (Parcelable) Parcelable.class.cast(coupon));
        } else if (Serializable.class.isAssignableFrom(Coupon.class)) {
          __outBundle.putSerializable("coupon", (Serializable) Serializable.class.cast(coupon));
        } else {
          throw new UnsupportedOperationException(Coupon.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outBundle.putSerializable("coupon", null);
      }
      if (this.arguments.containsKey("couponDetail")) {
        CouponDetail couponDetail = (CouponDetail) this.arguments.get("couponDetail");
        if (Parcelable.class.isAssignableFrom(CouponDetail.class) || couponDetail == null) {
          __outBundle.putParcelable("couponDetail", (Parcelable) Parcelable.class.cast(couponDetail));
        } else if (Serializable.class.isAssignableFrom(CouponDetail.class)) {
          __outBundle.putSerializable("couponDetail", (Serializable) Serializable.class.cast(couponDetail));
        } else {
          throw new UnsupportedOperationException(CouponDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outBundle.putSerializable("couponDetail", null);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public Coupon getCoupon() {
      return (Coupon) this.arguments.get("coupon");
    }

    @SuppressWarnings("unchecked")
    public CouponDetail getCouponDetail() {
      return (CouponDetail) this.arguments.get("couponDetail");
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
      CouponDetailAction that = (CouponDetailAction) object;
      // Because key presence is compared first, an action after setCoupon(null) is unequal to a
      // fresh one, even though both yield a null coupon in the Bundle.
      if (this.arguments.containsKey("coupon") != that.arguments.containsKey("coupon")) {
        return false;
      }
      if (getCoupon() != null ? !getCoupon().equals(that.getCoupon()) : that.getCoupon() != null) {
        return false;
      }
      if (this.arguments.containsKey("couponDetail") != that.arguments.containsKey("couponDetail")) {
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
      // An unset coupon and a null coupon both add 0 here. Such a pair shares a hash while equals
      // tells them apart, which the hashCode contract allows.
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

    @Override
    public int getActionId() {
      return R.id.coupon_detail_action;
    }
  }

  /**
   * Carries a required store just like StoreDetailAction but targets a different destination.
   * Equal stores in the two classes still make unequal actions, because equals first rejects
   * differing classes.
   */
  public static class WayFindingAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private WayFindingAction(Store store) {
      if (store == null) {
        throw new IllegalArgumentException("Argument \"store\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("store", store);
    }

    public WayFindingAction setStore(Store store) {
      if (store == null) {
        throw new IllegalArgumentException("Argument \"store\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("store", store);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("store")) {
        Store store = (Store) this.arguments.get("store");
        // Makes the same Parcelable-then-Serializable choice as StoreDetailAction, failing with
        // UnsupportedOperationException if Store is neither.
        if (Parcelable.class.isAssignableFrom(Store.class) || store == null) {
          __outBundle.putParcelable("store", (Parcelable) Parcelable.class.cast(store));
        } else if (Serializable.class.isAssignableFrom(Store.class)) {
          __outBundle.putSerializable("store", (Serializable) Serializable.class.cast(store));
        } else {
          throw new UnsupportedOperationException(Store.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public Store getStore() {
      return (Store) this.arguments.get("store");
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
      WayFindingAction that = (WayFindingAction) object;
      if (this.arguments.containsKey("store") != that.arguments.containsKey("store")) {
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

    @Override
    public int getActionId() {
      return R.id.way_finding_action;
    }
  }
}
