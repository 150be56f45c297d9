/*
 * Supplies the pages and titles of a tabbed store-selection pager. Each page is a
 * StoreSelectionPageFragment built from the constructor's request code and both flags. The tab
 * count and titles come from items, but the page type is picked by position alone.
 */
package com.belbera.malls.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.belbera.malls.ApiConstants
import com.belbera.malls.fragment.store.StoreSelectionPageFragment
import com.belbera.malls.model.TabItem

class StoreSelectionTabAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    private val items: List<TabItem>,
    private val requestCode: Int,
    private val isEnablePointRegisterFilter: Boolean,
    private val isWayFindingStoreSelection: Boolean
) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    /**
     * The page count follows items, so items decides how many tabs exist but not which type each
     * tab shows.
     */
    override fun getCount(): Int {
        return items.size
    }

    // Each tab opens the selection page with its own page type code
    override fun getItem(position: Int): Fragment {
        // Position 0 maps to the all type, 1 to restaurant and every later position to shopping,
        // so a four-item list would give two shopping pages.
        return when (position) {
            0 -> StoreSelectionPageFragment.newInstance(
                ApiConstants.REQUEST_ALL_TYPE_VALUE,
                requestCode,
                isEnablePointRegisterFilter,
                isWayFindingStoreSelection
            )
            1 -> StoreSelectionPageFragment.newInstance(
                ApiConstants.REQUEST_RESTAURANT_TYPE_VALUE,
                requestCode,
                isEnablePointRegisterFilter,
                isWayFindingStoreSelection
            )
            else -> StoreSelectionPageFragment.newInstance(
                ApiConstants.REQUEST_SHOPPING_TYPE_VALUE,
                requestCode,
                isEnablePointRegisterFilter,
                isWayFindingStoreSelection
            )
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return context.getString(items[position].titleResId)
    }
}
