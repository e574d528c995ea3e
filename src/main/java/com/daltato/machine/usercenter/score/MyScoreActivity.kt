/*
 * Shows two record lists as pager tabs and drives the pager from a tab bar built with
 * CommonNavigator. The fragments and titles lists are matched by index, so entry i of one must
 * belong to entry i of the other. The navigator adapter reads titles whenever it counts or builds
 * tabs. Clicking a tab moves the pager, and ViewPagerHelper passes the pager's page changes back
 * to the indicator.
 */
package com.daltato.machine.usercenter.score

import android.content.Context
import android.os.Bundle
import android.view.View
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
import kotlinx.android.synthetic.main.machine_activity_my_score.*

class MyScoreActivity : BaseTabActivity() {
    override fun getLayoutId(): Int = R.layout.machine_activity_my_score

    override fun initViews2() {
        // List order sets page order, so ScoreExpandRecordFragment is page 0 and pairs with the
        // first title.
        fragments = listOf(
            ScoreExpandRecordFragment(),
            ScoreSourceRecordFragment()
        )
    }

    override fun initData() {
        titles = listOf("鱼泡币消耗记录", "鱼泡币来源")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("我的鱼泡币")
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles across the bar width instead of letting them scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Reports 0 tabs while titles is null, so the bar stays empty instead of failing.
                return titles?.size ?: 0
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(ResUtils.getColor4(R.color.colorPrimary))

                indicator.let {
                    it.mode = 2;
                    // The 5 dp underline width is converted to pixels here because lineWidth takes
                    // pixels.
                    it.lineWidth = ScreenTool.dip2px(5f).toFloat()
                }

                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val simplePagerTitleView = SimplePagerTitleView(self)
                simplePagerTitleView.normalColor = ResUtils.getColor4(R.color.colorTextBlack)
                simplePagerTitleView.selectedColor = ResUtils.getColor4(R.color.colorPrimary)
                // The navigator passes an index from 0 until getCount(), so it stays within
                // titles.
                simplePagerTitleView.text = titles[index]

                simplePagerTitleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        viewPager.currentItem = index
                    }
                })
                return simplePagerTitleView
            }
        }

        indicator.navigator = commonNavigator
        // Runs after the navigator is set, so swipes and page selections are mirrored on this
        // indicator.
        ViewPagerHelper.bind(indicator, viewPager)
        viewPager.currentItem = 0
        viewPager.setScanScroll(false)
    }
}
