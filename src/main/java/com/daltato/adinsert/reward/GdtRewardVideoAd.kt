/*
 * Loads and shows one reward video through RewardVideoAD with a 20 second timeout, reporting
 * failure to loadFailListener at most once per load through the failed flag. load resets the flags
 * and then takes one of two paths: it shows an ad loaded earlier, or it creates a new client,
 * requests an ad and arms the timer. onADLoad only marks the ad loaded, and onVideoCached then
 * calls show. show checks expiry and prior display before playing. Closing the ad calls
 * finishListener.refresh2.
 */
package com.daltato.adinsert.reward

import android.os.SystemClock
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import com.daltato.adinsert.MessageHandler
import com.daltato.adinsert.callback.AdEventHandler
import com.daltato.adinsert.callback.AdSource
import com.daltato.adinsert.callback.Refreshable

class GdtRewardVideoAd(
    private val activity: AppCompatActivity,
    private val codeId: String,
    private val finishListener: Refreshable,
    private val loadFailListener: AdEventHandler
) : AdSource, RewardVideoADListener {

    private val tag = "adVideo"
    private var videoCached = false
    private var adLoaded = false
    private var rewardVideoAd: RewardVideoAD? = null
    private var loading = false
    private var timedOut = false
    private val timeoutMs = 20_000L  // 20 秒超时
    private var failed = false
    private var showing = false

    /**
     * A timeout during playback (showing true) reports nothing. Otherwise it reports failure, and
     * later onError callbacks are ignored because timedOut is set.
     */
    private val timeoutHandler = MessageHandler {
        timedOut = true
        if (!showing) {
            notifyLoadFail()
        }
    }

    override fun load() {
        failed = false
        timedOut = false
        showing = false
        // Reuses an ad that finished loading earlier instead of requesting a new one.
        if (adLoaded) {
            show()
            adLoaded = false
        } else {
            try {
                rewardVideoAd = RewardVideoAD(activity, codeId, this)
                rewardVideoAd?.loadAD()
                loading = true
                // Clears any pending timer so repeated loads keep a single 20 second countdown.
                timeoutHandler.removeMessages(0)
                timeoutHandler.sendEmptyMessageDelayed(0, timeoutMs)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun show() {
        // After a timeout, show does nothing because the timeout already decided the outcome.
        if (timedOut) return
        if (adLoaded) {
            if (rewardVideoAd != null && !rewardVideoAd!!.hasShown()) {
                val curTime = SystemClock.elapsedRealtime()
                // Plays only if now is more than one second before expireTimestamp. For example,
                // expiry 50_000 and now 49_500 gives 49_500 < 49_000, which is false, so the
                // expired branch runs. A null expireTimestamp yields 0, which never passes.
                if (curTime < (rewardVideoAd?.expireTimestamp?.minus(1000L) ?: 0L)) {
                    showing = true
                    rewardVideoAd?.showAD(activity)
                    adLoaded = false
                } else {
                    Toast.makeText(activity, "激励视频广告已过期，请再次请求广告后进行广告展示！",
                        Toast.LENGTH_LONG).show()
                    notifyLoadFail()
                }
            } else {
                Toast.makeText(activity, "此条广告已经展示过，请再次请求广告后进行广告展示！",
                    Toast.LENGTH_LONG).show()
                notifyLoadFail()
            }
        } else if (loading) {
            notifyLoadFail()
        }
    }

    override fun getSlotCount(): Int = 1

    override fun onError(error: AdError?) {
        error?.errorMsg?.let { Log.e(tag, it) }
        loading = false
        if (!timedOut) {
            // errorCode is null when error is null, and that null is passed on.
            notifyLoadFail(error?.errorCode)
        }
    }

    private fun notifyLoadFail(code: Int? = -1) {
        if (!failed) {
            failed = true
            loadFailListener.onAdEvent(code)
        }
    }

    override fun onADLoad() {
        Log.e(tag, "onADLoad")
        // Display waits for onVideoCached, not this callback.
        adLoaded = true
        loading = false
    }

    override fun onADExpose() {
        Log.i(tag, "onADExpose")
    }

    override fun onADShow() {
        Log.i(tag, "onADShow")
    }

    override fun onADClick() {}

    override fun onVideoComplete() {
        Log.e(tag, "onVideoComplete")
    }

    override fun onADClose() {
        finishListener.refresh2()
    }

    override fun onVideoCached() {
        videoCached = true
        loading = false
        show()
    }

    override fun onReward(map: Map<String, Any>?) {}
}
