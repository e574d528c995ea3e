/*
 * The owner drives an empty-list view through these calls, one per state.
 */
package com.daltato.widget.xrecyclerview.empty_view

/**
 * Describe : 列表空布局的加载状态：加载中、加载失败、加载完成，以及无数据时的提示语
 */
interface IEmptyView {

    fun emptyMeg(msg: String?)

    fun loading()

    fun loadFail()

    fun loadFinish()
}
