/*
 * Configures the base store selection screen for the point registration flow, turning on its
 * point-register filter.
 */
package com.belbera.malls.fragment.member.pointregistration

import androidx.navigation.fragment.navArgs

import com.belbera.malls.fragment.store.StoreSelectionFragment
import com.belbera.malls.model.Mall

class PointRegistrationStoreSelectionFragment : StoreSelectionFragment() {

    override fun isEnablePointRegisterFilter(): Boolean = true

    override fun isPointRegistrationFlow(): Boolean = true

    /**
     * Navigation arguments supply both the target mall and the request code.
     */
    private val args by navArgs<PointRegistrationStoreSelectionFragmentArgs>()
    override fun getTargetMall(): Mall = args.mall
    override fun getRequestCode(): Int = args.requestCode
}
