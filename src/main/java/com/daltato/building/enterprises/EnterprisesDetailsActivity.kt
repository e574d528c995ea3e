/*
 * Shows one enterprise's detail screen as three tabbed pages: won projects, builders and
 * qualification grades. initViews2 fills the fragments list and initData fills titles, and the two
 * lists must line up index by index because tab i shows titles[i] and selects page i. onCreate
 * then puts the KEY_TITLE extra in the header and builds a CommonNavigator that takes its tab
 * count and labels from titles. Finally it binds the navigator to the indicator and pager and
 * opens on the first page.
 */
package com.daltato.building.enterprises

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.base.base.BaseTabActivity
import com.base.util.ResUtils
import com.base.util.system.ScreenTool
import com.base.widget.CustomViewPager
import com.base.widget.magicindicator.ViewPagerHelper
import com.base.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.base.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.base.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.base.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.base.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.base.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.daltato.building.R

class EnterprisesDetailsActivity : BaseTabActivity ()  {
    override fun getLayoutId(): Int {
        return  R.layout.building_activity_enterprises_details
    }

    override fun initViews2() {
        // Fragment order sets page order, so index 0 is ProjectInFragment, matching the first
        // title in initData.
        fragments= listOf(ProjectInFragment(),PersonInFragment(),QualificationsInFragment()) as MutableList<Fragment>

    }
    override fun initData() {
        // There is one title per fragment in initViews2. The navigator's getCount reads this
        // list's size, so adding a tab means extending both lists.
        titles= listOf("中标信息","建造师","资质等级")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("详情")
        // A missing KEY_TITLE extra gives null, which leaves the header TextView empty.
        if (intent!=null){
            findViewById<TextView>(R.id.tvName).text=intent.getStringExtra("KEY_TITLE")
        }
        val commonNavigator = CommonNavigator(this)
        // Adjust mode makes the three titles share the navigator's width instead of scrolling.
        commonNavigator.setAdjustMode(true)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return if (titles == null) 0 else titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(ResUtils.getColor(R.color.colorPrimary))
                indicator.setMode(2)
                indicator.setLineWidth(ScreenTool.dip2px(5f).toFloat())
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(this@EnterprisesDetailsActivity)
                titleView.setNormalColor(ResUtils.getColor(R.color.colorTextBlack))
                titleView.setSelectedColor(ResUtils.getColor(R.color.colorPrimary))
                titleView.text = titles[index]
                // Tapping a title jumps the pager to that index. The pager is looked up by id on
                // each tap rather than through the viewPager field used below.
                titleView.setOnClickListener {
                    findViewById<CustomViewPager>(R.id.viewPager).currentItem = index
                }
                return titleView
            }
        })
        indicator.setNavigator(commonNavigator)
        // ViewPagerHelper.bind forwards the pager's scroll and selection events to the indicator,
        // so swiping keeps the highlighted title in step with the page.
        ViewPagerHelper.bind(indicator, viewPager)
        viewPager.currentItem = 0
    }



}
