/*
 * Way-finding screen opened with a store argument, which it returns as the initial store; it opens
 * store selection through navigation with the request code, store type and mall.
 */
package com.belbera.malls.fragment.wayfinding

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.belbera.malls.model.Mall
import com.belbera.malls.model.Store

class WayFindingSubPageFragment : WayFindingFragment() {
    private val args: WayFindingSubPageFragmentArgs by navArgs()

    override fun getInitialStore() = args.store

    override fun openStoreSelectionFragment(requestCode: Int, storeType: Int, mall: Mall?) {
        // A null mall skips navigation, so nothing opens.
        if (mall != null) {
            val action = WayFindingSubPageFragmentDirections.wayFindingStoreSelectionAction(requestCode, storeType, mall)
            findNavController().navigate(action)
        }
    }

    override fun isShowToolbarBackBtn() = true
    override fun isShowToolbarMallBtn() = true
}
