/*
 * Pairs an element with its zero-based position. c and a return the index, d and b return the
 * value, and equality and hash use both.
 */
package kotlin.b0

public class a0<out T>(
        private val index: Int,
        private val value: T)
{
    /** 元素从0开始的位置（索引）*/
    fun c(): Int = index
    fun d(): T = value
    fun a(): Int = index
    fun b(): T = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is a0<*>) return false
        return index == other.index && value == other.value
    }

    override fun hashCode(): Int = index * 31 + (value?.hashCode() ?: 0)

    override fun toString(): String = "IndexedValue(index=$index, value=$value)"
}
