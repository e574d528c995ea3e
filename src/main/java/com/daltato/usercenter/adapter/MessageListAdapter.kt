/*
 * Binds one message entry into a message-list row: it fills the type icon, headings, description
 * and time, shows an unread dot, and styles the details label and share control by message type.
 */
package com.daltato.usercenter.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.bumptech.glide.Glide
import com.daltato.usercenter.R
import com.daltato.usercenter.model.entity.MessageList

class MessageListAdapter : BaseQuickAdapter<MessageList.Message, BaseViewHolder>(R.layout.usercenter_item_my_message, null) {
    override fun convert(helper: BaseViewHolder, item: MessageList.Message) {
        val ivTypeImg = helper!!.getView<ImageView>(R.id.iv_type_img)
        val tvTitle = helper.getView<TextView>(R.id.tv_title)
        val tvDescription2 = helper.getView<TextView>(R.id.tv_description2)
        val tvDescription = helper.getView<TextView>(R.id.tv_description)
        val tvTime = helper.getView<TextView>(R.id.tv_time)
        val tvRedPoint = helper.getView<TextView>(R.id.tv_red_point)
        val tvDetail = helper.getView<TextView>(R.id.tv_detail)
        tvDetail.text = "查看详情"
        // Types 2 and 3 get the highlighted details tag and a share control, while any other type,
        // such as 1 or 4, gets the plain gray style; both branches set every style because rows
        // are reused.
        if (item!!.type < 2 || item.type > 3) {
            tvDetail.setBackgroundResource(android.R.color.transparent)
            tvDetail.setTextColor(getColor2(R.color.colorTextGray))
            helper.setGone(R.id.tv_share, false)
        } else {
            tvDetail.setBackgroundResource(R.drawable.usercenter_shape_text_tag_light_blue)
            tvDetail.setTextColor(getColor2(R.color.colorPrimary))
            // In this branch the share control's state follows isPassed, and only here is it
            // registered as a child click target for the adapter.
            helper.setGone(R.id.tv_share, item.isPassed())
            helper.addOnClickListener(R.id.tv_share)
        }
        // A read_time of zero marks the message as unread.
        tvRedPoint.visibility = if (item.read_time == 0) View.VISIBLE else View.GONE
        Glide.with(baseActivity!!).load(item.image_url).into(ivTypeImg)
        val title = item.title
        // An empty title hides the second description line so it takes no space.
        if (title.isNotEmpty()) {
            tvDescription2.text = title
            tvDescription2.visibility = View.VISIBLE
        } else {
            tvDescription2.visibility = View.GONE
        }
        tvTitle.text = item.type_name
        tvDescription.text = item.description
        tvTime.text = item.time
    }
}
