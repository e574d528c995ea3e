/*
 * Serves a fixed list of prebuilt views as ViewPager pages, adding a view to the container when
 * its page is created and removing it when the pager drops that page.
 */
package com.daltato.workandaccount.business.attendance

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class AttendanceTabPageAdapter constructor(private val list: List<View>) : PagerAdapter() {
    /**
     * instantiateItem returns the view itself as the page key, so comparing by equality is enough
     * here.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
    override fun getCount(): Int = list.size

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(list[position])
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(list[position])
        return list[position]
    }
}
