/*
 * Store picker for way-finding: the mall, request code and store type arrive as navigation
 * arguments, and the store type chooses a "from" or "to" toolbar title.
 */
package com.belbera.malls.fragment.wayfinding

import androidx.navigation.fragment.navArgs

import com.belbera.malls.R
import com.belbera.malls.fragment.store.StoreSelectionFragment
import com.belbera.malls.model.Mall

class WayFindingStoreSelectionFragment : StoreSelectionFragment() {

    companion object {
        /**
         * Values for the storeType argument; any other value falls back to the parent's toolbar
         * title.
         */
        const val STORE_TYPE_FROM = 1
        const val STORE_TYPE_TO = 2
    }

    private val args: WayFindingStoreSelectionFragmentArgs by navArgs()

    override fun getTargetMall() = args.mall
    override fun getRequestCode() = args.requestCode

    override fun getToolbarTitleResId(): Int? {
        return when (args.storeType) {
            STORE_TYPE_FROM -> R.string.wayFindingFromHint
            STORE_TYPE_TO -> R.string.wayFindingToHint
            else -> super.getToolbarTitleResId()
        }
    }

    override fun isPointRegistrationFlow() = false

    override fun isSupportOfflineData() = true

    override fun isWayFindingStoreSelection() = true

}
