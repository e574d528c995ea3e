/*
 * Binds each of the user's own feedback entries to a row. The row shows the date, the content cut
 * by truncateWithEllipsis at a limit of 10, and a red dot.
 */
package com.daltato.usercenter.feedback.adpter

import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.daltato.usercenter.R
import com.daltato.usercenter.model.entity.FeedbackInfoEntity
import com.daltato.utils.text.TextHelper

/**
 * 我的反馈适配
 */
class MyFeedbackListAdapter : BaseQuickAdapter<FeedbackInfoEntity, BaseViewHolder>(R.layout.usercenter_item_my_feedback, null) {
    override fun convert(helper: BaseViewHolder, item: FeedbackInfoEntity) {
        helper
                .setText(R.id.tvDate, item.ask_time)
                .setVisible(R.id.vRedPoint, !item.isLook())
                .setText(R.id.tvContent, TextHelper.truncateWithEllipsis(item.content, 10))
    }
}
