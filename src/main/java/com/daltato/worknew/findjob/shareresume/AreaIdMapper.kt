/*
 * Turns an area into its id: the parent id when isAll() is true, otherwise its own id, and an
 * empty string if that id is null.
 */
package com.daltato.worknew.findjob.shareresume

import com.daltato.common.locarea.AreaHaveZone

internal class AreaIdMapper : (AreaHaveZone) -> String {
    override fun invoke(t: AreaHaveZone): String {
        val areaId = if (t.isAll()) t.pid else t.id
        return areaId ?: ""
    }
}
