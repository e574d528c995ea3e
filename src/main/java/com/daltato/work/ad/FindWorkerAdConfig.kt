/*
 * Fills the ad pool's groups from the constructor and turns each index the pool passes to createAd
 * into a FindWorkerInfo row.
 */
package com.daltato.work.ad

import com.daltato.adinsert.feed.OrderedAdPool
import com.daltato.work.model.entity.FindWorkerInfo

/**
 * 招工列表的广告池：广告位的 itemType 即广告 id，由 FindWorkerListAdapter 按类型展示。
 */
class FindWorkerAdConfig(orders: List<List<Int>>?) : OrderedAdPool<FindWorkerInfo>(7) {

    init {
        groups = orders
    }

    override fun createAd(index: Int): FindWorkerInfo {
        return FindWorkerInfo().apply {
            itemType = index
        }
    }
}
