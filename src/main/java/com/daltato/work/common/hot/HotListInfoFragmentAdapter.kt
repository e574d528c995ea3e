/*
 * Serves a fixed, prebuilt list of fragments to a ViewPager2, one page per entry.
 */
package com.daltato.work.common.hot

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class HotListInfoFragmentAdapter(fa: FragmentActivity, private val fragments: List<Fragment>) :
    FragmentStateAdapter(fa){
    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Returns the same prebuilt instance each time, so every position needs its own distinct
     * fragment in the list.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
