/*
 * Hands the given integer lists to the pool's groups at construction, and builds each requested
 * entry as a SecondExchangeInfo whose itemType is that index.
 */
package com.daltato.work.second

import com.daltato.adinsert.feed.OrderedAdPool
import com.daltato.work.model.entity.SecondExchangeInfo

class SecondExchangeAdapter(list: List<List<Int>>) :
    OrderedAdPool<SecondExchangeInfo>(7) {

    init {
        groups = list
    }

    override fun createAd(index: Int): SecondExchangeInfo {
        return SecondExchangeInfo().apply {
            itemType = index
        }
    }
}
