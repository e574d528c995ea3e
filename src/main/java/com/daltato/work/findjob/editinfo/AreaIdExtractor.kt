/*
 * Returns the area's pid when isAll() is true, otherwise its id, with null read as an empty
 * string.
 */
package com.daltato.work.findjob.editinfo

import com.base.locarea.AreaHaveZone

class AreaIdExtractor : Function1<AreaHaveZone, String> {
    override fun invoke(area: AreaHaveZone): String {
        return if (area.isAll()) area.pid ?: "" else area.id ?: ""
    }
}
