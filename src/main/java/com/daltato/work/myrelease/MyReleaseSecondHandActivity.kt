/*
 * Shows the user's second-hand trade posts in five tabs, each a MyReleaseExchangeInfoFragment told
 * its status through the KEY_TYPE argument. initViews2 fills the inherited fragment list and
 * initData sets the matching titles. onCreate then builds a tab strip whose adapter reads titles
 * only when asked, and links the strip to the inherited view pager. A tapped title switches to its
 * page. keyFlag can be set by ARouter injection from the KEY_BOOLEAN extra.
 */
package com.daltato.work.myrelease

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.base.BaseTabActivity
import com.base.util.IntentBuilder
import com.base.util.ResUtils
import com.base.util.system.ScreenTool
import com.base.widget.magicindicator.ViewPagerHelper
import com.base.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.base.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.base.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.base.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.base.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.base.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.daltato.work.R

/**
 * 我的发布 【二手交易】
 */
@Route(path = "/work/MyReleaseSecondHandActivity")
class MyReleaseSecondHandActivity : BaseTabActivity() {
    @JvmField
    @Autowired(name = "KEY_BOOLEAN")
    var keyFlag: Boolean = false

    companion object Launcher {
        fun start(activity: Activity) {
            IntentBuilder.from(activity, MyReleaseSecondHandActivity::class.java).start()
        }
    }

    override fun getLayoutId(): Int = R.layout.work_activity_my_release_info_list

    /**
     * The five fragments are listed in the same order as the five titles in initData, so reorder
     * both lists together to keep each tab label with its status.
     */
    override fun initViews2() {
        fragments.addAll(
            listOf(
                MyReleaseExchangeInfoFragment().apply {
                    val bundle = Bundle().apply {
                        // Each fragment receives one status constant under KEY_TYPE; this first
                        // one asks for all posts.
                        putString("KEY_TYPE", MyReleaseFindWorkerInfoFragment.typeAll)
                    }
                    arguments = bundle
                },
                MyReleaseExchangeInfoFragment().apply {
                    val bundle = Bundle().apply {
                        putString("KEY_TYPE", MyReleaseFindWorkerInfoFragment.typeBeing)
                    }
                    arguments = bundle
                },
                MyReleaseExchangeInfoFragment().apply {
                    val bundle = Bundle().apply {
                        putString("KEY_TYPE", MyReleaseFindWorkerInfoFragment.typeChecking)
                    }
                    arguments = bundle
                },
                MyReleaseExchangeInfoFragment().apply {
                    val bundle = Bundle().apply {
                        putString("KEY_TYPE", MyReleaseFindWorkerInfoFragment.typeFail)
                    }
                    arguments = bundle
                },
                MyReleaseExchangeInfoFragment().apply {
                    val bundle = Bundle().apply {
                        putString("KEY_TYPE", MyReleaseFindWorkerInfoFragment.typeEnd)
                    }
                    arguments = bundle
                }
            )
        )
    }

    override fun initData() {
        titles = listOf("全部", "交易中", "审核中", "未通过", "已成交")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("我的二手交易")
        indicator.navigator = CommonNavigator(this@MyReleaseSecondHandActivity)
            .also {
                it.isAdjustMode = true
                it.adapter = object : CommonNavigatorAdapter() {
                    // Returns 0 while titles is still null, so the navigator can be built before
                    // titles are set; titles is read through this adapter, not captured here.
                    override fun getCount(): Int = if (titles == null) 0 else titles.size


                    override fun getIndicator(context: Context): IPagerIndicator? {
                        val indicator = LinePagerIndicator(context)
                        indicator.setColors(ResUtils.getColor4(R.color.colorPrimary))
                        indicator.mode = 1
                        // The line width is given in dp and converted to pixels for this screen.
                        indicator.lineWidth = ScreenTool.dip2px(5f).toFloat()
                        return indicator
                    }

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        val simplePagerTitleView = SimplePagerTitleView(context)
                        // index is the tab position, so the label comes from the entry at the same
                        // position in titles.
                        simplePagerTitleView.text = titles[index]
                        simplePagerTitleView.normalColor = ResUtils.getColor4(R.color.colorTextGray)
                        simplePagerTitleView.selectedColor = ResUtils.getColor4(R.color.colorPrimary)
                        simplePagerTitleView.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                // Tapping a title moves the pager to the page at the same index.
                                viewPager.currentItem = index
                            }
                        })
                        return simplePagerTitleView
                    }
                }
            }
        // Links the tab strip to the pager; this happens after the strip has been given its
        // navigator.
        ViewPagerHelper.bind(indicator, viewPager)
    }
}
