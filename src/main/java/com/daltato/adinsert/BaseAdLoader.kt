package com.daltato.adinsert

import android.view.View
import android.view.ViewGroup
import androidx.collection.LruCache
import com.daltato.adinsert.callback.AdItem
import java.util.concurrent.ArrayBlockingQueue

abstract class BaseAdLoader<T>(private var slotId: Int, private var adCode: String) : AdItem {

    /**
     * Holds at most 10 ads. put() blocks the calling thread while the queue is full.
     */
    private val pendingAds: ArrayBlockingQueue<T> = ArrayBlockingQueue(10)
    private var container: ViewGroup? = null
    private val queueCapacity = 1
    /**
     * Capacity 1: only the last shown position keeps its ad. Caching another position evicts the
     * earlier one.
     */
    private val viewCache = LruCache<Int, T>(queueCapacity)

    /**
     * -1 until show() is first called.
     */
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
    abstract fun onAdEnqueued(item: T)

    /**
     * 广告准备就绪
     */
    abstract fun onAdReady(ad: T)

    /**
     * 广告展现VIEW
     */
    abstract fun createView(ad: T): View

    /**
     * 释放广告
     */
    abstract fun releaseAd(ad: T)

    abstract fun onNoAd2()

    /**
     * A null ad, as poll() returns on an empty queue, leaves the container untouched.
     */
    private fun showAd(ad: T?) {
        ad?.let {
            container?.removeAllViews()
            container?.addView(createView(ad))
            viewCache.put(currentPosition, ad)
        }
    }

    /**
     * 删除当前广告
     */
    fun removeCurrentAd() {
        try {
            // currentPosition is used as an index into the queue. Out of range, including -1,
            // throws and is only printed.
            pendingAds.remove(pendingAds.elementAt(currentPosition))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmName("getAdCode")
    fun getAdCode() = adCode

    override fun getAdType() = fetchAdCount()

    override fun show(parent: ViewGroup, position: Int) {
        currentPosition = position
        container = parent
        // A cached ad for the same position is redrawn without touching the queue. Otherwise the
        // head is peeked, not removed.
        viewCache.get(position)?.let {
            parent.removeAllViews()
            parent.addView(createView(it))
        } ?: kotlin.run {
            if (pendingAds.size == 0) onNoAd2()
            else onAdReady(pendingAds.peek())
        }
    }

    /**
     * Only cached ads are released. Queued ads stay for later use, unlike destroy(), which
     * releases and clears both.
     */
    override fun reset() {
        for (ad in viewCache.snapshot().values) {
            releaseAd(ad)
        }
        viewCache.evictAll()
    }

    override fun destroy() {
        pendingAds.forEach { releaseAd(it) }
        viewCache.snapshot().forEach { item ->
            releaseAd(item.value)
        }
        pendingAds.clear()
        viewCache.evictAll()
    }

    fun showNextAd() {
        showAd(pendingAds.poll())
    }

    fun enqueueAds(adList: List<T>?) {
        adList?.let {
            for (ad in adList) {
                pendingAds.put(ad)
                onAdEnqueued(ad)
            }
            // Notified once per batch, with the head of the queue. A null list changes nothing.
            onAdReady(pendingAds.peek())
        }
    }
}
