package app.lib.work.ads

import com.daltato.adinsert.feed.OrderedAdPool
import com.daltato.worknew.findjob.entity.FindJobListEntityV2

/**
 * The 招工 list's ad pool: like FindWorkerAdAdapter, an ad row is a list entity told apart only by its item type id.
 */
class FindJobAdPool(groups: List<List<Int>>) : OrderedAdPool<FindJobListEntityV2>(7) {

    init {
        this.groups = groups
    }

    override fun createAd(index: Int): FindJobListEntityV2 = FindJobListEntityV2().apply { itemType = index }
}
