/*
 * Tracks the index chosen at each depth in current; select appends current to snapshot, then sets
 * that depth, dropping deeper choices, and isSelected returns false for depths past the path.
 */
package com.base.widget.tree.path

/*目前选择的状态*/
class PathState {
    /*当前选择对象列表*/
    val current = IndexPath()
    /*截止目前加上选择对象的列表*/
    private val snapshot = IndexPath()

    fun isSelected(depth: Int, index: Int): Boolean {
        return try {
            current.toList()[depth] == index
        } catch (e: Exception) {
            false
        }
    }

    fun select(depth: Int, index: Int) {
        snapshot.appendPath(current)
        current[depth] = index
    }


}
