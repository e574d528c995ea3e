/*
 * Binds each count unit to one item_unit_number row by putting its count and its unit text into
 * two text views.
 */
package com.daltato.workandaccount.business.billFlow.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.workandaccount.R
import com.daltato.workandaccount.entity.BillFlowCountEntity

class UnitNumberAdapter : BaseQuickAdapter<BillFlowCountEntity.Count.CountUnit, BaseViewHolder>(R.layout.item_unit_number) {
    override fun convert(helper: BaseViewHolder, item: BillFlowCountEntity.Count.CountUnit) {
        // The calls chain because setText returns the same holder.
        helper.setText(R.id.tvNumberU, item.count)
                .setText(R.id.tvUnit, item.unit)

    }
}
