/*
 * Gives the coupon detail screen its two navigation actions by forwarding to StoreDirections; the
 * private constructor keeps the class a holder of static methods.
 */
package com.belbera.malls.fragment.coupon;

import androidx.navigation.NavDirections;

import com.belbera.malls.StoreDirections;

public class CouponDetailFragmentDirections {
    private CouponDetailFragmentDirections() {
    }

    public static NavDirections transparentFragmentAction() {
        return StoreDirections.transparentFragmentAction();
    }

    public static NavDirections oneTimeMallSelectionAction() {
        return StoreDirections.oneTimeMallSelectionAction();
    }
}
