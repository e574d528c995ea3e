/*
 * String list helpers. join puts the separator between items but never after the last one.
 * distinctNonEmpty keeps the first occurrence of each non-empty string, in order. mapToStrings
 * maps each element to a string.
 */
package com.daltato.utils.ext

/**
 * 拼接字符串
 *
 * @param list 字符串数组
 * @param symbol 分隔符
 *
 * @return 一个拼装好的字符串
 */
fun join(list: List<String>?, symbol: String): String {
    if (list == null || list.isEmpty()) {
        return ""
    }
    val sb = StringBuilder()
    for (i in list.indices) {
        sb.append(list[i])
        // The separator is skipped after the last item, so [a, b, c] joined with "," gives a,b,c.
        if (i != list.size - 1) {
            sb.append(symbol)
        }
    }
    return sb.toString()
}

@JvmName("joinWith")
fun List<String>?.join(symbol: String): String = join(this, symbol)

/**
 * 去重、去空
 *
 * 过滤掉：空、去重
 */
fun List<String>?.distinctNonEmpty(): List<String> {
    val list = this
    if (list.isNullOrEmpty()) {
        return ArrayList()
    }

    val tempList = ArrayList<String>()
    list.forEach {
        // contains scans tempList each time, so the cost grows with the square of the list size.
        if (!tempList.contains(it) && it.isNotEmpty()) {
            tempList.add(it)
        }
    }

    return tempList
}

fun <T>  List<T>.mapToStrings(getInnerValue: (T) -> String): List<String> {
    return this.map(getInnerValue)
}
