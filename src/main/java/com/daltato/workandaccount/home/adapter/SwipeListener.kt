package com.daltato.workandaccount.home.adapter

/**
 * Callbacks that NoRecordWorkerItemTouchCallBack fires when a row is swiped.
 */
interface SwipeListener {

    /**
     * 删除
     */
    fun onSwipeDelete(position: Int)

    /**
     * 设置
     */
    fun onSwipeSetting()
}
