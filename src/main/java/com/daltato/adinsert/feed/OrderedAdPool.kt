/*
 * Ad pool that picks ad types in a fixed order, given as groups of ids. The groups are flattened
 * into one ordered list. pendingIds holds the ids already used and also serves as the cursor: its
 * size is the index of the next id. insertAd takes that id, builds the item through createAd and
 * records it, while skipToGroup marks whole groups as used.
 */
package com.daltato.adinsert.feed

/**
 * 有序广告池
 */
abstract class OrderedAdPool<T>(interval: Int) : AdPool<T>(interval) {
    /**
     * 广告Id按组绑定
     */
    var groups: List<List<Int>>? = null
        set(value) {
            field = value
            orderedIds = flattenGroups()
        }

    /**
     * 顺序Id列表
     */
    private var orderedIds: List<Int>? = null

    private fun addAllPending(list: List<Int>) {
        pendingIds.addAll(list)
    }

    private fun flattenGroups(): List<Int> {
        val ids = ArrayList<Int>()
        groups?.forEach { list ->
            ids.addAll(list)
        }
        return ids
    }

    override fun insertAd(sourceData: MutableList<T>, position: Int) {
        if (addedIds.isEmpty()) return
        val nextId = nextId()
        sourceData.add(position, createAd(nextId))
        pendingIds.add(nextId)
    }

    fun addPendingId(id: Int) {
        pendingIds.add(id)
    }

    /**
     * 获取下一个广告Id
     */
    fun nextId(): Int {
        if (groups.isNullOrEmpty()) {
            // Thrown when no order was set; insertAd calls this, so fill fails too.
            throw  Exception("请设置广告顺序！")
        }
        if (orderedIds == null) {
            orderedIds = flattenGroups()
        }
        if (orderedIds == null) return -1
        // Wraps around once every id was used: with groups [[1,2],[3]] the ids come out as 1, 2,
        // 3, 1, ...
        if (pendingIds.size == orderedIds!!.size) pendingIds.clear()
        return orderedIds!![pendingIds.size]
    }

    /**
     * 待加载广告所在列表
     */
    fun currentGroupIndex(): Int {
        if (!groups.isNullOrEmpty()) {
            var index = 0
            var count = 0
            groups!!.forEach {
                count += it.size
                // Returns the first group whose running total of ids is at least the number
                // already used.
                if (pendingIds.size <= count) return index
                index++
            }
        }
        return -1
    }

    /**
     * 加载广告顺序
     */
    fun loadGroups(list: List<List<Int>>?) {
        groups = list
        orderedIds = flattenGroups()
    }

    /**
     * 不播放的集合，直接跳过
     */
    fun skipToGroup(index: Int) {
        if (index < 0) return
        try {
            for (i in 0..index) {
                // An index past the last group throws inside the loop; the catch keeps the groups
                // already added.
                if (!groups.isNullOrEmpty())
                    addAllPending(groups!![i])
                if (i == index) break
            }
        } catch (e: Exception) {
        }
    }
}
