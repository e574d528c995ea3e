/*
 * Binds each viewer row, showing the viewer's name, view time, phone number and address. It also
 * registers the "check boss" button as a child click that the fragment handles.
 */
package com.daltato.work.findjob.records

import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.base.widget.ImageTextView
import com.daltato.utils.text.TextHelper
import com.daltato.work.R
import com.daltato.work.model.entity.ZhViewListEntity

class FindJobRecordAdapter : BaseQuickAdapter<ZhViewListEntity.ItemData?, BaseViewHolder>(R.layout.work_item_find_job_records) {
    override fun convert(helper: BaseViewHolder, item: ZhViewListEntity.ItemData?) {
        helper?.run {
            // Long names are truncated to 5 characters.
            setText(R.id.tvUserName, TextHelper.truncateToLength(item?.user_name, 5))
            setText(R.id.tvDate, "${item?.view_time_str.orEmpty()}查看了你")
            setText(R.id.tvPhoneNumber, item?.tel)
            getView<ImageTextView>(R.id.imgTvLoc).setTextString(item?.address)
            // The click is delivered through the adapter's child-click listener.
            addOnClickListener(R.id.tv_check_boss_info)
        }
    }
}
