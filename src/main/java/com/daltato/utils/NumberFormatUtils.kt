/*
 * Formats a float either in its full form or as its truncated integer part.
 */
package com.daltato.utils

object NumberFormatUtils {

    /**
     * 数字格式化工具类
     */
    fun formatFloat(value: Float, remove: Float): String {
        val valueInt = value.toInt()
        // Example: 2.5 with remove 0.5 gives "2.5", while 2.0 gives "2".
        return if (value - valueInt == remove) value.toString() else valueInt.toString()
    }
}
