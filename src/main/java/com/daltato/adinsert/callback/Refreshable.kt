/*
 * Contract for objects that can be told to refresh.
 */
package com.daltato.adinsert.callback

/**
 * 刷新
 */
interface Refreshable {
    fun refresh2()
}
