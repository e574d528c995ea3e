/*
 * Shows two pages in a ViewPager: a ScoreSourceFragment built with the parsed type, then a
 * ScoreExpandRecordFragment. A radio group switches between them. The tab index and the type are
 * read first from intent extras and then from the router URI's query parameters, which override
 * the extras when present. The pager and the radio group keep each other in step: selecting a page
 * checks its button, and checking a button logs a tracking event, recolors both buttons and moves
 * the pager. The starting check in onCreate runs after both listeners are attached, so the same
 * coloring and page logic applies to the initial tab.
 */
package com.daltato.usercenter.score

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.base.BaseAppActivity
import com.base.base.adpter.FragmentAdapter
import com.base.util.IntentBuilder
import com.base.util.track.Tracker
import com.daltato.common.router.PushRouter
import com.daltato.router.core.intentext.getRouterRawUri
import com.daltato.usercenter.R
import com.daltato.utils.LogUtils
import kotlinx.android.synthetic.main.usercenter_activity_score_log.*

/**
 * 积分记录
 */
@Route(path = "/usercenter/score/ScoreLogActivity")
class ScoreLogActivity : BaseAppActivity() {

    // Tab to open. 0 selects the source page; any other value selects the spend page.
    private var mTabType = 0

    private val mFragments = ArrayList<Fragment>()

    private var mType:String=""
    companion object {
        /**
         * tabType is sent as a string extra so parseIntent can read it back with toInt. Leaving
         * out both arguments opens the source tab with an empty type.
         */
        fun start(activity: Activity, tabType: Int = 0,type:String="") {
            IntentBuilder.newBuilder().putExtra("KEY_DATA", tabType.toString()).putExtra("KEY_TYPE",type)
                    .setTarget(activity, ScoreLogActivity::class.java)
                    .start()
        }
    }

    private fun parseIntent(){
        intent?.let {
            // A missing KEY_DATA extra falls back to "0", so the default is the source tab.
            mTabType = (it.getStringExtra("KEY_DATA") ?: "0").toInt()
            mType = (it.getStringExtra("KEY_TYPE") ?: "")
            LogUtils.logObject( "type intent : $mType")
        }
        // This block runs after the extras, so a URI key that matches replaces the extra's value.
        // Any exception here is swallowed, and values already set are kept.
        try {
            val uri = Uri.parse(intent.getRouterRawUri() ?: "")
            uri?.let {
                val queryMap = PushRouter.getQueryParameters(it)
                queryMap.map {
                    if (TextUtils.equals(it.key, "KEY_DATA")) {
                        mTabType = it.value.toInt()
                    }else if (TextUtils.equals(it.key,"KEY_TYPE")){
                        mType=it.value
                    }
                }
            }
        } catch (e: Exception) {

        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.usercenter_activity_score_log)
        // 解析路由数据或者Intent数据
        parseIntent()
        setTitleText("积分记录")
        val fragment = ScoreSourceFragment.newInstance(mType)
        val fragment1 = ScoreExpandRecordFragment()
        mFragments.add(fragment)
        mFragments.add(fragment1)
        vpScore.adapter = FragmentAdapter(
                supportFragmentManager,
                mFragments, listOf("1", "2"))
        vpScore.setScanScroll(false)
        vpScore.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Position 0 is the first fragment added, the source page; every other position
                // maps to the spend button.
                rgScore.check(if (position == 0) R.id.rbScoreSource else R.id.rbScoreSpend)
            }
        })
        rgScore.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rbScoreSource -> {
                    Tracker.instance.track("1133")
                    rbScoreSpend.setTextColor(ContextCompat.getColor(this, R.color.colorTextBlack))
                    rbScoreSource.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    vpScore.currentItem = 0

                }
                R.id.rbScoreSpend -> {
                    Tracker.instance.track("1132")
                    rbScoreSource.setTextColor(ContextCompat.getColor(this, R.color.colorTextBlack))
                    rbScoreSpend.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    vpScore.currentItem = 1
                }
            }
        }
        // A value of 0 checks the source button; anything else, for example 1 or 5, checks the
        // spend button and moves the pager to page 1.
        rgScore.check(if (mTabType == 0) R.id.rbScoreSource else R.id.rbScoreSpend)
    }
}
