/*
 * Backs a ViewPager2 with a fixed list of fragments that are already built, returning the one at
 * each position and using the list size as the page count.
 */
package com.daltato.entry.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentPagerAdapter(
    private val fragmentActivity: FragmentActivity,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int) = fragments[position]

    override fun getItemCount() = fragments.size
}
