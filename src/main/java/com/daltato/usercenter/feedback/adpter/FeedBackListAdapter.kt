/*
 * Binds each feedback entry to a list row. A row shows the question text and time, an optional
 * three-column grid of attached images, and a reply block that appears only when a reply message
 * is present. The nested image grid is set up the first time a row view is bound and kept when the
 * view is recycled. Its layout manager, adapter and decoration are therefore attached only once
 * per row view.
 */
package com.daltato.usercenter.feedback.adpter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.base.base.adpter.ImagesAdapter
import com.base.util.ListUtils2
import com.base.util.system.ScreenTool
import com.base.widget.recyclerview.StaggeredItemDecoration
import com.daltato.usercenter.R
import com.daltato.usercenter.model.entity.FeedBackInfo
import com.daltato.utils.text.TextHelper

/**
 * 反馈列表
 */
class FeedBackListAdapter : BaseQuickAdapter<FeedBackInfo, BaseViewHolder>(R.layout.usercenter_item_feed_back, null) {
    /**
     * One decoration instance is shared by every row's image grid. It is added only when that
     * grid's adapter is first created, so a recycled row does not stack extra decorations.
     */
    private val itemDecoration: StaggeredItemDecoration = StaggeredItemDecoration(3, 12)
    override fun convert(helper: BaseViewHolder, item: FeedBackInfo) {
        helper.setText2(R.id.tvAskContent, item.content)
        helper.setText2(R.id.tvTime, item.ask_time)
        val rvImages = helper.getView<RecyclerView>(R.id.rvImages)
        // A null adapter marks a row view that has never been bound. A recycled view keeps the
        // adapter from its previous bind, and that adapter is reused here.
        var imagesAdapter: ImagesAdapter? = rvImages.adapter as ImagesAdapter?
        if (imagesAdapter == null) {
            rvImages.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            imagesAdapter = ImagesAdapter(ScreenTool.dip2px(90f).toFloat())
            rvImages.adapter = imagesAdapter
            rvImages.addItemDecoration(itemDecoration)
        }
        // An empty image list only hides the grid. The hidden adapter still holds the images from
        // whatever row used this view before.
        if (ListUtils2.isEmpty(item.images)) {
            rvImages.visibility = View.GONE
        } else {
            rvImages.visibility = View.VISIBLE
            imagesAdapter.setNewData(item.images)
        }
        // The reply text, divider and reply label are switched together. Both branches set all
        // three, because a recycled row may arrive in either state.
        if (TextHelper.isNonEmpty(item.send_msg)) {
            helper.setText2(R.id.tvAnswerContent, item.send_msg)
            helper.setVisible(R.id.tvAnswerContent, View.VISIBLE)
            helper.setVisible(R.id.viewLine, View.VISIBLE)
            helper.setVisible(R.id.tvAnswer, View.VISIBLE)
        } else {
            helper.setVisible(R.id.tvAnswerContent, View.GONE)
            helper.setVisible(R.id.viewLine, View.GONE)
            helper.setVisible(R.id.tvAnswer, View.GONE)
        }
    }

    override fun getEmptyMessage(): String? {
        return "暂无相关意见反馈"
    }
}
