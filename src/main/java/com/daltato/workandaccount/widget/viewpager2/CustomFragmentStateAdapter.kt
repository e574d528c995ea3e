/*
 * Pager adapter that serves a fixed, pre-built list of fragments by position, with the page count
 * equal to the list size.
 */
package com.daltato.workandaccount.widget.viewpager2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class CustomFragmentStateAdapter(fa: FragmentActivity, private val list:List<Fragment>): FragmentStateAdapter(fa) {

    override fun createFragment(position: Int): Fragment {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }


}
