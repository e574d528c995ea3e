/*
 * Renders a two-level expandable list: each parent row shows a question and each child row shows
 * its answer. The expanded or collapsed state comes from the item passed in by BaseExpandAdapter.
 */
package com.daltato.usercenter.feedback.adpter

import android.view.View
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseExpandAdapter
import com.daltato.usercenter.R
import com.daltato.usercenter.model.entity.FeedBackAnswerInfo
import com.daltato.usercenter.model.entity.FeedBackQuestionInfo

/**
 * 帮助反馈的适配
 */
class HelpFeedBackAdapter : BaseExpandAdapter(null) {
    override fun getParentLayoutId(): Int {
        return R.layout.usercenter_item_help_feed_back_org
    }

    override fun getChildLayoutId(): Int {
        return R.layout.usercenter_item_help_feed_back_race
    }

    override fun convertParent(helper: BaseViewHolder, item: ExpandableParentItem) {
        // The parent entity must be a FeedBackQuestionInfo, or this cast throws
        // ClassCastException.
        val questionInfo = item.expendEntity as FeedBackQuestionInfo
        val arrowView = helper.getView<View>(R.id.ivArrow)
        // An expanded row hides the separator line and turns the arrow to -90 degrees. A collapsed
        // row shows the line with the arrow at 0. Both states are written on every bind because
        // row views are recycled.
        if (item.isExpanded) {
            helper.setVisible(R.id.vLine, View.GONE)
            arrowView.rotation = -90f
        } else {
            helper.setVisible(R.id.vLine, View.VISIBLE)
            arrowView.rotation = 0f
        }
        helper.setText2(R.id.tvContent, questionInfo.question)
    }

    override fun convertChild(helper: BaseViewHolder, item: ChildItem) {
        // The child entity must be a FeedBackAnswerInfo, or this cast throws ClassCastException.
        val answerInfo = item.raceEntity as FeedBackAnswerInfo
        helper.setText2(R.id.tvContent, answerInfo.answer)

    }
}
