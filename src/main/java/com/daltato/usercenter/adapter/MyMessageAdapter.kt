package com.daltato.usercenter.adapter

import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.bumptech.glide.Glide
import com.daltato.usercenter.R
import com.daltato.usercenter.model.entity.MyMessage
import q.rorbin.badgeview.QBadgeView

/**
 * Binds the same item layout as MessageListAdapter, but shows an unread count badge on the icon
 * instead of a red dot.
 */
class MyMessageAdapter :
    BaseQuickAdapter<MyMessage.Messages, BaseViewHolder>(R.layout.usercenter_item_my_message, null) {

    override fun convert(helper: BaseViewHolder, item: MyMessage.Messages) {
        val ivTypeImg = helper.findView<ImageView>(R.id.iv_type_img)
        val tvTitle = helper.findView<TextView>(R.id.tv_title)
        val tvDescription2 = helper.findView<TextView>(R.id.tv_description2)
        val tvDescription = helper.findView<TextView>(R.id.tv_description)
        val tvTime = helper.findView<TextView>(R.id.tv_time)
        // A new badge view is built on every bind. It is attached to the icon only when count is
        // non-zero, so a zero count attaches nothing.
        QBadgeView(baseActivity).apply {
            if (item.count != 0) {
                bindTarget(ivTypeImg)
                t(Gravity.END or Gravity.TOP)
                s(0xFFFF4444.toInt())
                u(item.count)
                z(false)
                setGravityOffset(3f, 3f, true)
                x(7f, true)
                v(3f, true)
            }
        }
        Glide.with(baseActivity!!).load(item.imageUrl).into(ivTypeImg)
        tvDescription2.text
        tvTitle.text = item.typeName
        tvDescription.text = item.description
        tvTime.text = item.timeString
    }
}
