/*
 * Queues fetched ads and shows them in a parent ViewGroup, while subclasses supply the view
 * creation and the attach, render and release hooks. enqueueAds fills a FIFO queue, show() records
 * the target position and container, and showNextAd() takes the queue head into that container.
 * The ad that was shown is kept in a one-entry cache keyed by list position, so showing the same
 * position again redraws it instead of taking a new ad. reset() and destroy() release the cached
 * ads through onAdDetached, and destroy() releases the queued ones as well.
 */
package com.daltato.adinsert

import android.view.View
import android.view.ViewGroup
import androidx.collection.LruCache
import com.daltato.adinsert.callback.AdItem
import java.util.concurrent.ArrayBlockingQueue

abstract class BaseAdLoader<T>(private var slotId: Int, private var adCode: String) : AdItem {

    /**
     * Ads wait here in FIFO order. put() in enqueueAds blocks the calling thread once 10 ads are
     * waiting.
     */
    private val pendingAds: ArrayBlockingQueue<T> = ArrayBlockingQueue(10)
    private var container: ViewGroup? = null
    private val queueCapacity = 1
    /**
     * Holds at most one shown ad. Putting a second entry evicts the first without calling
     * onAdDetached, so showAd releases the old entries itself before it puts.
     */
    private val viewCache = LruCache<Int, T>(queueCapacity)

    protected var currentPosition = -1
        private set

    @JvmName("getContainer")
    fun getContainer() = container

    /**
     * 获取广告类型
     */
    abstract fun fetchAdCount(): Int

    /**
     * 广告缓存
     */
    abstract fun onAdAttached(ad: T?)

    /**
     * 广告准备就绪
     */
    abstract fun onAdRender(ad: T?)

    /**
     * 广告展现VIEW
     */
    abstract fun createView(ad: T): View?

    /**
     * 释放广告
     */
    abstract fun onAdDetached(ad: T?)

    abstract fun onNoAd2()

    private fun showAd(ad: T?) {
        ad?.let {
            container?.removeAllViews()
            createView(ad)?.let { container?.addView(it) }
            // The other cached ads are released before the put below evicts them, and the ad now
            // being shown is skipped so it is not released.
            viewCache.snapshot().forEach { (key, cached) ->
                if (key != currentPosition && cached !== ad) onAdDetached(cached)
            }
            viewCache.put(currentPosition, ad)
        }
    }

    /**
     * 删除当前广告
     */
    fun removeCurrentAd() {
        // The shown ad has left the queue; it is cached under its list position.
        viewCache.remove(currentPosition)
    }

    @JvmName("getAdCode")
    fun getAdCode() = adCode

    override fun getAdType() = fetchAdCount()

    override fun show(parent: ViewGroup, position: Int) {
        currentPosition = position
        container = parent
        // A position that already showed an ad redraws it from the cache. Otherwise the queue head
        // is only peeked for rendering, and showNextAd() takes it off the queue later.
        viewCache.get(position)?.let {
            parent.removeAllViews()
            createView(it)?.let { view -> parent.addView(view) }
        } ?: kotlin.run {
            if (pendingAds.size == 0) onNoAd2()
            else onAdRender(pendingAds.peek())
        }
    }

    override fun reset() {
        for (ad in viewCache.snapshot().values) {
            onAdDetached(ad)
        }
        viewCache.evictAll()
    }

    override fun destroy() {
        pendingAds.forEach { onAdDetached(it) }
        viewCache.snapshot().forEach { item ->
            onAdDetached(item.value)
        }
        // The queue and the cache are cleared only after every entry in both has been passed to
        // onAdDetached.
        pendingAds.clear()
        viewCache.evictAll()
    }

    fun showNextAd() {
        showAd(pendingAds.poll())
    }

    fun enqueueAds(adList: List<T>?) {
        // A null list is ignored. onAdRender gets the queue head, which can be an older queued ad
        // rather than one from this batch.
        adList?.let {
            for (ad in adList) {
                pendingAds.put(ad)
                onAdAttached(ad)
            }
            onAdRender(pendingAds.peek())
        }
    }
}
