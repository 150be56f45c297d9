/*
 * Lists the navigation actions available from the coupon screen. couponDetailAction returns a new
 * CouponDetailAction carrying optional coupon and couponDetail arguments. The transparent-fragment
 * and one-time mall-selection actions are delegated to StoreDirections. CouponDetailAction keeps
 * its arguments in a map until the navigation framework asks for getArguments and getActionId.
 */
package com.belbera.malls.fragment.coupon;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.belbera.malls.R;
import com.belbera.malls.StoreDirections;
import com.belbera.malls.model.Coupon;
import com.belbera.malls.model.CouponDetail;

import java.io.Serializable;
import java.util.HashMap;

public class CouponPureFragmentDirections {
  private CouponPureFragmentDirections() {
  }

  /**
   * Each call returns a fresh action with no arguments set; set them with setCoupon and
   * setCouponDetail before navigating.
   */
  public static CouponDetailAction couponDetailAction() {
    return new CouponDetailAction();
  }

  public static NavDirections transparentFragmentAction() {
    return StoreDirections.transparentFragmentAction();
  }

  public static NavDirections oneTimeMallSelectionAction() {
    return StoreDirections.oneTimeMallSelectionAction();
  }

  public static class CouponDetailAction implements NavDirections {
    /**
     * Holds only the arguments that were set; an unset argument and one set to null give the same
     * Bundle but differ in equals.
     */
    private final HashMap arguments = new HashMap();

    private CouponDetailAction() {
    }

    /**
     * Accepts null and returns this, so setters can be chained.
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
      Bundle bundle = new Bundle();
      // Each argument is handled on its own; a key missing from the map is still written as null,
      // so the destination always receives both keys.
      if (arguments.containsKey("coupon")) {
        Coupon coupon = (Coupon) arguments.get("coupon");
        // Parcelable is chosen when the class implements it; a null value passes the cast without
        // error.
        if (Parcelable.class.isAssignableFrom(Coupon.class) || coupon == null) {
          bundle.putParcelable("coupon", (Parcelable) Parcelable.class.cast(coupon));
        } else if (Serializable.class.isAssignableFrom(Coupon.class)) {
          bundle.putSerializable("coupon", (Serializable) Serializable.class.cast(coupon));
        } else {
          throw new UnsupportedOperationException(Coupon.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        bundle.putSerializable("coupon", null);
      }
      if (arguments.containsKey("couponDetail")) {
        CouponDetail couponDetail = (CouponDetail) arguments.get("couponDetail");
        if (Parcelable.class.isAssignableFrom(CouponDetail.class) || couponDetail == null) {
          bundle.putParcelable("couponDetail", (Parcelable) Parcelable.class.cast(couponDetail));
        } else if (Serializable.class.isAssignableFrom(CouponDetail.class)) {
          bundle.putSerializable("couponDetail", (Serializable) Serializable.class.cast(couponDetail));
        } else {
          throw new UnsupportedOperationException(CouponDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        bundle.putSerializable("couponDetail", null);
      }
      return bundle;
    }

    @Override
    public int getActionId() {
      // A fixed action from the navigation resources; it also takes part in equals and hashCode.
      return R.id.coupon_detail_action;
    }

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
      // Key presence is compared before each value, so null and unset are told apart for both
      // arguments.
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
      // For example, a coupon hash of 2 with a null couponDetail gives 33, then 1023, then 31713
      // plus the action ID.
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
}
