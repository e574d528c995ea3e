/*
 * Maps each element to a string through the given selector, in the same order, and returns a new
 * list.
 */
package com.base.util

fun <T> List<T>.getInnerValueList(getInnerValue: (T)-> String): List<String> {
    return this.let {
        val verifyList = ArrayList<String>()

        it.forEach { item ->
            verifyList.add(getInnerValue( item))
        }

        return verifyList
    }
}
