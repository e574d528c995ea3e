/*
 * Pages through a fixed list of prebuilt views. Each page's view is also its key: it is added to
 * the pager when instantiated and removed by position when destroyed, so the list must stay
 * unchanged while the pager shows it.
 */
package com.daltato.workandaccount.business.workandaccount.ui.adpter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class RecGroupTabPageAdapter(private val views: List<View>) : PagerAdapter() {

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(views[position])

        return views[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(views[position])
    }
}
