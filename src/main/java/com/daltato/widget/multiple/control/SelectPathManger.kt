package com.daltato.widget.multiple.control

/**
 * 一般用于一级联动的适配器，这里只获取看到的数据，比如全文看到11111111111111111，但是这里只存能看到的1111
 * 关于如何找他，全靠他周围的数据
 */
class SelectPathManger {
    /**
     * 用于提供业务层使用
     */
    fun getPath(): Path = pathData
    private val pathData = Path()
    /**
     * 必须项，用于大部分业务中 对比新老数据 模拟更新一些状态
     */
    var oldPath = Path()
        private set


    /**
     * 用于判断Level层级是否处于选中状态
     */
    fun isSelect(level: Int, pos: Int): Boolean {
        // A level past the stored path means nothing is selected at that depth, so the exception
        // maps to false.
        return try {
            pathData.getPath()[level] == pos
        } catch (e: Exception) {
            false
        }
    }

    fun setPath(level: Int, pos: Int) {
        // A fresh copy, since Path.setPath(Path) appends to what a path holds.
        oldPath = Path().apply { setPath(pathData) }
        pathData.setPath(level, pos)
    }

}
