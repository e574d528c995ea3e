/*
 * Turns an AreaHaveZone into its name, or an empty string when the name is null.
 */
package com.daltato.work.work_type_manger.push

import com.base.locarea.AreaHaveZone

private object AreaNameExtractor : (AreaHaveZone) -> String {
    override fun invoke(entity: AreaHaveZone): String = entity.name.orEmpty()
}
