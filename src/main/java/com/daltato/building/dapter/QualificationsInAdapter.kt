/*
 * Shows one qualification certificate per row. The name and type are written as stored, and the
 * certificate number and expiry time follow fixed labels.
 */
package com.daltato.building.dapter

import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.daltato.building.R
import com.daltato.building.model.entity.QualificationsEntity

class QualificationsInAdapter : BaseQuickAdapter<QualificationsEntity, BaseViewHolder>(R.layout.building_item_qualifications_in) {
    override fun convert(helper: BaseViewHolder, item: QualificationsEntity) {
        helper.setText(R.id.tvName,item.name)
        helper.setText(R.id.tvType,item.type)
        helper.setText(R.id.tvNumber,"证书编号"+item.certificate_number)
        helper.setText(R.id.tvTime,"过期时间："+ item.expire_at)
    }
}
