/*
 * Renders help categories as expandable parent rows, each with an icon, a name and an arrow. Their
 * questions appear as child rows, and tapping one opens the help detail screen for that question.
 * It uses the same parent and child layouts as HelpFeedBackAdapter but binds different entity
 * types.
 */
package com.daltato.usercenter.feedback.adpter

import android.view.View
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseExpandAdapter
import com.daltato.usercenter.R
import com.daltato.usercenter.feedback.HelpDetailsFragment
import com.daltato.usercenter.model.entity.FeedBackInfoQuestionEntity
import com.daltato.usercenter.model.entity.HelpInfoEntity

/**
 * 提问反馈 帮助页面
 */
class HelpFeedbackExpandAdapter : BaseExpandAdapter(null) {
    override fun getParentLayoutId(): Int {
        return R.layout.usercenter_item_help_feed_back_org
    }

    override fun getChildLayoutId(): Int {
        return R.layout.usercenter_item_help_feed_back_race
    }

    override fun convertParent(helper: BaseViewHolder, item: ExpandableParentItem) {
        val helpInfoEntity = item.expendEntity as HelpInfoEntity
        helper.setImage(mContext, R.id.ivIcon, helpInfoEntity.icon, 0)
        helper.setText(R.id.tvContent, helpInfoEntity.name)
        val view = helper.getView<View>(R.id.ivArrow)
        // The arrow angle is set in both branches so that a recycled row never keeps a stale
        // rotation.
        if (item.isExpanded) {
            view.rotation = -90f
        } else {
            view.rotation = 0f
        }
    }

    override fun convertChild(helper: BaseViewHolder, item: ChildItem) {
        val questionEntity = item.raceEntity as FeedBackInfoQuestionEntity
        helper.setText(R.id.tvContent, questionEntity.getQuestion())
        // The listener is replaced on each bind, so a tap opens the question currently bound to
        // the row. baseActivity must be non-null when the row is tapped, or the !! throws
        // NullPointerException.
        helper.itemView.setOnClickListener {
            HelpDetailsFragment.Launcher.start(baseActivity!!, questionEntity.getId())
        }
    }
}
