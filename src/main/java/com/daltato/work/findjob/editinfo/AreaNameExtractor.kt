/*
 * Builds an area's display name: pName alone when isAll() is true, pName followed by name when
 * AddressEntity.isUnderProvince(pid) holds, otherwise name, with nulls read as empty strings.
 */
package com.daltato.work.findjob.editinfo

import com.base.locarea.AreaHaveZone
import com.base.model.entity.AddressEntity

class AreaNameExtractor : Function1<AreaHaveZone, String> {
    override fun invoke(area: AreaHaveZone): String {
        return if (area.isAll()) area.pName.orEmpty()
        else if (AddressEntity.isUnderProvince(area.pid)) area.pName.orEmpty() + area.name.orEmpty()
        else area.name ?: ""
    }

}
