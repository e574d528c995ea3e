/*
 * Adds a child list to PickData. The default returns a new empty list, which MultiplesPickView
 * treats as a leaf entry.
 */
package com.daltato.widget.work

/**
 * 一个可被挑选的基础实体
 */
interface ListPickData : PickData {
    /**
     * 子工种列表
     */
    fun <T : ListPickData> childList(): List<T> = ArrayList()

    companion object{
        const val FIRST_ROW_WORK_ID="0"
        const val MY_WORK_ID="-2"
        const val HOT_WORK_ID="-1"
    }
}
