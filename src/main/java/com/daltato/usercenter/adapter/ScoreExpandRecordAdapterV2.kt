/*
 * Binds a ScoreExpendData.Lists record into the shared score log row: its icon goes into the
 * avatar, type_name becomes the heading, and tips, title and date fill the remaining lines.
 */
package com.daltato.usercenter.adapter

import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.base.model.entity.ScoreExpendData
import com.daltato.usercenter.R

class ScoreExpandRecordAdapterV2
    : BaseQuickAdapter<ScoreExpendData.Lists, BaseViewHolder>(R.layout.usercenter_item_score_log, null)
{
    override fun convert(helper: BaseViewHolder, item: ScoreExpendData.Lists) {
        helper.setImage(mContext, R.id.ivAvatar, item.icon, 0)
        helper.setText(R.id.tvTitle, item.type_name)
              .setText(R.id.tvTips, item.tips)
              .setText(R.id.tvContent, item.title)
              .setText(R.id.tvDate, item.date)
    }
}
