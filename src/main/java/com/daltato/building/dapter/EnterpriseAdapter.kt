/*
 * Binds each enterprise to a row showing its name and three counts, and opens
 * EnterprisesDetailsActivity when the row is tapped.
 */
package com.daltato.building.dapter

import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.base.util.IntentBuilder
import com.daltato.building.R
import com.daltato.building.enterprises.EnterprisesDetailsActivity
import com.daltato.building.model.entity.EnterpriseEntity

class EnterpriseAdapter() : BaseQuickAdapter<EnterpriseEntity, BaseViewHolder>(
    R.layout.building_item_enterprise,null) {

    override fun convert(helper: BaseViewHolder, item: EnterpriseEntity) {
        helper.setText(R.id.tvName,item.name)
        // The left, center and right numbers show the bid, person and qualification counts from
        // extended_data.count.
        helper.setText(R.id.tvLeftNumber,item.extended_data.count.bid)
        helper.setText(R.id.tvCenterNumber,item.extended_data.count.person)
        helper.setText(R.id.tvRightNumber,item.extended_data.count.qualification)
        helper.itemView?.setOnClickListener {
            // The details screen gets name_pinyin under KEY_DATA as its key and the display name
            // under KEY_TITLE.
            IntentBuilder.of(baseActivity, EnterprisesDetailsActivity::class.java)
                .putExtra("KEY_DATA", item.name_pinyin)
                .putExtra("KEY_TITLE",item.name)
                .start()
        }
    }
}
