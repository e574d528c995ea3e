/*
 * Wraps a nullable list; isNotEmpty returns false for both null and empty.
 */
package com.base.model.entity

class ListsInEntity<T> {
    var lists: List<T>? = null

    fun isNotEmpty(): Boolean {
        return !lists.isNullOrEmpty()
    }
}
