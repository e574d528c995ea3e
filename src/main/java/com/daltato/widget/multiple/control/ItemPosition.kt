/*
 * Holds one index per level to identify an item in a nested list; equality and hash go by the
 * list's contents, so fresh instances match stored ones in lists and sets.
 */
package com.daltato.widget.multiple.control

/**
 * 要获取的元素的位置，涉及到多级列表
 * 比如 Position(0,1,2) 表示一级的第0个  二级的第1个  三级的第2个
 *      Position(0)      表示一级的第0个
 *      Position(0, 1)   表示一级的第0个  二级的第1个
 */
class ItemPosition {
    val position = mutableListOf<Int>()

    /**
     * note: 这个会使用到equals判断哟，请注意
     */
    override fun equals(other: Any?): Boolean {
        return other is ItemPosition && other.position == position
    }

    /**
     * note: 这个会使用到equals判断哟，请注意
     */
    override fun hashCode(): Int {
        return position.hashCode()
    }

    /**
     * 当前position是否属于某个路径下 特指level 比如（0,1）和（0,0,1）在第一层的时候的比较的就是0 = 0.1 = 1
     */
    fun isBelongLevel(path: Path?, level: Int): Boolean {
        if (path == null) return false
        if (path.getPath().size < level) return false
        val lP = path.getPath(level) ?: return false
        // Compares the path's first level indexes with the first level entries here: path (0,1),
        // position (0,0,1), level 1 compares [0] with [0], which is true.
        return lP.getPath() == position.subList(0, level)
    }

    fun setPosition(vararg elements: Int) {
        position.addAll(elements.toList())
    }

    /**
     *  设置1个item的path,加上当前position
     */
    fun setPosition(path: Path?, itemPosition: Int): ItemPosition {
        if (path == null) {
            throw Throwable("path为空，检查一下，设置的什么呢")
        }
        // Appends to whatever is already held, so use it on a fresh instance: path (0,1) with item
        // 3 gives (0,1,3).
        position.addAll(path.getPath())
        position.add(itemPosition)
        return this
    }

    override fun toString(): String {
        return "ItemPosition(position=$position)"
    }


}
