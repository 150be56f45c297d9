/*
 * Builds the navigation requests the coupon screen can issue. CouponMallSelectionAction carries an
 * optional Malls value, and CouponDetailAction carries an optional Coupon and CouponDetail. Each
 * action holds its values in a raw HashMap filled by setters, turns them into a Bundle in
 * getArguments, and pairs them with a fixed resource id from getActionId. Two further actions are
 * forwarded to CouponDirections. Callers take a fresh action from a static factory, chain setters,
 * and pass it on to navigation. The argument keys must match those read on the receiving side,
 * such as "coupon" and "couponDetail" in CouponDetailFragmentArgs.fromBundle.
 */
package com.belbera.malls.fragment.coupon;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.belbera.malls.CouponDirections;
import com.belbera.malls.R;
import com.belbera.malls.model.Coupon;
import com.belbera.malls.model.CouponDetail;
import com.belbera.malls.model.Malls;

import java.io.Serializable;
import java.util.HashMap;

public class CouponFragmentDirections {
    private CouponFragmentDirections() {
    }

    /**
     * Each call returns a new, empty action, so arguments set on one request never carry over to
     * the next.
     */
    public static CouponMallSelectionAction couponMallSelectionAction() {
        return new CouponMallSelectionAction();
    }

    public static CouponDetailAction couponDetailAction() {
        return new CouponDetailAction();
    }

    public static NavDirections transparentFragmentAction() {
        return CouponDirections.transparentFragmentAction();
    }

    public static NavDirections oneTimeMallSelectionAction() {
        return CouponDirections.oneTimeMallSelectionAction();
    }

    /**
     * The action id is fixed, so two instances can differ only in their "malls" entry.
     */
    public static class CouponMallSelectionAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private CouponMallSelectionAction() {
        }


        /**
         * Null is stored as a present key and later written to the bundle as a null Parcelable.
         */
        public CouponMallSelectionAction setMalls(Malls malls) {
            this.arguments.put("malls", malls);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The resulting bundle always contains "malls". A set value is written as Parcelable
            // or Serializable depending on Malls' type, and an unset one as a null Serializable,
            // so the receiver cannot tell unset from null.
            if (arguments.containsKey("malls")) {
                Malls malls = (Malls) arguments.get("malls");
                // The class check gives the same result on every call; a null value always goes
                // through putParcelable because casting null cannot fail.
                if (Parcelable.class.isAssignableFrom(Malls.class) || malls == null) {
                    __result.putParcelable("malls", (Parcelable) Parcelable.class.cast(malls));
                } else if (Serializable.class.isAssignableFrom(Malls.class)) {
                    __result.putSerializable("malls", (Serializable) Serializable.class.cast(malls));
                } else {
                    throw new UnsupportedOperationException(Malls.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __result.putSerializable("malls", null);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.coupon_mall_selection_action;
        }


        public Malls getMalls() {
            return (Malls) arguments.get("malls");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            CouponMallSelectionAction that = (CouponMallSelectionAction) object;
            // Presence is compared before values: an action whose setMalls(null) was called is
            // unequal to a fresh one, even though both getMalls calls return null.
            if (arguments.containsKey("malls") != that.arguments.containsKey("malls")) {
                return false;
            }
            if (getMalls() != null ? !getMalls().equals(that.getMalls()) : that.getMalls() != null) {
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
            // With malls null, result becomes 31 * 1 + 0 = 31, and the next line adds 31 * 31 =
            // 961 to the action id.
            result = 31 * result + (getMalls() != null ? getMalls().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "CouponMallSelectionAction(actionId=" + getActionId() + "){"
                    + "malls=" + getMalls()
                    + "}";
        }
    }

    /**
     * Uses the same keys and the same bundle encoding as CouponDetailFragmentArgs, so a bundle
     * from getArguments can be read back by CouponDetailFragmentArgs.fromBundle.
     */
    public static class CouponDetailAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private CouponDetailAction() {
        }


        /**
         * Chainable; null is recorded as a present key, which equals distinguishes from never
         * calling the setter.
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
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("coupon")) {
                Coupon coupon = (Coupon) arguments.get("coupon");
                // A null coupon takes the Parcelable branch regardless of Coupon's type, since
                // casting null succeeds and the bundle stores the null.
                if (Parcelable.class.isAssignableFrom(Coupon.class) || coupon == null) {
                    __result.putParcelable("coupon", (Parcelable) Parcelable.class.cast(coupon));
                } else if (Serializable.class.isAssignableFrom(Coupon.class)) {
                    __result.putSerializable("coupon", (Serializable) Serializable.class.cast(coupon));
                } else {
                    throw new UnsupportedOperationException(Coupon.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Absent keys are still written as null, so the bundle always has both "coupon"
                // and "couponDetail".
                __result.putSerializable("coupon", null);
            }
            if (arguments.containsKey("couponDetail")) {
                CouponDetail couponDetail = (CouponDetail) arguments.get("couponDetail");
                if (Parcelable.class.isAssignableFrom(CouponDetail.class) || couponDetail == null) {
                    __result.putParcelable("couponDetail", (Parcelable) Parcelable.class.cast(couponDetail));
                } else if (Serializable.class.isAssignableFrom(CouponDetail.class)) {
                    __result.putSerializable("couponDetail", (Serializable) Serializable.class.cast(couponDetail));
                } else {
                    throw new UnsupportedOperationException(CouponDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __result.putSerializable("couponDetail", null);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.coupon_detail_action;
        }


        public Coupon getCoupon() {
            return (Coupon) arguments.get("coupon");
        }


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
            // Presence is checked before each value, so set-to-null and never-set are unequal even
            // though the getters return the same null.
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
            // Redundant between two objects of this class because the id is constant, but it is
            // kept in the same order as the hash computation.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example with both values null: 1 becomes 31, then 961, then 31 * 961 + id = 29791 +
            // id.
            result = 31 * result + (getCoupon() != null ? getCoupon().hashCode() : 0);
            result = 31 * result + (getCouponDetail() != null ? getCouponDetail().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Shows the action id and both values; unset and null arguments both print as null.
            return "CouponDetailAction(actionId=" + getActionId() + "){"
                    + "coupon=" + getCoupon()
                    + ", couponDetail=" + getCouponDetail()
                    + "}";
        }
    }
}
