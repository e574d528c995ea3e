/*
 * Provides string helpers: a test for text made only of punctuation, and a replacement that writes
 * one copy of a string for each replaced character.
 */
package com.daltato.machine.utils

import java.util.regex.Pattern

//去掉中英文标点后为空，即只由标点组成
fun isPunctuationOnly(text: String?, ): Boolean {

    val regEx = "[\\u3002|\\uff1f|\\uff01|\\uff0c|\\u3001|\\uff1b|\\uff1a|\\u201c|\\u201d|\\u2018|\\u2019|\\uff08|\\uff09|\\u300a|\\u300b|\\u3008|\\u3009|\\u3010|\\u3011|\\u300e|\\u300f|\\u300c|\\u300d|\\ufe43|\\ufe44|\\u3014|\\u3015|\\u2026|\\u2014|\\uff5e|\\ufe4f|\\uffe5\\p{P}]"
    // Removes every matched character. For example, "，。" leaves "" and yields true, "a," leaves
    // "a" and yields false, and an empty text yields true.
    val result = Pattern.compile(regEx).matcher(text).replaceAll("")
    return result.isEmpty()
}

/**
 * 替换指定位置的内容
 * 4个参数依次为：原字符串，开始索引，结束索引，用来替换的字符串
 */
fun replaceRange(
    text: String?,
    startIndex: Int,
    endIndex: Int,
    replaceString: String
): String {
    // Null or empty text gives "" before any index is checked. Otherwise the indices must satisfy
    // 0 ≤ startIndex ≤ endIndex ≤ length, or substring throws.
    if (text.isNullOrEmpty()) return ""
    //切换前字符串
    val startString = text.substring(0, startIndex)
    //切换后字符串
    val endString = text.substring(endIndex, text.length)


    // Example: ("abcdefgh", 2, 5, "*") keeps "ab", appends three "*", then "fgh", giving
    // "ab***fgh".
    val stringBuilder = StringBuilder()
    stringBuilder.append(startString)
    //动态的添加替换字符串中的内容
    for (a in startIndex until endIndex) {
        //将替换的字符串，塞入
        stringBuilder.append(replaceString)
    }
    stringBuilder.append(endString)
    return stringBuilder.toString()
}
