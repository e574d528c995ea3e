/*
 * Binds a ScoreSourceEntity into the shared score log row, using source_title as the heading,
 * source_integral_string as tips and ext as content.
 */
package com.daltato.usercenter.adapter

import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.daltato.usercenter.R
import com.daltato.usercenter.model.entity.ScoreSourceEntity

class ScoreSourceTempAdapter :
    BaseQuickAdapter<ScoreSourceEntity, BaseViewHolder>(R.layout.usercenter_item_score_log, null) {
    override fun convert(helper: BaseViewHolder, item: ScoreSourceEntity) {
        helper.setImage(mContext, R.id.ivAvatar, item.icon, 0)
        helper.setText(R.id.tvTitle, item.source_title)
            .setText(R.id.tvTips, item.source_integral_string)
            .setText(R.id.tvContent, item.ext)
            .setText(R.id.tvDate,"${item.year_month}-${item.day} ${item.his}")
    }
}
