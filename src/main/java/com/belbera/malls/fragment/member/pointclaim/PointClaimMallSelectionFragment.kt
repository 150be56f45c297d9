/*
 * Adapts the shared mall selection screen for point claims: malls arrive as navigation arguments,
 * the chosen list is forwarded as a point-claim event, and gift-redeem filtering is turned on.
 */
package com.belbera.malls.fragment.member.pointclaim

import androidx.navigation.fragment.navArgs
import com.belbera.malls.fragment.mall.AbsMallSelectionFragment
import com.belbera.malls.model.Mall

class PointClaimMallSelectionFragment : AbsMallSelectionFragment() {
    private val args: PointClaimMallSelectionFragmentArgs by navArgs()

    override fun getNavArgsMalls(): List<Mall> = args.malls

    override fun onUserSelectedMallList(malls: List<Mall>) {
        mallDataController.onPointClaimSelectedMallListEvent(malls)
    }

    override fun isFilterSupportGiftRedeemMallOnly(): Boolean = true
}
