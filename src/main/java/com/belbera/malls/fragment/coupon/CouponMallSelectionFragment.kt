/*
 * Mall picker for coupon search that takes its mall list from navigation arguments and hands the
 * user's chosen malls to the mall data controller.
 */
package com.belbera.malls.fragment.coupon

import androidx.navigation.fragment.navArgs
import com.belbera.malls.fragment.mall.AbsMallSelectionFragment
import com.belbera.malls.model.Mall

class CouponMallSelectionFragment: AbsMallSelectionFragment() {

    private val args by navArgs<CouponMallSelectionFragmentArgs>()

    override fun getNavArgsMalls() = args.malls

    override fun onUserSelectedMallList(malls: List<Mall>) {
        mallDataController.onCouponUserSelectedMallList(malls)
    }

    override fun isFilterSupportGiftRedeemMallOnly() = false
}
