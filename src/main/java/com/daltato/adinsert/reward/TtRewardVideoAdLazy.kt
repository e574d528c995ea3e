/*
 * Loads and shows a reward video through the TTAdSdk in the same way as the non-lazy version. The
 * difference is that the TTAdNative is created once, lazily, and kept for the object's lifetime.
 * load resets the flags and then either shows a cached ad or arms a 20 second timer and requests a
 * video. Caching triggers show, and the failed flag allows at most one report per load. Here show
 * leaves cached set: load clears it after its own show call, and onVideoComplete clears it when
 * playback ends.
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

class TtRewardVideoAdLazy(
    val activity: AppCompatActivity,
    private val codeId: String,
    private val userId: String,
    private val ttType: String,
    private val rewardName: String,
    private val finishListener: Refreshable,
    private val loadFailListener: AdEventHandler
) : AdSource, TTRewardVideoAd.RewardAdInteractionListener, TTAdNative.RewardVideoAdListener {

    private var rewardVideoAd: TTRewardVideoAd? = null
    private var cached = false
    private var failed = false
    private var timedOut = false
    private var showing = false
    private val tag = "adVideo"
    val rewardLiveData = MutableLiveData<Boolean>()

    /**
     * Created on the first load that needs a request. If creation throws, null is cached for good,
     * so every later load sends no request and only the timeout reports failure.
     */
    private val adNativeLazy: TTAdNative? by lazy {
        try {
            TTAdSdk.getAdManager().createAdNative(activity)
        } catch (e: Exception) {
            null
        }
    }
    private val adNative get() = adNativeLazy

    private val timeoutMs = 20_000L   // 20 秒超时
    private var rewarded = true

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
        // Cancels a timer left from an earlier load so it cannot time out this one.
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
            // carries mediaExtra as set before this call.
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
            adNative?.loadRewardVideoAd(adSlot, this@TtRewardVideoAdLazy)
        }
    }

    fun show() {
        // A show after the timeout reports failure, and the failed flag keeps that report single.
        if (timedOut) {
            notifyLoadFail()
            return
        }
        if (cached) {
            // Marked before playing so a timeout during playback reports nothing.
            showing = true
            rewardVideoAd?.showRewardVideoAd(activity)
        } else {
            notifyLoadFail()
        }
    }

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
        // Ends the cached state once playback finishes, so a later load requests a new ad.
        cached = false
    }

    override fun onVideoError() {
        Log.e(tag, "onVideoError")
        // Errors after the timeout are dropped, because the timeout has already reported.
        if (!timedOut) {
            notifyLoadFail()
        }
    }

    override fun onRewardVerify(verify: Boolean, amount: Int, name: String?, errorCode: Int, errorMsg: String?) {
        Log.e("adVideo", "p1 = $amount, p2 = $name, p3 = $errorCode, p4 = $errorMsg")
        // Posts to rewardLiveData only while rewarded is false.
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
