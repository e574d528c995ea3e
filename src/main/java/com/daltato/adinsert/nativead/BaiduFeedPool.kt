/*
 * Baidu feed source for BaseAdLoader. When the loader reports that it needs ads, a feed request is
 * sent, and the returned responses are wrapped as BaiduNativeAd and enqueued. For each ad it
 * renders the view on demand, registers it for interaction, and makes closing empty the container
 * and remove the current ad. fetchAdCount reports maxAds. The instance registers itself with the
 * activity lifecycle when it is created.
 */
package com.daltato.adinsert.nativead

import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.RequestParameters
import com.daltato.adinsert.AdLifecycle
import com.daltato.adinsert.BaseAdLoader

class BaiduFeedPool(
    val activity: AppCompatActivity,
    slotId: Int,
    adCode: String,
    private val maxAds: Int
) : BaseAdLoader<BaiduNativeAd>(slotId, adCode), BaiduNativeManager.FeedAdListener {
    private val logTag = "BDInfoStream2"

    /**
     * Created lazily on the first request.
     */
    private val nativeManager by lazy {
        BaiduNativeManager(activity, adCode)
    }

    init {
        activity.lifecycle.addObserver(AdLifecycle(this))
    }

    private fun loadAd() {
        try {
            val requestParam = RequestParameters.Builder().build()
            // Failures while starting the request are swallowed, and no retry is made here.
            nativeManager.loadFeedAd(requestParam, this)
        } catch (e: Exception) {
        }
    }

    override fun onNoAd2() {
        Log.e(logTag, "requestAdView")
        loadAd()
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
        // A null list leads to an empty list being enqueued.
        list?.forEach { bdAds.add(BaiduNativeAd(activity, it)) }
        enqueueAds(bdAds)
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

    override fun fetchAdCount(): Int {
        return maxAds;
    }

    override fun createView(adNative: BaiduNativeAd): View? {
        Log.e(logTag, "getAdView")
        // Renders only once; an ad that is already rendered keeps its view.
        if (adNative.view == null) adNative.render()
        if (adNative.view != null) {
            adNative.response.registerViewForInteraction(adNative.view, object :
                NativeResponse.AdInteractionListener {
                override fun onAdClick() {
                    Log.e(logTag, "onAdClick")
                }

                override fun onADExposed() {

                }

                override fun onADExposureFailed(p0: Int) {

                }

                override fun onADStatusChanged() {

                }

                override fun onAdUnionClick() {

                }
            })

        }
        // Set each time a view is created; the close button in BaiduNativeAd calls it.
        adNative.onCloseListener = {
            getContainer()?.removeAllViews()
            removeCurrentAd()
        }
        return adNative.view
    }

    override fun onAdRender(adNative: BaiduNativeAd?) {
        // No render step happens here, because the view is built in createView; this only moves on
        // to showNextAd.
        showNextAd()
    }

    override fun onAdAttached(adNative: BaiduNativeAd?) {

    }

    override fun onAdDetached(adNative: BaiduNativeAd?) {

    }
}
