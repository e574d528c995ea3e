/*
 * Wraps a lazily built native express ad client in BaseAdLoader so that loaded ad views flow into
 * the base class queue. Construction registers an AdLifecycle observer on the activity, if the
 * activity is still referenced. Loaded views go to enqueueAds. Each view is rendered when the base
 * class asks, and its render success advances the queue with showNextAd and then notifies the
 * listener.
 */
package com.daltato.adinsert.nativead

import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import com.daltato.adinsert.AdLifecycle
import com.daltato.adinsert.BaseAdLoader
import com.daltato.adinsert.callback.AdActionListener

import java.lang.ref.WeakReference

class NativeExpressAd(activity: WeakReference<AppCompatActivity>, adCode: String, private var position: Int) :
    BaseAdLoader<NativeExpressADView>(-1, adCode), NativeExpressAD.NativeExpressADListener {

    /**
     * Built on the first access through nativeAd. If the activity has already been collected,
     * activity.get() returns null and that null is passed to the constructor as is.
     */
    private val nativeAdLazy: NativeExpressAD by lazy { NativeExpressAD(activity.get(), ADSize(-1, -2), adCode, this) }

    private val nativeAd: NativeExpressAD get() = nativeAdLazy

    private var listener: AdActionListener? = null

    init {
        // No observer is added when the weak reference is already empty at construction.
        activity.get()?.lifecycle?.addObserver(AdLifecycle(this))
    }

    override fun setListener(listener: AdActionListener) {
        this.listener = listener
    }

    /**
     * The ad count is simply the position given at construction.
     */
    override fun fetchAdCount(): Int = position

    override fun onAdAttached(ad: NativeExpressADView?) {

    }

    override fun onNoAd2() {
        try {
            // Requests one ad; any exception from the request is swallowed without logging.
            nativeAd.loadAD(1)
        }catch (e:Exception){}
    }

    override fun onAdRender(ad: NativeExpressADView?) {
        ad?.render()
        Log.e("insertAd", "加载列表腾讯广告 adCode：" + getAdCode())
    }


    override fun onAdDetached(ad: NativeExpressADView?) {
        // The view is destroyed once detached, so it must not be attached again.
        ad?.destroy()
    }

    override fun createView(adNative: NativeExpressADView): View = adNative


    override fun onADClicked(view: NativeExpressADView?) {
        listener?.onClick(currentPosition)
    }

    /**
     * Forwards the possibly null list straight to the base class queue.
     */
    override fun onADLoaded(list: MutableList<NativeExpressADView>?) = enqueueAds(list)

    override fun onNoAD(error: AdError?) {
        error?.errorMsg?.let { Log.e("TXInfoStream", it) }
    }

    override fun onRenderFail(view: NativeExpressADView?) {
        Log.e("TXInfoStream", "")
    }

    override fun onRenderSuccess(view: NativeExpressADView?) {
        // Advances to the next queued ad before the listener hears about the show.
        showNextAd()
        listener?.onShow()
    }


    override fun onADClosed(view: NativeExpressADView?) {
    }

    override fun onADExposure(view: NativeExpressADView?) {
    }

    override fun onADCloseOverlay(view: NativeExpressADView?) {

    }

    override fun onADOpenOverlay(view: NativeExpressADView?) {

    }

    override fun onADLeftApplication(view: NativeExpressADView?) {

    }
}
