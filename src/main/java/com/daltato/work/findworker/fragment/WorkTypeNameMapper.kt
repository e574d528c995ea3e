/*
 * Function object that maps a SelectTypeEntity to its name field, returned unchanged.
 */
package com.daltato.work.findworker.fragment

import com.base.model.entity.SelectTypeEntity

internal object WorkTypeNameMapper : (SelectTypeEntity) -> String {
    override fun invoke(entity: SelectTypeEntity): String {
        return entity.name
    }
}
