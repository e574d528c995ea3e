/*
 * Abstract pool that mixes ads into a list of items. Registered AdItems are stored by their type,
 * fill inserts one ad after every interval items, and show hands a slot to the ad registered for
 * an id. The counter survives across fill calls, so spacing carries on over pages until reset.
 */
package com.daltato.adinsert.feed

import android.view.ViewGroup
import com.daltato.adinsert.callback.AdItem
import com.daltato.adinsert.callback.AdRegistrar

//管理一个广告池
abstract class AdPool<T>(val interval: Int) : AdRegistrar {
    /**
     * Items seen since the last inserted ad; it is kept between fill calls.
     */
    private var counter = 0
    private val adsById = HashMap<Int, AdItem>()
    protected val addedIds: MutableList<Int> = ArrayList()
    protected val pendingIds: MutableList<Int> = ArrayList()

    override fun register(loadAd: AdItem) {
        addedIds.add(loadAd.getAdType())
        adsById[loadAd.getAdType()] = loadAd
    }

    /**
     * 填充广告
     */
    fun fill(sourceData: MutableList<T>) {
        var size = if (!sourceData.isNullOrEmpty()) {
            sourceData.size
        } else 0
        var i = 0
        // 插入广告后列表变长，遍历边界随之增加
        while (i < size) {
            // Example: interval 2, four items, counter 0. The ad is inserted at index 2 and size
            // grows to 5, so the loop still reaches every shifted item.
            if (counter == interval) {
                insertAd(sourceData, i)
                size += 1
                // Together with the increment below this leaves 0 at the inserted ad, so counting
                // restarts with the next item.
                counter = -1
            }
            counter += 1
            i++
        }
    }

    open fun show(id:Int, parent: ViewGroup, position: Int){
        adsById[id]?.show(parent, position)
    }

    protected abstract fun insertAd(sourceData: MutableList<T>, position: Int)

    /**
     * 重置
     */
    open fun reset() {
        counter = 0
        pendingIds.clear()
        adsById.entries.forEach {
            it.value.reset()
        }
    }

    /**
     * 设置计数
     */
    protected fun setCounter(count: Int) {
        counter = count
    }

    /**
     * 创建广告数据
     */
    protected abstract fun createAd(index:Int): T
}
