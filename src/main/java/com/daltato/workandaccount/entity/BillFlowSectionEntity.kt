/*
 * Wraps a Detail as a row for a sectioned list. One constructor builds an item row carrying a
 * Detail, the other a header row carrying a title string.
 */
package com.daltato.workandaccount.entity

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.SectionEntity

@Keep
class BillFlowSectionEntity : SectionEntity<BillFlowListEntity.Detail>{
    constructor(t: BillFlowListEntity.Detail) : super(t)
    constructor(isHeader: Boolean, header: String?) : super(isHeader, header)
}
