/*
 * Supplies the point-history pages to a ViewPager. The number of pages and their titles come from
 * items, while the page content depends only on the position.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page.
 */
package com.belbera.malls.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.belbera.malls.fragment.member.pointhistory.PointHistoryPointRecordFragment
import com.belbera.malls.fragment.member.pointhistory.PointHistoryRedeemRecordFragment
import com.belbera.malls.model.TabItem

class PointHistoryTabAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    private val items: List<TabItem>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return items.size
    }

    /**
     * Position 0 is the redeem record page, and every other position gets a new point record
     * fragment.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> PointHistoryRedeemRecordFragment.newInstance()
            else -> PointHistoryPointRecordFragment.newInstance()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return context.getString(items[position].titleResId)
    }
}
