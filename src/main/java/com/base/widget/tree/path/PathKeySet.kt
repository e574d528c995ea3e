/*
 * Keeps a list of node keys; toggle and toggleChild build a key from a path or its prefix plus an
 * index, adding it when absent and removing it when present, so no key is stored twice, while
 * contains and countChildren build keys the same way to query the list.
 */
package com.base.widget.tree.path

class PathKeySet {
    /**路径*/
    private val keys: MutableList<PathKey> = mutableListOf()

    private fun keysAtDepth(depth: Int): List<PathKey> {
        // A key at depth d has d+1 entries, the last being the index at that depth.
        return keys.filter { depth == it.indices.size - 1 }
    }

    fun clear(){
        keys.clear()
    }

    fun clearAll(){
        keys.clear()
    }

    operator fun get(index: Int): PathKey {
        return keys[index]
    }
    val size: Int
        get() = keys.size

    /**
     * 子节点数量。匹配以下路径，相对位置的数下
     */
    fun countChildren(path: IndexPath?, depth: Int, index: Int): Int {
        val prefixKey = PathKey().also { k -> k.extend(path?.prefix(depth), index) }
        // Counts keys strictly longer than the built key that start with it: path [2,5], depth 1
        // and index 4 build [2,4], which matches [2,4,0] and [2,4,1,3] but not [2,4] itself,
        // giving 2; a null path makes extend throw.
        return keys.count { prefixKey.indices.size < it.indices.size && prefixKey.indices == it.indices.subList(0, prefixKey.indices.size) }
    }

    fun getKeys(): List<PathKey> {
        return mutableListOf<PathKey>().also { it.addAll(keys) }
    }

    fun contains(path: IndexPath?, depth: Int,index: Int): Boolean {
        if (path == null) return false
        return keysAtDepth(depth).contains(PathKey().also { it.extend(path.prefix(depth), index) })
    }

    fun removeAt(index: Int) {
        keys.removeAt(index)
    }

    fun remove(item: PathKey) {
        keys.remove(item)
    }

    fun toggle(path: IndexPath?, index: Int) {
        if (path == null) return
        val item = PathKey().also { it.extend(path, index) }
        val depth = keys.indexOf(item)
        if (depth >= 0) keys.removeAt(depth) else keys.add(item)
    }

    /**设置或取消某一个节点*/
    fun toggleChild(path: IndexPath?, depth: Int, index: Int) {
        if (path == null) return
        val item = PathKey().also { it.extend(path.prefix(depth), index) }
        val idx = keys.indexOf(item)
        if (idx >= 0) keys.removeAt(idx) else keys.add(item)
    }

}
