/*
 * Carries two optional arguments for a coupon detail screen, a Coupon and a CouponDetail, between
 * a navigation Bundle and typed getters. fromBundle reads both keys into a raw HashMap and stores
 * null for a missing key, so an object built that way always has both keys. toBundle writes them
 * back, picking putParcelable or putSerializable from the class's type. The nested Builder
 * collects values in its own map and passes them to the private map-copying constructor. equals
 * compares both key presence and values, while hashCode uses only the values.
 */
package com.belbera.malls.fragment.coupon;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.belbera.malls.model.Coupon;
import com.belbera.malls.model.CouponDetail;

import java.io.Serializable;
import java.util.HashMap;

public class CouponDetailFragmentArgs implements NavArgs {

    /**
     * Keyed by "coupon" and "couponDetail". A key that is present with a null value differs from
     * an absent key in equals, though the getters return null for both.
     */
    private final HashMap arguments = new HashMap();


    private CouponDetailFragmentArgs() {
    }


    /**
     * Copies the entries into this object's own map, so later Builder setter calls do not change
     * an args object already built.
     */
    private CouponDetailFragmentArgs(HashMap argumentsMap) {

        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static CouponDetailFragmentArgs fromBundle(Bundle bundle) {
        CouponDetailFragmentArgs __result = new CouponDetailFragmentArgs();
        // Sets the class loader so the bundle can recreate Coupon and CouponDetail objects from
        // the app's classes when a value is read.
        bundle.setClassLoader(CouponDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("coupon")) {
            Coupon coupon;
            // The check is on the class, not the value, so it gives the same answer on every call;
            // if neither interface applies, a present key throws even when its value is null.
            if (Parcelable.class.isAssignableFrom(Coupon.class) || Serializable.class.isAssignableFrom(Coupon.class)) {
                // bundle.get returns whatever was stored under the key; the cast throws
                // ClassCastException if a different type is there.
                coupon = (Coupon) bundle.get("coupon");
            } else {
                throw new UnsupportedOperationException(Coupon.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("coupon", coupon);
        } else {
            // A missing key is stored as an explicit null, so getCoupon returns null and toBundle
            // later writes the key instead of treating it as absent.
            __result.arguments.put("coupon", null);
        }
        if (bundle.containsKey("couponDetail")) {
            CouponDetail couponDetail;
            if (Parcelable.class.isAssignableFrom(CouponDetail.class) || Serializable.class.isAssignableFrom(CouponDetail.class)) {
                couponDetail = (CouponDetail) bundle.get("couponDetail");
            } else {
                throw new UnsupportedOperationException(CouponDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("couponDetail", couponDetail);
        } else {
            __result.arguments.put("couponDetail", null);
        }
        return __result;
    }


    /**
     * Returns null both for an absent key and for one set to null.
     */
    public Coupon getCoupon() {
        return (Coupon) arguments.get("coupon");
    }


    public CouponDetail getCouponDetail() {
        return (CouponDetail) arguments.get("couponDetail");
    }


    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("coupon")) {
            Coupon coupon = (Coupon) arguments.get("coupon");
            // A null value takes this branch even if Coupon were only Serializable, because
            // casting null to Parcelable succeeds and the bundle stores the null.
            if (Parcelable.class.isAssignableFrom(Coupon.class) || coupon == null) {
                __result.putParcelable("coupon", (Parcelable) Parcelable.class.cast(coupon));
            } else if (Serializable.class.isAssignableFrom(Coupon.class)) {
                __result.putSerializable("coupon", (Serializable) Serializable.class.cast(coupon));
            } else {
                throw new UnsupportedOperationException(Coupon.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent key is still written, as a null Serializable, so every bundle from
            // toBundle has both keys.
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
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CouponDetailFragmentArgs that = (CouponDetailFragmentArgs) object;
        // Key presence is compared first. Args from fromBundle always hold both keys, while a
        // Builder that never called setCoupon produces none, so those two are unequal even when
        // both getters return null.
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses only the values, not key presence, so objects that differ only by presence share a
        // hash. Example: with both values null, result goes 1, then 31 * 1 + 0 = 31, then 31 * 31
        // + 0 = 961.
        result = 31 * result + (getCoupon() != null ? getCoupon().hashCode() : 0);
        result = 31 * result + (getCouponDetail() != null ? getCouponDetail().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CouponDetailFragmentArgs{"
                + "coupon=" + getCoupon()
                + ", couponDetail=" + getCouponDetail()
                + "}";
    }


    /**
     * Starts empty or from a copy of an existing args object's map. build copies the map again, so
     * one Builder can produce several independent args objects.
     */
    public static class Builder {

        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        public Builder(CouponDetailFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }


        public CouponDetailFragmentArgs build() {
            CouponDetailFragmentArgs result = new CouponDetailFragmentArgs(arguments);
            return result;
        }


        /**
         * Null is accepted and recorded as a present key, which equals treats differently from
         * never calling this setter.
         */
        public Builder setCoupon(Coupon coupon) {
            this.arguments.put("coupon", coupon);
            return this;
        }


        public Builder setCouponDetail(CouponDetail couponDetail) {
            this.arguments.put("couponDetail", couponDetail);
            return this;
        }


        public Coupon getCoupon() {
            return (Coupon) arguments.get("coupon");
        }


        public CouponDetail getCouponDetail() {
            return (CouponDetail) arguments.get("couponDetail");
        }
    }
}
