/*
 * Turns an area into a display name. When isAll() is true it uses the parent name. When the parent
 * id is in AreaIdWhitelist it joins parent and own name, so pName "A" with name "B" gives "AB".
 * Otherwise it uses its own name. A null result becomes an empty string.
 */
package com.daltato.worknew.findjob.shareresume

import com.daltato.common.locarea.AreaHaveZone
import com.daltato.common.locarea.AreaIdWhitelist

internal class AreaNameMapper : (AreaHaveZone) -> String {
    override fun invoke(t: AreaHaveZone): String {
        val areaName: String? = if (t.isAll()) {
            t.pName
        } else {
            if (AreaIdWhitelist.containsId(t.pid)) {
                t.pName.orEmpty() + t.name.orEmpty()
            } else {
                t.name
            }
        }
        return areaName ?: ""
    }
}
