/*
 * Wraps a nullable SelectTypeEntity as ListPickData and returns its id, name and pid, using empty
 * strings when the entity or the field is null.
 */
package com.daltato.work.findjob.editinfo

import com.base.model.entity.SelectTypeEntity
import com.daltato.widget.work.ListPickData

class SelectTypePickData constructor(private val entity: SelectTypeEntity?) : ListPickData {
    override fun entityId(): String {
        return entity?.id ?: ""
    }

    override fun entityName(): String {
        return entity?.name ?: ""
    }

    override fun entityPid(): String {
        return entity?.pid ?: ""
    }

}
