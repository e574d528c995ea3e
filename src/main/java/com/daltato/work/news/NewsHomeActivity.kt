/*
 * Builds a tabbed news screen. onCreate reads an optional starting tab index and asks the view
 * model for news types. When the types arrive, the observer builds one fragment per type, sets up
 * the pager, jumps to the start tab and attaches a title indicator, in that order. showError shows
 * an empty panel whose button reloads the types.
 */
package com.daltato.work.news

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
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
import com.daltato.common.router.PushRouter
import com.daltato.router.core.intentext.getRouterRawUri
import com.daltato.work.R
import com.daltato.work.news.viewmodel.NewsHomeViewModel
import kotlinx.android.synthetic.main.work_activity_new_home.*

@Route(path = "/work/NewsHomeActivity")
class NewsHomeActivity : BaseTabActivity() {

    // Registered with addViewModel in onCreate, and shared by the types observer and the retry
    // button in showError.
    val viewModel = NewsHomeViewModel()

    override fun initViews2() {

    }

    override fun initData() {

    }

    // Moves to index without animation. If the reflective write fails, the exception is swallowed
    // and only notifyDataSetChanged and setCurrentItem take effect.
    private fun setViewPagerItem(index: Int) {
        // Write the pager's current item field directly before refreshing the adapter
        try {
            // getDeclaredField looks only at the exact runtime class, so a ViewPager subclass that
            // does not declare the field throws here and the catch skips the write.
            val f = viewPager.javaClass.getDeclaredField("mCurItem")
            f.isAccessible = true
            f.setInt(viewPager, index)
        } catch (e: Exception) {
        }
        viewPager.adapter?.notifyDataSetChanged()
        viewPager.setCurrentItem(index, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.work_activity_new_home
    }

    // Shows the network error text whatever code and error hold. Retry turns loading back on and
    // calls loadNewsTypes again, which drives the newsTypes observer again.
    override fun showError(code: String?, error: String?) {
        val llEmpty = findViewById<View>(R.id.llEmpty)
        llEmpty.visibility = View.VISIBLE
        llEmpty.findViewById<TextView>(R.id.title).text = getString(R.string.message_net_error)

        llEmpty.findViewById<View>(R.id.btn_empty).setOnClickListener {
            showLoading(true)
            viewModel.loadNewsTypes()
        }
        super.showError(code, error)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleText(ResUtils.getString3(R.string.hot_news))

        addViewModel(viewModel)

        showLoading(true)

        // The start tab comes from the int extra KEY_DATA. If that is missing, it comes from the
        // KEY_DATA query parameter of the router URI, with a null URI treated as empty. For
        // example, KEY_DATA=2 gives 2, while a missing or non-numeric value gives -1, which means
        // no jump.
        var intExtra = intent.getIntExtra("KEY_DATA", -1)
        if (intExtra == -1) {
            intExtra = PushRouter.parseQueryParameters(intent.getRouterRawUri().orEmpty())["KEY_DATA"]?.toIntOrNull()
                ?: -1
        }

        // A null types value leaves the indicator and pager hidden.
        viewModel.loadNewsTypes()
        viewModel.newsTypes.observe(this@NewsHomeActivity, Observer {
            if (it != null) {
                indicator.visibility = View.VISIBLE
                viewPager.visibility = View.VISIBLE
                // titles and fragments are appended together, so index i of each refers to the
                // same type. NewsListFragment reads KEY_DATA and KEY_TITLE from these args in
                // onAttach.
                for (news in it!!) {
                    titles.add(news.name)
                    val f = NewsListFragment()
                    val args = Bundle()
                    args.putString("KEY_DATA", news.index)
                    args.putString("KEY_TITLE", news.name)
                    f.arguments = args
                    // For the type titled 公司简介, a CompanyIntroduceFragmentV2 replaces the prepared
                    // list fragment, and f is discarded.
                    if ("公司简介" == news.name)
                        fragments.add(CompanyIntroduceFragmentV2())
                    else
                        fragments.add(f)
                }

                // Runs only after titles and fragments are filled for every type.
                initViewPager()
                // The jump is applied at once and then again in a posted message. That message
                // runs after this observer returns, when the indicator has its navigator, so
                // onPageSelected reaches a configured indicator.
                if (intExtra != -1) {
                    setViewPagerItem(intExtra)
                    Handler().post {
                        indicator.onPageSelected(intExtra)
                        viewPager.setCurrentItem(intExtra, false)
                    }
                }

                val commonNavigator = CommonNavigator(this@NewsHomeActivity)
                commonNavigator.isAdjustMode = true

                commonNavigator.adapter = object : CommonNavigatorAdapter() {
                    // Equals the fragment count, since both lists grow in the same loop.
                    override fun getCount(): Int {
                        return titles.size
                    }

                    override fun getIndicator(context: Context): IPagerIndicator {
                        val indicator = LinePagerIndicator(context)
                        indicator.mode = 2
                        indicator.setColors(ResUtils.getColor4(R.color.colorPrimary))
                        // A 15dp line width converted to pixels.
                        indicator.lineWidth = ScreenTool.dip2px(15f).toFloat()
                        return indicator
                    }

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        val simplePagerTitleView = SimplePagerTitleView(context)
                        val clipPagerTitleView = simplePagerTitleView
                        clipPagerTitleView.text = titles[index]
                        clipPagerTitleView.setNormalColor(ResUtils.getColor4(R.color.colorTextGray))
                        clipPagerTitleView.setSelectedColor(ResUtils.getColor4(R.color.colorPrimary))
                        // Tapping a title selects the page at the same index.
                        clipPagerTitleView.setOnClickListener {
                            viewPager.currentItem = index
                        }
                        return clipPagerTitleView
                    }
                }

                indicator.navigator = commonNavigator

                // Links the pager's scrolling and selection to the indicator so the highlighted
                // title follows the page.
                ViewPagerHelper.bind(indicator, viewPager)
            }
        })
    }

}
