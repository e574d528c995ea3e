/*
 * Base contract that RecommendListBinder reads to build the header, footer and rows.
 */
package com.daltato.work.commend.recommend

abstract class RecommendList<T> {

    abstract val headTitle: String

    abstract fun onFooterClick()

    abstract val footHint: String

    var items: List<T>? = null

}
