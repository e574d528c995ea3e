/*
 * Keeps the selected items as a flat list of ItemPosition, each a full index path. select builds
 * an ItemPosition from a Path, either cut to its first level entries or used whole, plus the item
 * index. It toggles that entry, adding it if absent and removing it if present, then logs the
 * whole list. Queries find entries by ItemPosition content equality and count selections under a
 * parent by comparing prefixes.
 */
package com.daltato.widget.multiple.control

import android.util.Log

/**
 * 用于管理选中的状态
 */
class SelectStatusManager {
    /**
     * Order is selection order; get and removeSelect(index) index into it.
     */
    private val positions = mutableListOf<ItemPosition>()

    private fun getPositionByLevel(level: Int): List<ItemPosition> {
        val data = mutableListOf<ItemPosition>()
        positions.forEach {
            // An entry of size n sits at level n-1, so level 0 picks one-index positions.
            if (level == it.position.size - 1) {
                data.add(it)
            }
        }
        return data
    }

    fun clean() {
        positions.clear()
    }

    fun cleanAll() {
        positions.clear()
    }

    operator fun get(index: Int): ItemPosition {
        return positions[index]
    }

    fun getSelectCount(): Int {
        return positions.size
    }

    /**
     * 用于在当前路径下选中了父级多少项 level 表示当前需要处理的层级
     */
    fun getSelectCountByLevel(path: Path?, level: Int, position: Int): Int {
        var count = 0
        // Parent prefix plus position; only strictly deeper entries sharing it count: path (0,2),
        // level 1 and position 2 give (0,2), so (0,2,4) and (0,2,5,1) count but (0,2) does not.
        val p = path?.getPath(level)
        val mPosition = ItemPosition()
        mPosition.setPosition(p, position)
        positions.forEach {
            if (mPosition.position.size < it.position.size) {
                val c = it.position.subList(0, mPosition.position.size)
                if (mPosition.position == c) {
                    count++
                }
            }
        }
        return count
    }

    fun getSelectPosition(): List<ItemPosition> {
        val data = mutableListOf<ItemPosition>()
        data.addAll(positions)
        return data
    }

    fun isSelect(path: Path?, level: Int, position: Int): Boolean {
        if (path == null) return false
        val itemPosition = ItemPosition()
        itemPosition.setPosition(path.getPath(level), position)
        return getPositionByLevel(level).contains(itemPosition)
    }

    fun removeSelect(index: Int) {
        positions.removeAt(index)
    }

    /**
     * 将path的path取得 level的数据 放到itemPosition中
     */
    fun select(path: Path?, level: Int, position: Int) {
        path ?: return
        val itemPosition = ItemPosition()
        itemPosition.setPosition(path.getPath(level), position)
        // indexOf relies on ItemPosition.equals, so a fresh instance finds an equal stored entry.
        val isSelect = positions.indexOf(itemPosition)
        if (isSelect >= 0) {
            positions.removeAt(isSelect)
        } else {
            positions.add(itemPosition)
        }
        val sb = StringBuffer()
        positions.forEach {
            sb.append(it.toString())
            sb.append("         ")
        }
        Log.e("SelectStatusManager", sb.toString())
    }

    fun removeSelect(item: ItemPosition) {
        positions.remove(item)
    }

    fun select(path: Path?, position: Int) {
        path ?: return
        val itemPosition = ItemPosition()
        // Uses the whole path, not a level prefix.
        itemPosition.setPosition(path, position)
        val isSelect = positions.indexOf(itemPosition)
        if (isSelect >= 0) {
            positions.removeAt(isSelect)
        } else {
            positions.add(itemPosition)
        }
        val sb = StringBuffer()
        positions.forEach {
            sb.append(it.toString())
            sb.append("         ")
        }
        Log.e("SelectStatusManager", sb.toString())
    }


}
