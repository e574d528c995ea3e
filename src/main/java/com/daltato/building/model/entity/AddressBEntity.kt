/*
 * Address option built on SelectTypeEntity, with a helper that reports an entry's position in a
 * list through a Point.
 */
package com.daltato.building.model.entity

import android.graphics.Point
import com.base.model.entity.SelectTypeEntity
import com.base.util.ListUtils2

class AddressBEntity : SelectTypeEntity() {

    companion object {
        /**
         * Only x carries the index, and y always stays -1. A null or empty list gives (-1, -1). An
         * entity absent from the list gives x = -1 from indexOf. The third item gives (2, -1).
         */
        fun getPoint(entity: SelectTypeEntity?, list: List<SelectTypeEntity>?): Point {
            val point = Point(-1, -1)
            if (null == list || ListUtils2.isEmpty(list)) return point
            point.x = list.indexOf(entity)
            return point
        }
    }
}
