/*
 * Declares the loadMore and refresh actions that list UI code implements.
 */
package com.daltato.widget.bindingadpter.recyclerview

interface IListUiFuc<T> {

    fun loadMore()

    fun refresh()
}
