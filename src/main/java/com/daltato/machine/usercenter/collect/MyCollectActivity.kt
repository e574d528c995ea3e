/*
 * Hosts four collection tabs, each the same list fragment configured by a KEY_TYPE argument, and
 * links a tab strip to the view pager. initViews2 builds the fragments and initData the titles;
 * both lists share one order, so title index i pairs with fragment i. onCreate then builds the
 * navigator from titles and binds it to the pager.
 */
package com.daltato.machine.usercenter.collect

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.base.base.BaseTabActivity
import com.base.util.ResUtils
import com.base.util.system.ScreenTool
import com.base.widget.magicindicator.ViewPagerHelper
import com.base.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.base.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.base.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.base.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.base.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.base.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.daltato.machine.R

class MyCollectActivity : BaseTabActivity() {
    override fun getLayoutId(): Int {
        return R.layout.machine_activity_tab
    }

    override fun initViews2() {
        //求租
        val bundle = Bundle()
        bundle.putString("KEY_TYPE", "TYPE_WANTED_RENT")
        // Only this first tab sets KEY_BOOLEAN, which makes its fragment skip the lazy fetch on
        // becoming visible and report isAutoLoad as true.
        bundle.putBoolean("KEY_BOOLEAN", true)
        //出租
        val bundle1 = Bundle()
        bundle1.putString("KEY_TYPE", "TYPE_MAC_RENT_OUT")
        //转让
        val bundle2 = Bundle()
        bundle2.putString("KEY_TYPE", "TYPE_MAC_TRANSFER_INFO")
        //求购
        val bundle3 = Bundle()
        bundle3.putString("KEY_TYPE", "TYPE_WANTED_BUY_MAC")

        val fragment1 = CollectListFragment()
        val fragment2 = CollectListFragment()
        val fragment3 = CollectListFragment()
        val fragment4 = CollectListFragment()
        fragment1.arguments = bundle
        fragment2.arguments = bundle1
        fragment3.arguments = bundle2
        fragment4.arguments = bundle3
        // Order here must match titles in initData, because the navigator indexes titles by page
        // position.
        fragments = mutableListOf<Fragment>(fragment1, fragment2, fragment3, fragment4)
    }

    override fun initData() {
        titles = mutableListOf("求租", "出租", "转让", "求购")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.my_collect)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Returns zero tabs while titles is unset, so no title views are requested.
            override fun getCount(): Int = titles?.size ?: 0

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(ResUtils.getColor4(R.color.colorPrimary))
                val linePagerIndicator = indicator
                linePagerIndicator.mode = 2
                // The 5 dp width is converted to pixels before being applied.
                linePagerIndicator.lineWidth = ScreenTool.dip2px(5f).toFloat()
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val mTitleView = SimplePagerTitleView(this@MyCollectActivity.self)
                mTitleView.normalColor = ResUtils.getColor4(R.color.colorTextBlack)
                mTitleView.selectedColor = ResUtils.getColor4(R.color.colorPrimary)
                mTitleView.text = titles[index]
                // Tapping a title switches the pager directly to that page; the pager is looked up
                // by id on each click.
                mTitleView.setOnClickListener {
                    var vp = findViewById<ViewPager>(R.id.viewPager)
                    vp.currentItem = index
                }
                return mTitleView
            }
        }
        indicator.navigator = commonNavigator
        // Binding ties the indicator to the pager's page changes.
        ViewPagerHelper.bind(indicator, viewPager)
        // Start on the first tab, whose fragment has the skip flag set.
        viewPager.currentItem = 0
        viewPager.setScanScroll(false)
    }
}
