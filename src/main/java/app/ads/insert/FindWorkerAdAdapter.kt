/*
 * Ad pool for the find-worker list: it is built from type order groups such as
 * AdInsertManager.orderGroups, passes 7 to OrderedAdPool, and creates list entities whose itemType
 * is the ad id.
 */
package app.ads.insert

import com.daltato.adinsert.callback.AdActionListener
import com.daltato.adinsert.callback.AdItem
import com.daltato.adinsert.feed.OrderedAdPool
import com.daltato.worknew.findworker.entity.FindWorkerListEntity

class FindWorkerAdAdapter(groups: List<List<Int>>) :
    OrderedAdPool<FindWorkerListEntity>(7) {

    private var adLoader: AdActionListener? = null

    init {
        this.groups = groups
    }

    override fun register(loadAd: AdItem) {
        super.register(loadAd)
        // A stored listener, if present, is attached to every loader as it is registered.
        adLoader?.let { loadAd.setListener(it) }
    }

    override fun reset() {
        // Clears only the counter and the pending ids, without calling super.reset.
        setCounter(0)
        pendingIds.clear()
    }

    override fun createAd(id: Int): FindWorkerListEntity {
        return FindWorkerListEntity().apply {
            itemType = id
        }
    }

}
