/*
 * Wraps WageBillListEntity.Detail for the adapter library's SectionEntity, building either a
 * header row from a flag and title or a detail row.
 */
package com.daltato.workandaccount.business.workandaccount.model.entity

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.SectionEntity

@Keep
class WageBIllSectionEntity : SectionEntity<WageBillListEntity.Detail> {
    constructor(isHeader: Boolean, header: String?) : super(isHeader, header)
    constructor(t: WageBillListEntity.Detail) : super(t)
}
