/*
 * Shows a single Baidu feed ad as a banner inside a container the caller supplies. show stores the
 * container and slot and starts a feed request. onNativeLoad later wraps the responses, renders
 * the first one, wires up closing and clicks, and swaps it into the container. Clicks and shows,
 * whether they come from the SDK listener callbacks or from the registered interaction, go to the
 * AdActionListener with the stored slot. The instance registers itself with the activity's
 * lifecycle when it is created.
 */
package com.daltato.adinsert.nativead

import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.baidu.mobads.sdk.api.AdView
import com.baidu.mobads.sdk.api.AdViewListener
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.RequestParameters
import com.daltato.adinsert.AdLifecycle
import com.daltato.adinsert.callback.AdActionListener
import com.daltato.adinsert.callback.AdItem
import org.json.JSONObject

class BaiduBannerAd(
    val activity: AppCompatActivity,
    private val adPosition: Int,
    val adCode: String,
) : AdViewListener, BaiduNativeManager.FeedAdListener, AdItem {
    private val logTag: String = "LoadBaiduAd"

    /**
     * Created on the first load, so constructing the object sends no request.
     */
    private val nativeManager by lazy {
        BaiduNativeManager(activity, adCode)
    }
    /**
     * Target of the next loaded ad; set by each show call and read in onNativeLoad.
     */
    private var container: ViewGroup? = null

    /**
     * Position passed to click callbacks; each show overwrites it.
     */
    private var slot = 0
    private var listener: AdActionListener? = null
    private var adView: AdView? = null

    init {
        activity.lifecycle.addObserver(AdLifecycle(this))
    }

    private fun loadAd(parent: ViewGroup) {
        try {
            container = parent
            val requestParam = RequestParameters.Builder().build()
            nativeManager.loadFeedAd(requestParam, this)
            Log.e("insertAd", "加载百度广告 adCode：$adCode")
        } catch (e: Exception) {
        }
    }

    /**
     * Fixed type key under which AdPool stores and looks up this ad.
     */
    override fun getAdType(): Int {
        return 3
    }

    /**
     * Each call starts a fresh request, and its result replaces whatever the container holds.
     */
    override fun show(parent: ViewGroup, slot: Int) {
        loadAd(parent)
        this.slot = slot
    }

    override fun setListener(listener: AdActionListener) {
        this.listener = listener
    }

    override fun destroy() {
        adView?.destroy()
        adView = null
    }

    override fun onAdClick(p0: JSONObject?) {
        listener?.onClick(slot)
    }

    override fun onAdClose(p0: JSONObject?) {

    }

    override fun onAdFailed(reason: String?) {
        Log.e("adInsert", "insertAD: $reason")
    }

    override fun onAdReady(p0: AdView?) {

    }

    override fun onAdShow(p0: JSONObject?) {
        listener?.onShow()
    }

    override fun onAdSwitch() {

    }

    override fun onLpClosed() {
        Log.e(logTag, "onLpClosed")
    }

    override fun onNativeFail(p0: Int, p1: String?) {
        Log.e(logTag, "onNativeFail")
    }

    override fun onNativeLoad(list: MutableList<NativeResponse>?) {
        Log.e(logTag, "onNativeLoad")
        val bdAds = ArrayList<BaiduNativeAd>()
        list?.forEach { bdAds.add(BaiduNativeAd(activity, it)) }
        // Only the first response is used; an empty or null list leaves the container unchanged.
        if (bdAds.isEmpty()) return
        val ad = bdAds[0]
        ad.render()
        // Closing empties the container. The lambda is read when the close button is tapped, so
        // setting it after render still takes effect.
        ad.onCloseListener = {
            container?.removeAllViews()
        }
        // Interaction is registered on the container. Clicks are passed on to the action listener.
        ad.response.registerViewForInteraction(
            container,
            object : NativeResponse.AdInteractionListener {
                // Same forwarding as onAdClick above, with the slot stored by show.
                override fun onAdClick() {
                    listener?.onClick(slot)
                }

                override fun onAdUnionClick() {

                }

                override fun onADExposed() {

                }

                override fun onADStatusChanged() {

                }

                override fun onADExposureFailed(p0: Int) {

                }
            }
        )
        // The container is cleared first, so each load leaves one ad view in it.
        container?.removeAllViews()
        container?.addView(ad.view)
    }

    class BaiduInteractionListener : NativeResponse.AdInteractionListener {
        override fun onAdClick() {

        }

        override fun onAdUnionClick() {

        }

        override fun onADExposed() {

        }

        override fun onADStatusChanged() {

        }

        override fun onADExposureFailed(p0: Int) {

        }

    }


    override fun onNoAd(p0: Int, p1: String?) {
        Log.e(logTag, "onNoAd")
    }

    override fun onVideoDownloadFailed() {
        Log.e(logTag, "onVideoDownloadFailed")
    }

    override fun onVideoDownloadSuccess() {
        Log.e(logTag, "onVideoDownloadSuccess")
    }


}
