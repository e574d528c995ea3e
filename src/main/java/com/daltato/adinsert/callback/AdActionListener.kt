package com.daltato.adinsert.callback

/**
 * 广告行为回调
 */
interface AdActionListener {
    //广告展示
    fun onShow() {}

    //广告点击
    fun onClick(position: Int)
}
