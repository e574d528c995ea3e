/*
 * Resolves type or area entries against the repository's two-level tree of top types and their
 * children. Parents are found by matching pid to id, and a pid of "0" marks a top-level entry. The
 * two position methods turn a selection into a Point holding the parent index in x and the child
 * index in y. getPositionHaveAll works on the list that starts with an "all" entry.
 */
package com.daltato.machine.model.entity

import android.graphics.Point
import com.base.model.entity.SelectTypeEntity
import com.daltato.machine.repository.MacRepository

/**
 * 设备类型/地区
 */
class MacTypeEntity : SelectTypeEntity() {
    //是否全部
    var isAllType = false

    /**
     * Casts the inherited children list, so every element must really be a MacTypeEntity when
     * read.
     */
    override fun getChildren(): MutableList<MacTypeEntity> = children as MutableList<MacTypeEntity>

    /**
     * Scans linearly and returns the first parent whose id equals this pid, or null when none
     * matches.
     */
    fun getParent(parents: List<MacTypeEntity>): MacTypeEntity? {
        parents.forEach {
            if (pid == it.id)
                return it
        }
        return null
    }

    /**[isAllType]  全部时候显示上级*/
    fun getShowString(): String = if (isAllType) parentName else name

    companion object {
        /**根据id获取该分类*/
        fun getDataById(typeId: String): MacTypeEntity? {
            // Searches only two levels deep. A child match also writes the parent's name into
            // parentName, so getShowString can show it.
            MacRepository.getTopTypes().value?.forEach { type ->
                if (typeId == type?.id)
                    return type
                else
                    type?.getChildren()?.forEach {
                        if (typeId == it?.id) {
                            it.parentName = type?.name
                            return it
                        }
                    }
            }
            return null
        }

        /**获取当前选择分类位置[x]为父项，[y]为子项，-1表示没有该项*/
        fun getPosition(select: SelectTypeEntity?): Point {
            // Both coordinates start at -1, meaning not found.
            val point = Point(-1, -1)
            if (select == null)
                return point
            val list = MacRepository.getTopTypeList()
            //是父类
            if (select.pid == "0") {
                if (list != null)
                    point.x = list.indexOf(select)
                // A top-level selection sets only x; y stays -1.
                return point
            }
            for (index in 0 until list?.size!!) {
                if (list[index].id == select.pid) {
                    point.x = index
                    break
                }
            }
            if (point.x != -1) {
                // If the parent is at index 2 and the selection is its third child, the result is
                // (2, 2).
                point.y = list[point.x].children!!.indexOf(select)

            }
            return point
        }

        /**获取当前选择分类位置[x]为父项，[y]为子项，-1表示没有该项*/
        fun getPositionHaveAll(select: SelectTypeEntity?): Point {
            val point = Point(-1, -1)
            if (select == null)
                return point
            // A pid of "-1" marks the "all" entry, which maps to (0, -1).
            if (select.pid == "-1") {
                point.x = 0
                return point
            }
            val list = MacRepository.getAllTypeList()
            //是父类
            if (select.pid == "0") {
                if (list != null)
                    point.x = list.indexOf(select)
                return point
            }
            // 第0项为“全部”，从第1项开始查找
            for (index in 1 until list?.size!!) {
                if (list[index].id == select.pid) {
                    point.x = index
                    break
                }
            }
            if (point.x != -1) {
                point.y = list[point.x].children!!.indexOf(select)
            }
            return point
        }
    }


}
