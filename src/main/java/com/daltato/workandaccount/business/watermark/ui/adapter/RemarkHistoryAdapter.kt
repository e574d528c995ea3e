/*
 * Binds each history remark string to the tvItemRemark text of its row.
 */
package com.daltato.workandaccount.business.watermark.ui.adapter

import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder
import com.daltato.workandaccount.R

class RemarkHistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_history_remark) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvItemRemark, item)
    }
}
