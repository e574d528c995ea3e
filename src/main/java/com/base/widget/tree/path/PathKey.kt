/*
 * A list of indices naming a tree node, filled by extend as path entries plus one index and
 * compared by content.
 */
package com.base.widget.tree.path

/**
 * 主键 (路径信息)
 */
class PathKey {
    /**
     * 信息
     */
    val indices: MutableList<Int> = mutableListOf()

    /**
     * 此路径信息是否以此参数为起点
     */
    fun matchesPrefix(path: IndexPath?, depth: Int): Boolean {
        if (path == null) return false
        return if(path.toList().size>=depth){
            // With path [2,5,1], key [2,5,3] and depth 2, both prefixes are [2,5], so this is
            // true; a path shorter than depth gives false.
            path.prefix(depth)?.toList() == this.indices.subList(0, depth)
        }else{
            false
        }
    }

    fun extend(path: IndexPath?, index: Int): PathKey {
        if(path==null)throw Throwable("path为空，检查一下，设置的什么呢")
        indices.addAll(path.toList())
        indices.add(index)
        return this
    }


    override fun equals(other: Any?): Boolean = other is PathKey && other.indices == indices

    override fun hashCode(): Int = indices.hashCode()
}
