/*
 * Tracks selected item positions in a map from position to true or null, in single- or
 * multi-select mode. setSelect toggles a position, and in single-select mode it first clears every
 * other position. getSelectPos, getSelectData and getSelectStatus count only true entries as
 * selected, so cleared positions stay in the map as keys with null values.
 */
package com.daltato.widget.select

/**
 * 选择管理器
 * @param isMultiple 是否使用多选，false表示单选，true表示多选，默认单选
 */
class SelectManager(private var isMultiple: Boolean? = false) : ISelectListener {
    //键值对表示选择类型
    private val selectData: MutableMap<Int, Boolean?> = mutableMapOf()

    //是否可以二次选择某条目来取消本条目
    private var isCanReverseSelect = true

    /**
     * 改变条目选中状态
     */
    fun setSelect(pos: Int) {
        // Tapping an already selected position clears it only when reverse selection is on;
        // otherwise it stays selected.
        if (selectData[pos] == true) {
            if (isCanReverseSelect) {
                selectData[pos] = null
            }
        } else {
            //单选特性，会自动清除原有选择
            if (isMultiple == false) {
                cancelAll()
            }
            selectData[pos] = true
        }
    }

    /**
     * 当隶属于其他条目时，调用父条目的方法选中该子项条目
     * @param pos
     */
    override fun setSelectOut(pos: Int) {
        setSelect(pos)
    }

    /**
     * 取消选择某条目
     */
    fun setNotSelect(pos: Int) {
        selectData[pos] = null
    }

    /**
     * 取消所有条目选择
     */
    fun cancelAll() {
        // Values are set to null instead of removing keys, so the loop writes entries without
        // changing the key set it iterates.
        for (key in selectData.keys) {
            selectData[key] = null
        }
    }

    /**
     * 选择所有条目
     */
    fun selectAll(dataSize: Int) {
        if (dataSize < 0) return
        for (i in 0 until dataSize)
            selectData[i] = true
    }

    /**
     * 获取已选择的条目位置
     */
    fun getSelectPos(): List<Int> {
        val result = mutableListOf<Int>()
        for (key in selectData.keys) {
            if (selectData[key] == true) {
                result.add(key)
            }
        }
        return result
    }


    /***
     * 返回适配器所需的数据
     */
    fun <T> getSelectData(data: List<T>): List<T> {
        val result = mutableListOf<T>()
        // Selected positions outside the data's range throw, and the exception is swallowed, so
        // the result can be shorter than getSelectPos(). The order is the map's insertion order,
        // because mutableMapOf keeps keys in the order they were added.
        for (key in selectData.keys) {
            if (selectData[key] == true) {
                try {
                    result.add(data[key])
                } catch (e: Exception) {
                }
            }
        }
        return result
    }

    /**
     * 获得选择状态
     */
    fun getSelectStatus(pos: Int): Boolean {
        return selectData[pos] ?: false
    }

    /**
     * 返回是否可以通过再次点击已选择条目来反选
     */
    fun isCanReverseSelect(): Boolean {
        return isCanReverseSelect
    }

    /**
     * 设置是否可以通过再次点击已选择条目来反选
     */
    fun setCanReverseSelect(isCanReverseSelect: Boolean) {
        this.isCanReverseSelect = isCanReverseSelect
    }
}
