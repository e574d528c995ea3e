/*
 * Shows a two-page screen: a worker list and a job list, in a ViewPager2 with a tab indicator
 * above it. onCreate sets up the layout, the bar colour and the back button, then calls initViews.
 * initViews builds both fragments with the same KEY_TYPE argument taken from the launching intent
 * and hands them to HotListInfoFragmentAdapter. It then builds a CommonNavigator whose titles,
 * indicator line and tap handlers use the same index as the pager. The indicator and the pager are
 * bound last, after the pager has its adapter.
 */
package com.daltato.work.common.hot

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.base.BaseAppActivity
import com.base.util.ResUtils
import com.base.util.system.ScreenTool
import com.daltato.utils.StatusBarUtils
import com.base.widget.magicindicator.MagicIndicator
import com.daltato.workandaccount.ktx.bindToViewPager
import com.base.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.base.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.base.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.base.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.base.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.base.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.daltato.work.R
import com.daltato.work.findjob.watch.FindJobListFragment
import com.daltato.work.findworker.fragment.FindWorkerHomeFragment

@Route(path = "/work/hot-work-type_info-list")
class HotWorkTypeInfoListActivity : BaseAppActivity() {
    /**
     * Filled only in initViews, and each call appends two more fragments.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    companion object;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hot_work_type_info_list)
        setBarColorRes(com.daltato.work.R.color.white)
        // The toolbar back icon follows the same path as the system back key.
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
        StatusBarUtils.setStatusBarMode(this@HotWorkTypeInfoListActivity, true)
        initViews()
    }

    fun initViews() {
        // Both fragments get this same Bundle. If the intent has no KEY_TYPE extra, the value
        // stored is null.
        val bundle = Bundle().apply {
            putString("KEY_TYPE", this@HotWorkTypeInfoListActivity.intent?.getStringExtra("KEY_TYPE"))
        }
        val hotTypeFragment = FindWorkerHomeFragment()
            .apply {
                arguments = bundle
            }
        val findJobFragment = FindJobListFragment()
            .apply {
                arguments = bundle
            }
        // Insertion order sets the page positions: 0 is FindWorkerHomeFragment and 1 is
        // FindJobListFragment. titles[index] labels these positions in the same order.
        fragments.add(hotTypeFragment)
        fragments.add(findJobFragment)
        val hotListInfoFragmentAdapter = HotListInfoFragmentAdapter(this,fragments)
        val viewPager2 = findViewById<ViewPager2>(R.id.viewPager2)
        viewPager2?.let {
            it.adapter = hotListInfoFragmentAdapter
            // With only two pages, a limit of 2 keeps both fragments alive once they have been
            // created.
            it.offscreenPageLimit = 2
            it.isUserInputEnabled = true
        }
        // getCount and getTitleView both read from this list, so the number of tabs must match the
        // number of fragments.
        val titles = listOf("找工作","找工人")
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(ResUtils.getColor4(R.color.colorPrimary), Color.parseColor("#7FCCFF"))
                // 30dp, converted to pixels. MODE_EXACTLY uses lineWidth as the line's width
                // instead of the title's width.
                indicator.lineWidth = ScreenTool.dip2px(30F).toFloat()
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(this@HotWorkTypeInfoListActivity)
                titleView.isNeedBold = true
                titleView.normalColor = ResUtils.getColor4(R.color.colorTextBlack)
                titleView.selectedColor = ResUtils.getColor4(R.color.colorPrimary)
                // The selected tab grows to size 20 from the normal size of 16.
                titleView.setSelectTextSize(20)
                titleView.setNormalTestSize(16)
                titleView.text = titles[index]
                // A tap moves the pager to the same index as the tapped title, looking the
                // ViewPager2 up again when the click happens.
                titleView.setOnClickListener {
                    findViewById<ViewPager2>(R.id.viewPager2).setCurrentItem(index)
                }
                return titleView
            }
        }
        // The navigator is attached before binding, and it receives the same ViewPager2 that holds
        // the fragment adapter.
        findViewById<MagicIndicator>(R.id.indicator).run {
            this.navigator = commonNavigator
            bindToViewPager(this, this@HotWorkTypeInfoListActivity.findViewById<ViewPager2>(R.id.viewPager2))
        }
    }
}
