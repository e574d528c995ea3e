/*
 * Binds a ScoreSourceData.Lists record into the shared score log row, filling the avatar icon,
 * type_name heading, source_integral_string tips, ext content and date.
 */
package com.daltato.usercenter.adapter

import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.base.model.entity.ScoreSourceData
import com.daltato.usercenter.R

class ScoreSourceAdapterV2
    : BaseQuickAdapter<ScoreSourceData.Lists, BaseViewHolder>(R.layout.usercenter_item_score_log, null)
{
    override fun convert(helper: BaseViewHolder, item: ScoreSourceData.Lists) {
        helper.setImage(mContext, R.id.ivAvatar, item.icon, 0)
        helper.setText(R.id.tvTitle, item.type_name)
            .setText(R.id.tvTips, item.source_integral_string)
            .setText(R.id.tvContent, item.ext)
            .setText(R.id.tvDate, item.date)
    }
}
