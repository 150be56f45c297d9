/*
 * Exposes the two navigation actions available from the coupon mall-selection screen by delegating
 * to CouponDirections, which supplies their action IDs and arguments.
 */
package com.belbera.malls.fragment.coupon;

import androidx.navigation.NavDirections;

import com.belbera.malls.CouponDirections;

public class CouponMallSelectionFragmentDirections {
  private CouponMallSelectionFragmentDirections() {
  }

  public static NavDirections transparentFragmentAction() {
    return CouponDirections.transparentFragmentAction();
  }

  public static NavDirections oneTimeMallSelectionAction() {
    return CouponDirections.oneTimeMallSelectionAction();
  }
}
