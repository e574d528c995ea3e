/*
 * Shows qualification certificates with title, enterprise name and certificate number, and makes
 * each whole row open EnterprisesDetailsActivity for that row's enterprise.
 */
package com.daltato.building.dapter

import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.base.util.IntentBuilder
import com.daltato.building.R
import com.daltato.building.enterprises.EnterprisesDetailsActivity
import com.daltato.building.model.entity.QualificationsEntity

class QualificationsAdapter: BaseQuickAdapter<QualificationsEntity,BaseViewHolder>(R.layout.building_item_qualifications,null) {
    override fun convert(helper: BaseViewHolder, item: QualificationsEntity?) {
        helper?.setText(R.id.tvTitle,item?.name)
        helper?.setText(R.id.tvName,item?.enterprise_detail?.name)
        helper?.setText(R.id.tvCode,"证书号："+item?.certificate_number)
        // The listener captures this row's item, so a tap sends that enterprise's name_pinyin as
        // KEY_DATA and its name as KEY_TITLE. The details activity puts the KEY_TITLE value in its
        // header.
        helper?.itemView?.setOnClickListener {
            IntentBuilder.create(mContext, EnterprisesDetailsActivity::class.java)
                .putExtra("KEY_DATA",item?.enterprise_detail?.name_pinyin)
                .putExtra("KEY_TITLE",item?.enterprise_detail?.name)
                .start()
        }

    }
}
