/*
 * Stores an item's route through nested levels as a list of indexes. setPath(level, value)
 * overwrites one level and drops deeper ones, while the other setters only append. Equality and
 * hash compare contents.
 */
package com.daltato.widget.multiple.control

/**
 * 表示一个item的路径
 */
class Path {
    private val pathData = mutableListOf<Int>()

    private fun cleanNext(lastPos: Int) {
        while (pathData.size > lastPos + 1) {
            pathData.removeAt(pathData.size - 1)
        }
    }

    fun addPath(element: Int) {
        pathData.add(element)
    }

    override fun equals(other: Any?): Boolean {
        return other is Path && other.pathData == pathData
    }

    /**
     * Returns a copy, so callers cannot change this path through it.
     */
    fun getPath(): List<Int> {
        val pathData = mutableListOf<Int>()
        pathData.addAll(this.pathData)
        return pathData
    }

    override fun hashCode(): Int {
        return pathData.hashCode()
    }

    fun setPath(vararg elements: Int) {
        pathData.addAll(elements.toList())
    }

    fun setPath(path: Path) {
        pathData.addAll(path.getPath())
    }

    /**
     * 获取到pathData中前level层的数据
     */
    fun getPath(level: Int): Path? {
        return if (pathData.isEmpty() && level > pathData.size) {
            null
        } else {
            val data = Path()
            for (i in 0 until level) {
                // Each i equals the new path's size, so this appends: (2,5,7) with level 2 gives
                // (2,5).
                data.setPath(i, pathData[i])
            }
            data
        }
    }

    /**
     *  用于设置下一级，在加上一个position，获取到一个新的path
     */
    fun setPath(path: Path, itemPosition: Int) {
        pathData.addAll(path.pathData)
        pathData.add(itemPosition)
    }

    fun setPath(level: Int, value: Int) {
        if (level < pathData.size) {
            pathData[level] = value
            // Changing a level drops everything deeper: (2,5,7) with level 1 set to 4 gives (2,4),
            // while level 3 would append instead.
            cleanNext(level)
        } else if (level == pathData.size) {
            pathData.add(value)
        } else {
            throw Throwable("您tm的溢出了，检查一下，哥")
        }
    }


}
