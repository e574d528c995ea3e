/*
 * Makes ad placeholder rows for the job-seeking list as FindJobListInfo entries and passes
 * ordering to OrderedAdPool through its groups. The constructor, orders and setOrder all write the
 * same groups. Several methods are thin aliases over nextId, addPendingId and show.
 */
package com.daltato.work.ad

import android.view.ViewGroup
import com.daltato.adinsert.callback.AdActionListener
import com.daltato.adinsert.callback.AdItem
import com.daltato.adinsert.feed.OrderedAdPool
import com.daltato.worknew.findjob.entity.FindJobListInfo

/**
 * 找活列表、详情页的广告池：每隔 interval 条插入一个广告位，广告位的 infoType 即广告 id。
 * Same spacing as the other list pools (FindWorkerAdAdapter, SecondExchangeAdapter).
 */
class AdHelper(orders: List<List<Int>>? = null) : OrderedAdPool<FindJobListInfo>(7) {

    private var actionListener: AdActionListener? = null

    init {
        groups = orders
    }

    /** 广告顺序（按组） */
    var orders: List<List<Int>>?
        get() = groups
        set(value) {
            groups = value
        }

    /** 已取出的广告位数量，带给下一页接着取 */
    val position: Int
        get() = pendingIds.size

    /** 从上一页带入的广告位数量：先跳过这么多个 */
    var startPosition: Int = 0
        set(value) {
            field = value
            // Each assignment draws value more ids and records them on top of what earlier
            // assignments drew; e.g. setting 3 calls nextId three times.
            repeat(value) { addPendingId(nextId()) }
        }

    fun getAdInterval() = interval

    fun setActionListener(listener: AdActionListener) {
        actionListener = listener
    }

    fun setOrder(list: List<List<Int>>?) {
        groups = list
    }

    override fun register(loadAd: AdItem) {
        super.register(loadAd)
        // Only a listener set before an item is registered reaches that item.
        actionListener?.let { loadAd.setListener(it) }
    }

    /**
     * nextPosition and nextAdId make the same call.
     */
    fun nextPosition() = nextId()

    fun nextAdId() = nextId()

    /**
     * recordPosition and markAdded make the same call.
     */
    fun recordPosition(id: Int) = addPendingId(id)

    fun markAdded(id: Int) = addPendingId(id)

    fun showAd(id: Int, parent: ViewGroup, position: Int) = show(id, parent, position)

    override fun createAd(index: Int): FindJobListInfo {
        return FindJobListInfo().apply {
            infoType = index
        }
    }
}
