/*
 * Adds title, remark, code and a races list to ExpendEntity; each race item implements RaceEntity
 * with a name, and getRace always hands callers a non-null list rather than the raw field.
 */
package com.daltato.workandaccount.business.launch.ui.entity

import com.daltato.workandaccount.entity.ExpendEntity
import com.daltato.workandaccount.entity.RaceEntity

class ExpendDetailEntity : ExpendEntity() {

    var title: String? = null
    var remark: String? = null
    var code: String? = null
    var races: List<RaceItemEntity>? = null

    class RaceItemEntity : RaceEntity {

        var name: String? = null
    }

    // An absent or empty list is replaced by a new empty list
    override fun getRace(): List<RaceItemEntity> {
        if (races == null || races?.isEmpty() == true) {
            return ArrayList()
        }
        return races!!
    }

}
