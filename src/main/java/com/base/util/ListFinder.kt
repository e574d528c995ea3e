/*
 * Linear search for the first index whose selected field equals the value, or -1 if there is none.
 * findIndex only forwards to indexOfField.
 */
package com.base.util

object ListFinder {
    fun <T> indexOfField(
        list: List<T>?,
        getFieldValue:(T) -> String? ,
        value:String?
    ): Int {
        if (list != null) {
            for (i in list.indices){
                // The == comparison means a null value matches the first element whose field is
                // null. A null list returns -1.
                if (getFieldValue(list[i]) == value) return i
            }
        }

        return -1
    }

    /** indexOfField under the name other callers use. */
    fun <T> findIndex(list: List<T>?, getFieldValue: (T) -> String?, value: String?): Int =
        indexOfField(list, getFieldValue, value)
}
