/*
 * Loads and shows a reward video through the TTAdSdk with a 20 second timeout, reporting failure
 * to loadFailListener at most once per load. load clears the timer and resets the flags. It then
 * either shows an already cached ad or arms the timer and requests a video with an AdSlot from a
 * fresh TTAdNative. onRewardVideoAdLoad stores the ad and attaches this object as its interaction
 * listener, and onRewardVideoCached marks it cached and calls show. onAdClose calls
 * finishListener.refresh2 only while rewarded is true and no failure was reported for this load.
 */
package com.daltato.adinsert.reward

import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.daltato.adinsert.MessageHandler
import com.daltato.adinsert.callback.AdEventHandler
import com.daltato.adinsert.callback.AdSource
import com.daltato.adinsert.callback.Refreshable

class TtRewardVideoAd(
    private val activity: AppCompatActivity,
    private val codeId: String,
    private val userId: String,
    private val ttType: String,
    private val rewardName: String,
    private val finishListener: Refreshable,
    private val loadFailListener: AdEventHandler
) : AdSource, TTRewardVideoAd.RewardAdInteractionListener, TTAdNative.RewardVideoAdListener {

    private var rewardVideoAd: TTRewardVideoAd? = null
    private var adNative: TTAdNative? = null
    private var cached = false
    private var failed = false
    private var timedOut = false
    private var showing = false
    private val tag = "adVideo"
    /**
     * Receives true from onRewardVerify only while rewarded is false.
     */
    val rewardLiveData = MutableLiveData<Boolean>()
    private val timeoutMs = 20_000L   // 20 秒超时
    /**
     * Gates both the refresh in onAdClose and the LiveData post in onRewardVerify.
     */
    private var rewarded = true

    /**
     * A timeout while an ad is showing reports nothing; otherwise it reports failure once and
     * marks later errors to be ignored.
     */
    private val timeoutHandler = MessageHandler {
        timedOut = true
        if (!showing) {
            notifyLoadFail()
        }
    }

    var mediaExtra = ""

    /**
     * The slot count is the hash of ttType, so equal type strings give equal counts.
     */
    override fun getSlotCount(): Int = ttType.hashCode()

    override fun load() {
        // Cancels a timer left from an earlier load before the flags reset, so it cannot time out
        // this load.
        timeoutHandler.removeMessages(0)
        timedOut = false
        failed = false
        showing = false
        if (cached) {
            show()
            cached = false
        } else {
            timeoutHandler.sendEmptyMessageDelayed(0, timeoutMs)
            // The request asks for a 1080x1920 image and a reward of 1 named rewardName, and it
            // carries mediaExtra as it stands at this moment. Changing mediaExtra later only
            // affects the next request.
            val adSlot = AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName(rewardName)
                .setRewardAmount(1)
                .setUserID(userId)
                .setMediaExtra(mediaExtra)
                .setOrientation(1)
                .build()
            try {
                // If creation throws, adNative keeps its previous value, which is null on the
                // first load. A null adNative skips the request, leaving the timeout to report
                // failure.
                adNative = TTAdSdk.getAdManager().createAdNative(activity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            adNative?.loadRewardVideoAd(adSlot, this@TtRewardVideoAd)
        }
    }

    fun show() {
        // Unlike the cached path, a late show after the timeout reports failure, and the failed
        // flag keeps that report single.
        if (timedOut) {
            notifyLoadFail()
            return
        }
        if (cached) {
            // Marked before playing so a timer firing during playback does not report failure.
            showing = true
            rewardVideoAd?.showRewardVideoAd(activity)
            cached = false
        } else {
            notifyLoadFail()
        }
    }

    /**
     * The failed flag limits reports to one per load; load resets it.
     */
    private fun notifyLoadFail(code: Int = -1) {
        if (!failed) {
            failed = true
            loadFailListener.onAdEvent(code)
        }
    }

    override fun onAdShow() {}
    override fun onAdVideoBarClick() {}

    override fun onAdClose() {
        if (rewarded && !failed) {
            finishListener.refresh2()
        }
    }

    override fun onVideoComplete() {
        Log.e("adVideo", "onVideoComplete")
    }

    override fun onVideoError() {
        Log.e(tag, "onVideoError")
        // Errors arriving after the timeout are dropped, because the timeout has already reported.
        if (!timedOut) {
            notifyLoadFail()
        }
    }

    override fun onRewardVerify(verify: Boolean, amount: Int, name: String?, errorCode: Int, errorMsg: String?) {
        Log.e("adVideo", "p1 = $amount, p2 = $name, p3 = $errorCode, p4 = $errorMsg")
        if (!rewarded) {
            rewardLiveData.value = true
        }
    }

    override fun onSkippedVideo() {}

    override fun onError(code: Int, message: String?) {
        message?.let { Log.e(tag, it) }
        if (!timedOut) {
            notifyLoadFail(code)
        }
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
        rewardVideoAd = ad
        ad?.setRewardAdInteractionListener(this)
    }

    override fun onRewardVideoCached() {
        Log.e(tag, "onRewardVideoCached")
        cached = true
        // Plays as soon as the video is cached. If the timeout already fired, show reports failure
        // instead.
        show()
    }
}
