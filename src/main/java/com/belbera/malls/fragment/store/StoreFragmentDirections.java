/*
 * Builds the navigation requests for destinations reachable from this fragment. Static factory
 * methods each create one NavDirections object, which pairs a fixed action id with a map of named
 * arguments. A caller gets an action from a factory, may adjust it with chained setters, and
 * passes it to the Navigation library. The library reads getActionId, then getArguments, which
 * copies the map into a Bundle under the same key names. Arguments marked non-null are checked in
 * both the constructor and the setter, so those actions never hold a null; the coupon detail
 * action alone starts empty and accepts null values.
 */
package com.belbera.malls.fragment.store;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.belbera.malls.R;
import com.belbera.malls.StoreDirections;
import com.belbera.malls.model.Coupon;
import com.belbera.malls.model.CouponDetail;
import com.belbera.malls.model.CouponDetails;
import com.belbera.malls.model.Mall;
import com.belbera.malls.model.Store;

import java.io.Serializable;
import java.util.HashMap;

public class StoreFragmentDirections {
  /**
   * Private, so instances of the holder are never created and everything goes through the static
   * factories.
   */
  private StoreFragmentDirections() {
  }

  /**
   * All four parameters are required, but only selectedMall can be null-checked; the three ints
   * are boxed into the argument map as given.
   */
  public static StoreTypeSelectionAction storeTypeSelectionAction(int fragmentHash, Mall selectedMall,
      int parentId, int hintTextResId) {
    return new StoreTypeSelectionAction(fragmentHash, selectedMall, parentId, hintTextResId);
  }

  public static StoreDetailAction storeDetailAction(Store store) {
    return new StoreDetailAction(store);
  }

  public static CouponPureListAction couponPureListAction(CouponDetails couponDetails) {
    return new CouponPureListAction(couponDetails);
  }

  /**
   * Takes no arguments because both coupon values are optional. Set them afterwards with setCoupon
   * and setCouponDetail, or leave them unset and the Bundle carries nulls.
   */
  public static CouponDetailAction couponDetailAction() {
    return new CouponDetailAction();
  }

  public static WayFindingAction wayFindingAction(Store store) {
    return new WayFindingAction(store);
  }

  /**
   * Returns the action built by StoreDirections, so its id and arguments are whatever that class
   * supplies rather than one of the classes below.
   */
  public static NavDirections transparentFragmentAction() {
    return StoreDirections.transparentFragmentAction();
  }

  public static NavDirections oneTimeMallSelectionAction() {
    return StoreDirections.oneTimeMallSelectionAction();
  }

  /**
   * Carries four arguments, all written by the constructor, so every key is present in the map
   * from construction on and the int getters never unbox a missing value.
   */
  public static class StoreTypeSelectionAction implements NavDirections {
    /**
     * Raw map from argument name to boxed value. Its keys must match the names the destination
     * reads from its Bundle, and equals, hashCode, toString and getArguments all read from it.
     */
    private final HashMap arguments = new HashMap();

