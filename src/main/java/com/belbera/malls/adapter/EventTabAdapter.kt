/*
 * Supplies a pager with one EventActivityFragment per tab, titled from the TabItem list. The tab
 * count comes from items, but the fragment argument depends only on position.
 */
package com.belbera.malls.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.belbera.malls.fragment.event.EventActivityFragment
import com.belbera.malls.model.TabItem

class EventTabAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    private val items: List<TabItem>
) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = items.size

    /**
     * Position 0 gets newInstance(1); every other position gets newInstance(2).
     */
    override fun getItem(position: Int): Fragment =
        when (position) {
            0 -> EventActivityFragment.newInstance(1)
            else -> EventActivityFragment.newInstance(2)
        }

    override fun getPageTitle(position: Int): CharSequence? = context.getString(items[position].titleResId)
}
