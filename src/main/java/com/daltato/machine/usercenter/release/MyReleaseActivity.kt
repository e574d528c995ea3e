/*
 * Builds a four-tab screen of the user's own posts, with one MyReleaseListFragment per tab. Each
 * fragment learns from its arguments bundle which list it shows. initViews2 fills fragments and
 * initData fills titles. onCreate then builds a CommonNavigator tab bar whose adapter reads titles
 * on demand, binds the bar to viewPager and turns off swiping. titles must be set by the time the
 * navigator asks for counts and title views.
 */
package com.daltato.machine.usercenter.release

import android.content.Context
import android.os.Bundle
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
import kotlinx.android.synthetic.main.machine_activity_tab.*

class MyReleaseActivity : BaseTabActivity(){

    override fun getLayoutId(): Int {
        return R.layout.machine_activity_tab
    }

    // Fragments are matched to the labels in initData by index, so both lists must keep the same
    // order: 0 wanted-rent, 1 rent-out, 2 transfer, 3 wanted-buy.
    override fun initViews2() {
        val fgSearch1: MyReleaseListFragment = MyReleaseListFragment()
        val fgSearch2: MyReleaseListFragment = MyReleaseListFragment()
        val fgSearch3: MyReleaseListFragment = MyReleaseListFragment()
        val fgSearch4: MyReleaseListFragment = MyReleaseListFragment()
        val bundle1 = Bundle()
        val bundle2 = Bundle()
        val bundle3 = Bundle()
        val bundle4 = Bundle()
        // These KEY_TYPE strings are compared literally in MyReleaseAdapter's when branches and
        // against SwitchListInfo.typeName in the fragment, so they must match those literals
        // exactly.
        bundle1.putString("KEY_TYPE", "TYPE_WANTED_RENT" ) //给fragment传递数据
        // Only the first tab gets KEY_BOOLEAN true. In MyReleaseListFragment this makes isAutoLoad
        // return true and makes onVisibleLazyLoad skip its own load, while the other tabs load
        // lazily when first shown.
        bundle1.putBoolean("KEY_BOOLEAN", true ) //给fragment传递数据
        bundle2.putString("KEY_TYPE", "TYPE_MAC_RENT_OUT")     //给fragment传递数据
        bundle3.putString("KEY_TYPE", "TYPE_MAC_TRANSFER_INFO")     //给fragment传递数据
        bundle4.putString("KEY_TYPE", "TYPE_WANTED_BUY_MAC")     //给fragment传递数据
        fgSearch1.arguments = bundle1
        fgSearch2.arguments = bundle2
        fgSearch3.arguments = bundle3
        fgSearch4.arguments = bundle4
        fragments = listOf(fgSearch1, fgSearch2, fgSearch3, fgSearch4)
    }

    override fun initData() {
        titles = listOf("求租", "出租", "转让", "求购")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.my_release)

        val commonNavigator = CommonNavigator(this)
        commonNavigator.setAdjustMode(true)

        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                // Yields 0 tabs while titles is null instead of failing.
                return titles?.size ?: 0
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(ResUtils.getColor4(R.color.colorPrimary))

                indicator.mode = 2
                // The line width is 5dp converted to pixels for the current screen.
                indicator.lineWidth = ScreenTool.dip2px(5f).toFloat()

                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(self)

                simplePagerTitleView.normalColor = ResUtils.getColor4(R.color.colorTextBlack)
                simplePagerTitleView.selectedColor = ResUtils.getColor4(R.color.colorPrimary)
                simplePagerTitleView.text = titles[index]

                // Tapping a title moves the pager to the same index; with swiping turned off
                // below, titles are the way to change tabs.
                simplePagerTitleView.setOnClickListener {
                    viewPager.currentItem = index
                }

                return simplePagerTitleView
            }
        }

        // indicator and viewPager are synthetic references into machine_activity_tab, so this
        // needs the layout to be inflated already.
        indicator.navigator = commonNavigator
        // ViewPagerHelper.bind keeps the highlighted title in step with the pager's current page.
        ViewPagerHelper.bind(indicator, viewPager)
        viewPager.currentItem = 0
        viewPager.setScanScroll(false)   //禁止viewpager的滑动事件
    }
}
