package com.daltato.utils

import java.util.ArrayList
import java.util.Collections

object ListUtils2{

    /** 将列表进行字符串拼接  */
    fun join(list: List<String>, joiner: String = ","): String {
        // A null or empty list gives "".
        if (list.isEmptyList()) {
            return ""
        }
        val stringBuffer = StringBuffer()
        // The joiner goes only between items: ["a","b","c"] gives "a,b,c".
        for (i in 0..list.size - 1) {
            stringBuffer.append(list[i])
            if (i != list.size - 1) {
                stringBuffer.append(joiner)
            }
        }
        return stringBuffer.toString()
    }

    /**
     * 判断list是否是空的， 可以null检查
     */
    fun List<*>?.isEmptyList(): Boolean {
        // Null counts as empty.
        return this == null || this!!.isEmpty()
    }
    fun <E> newArrayList(): ArrayList<E> {
        return ArrayList()
    }
    /**
     * Creates an `ArrayList` containing the given elements, with an initial
     * capacity from [initialCapacity].
     */
    fun <E> asArrayList(vararg elements: E): ArrayList<E> {
        // For example, 20 elements give capacity 20 + 5 + 2 = 27.
        val initialCapacity = initialCapacity(elements.size)
        val list = ArrayList<E>(initialCapacity)
        Collections.addAll(list, *elements)
        return list
    }
    /**
     * Returns `size + 5 + size / 10`, clamped to the [Int] range.
     */
    fun initialCapacity(size: Int): Int {
        // 5L forces Long arithmetic, so a size near Int.MAX_VALUE cannot wrap before the clamp.
        val intValue = size + 5L + size / 10
        return intValue.toIntSafe()
    }

    /**
     * Returns the [Int] nearest in value to `this`.
     */
    private fun Long.toIntSafe(): Int {
        if (this > Int.MAX_VALUE) {
            return Int.MAX_VALUE
        }
        if (this < Int.MIN_VALUE) {
            return Int.MIN_VALUE
        }
        return this.toInt()
    }
}