    private StoreTypeSelectionAction(int fragmentHash, Mall selectedMall, int parentId,
        int hintTextResId) {
      // fragmentHash is stored before the null check, but a thrown exception means the half-filled
      // object is never returned.
      this.arguments.put("fragmentHash", fragmentHash);
      if (selectedMall == null) {
        throw new IllegalArgumentException("Argument \"selectedMall\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedMall", selectedMall);
      this.arguments.put("parentId", parentId);
      this.arguments.put("hintTextResId", hintTextResId);
    }

    /**
     * Setters mutate this instance and return it for chaining. Since equals and hashCode read the
     * map, changing an action after putting it in a hash-based collection changes its hash.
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
      // Copies each present key into a fresh Bundle; the ints go in with putInt, so the receiving
      // side must read them as int values.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("fragmentHash")) {
        int fragmentHash = (int) arguments.get("fragmentHash");
        __outBundle.putInt("fragmentHash", fragmentHash);
      }
      if (arguments.containsKey("selectedMall")) {
        Mall selectedMall = (Mall) arguments.get("selectedMall");
        // Picks the Bundle method from Mall's declared type: Parcelable first, then Serializable,
        // otherwise it throws. For example, if Mall implemented only Serializable, the first test
        // would be false and the value would go through putSerializable. The null test only
        // matters for a null value, which the constructor and setter already reject here.
        if (Parcelable.class.isAssignableFrom(Mall.class) || selectedMall == null) {
          __outBundle.putParcelable("selectedMall", Parcelable.class.cast(selectedMall));
        } else if (Serializable.class.isAssignableFrom(Mall.class)) {
          __outBundle.putSerializable("selectedMall", Serializable.class.cast(selectedMall));
        } else {
          throw new UnsupportedOperationException(Mall.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("parentId")) {
        int parentId = (int) arguments.get("parentId");
        __outBundle.putInt("parentId", parentId);
      }
      if (arguments.containsKey("hintTextResId")) {
        int hintTextResId = (int) arguments.get("hintTextResId");
        __outBundle.putInt("hintTextResId", hintTextResId);
      }
      return __outBundle;
    }

    /**
     * Unboxes the stored Integer; the constructor always stores this key, so the lookup finds a
     * value.
     */
    public int getFragmentHash() {
      return (int) arguments.get("fragmentHash");
    }

    @SuppressWarnings("unchecked")
    public Mall getSelectedMall() {
      return (Mall) arguments.get("selectedMall");
    }

    public int getParentId() {
      return (int) arguments.get("parentId");
    }

    public int getHintTextResId() {
      return (int) arguments.get("hintTextResId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Two actions are equal only when each key is present on both sides or on neither, the
      // values match (Mall through Mall.equals), and the action ids match.
      StoreTypeSelectionAction that = (StoreTypeSelectionAction) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds each value with a multiplier of 31. With fragmentHash 2, a mall hash of 5, parentId
      // 0 and hintTextResId 0, result goes 1, 33, 1028, 31868, 987908, then 30625148 plus the
      // action id. The int arithmetic wraps silently on overflow.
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
      return "StoreTypeSelectionAction(actionId=" + getActionId() + "){"
          + "fragmentHash=" + getFragmentHash()
          + ", selectedMall=" + getSelectedMall()
          + ", parentId=" + getParentId()
          + ", hintTextResId=" + getHintTextResId()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action; NavController.navigate uses it together with the
      // Bundle from getArguments to choose the destination.
      return R.id.store_type_selection_action;
    }
  }

  /**
   * Carries one required Store. WayFindingAction has the same shape, but getClass differs, so a
   * StoreDetailAction never equals a WayFindingAction holding the same store.
   */
  public static class StoreDetailAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private StoreDetailAction(Store store) {
      if (store == null) {
        throw new IllegalArgumentException("Argument \"store\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("store", store);
    }

    /**
     * Rejects null for the same reason as the constructor, keeping the store key always non-null.
     */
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
      if (arguments.containsKey("store")) {
        Store store = (Store) arguments.get("store");
        // Uses the same Parcelable-then-Serializable choice as the mall argument, applied to
        // Store's declared type.
        if (Parcelable.class.isAssignableFrom(Store.class) || store == null) {
          __outBundle.putParcelable("store", Parcelable.class.cast(store));
        } else if (Serializable.class.isAssignableFrom(Store.class)) {
          __outBundle.putSerializable("store", Serializable.class.cast(store));
        } else {
          throw new UnsupportedOperationException(Store.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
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
      StoreDetailAction that = (StoreDetailAction) object;
      if (arguments.containsKey("store") != that.arguments.containsKey("store")) {
        return false;
      }
      // Stores are compared with Store.equals, so two actions built from distinct but equal Store
      // objects are equal.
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
      // With a store hash h and action id a, this gives 31 * (31 + h) + a, which is 961 + 31h + a
      // in wrapping int arithmetic.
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

  /**
   * Carries one required CouponDetails value, null-checked both on construction and in its setter.
   */
  public static class CouponPureListAction implements NavDirections {
    private final HashMap arguments = new HashMap();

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
      if (arguments.containsKey("couponDetails")) {
        CouponDetails couponDetails = (CouponDetails) arguments.get("couponDetails");
        // CouponDetails is written as a Parcelable when its class implements Parcelable, else as a
        // Serializable, else the call throws.
        if (Parcelable.class.isAssignableFrom(CouponDetails.class) || couponDetails == null) {
          __outBundle.putParcelable("couponDetails", Parcelable.class.cast(couponDetails));
        } else if (Serializable.class.isAssignableFrom(CouponDetails.class)) {
          __outBundle.putSerializable("couponDetails", Serializable.class.cast(couponDetails));
        } else {
          throw new UnsupportedOperationException(CouponDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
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
      // The wrapped value's own equals decides equality here, so the action is only as precise as
      // CouponDetails.equals.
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

  /**
   * Both arguments are optional and may be null. The setters accept null, and a key that was never
   * set or was set to null both end up as a null entry in the Bundle.
   */
  public static class CouponDetailAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private CouponDetailAction() {
    }

    /**
     * Unlike the other setters, there is no null check; passing null stores the key with a null
     * value, which still counts as present.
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
      Bundle __outBundle = new Bundle();
      // A set coupon goes through the same Parcelable or Serializable choice as the other actions;
      // a null stored value is written with putParcelable.
      if (arguments.containsKey("coupon")) {
        Coupon coupon = (Coupon) arguments.get("coupon");
        if (Parcelable.class.isAssignableFrom(Coupon.class) || coupon == null) {
          __outBundle.putParcelable("coupon", Parcelable.class.cast(coupon));
        } else if (Serializable.class.isAssignableFrom(Coupon.class)) {
          __outBundle.putSerializable("coupon", Serializable.class.cast(coupon));
        } else {
          throw new UnsupportedOperationException(Coupon.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset coupon still gets a null entry under its key, so the destination always finds
        // both keys in the Bundle.
        __outBundle.putSerializable("coupon", null);
      }
      if (arguments.containsKey("couponDetail")) {
        CouponDetail couponDetail = (CouponDetail) arguments.get("couponDetail");
        if (Parcelable.class.isAssignableFrom(CouponDetail.class) || couponDetail == null) {
          __outBundle.putParcelable("couponDetail", Parcelable.class.cast(couponDetail));
        } else if (Serializable.class.isAssignableFrom(CouponDetail.class)) {
          __outBundle.putSerializable("couponDetail", Serializable.class.cast(couponDetail));
        } else {
          throw new UnsupportedOperationException(CouponDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outBundle.putSerializable("couponDetail", null);
      }
      return __outBundle;
    }

    /**
     * Returns null both when the coupon was never set and when it was set to null, because
     * HashMap.get gives null for an absent key.
     */
    @SuppressWarnings("unchecked")
    public Coupon getCoupon() {
      return (Coupon) arguments.get("coupon");
    }

    @SuppressWarnings("unchecked")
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
      // The presence test runs first, so an action whose coupon was set to null differs from one
      // where it was never set, even though both produce the same Bundle contents.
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
      // Only the values are hashed, so the two cases above share a hash; equal actions still
      // always have equal hashes.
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
   * Carries one required Store like StoreDetailAction, but its action id leads to a different
   * destination.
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
      if (arguments.containsKey("store")) {
        Store store = (Store) arguments.get("store");
        // A null store cannot reach this point because the constructor and setter reject it; the
        // type checks alone decide the Bundle method.
        if (Parcelable.class.isAssignableFrom(Store.class) || store == null) {
          __outBundle.putParcelable("store", Parcelable.class.cast(store));
        } else if (Serializable.class.isAssignableFrom(Store.class)) {
          __outBundle.putSerializable("store", Serializable.class.cast(store));
        } else {
          throw new UnsupportedOperationException(Store.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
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
      // This action id is the only thing separating this class's Bundle from StoreDetailAction's,
      // since both use the key store.
      return R.id.way_finding_action;
    }
  }
}
