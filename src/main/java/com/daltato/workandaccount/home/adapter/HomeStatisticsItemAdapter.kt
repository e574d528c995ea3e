/*
 * Binds one HomeStatisticsData per row into the statistics item layout, setting its icon, title
 * and content text and tinting the row's card with the item's own colour.
 */
package com.daltato.workandaccount.home.adapter

import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.workandaccount.R
import com.daltato.workandaccount.entity.HomeStatisticsData

/**
 * 顶部统计-单条数据
 */
class HomeStatisticsItemAdapter : BaseQuickAdapter<HomeStatisticsData, BaseViewHolder>(R.layout.workandaccount_item_home_statistics) {
    override fun convert(helper: BaseViewHolder, item: HomeStatisticsData) {
        helper.setImageResource(R.id.ivIcon, item.iconResId)
            .setText(R.id.tvTitle, item.title)
            .setText(R.id.tvContent, item.content)
        // setCardBackgroundColor takes a colour int, so backgroundColor is used as a colour value
        // and not as a resource id.
        helper.getView<CardView>(R.id.card).setCardBackgroundColor(item.backgroundColor)
    }
}
