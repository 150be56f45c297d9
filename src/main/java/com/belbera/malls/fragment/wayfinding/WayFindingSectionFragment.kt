/*
 * Way-finding screen that opens store selection through navigation, passing the request code,
 * store type and mall, and shows home, mall and menu toolbar buttons.
 */
package com.belbera.malls.fragment.wayfinding

import androidx.navigation.fragment.findNavController

import com.belbera.malls.model.Mall

class WayFindingSectionFragment : WayFindingFragment() {
    override fun openStoreSelectionFragment(requestCode: Int, storeType: Int, mall: Mall?) {
        // With no mall the request is dropped and nothing navigates.
        if (mall != null) {
            val action = WayFindingSectionFragmentDirections.wayFindingStoreSelectionAction(requestCode, storeType, mall)
            findNavController().navigate(action)
        }
    }

    override fun isShowToolbarHomeBtn() = true
    override fun isShowToolbarMallBtn() = true
    override fun isShowToolbarMenuBtn() = true
}
