/*
 * Feeds TTAdSdk express ads into BaseAdLoader. When the loader needs ads, onNoAd2 requests them
 * with a fixed AdSlot, and the loaded ads are enqueued. onAdRender starts rendering an ad, and the
 * SDK's render-success callback then calls showNextAd. Attached ads get this object as their
 * interaction listener plus a dislike callback that empties the container; detached ads lose the
 * listener and are destroyed. Clicks and shows go to the optional AdActionListener.
 */
package com.daltato.adinsert.nativead

import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.daltato.adinsert.AdLifecycle
import com.daltato.adinsert.BaseAdLoader
import com.daltato.adinsert.callback.AdActionListener

class TouTiaoExpressAd(
    val activity: AppCompatActivity,
    adPosition: Int,
    adCode: String,
    private val adCount: Int
) : BaseAdLoader<TTNativeExpressAd>(adPosition, adCode),
    TTNativeExpressAd.AdInteractionListener, TTAdNative.NativeExpressAdListener {
    /**
     * Each request asks for one ad; the express view width comes from adPosition, with 0 as the
     * height.
     */
    private val slot: AdSlot = AdSlot.Builder()
        .setCodeId(adCode)
        .setSupportDeepLink(true)
        .setAdCount(1)
        .setExpressViewAcceptedSize(adPosition.toFloat(), 0f)
        .setImageAcceptedSize(640, 320)
        .build()

    /**
     * Null if the SDK manager cannot be created, in which case loads are skipped.
     */
    private val ttAdNative by lazy {
        try {
            TTAdSdk.getAdManager().createAdNative(activity)
        } catch (e: Exception) {
            null
        }
    }
    private var listener: AdActionListener? = null

    init {
        activity.lifecycle.addObserver(AdLifecycle(this))
    }

    override fun setListener(listener: AdActionListener) {
        this.listener = listener
    }

    override fun onNoAd2() {
        try {
            // Skipped while ttAdNative is null; load errors are swallowed.
            ttAdNative?.run {
                loadNativeExpressAd(slot, this@TouTiaoExpressAd)
            }
        } catch (e: Exception) {
        }
    }

    override fun onAdClicked(p0: View?, p1: Int) {
        // Reports the loader's current position, not the SDK's second argument.
        listener?.onClick(currentPosition)
    }

    override fun onAdShow(view: View?, type: Int) {
        listener?.onShow()
    }

    override fun onRenderFail(p0: View?, p1: String?, p2: Int) {
    }

    override fun onRenderSuccess(p0: View?, p1: Float, p2: Float) {
        // Second half of rendering: onAdRender starts it, and this moves on to the next ad.
        showNextAd()
    }

    override fun onError(code: Int, message: String?) {
        Log.e("insertAd", "insertAd onNativeExpressAdLoad:$message")
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        enqueueAds(ads)
        Log.e("insertAd", "onNativeExpressAdLoad")
    }

    /**
     * The number the loader reads; separate from the per-request count of one in slot.
     */
    override fun fetchAdCount(): Int {
        return adCount
    }

    override fun onAdAttached(ad: TTNativeExpressAd?) {
        ad?.setExpressInteractionListener(this)
        ad?.setDislikeCallback(
            activity,
            object : TTAdDislike.DislikeInteractionCallback {
                override fun onSelected(p0: Int, p1: String?, p2: Boolean) {
                    getContainer()?.removeAllViews()
                }

                override fun onCancel() {
                }

                override fun onShow() {
                }
            })
    }

    override fun createView(adNative: TTNativeExpressAd): View? {
        return adNative.expressAdView
    }

    override fun onAdDetached(ad: TTNativeExpressAd?) {
        ad?.setExpressInteractionListener(null)
        ad?.destroy()
    }

    override fun onAdRender(ad: TTNativeExpressAd?) {
        ad?.render()
        Log.e("insertAd", "加载头条列表广告 adCode：${getAdCode()}")
    }

    override fun onAdDismiss() {

    }
}
