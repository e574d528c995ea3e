/*
 * Contract for a data source that reports its slot count and loads.
 */
package com.daltato.adinsert.callback

/**
 * 广告数据来源
 */
interface AdSource {
    fun getSlotCount(): Int
    fun load()
}
