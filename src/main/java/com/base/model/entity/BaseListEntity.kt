/*
 * Open base for list responses; the list stays null until it is set.
 */
package com.base.model.entity

open class BaseListEntity<T> {
    var list: List<T>? = null
}
