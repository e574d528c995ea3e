/*
 * Represents one entry in a two-level area tree and finds entries inside the area lists held by
 * MacRepository. The companion lookups read either the plain list or the list with a leading "all"
 * entry. They return a match either as the entity itself or as a Point whose x is the top-level
 * index and y the child index, with -1 meaning not found. An entry whose pid is "1" counts as
 * top-level, so only x is set for it. Because equality is by id, indexOf can find an entry even
 * when the caller holds a different instance.
 */
package com.daltato.machine.model.entity

import android.graphics.Point
import com.base.model.entity.SelectTypeEntity
import com.daltato.machine.repository.MacRepository

class AreaMacEntity: SelectTypeEntity() {
    companion object {
        /**
         * 根据Id匹配实体
         */
        fun getDataByIds(provinceId: String?, cityId: String?): AreaMacEntity? {
            // When provinceId is "1", cityId is matched against the top-level entries themselves,
            // not against their children.
            if (provinceId == "1") {
                MacRepository.getInstance().getAreaList().forEach {
                    if (cityId == it?.id)
                        return it
                }
            } else {
                MacRepository.getInstance().getAreaList().forEach {
                    if (provinceId == it?.id) {
                        it?.getChildren()?.forEach { city ->
                            if (cityId == city?.id) {
                                // Before returning, this copies the parent's name into the matched
                                // child, which changes the shared repository entry, so that
                                // getAllName and getShowString can use it later.
                                city?.parentName = it.name
                                return city
                            }
                        }
                    }
                }
            }
            return null
        }

        /**
         * 根据id匹配出在集合中的position
         */
        fun getPosition(select:SelectTypeEntity?): Point {
            val point = Point(-1, -1)
            if (null == select) return point
            if (select.pid == "1") {
                point.x = MacRepository.getInstance().getAreaList().indexOf(select)
                return point
            }
            val list = MacRepository.getInstance().getAreaList()
            for (i in 0 until list.size) {
                if (list[i].id == select.pid) {
                    point.x = i
                    break
                }
            }
            if (point.x!=-1) {
                // indexOf goes through equals below, so it matches a child by id.
                point.y = list[point.x].getChildren().indexOf(select)
            }
            return point
        }

        /**
         * 根据id匹配出在集合中的position 包含“全部”的
         */
        fun getPositionHaveAll(select:SelectTypeEntity?): Point {
            val point = Point(-1, -1)
            if (null == select) return point
            // An entry with pid "0" maps to index 0 of getAreaListWithAll.
            if (select.pid == "0") {
                point.x = 0
                return point
            }
            if (select.pid == "1") {
                point.x = MacRepository.getInstance().getAreaListWithAll().indexOf(select)
                return point
            }
            val list = MacRepository.getInstance().getAreaListWithAll()
            // The loop starts at 1 because pid "0" entries were already mapped to index 0 above.
            // For example, with [all, A, B] and select.pid equal to B's id, x is 2 and y is
            // select's index among B's children.
            for (i in 1 until list.size) {
                if (list[i].id == select.pid) {
                    point.x = i
                    break
                }
            }
            if (point.x!=-1) {
                point.y = list[point.x].getChildren().indexOf(select)
            }
            return point
        }
    }

    fun getShowString():String{
        // An "all" entry shows its parent's name instead of its own.
        return if (isAllArea) parentName else name
    }

    /**
     * Linear scan that returns the first parent whose id equals this entry's pid, or -1 if none
     * does.
     */
    fun getParentPosition(parent: List<AreaMacEntity>): Int {
        for (i in parent.indices) {
            if (pid == parent[i].id) {
                return i
            }
        }
        return -1
    }

    fun getAllName():String{
        // Joins the parent name and the own name with no separator.
        return "${parentName}${name}"
    }

    override fun getChildren(): MutableList<AreaMacEntity> {
        // Narrows the inherited children list so that callers get AreaMacEntity items directly.
        return children as MutableList<AreaMacEntity>
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // super.equals must also hold before the ids are compared.
        if (!super.equals(other)) return false
        other as AreaMacEntity
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash depends only on isAllArea, so every entry with the same flag falls into the
        // same bucket.
        return isAllArea.hashCode()
    }
}
