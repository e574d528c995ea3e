/*
 * Callbacks through which a nested item reports selection to its parent. Only setSelectOut must be
 * implemented; the others default to doing nothing or returning null.
 */
package com.daltato.widget.select

interface ISelectListener {
    /**
     * 为item设置子选项时，通知父条目选中事件
     */
    fun setSelectOut(pos: Int)
    /**
     * 为item设置子选项时，通知父条目未选择择事件
     */
    fun setNotSelectOut(pos: Int) {}
    /**
     * 取消父条目以内所有子项选中事件
     */
    fun cancelAllOut() {}

    /**
     * 获取所有子项内选择条目
     */
    fun getSelectPositions(): List<Int>? {
        return null
    }
}
