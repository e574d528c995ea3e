/*
 * Holds one child index per tree depth; setting an entry drops everything deeper, and equality
 * compares the lists.
 */
package com.base.widget.tree.path

class IndexPath {

    private val indices: MutableList<Int> = mutableListOf()

    /**
     * 移除多余路径
     * @param depth
     */
    private fun trimTo(depth: Int) {
        while (indices.size > depth + 1) indices.removeAt(indices.size - 1)
    }

    /**
     * 返回到那一层为止
     */
    fun prefix(depth: Int): IndexPath? {
        if(indices.isEmpty() && depth > indices.size){return null}
        // Each set appends because i equals the new path's size; [2,5,1] with depth 2 gives [2,5],
        // and depth 0 gives an empty path.
        return IndexPath().also { p -> for (i in 0 until depth) p[i] = indices[i] }
    }

    fun toList():MutableList<Int> = mutableListOf<Int>().also {it.addAll(indices)}

    operator fun set(depth: Int, value: Int) {
        // Overwriting keeps entries only up to depth, so [2,5,1] set at 1 to 7 becomes [2,7];
        // depth equal to the size appends, anything further throws.
        if (depth < indices.size) {
            indices[depth] = value
            trimTo(depth)
        } else if (depth == indices.size) {
            indices.add(value)
        } else {
            throw Throwable("您tm的溢出了，检查一下，哥")
        }
    }
    fun appendPath(path: IndexPath){
        indices.addAll(path.toList())
    }

    override fun equals(other: Any?): Boolean = other is IndexPath && other.indices == indices

    override fun hashCode(): Int = indices.hashCode()
}
