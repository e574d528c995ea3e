/*
 * Contract for an ad that a pool registers by its type and asks to show into a parent at a list
 * position.
 */
package com.daltato.adinsert.callback

import android.view.ViewGroup

/**
 * 广告行为定义
 */
interface AdItem {
    fun getAdType(): Int

    /**
     * 广告展示
     */
    fun show(parent: ViewGroup, position:Int)

    /**
     * 广告重置
     */
    fun reset() {}

    /**
     * 监听广告行为
     */
    fun setListener(
       listener: AdActionListener
    ) {}

    /**
     * 释放资源
     */
    fun destroy()

}
