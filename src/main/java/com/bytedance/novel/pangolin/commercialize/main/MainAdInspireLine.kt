/*
 * Reward-video ad line for a chapter, built on v4 with the chapter, ad and level. The init block
 * hands the client's l5 component to a() and builds a listener whose callbacks log through i3 and
 * report events back to the base class. y() passes the activity and that listener to the l5
 * component, with x() called before and v(), u() after, and only logs an error when no activity is
 * found.
 */
package com.bytedance.novel.pangolin.commercialize.main

import android.view.View

import com.bytedance.novel.ad.NovelExcitingAd
import com.bytedance.novel.data.item.NovelChapterDetailInfo
import com.bytedance.novel.proguard.h3
import com.bytedance.novel.proguard.i3
import com.bytedance.novel.proguard.l5
import com.bytedance.novel.proguard.o3
import com.bytedance.novel.proguard.o8
import com.bytedance.novel.proguard.te
import com.bytedance.novel.proguard.v4
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

class MainAdInspireLine(
        clientWrapper: te,
        chapter: NovelChapterDetailInfo,
        excitingAd: NovelExcitingAd,
        mLevel: Int
) : v4(clientWrapper, chapter, excitingAd, mLevel), View.OnClickListener, h3 {
    private var rewardListener: TTRewardVideoAd.RewardAdInteractionListener? = null

    init {
        a(o().a(l5::class.java))
        // Kept in a field so y() passes this same instance; it is set here during construction, so
        // it is already non-null when y() asserts it.
        rewardListener = object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdVideoBarClick() {
                i3.a.d(t(), "onAdVideoBarClick")
            }

            override fun onAdShow() {
                i3.a.d(t(), "onAdShow")
                w()
            }

            override fun onAdClose() {
                i3.a.d(t(), "onAdClose")
                // On close the base class gets s(), p() and q() back, then one of two messages
                // goes to o8: one naming r().freeDuration minutes when m()!!.l() is true,
                // otherwise a failure notice.
                a(s(), p(), q())
                if (m()!!.l()) {
                    o8.a.a(o().F(), "已开启${r().freeDuration}分钟无广告畅读")
                } else {
                    o8.a.a(o().F(), "未看完视频，免广告失败")
                }
            }

            override fun onVideoComplete() {
                i3.a.d(t(), "onVideoComplete")
            }

            override fun onVideoError() {
                i3.a.d(t(), "onVideoError")
                a(-2, "video error")
            }

            override fun onRewardVerify(rewardVerify: Boolean, count: Int, rewardName: String?, errorCode: Int, errorMsg: String) {
                i3.a.d(t(), "onRewardVerify $rewardVerify,error=$errorCode,msg=$errorMsg")
                // The verify flag, error code and message are passed on separately, through c and
                // the two a overloads.
                c(rewardVerify)
                a(errorCode)
                a(errorMsg)
            }

            fun onRewardVerify(rewardVerify: Boolean, count: Int, rewardName: String?) {
                i3.a.d(t(), "onRewardVerify3 $rewardVerify")
                c(rewardVerify)
            }

            override fun onSkippedVideo() {
                i3.a.d(t(), "onSkippedVideo")
            }

        }
    }

    override fun y() {
        // If o3.c returns null, the safe call leaves activity null and the else branch logs the
        // error.
        val activity = o3.c(o())?.activity

        if (activity != null) {
            x()
            val session = o().a(l5::class.java)
            session.a(activity, rewardListener!!)
            v()
            u()
        } else {
            i3.a.c(t(), "click exciting video error:activity is null")
        }
    }

}
