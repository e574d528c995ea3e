/*
 * Helpers for lists. They join elements into one string, check for null or empty lists, deep copy
 * through Java serialization, look up an index by a field value, and build ArrayLists with an
 * overflow-guarded capacity. Every join function follows one pattern: a null or empty list returns
 * an empty string; otherwise each element is appended, with the separator between neighbours but
 * not after the last. newArrayList(vararg) sizes its list through computeArrayListCapacity, which
 * clamps with saturatedCast.
 */
package com.daltato.widget.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Collections

object ListUtils {


    /**
     * Joins the needAppend() text of each item. For items giving a, b and c with the default
     * symbol, the result is a,b,c.
     */
    fun appendStringByData(list: List<AppendData>, symbol: String = ","): String {

        if (ListUtils.isEmpty(list)) return ""

        val builder = StringBuffer()
        for (i in list.indices) {
            val value = list[i].needAppend()

            builder.append(value)
            if (i != list.size - 1) {
                builder.append(symbol)
            }
        }
        return builder.toString()
    }


    fun appendStringByList(list: List<String>, symbol: String = ","): String {

        if (ListUtils.isEmpty(list)) return ""

        val builder = StringBuffer()
        for (i in list.indices) {
            builder.append(list[i])
            if (i != list.size - 1) {
                builder.append(symbol)
            }
        }
        return builder.toString()
    }

    /**
     * 拼接集合字符串，用空格分隔
     *
     * @param list 集合
     */
    fun appendStringsBlank(list: List<String>): String {

        if (ListUtils.isEmpty(list)) return ""

        val builder = StringBuffer()
        for (i in list.indices) {
            builder.append(list[i])
            if (i != list.size - 1)
                // Three spaces separate the entries, so [x, y] becomes "x   y".
                builder.append("   ")
        }
        return builder.toString()
    }

    /**
     * 拼接集合字符串，用顿号分隔
     *
     * @param list 集合
     */

    fun appendStringsComma(list: List<String>): String {

        if (ListUtils.isEmpty(list)) return ""

        val builder = StringBuffer()
        for (i in list.indices) {
            builder.append(list[i])
            if (i != list.size - 1)
                builder.append("、")
        }
        return builder.toString()
    }


    /**
     * 拼接集合字符串，用\n分隔
     */

    fun appendStringsNewLine(list: List<String>): String {

        if (ListUtils.isEmpty(list)) return ""

        val builder = StringBuffer()
        for (i in list.indices) {
            builder.append(list[i])
            if (i != list.size - 1)
                builder.append("\n")
        }
        return builder.toString()
    }

    fun isEmpty(list: List<*>?): Boolean {
        return if (list == null) {
            true
        } else list.isEmpty()

    }


    /**
     * 深拷贝一个list
     */
    fun <E> deepCopy(src: List<E>): List<E> {
        // The list is written to an in-memory object stream and read back, so the list and every
        // element must be Serializable. Any failure is printed, and an empty ArrayList is returned
        // instead of an exception.
        return try {
            val byteOut = ByteArrayOutputStream()
            val out = ObjectOutputStream(byteOut)
            out.writeObject(src)
            val byteIn = ByteArrayInputStream(byteOut.toByteArray())
            val `in` = ObjectInputStream(byteIn)
            `in`.readObject() as List<E>
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    interface AppendData {
        fun needAppend(): String
    }


    /**
     * Maps each element to a string through getInnerValue, keeping the list's order and size.
     */
    fun <T> List<T>.getInnerValueList(getInnerValue: (T) -> String): List<String> {
        val resultList = mutableListOf<String>()
        for (t in this) {
            resultList.add(getInnerValue(t))
        }
        return resultList
    }


    /**
     * Returns the index of the first element whose extracted field equals value. A null list or no
     * match gives -1, and a null value never matches because getFieldValue returns a non-null
     * String.
     */
    fun <T> getItemByFieldValue(data: List<T>?, getFieldValue: (T) -> String, value: String?): Int {
        if (data != null) {
            val size = data.size
            for (i in 0 until size) {
                if (getFieldValue(data[i]) == value) {
                    return i
                }
            }
        }
        return -1
    }


    /**
     * 所有参数都不为null时返回true
     */
    fun <E> isFull(vararg objects: E): Boolean {
        // A call with no arguments returns true.
        var result = true
        for (item in objects) {
            if (item == null) {
                result = false
                break
            }
        }
        return result
    }

    fun <E> newArrayList(): ArrayList<E> {
        return ArrayList()
    }

    fun newTestArrayList(): ArrayList<String> {
        return newArrayList("", "", "", "", "", "", "", "", "", "", "", "", "", "", "")
    }

    fun newTestArrayList(count: Int): ArrayList<String> {
        val list = newArrayList<String>()
        for (i in 0 until count)
            list.add("")
        return list
    }


    fun <E> newArrayList(length: Int): ArrayList<E> {
        return ArrayList(length)
    }


    fun <E> newArrayList(vararg elements: E): ArrayList<E> {

        // Avoid integer overflow when a large array is passed in
        val capacity = computeArrayListCapacity(elements.size)
        val list = ArrayList<E>(capacity)
        Collections.addAll(list, *elements)
        return list
    }


    /**
     * Adds 5 plus a tenth of the size in Long arithmetic. For 100 elements that is 5 + 100 + 10 =
     * 115; for sizes near Int.MAX_VALUE the sum is clamped to Int.MAX_VALUE.
     */
    fun computeArrayListCapacity(arraySize: Int): Int {
        //先转出来在转到int，保证不会出现溢出问题。
        return saturatedCast(5L + arraySize + arraySize / 10)
    }


    private fun saturatedCast(value: Long): Int {
        return if (value > Int.MAX_VALUE.toLong()) {
            Int.MAX_VALUE
        } else if (value < Int.MIN_VALUE.toLong()) {
            Int.MIN_VALUE
        } else {
            value.toInt()
        }
    }

    /**
     * list 转 arrays
     */
    fun <T> toArray(cls: Class<*>, items: ArrayList<T>?): Array<T> {
        // cls must be the element class, so that the reflective array has the right runtime type.
        // A null or empty list yields a zero-length array of that class.
        return  if (items == null || items.size == 0) {
            java.lang.reflect.Array.newInstance(cls, 0)  as Array<T>
        } else {
            items.toArray(java.lang.reflect.Array.newInstance(cls, items.size) as Array<T>)
        }
    }

}
