/*
 * Renders each MonthSelectEntity as a "<month>月" label. A selected month gets the shape_0099ff_rd3
 * background with white text, and any other month gets shape_white_rd3 with #333333 text.
 */
package com.daltato.workandaccount.business.launch.ui.adapter

import android.graphics.Color
import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.launch.ui.entity.MonthSelectEntity

/**
 * The default argument gives each adapter its own new empty list when none is passed.
 */
class SelectMonthAdapter(list: MutableList<MonthSelectEntity> = arrayListOf()) : BaseQuickAdapter<MonthSelectEntity, BaseViewHolder>(R.layout.item_select_month, list) {
    override fun convert(holder: BaseViewHolder, item: MonthSelectEntity) {
        holder.setText(R.id.tvName, "${item.month}月")
                .setBackgroundResource(R.id.tvName, if (item.select) R.drawable.shape_0099ff_rd3 else R.drawable.shape_white_rd3)
                .setTextColor(R.id.tvName, Color.parseColor(if (item.select) "#FFFFFF" else "#333333"))
    }

}
