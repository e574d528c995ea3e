package com.daltato.widget.multiple.control

/**
 * description : 数据类要实现的一些接口
 */
interface IMultipleItem {
    /**
     * 是否是“全部”项，默认不是
     */
    fun isAll() = false

    /**
     * 用于设置唯一的key
     */
    fun primaryKey(): String

    /**
     * 设置下一级的内容
     */
    fun nextData(): List<IMultipleItem>
    /**
     * 显示的内容，现在特指view用于展示的内容
     */
    fun showContent(): String

    /**
     * 是否有下一级，这里必须设置，否则真的没法子了
     */
    fun isHaveNextLevel(): Boolean

}
