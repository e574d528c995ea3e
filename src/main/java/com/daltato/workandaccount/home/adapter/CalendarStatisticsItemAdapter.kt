/*
 * Binds each HomeStatisticsDataNew entry into a home statistics card, filling its titles,
 * contents, card colour by isGong, wage amount and entry count. Whether the card shows the wage
 * block or the anew-wage block is decided from WorkerCache.counts, keyed by the workNoteId given
 * to the constructor. That cache must therefore be filled before binding for wage blocks to
 * appear. Taps on tvAnewWage are registered as child clicks on the adapter.
 */
package com.daltato.workandaccount.home.adapter

import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.workandaccount.R
import com.daltato.workandaccount.component.WorkerCache
import com.daltato.workandaccount.entity.HomeStatisticsDataNew

/**
 * 首页工资统计适配器
 */
class CalendarStatisticsItemAdapter(private val workNoteId: String?) : BaseQuickAdapter<HomeStatisticsDataNew, BaseViewHolder>(R.layout.workandaccount_item_home_statistics3) {
    override fun convert(helper: BaseViewHolder, item: HomeStatisticsDataNew) {
        val llWage = helper.getView<LinearLayout>(R.id.llWage)
        // setGone shows a view when its flag is true, so bottomLine appears only when
        // bottomContent is non-empty. A null wage is displayed as ￥0.
        helper.addOnClickListener(R.id.tvAnewWage)
                .setText(R.id.title, item.title)
                .setText(R.id.topContent, item.topContent)
                .setText(R.id.topCenterTitle, item.centerTopTitle)
                .setText(R.id.bottomContent, item.bottomContent)
                .setBackgroundRes(R.id.cardView, if (item.isGong) R.drawable.shape_waterdetail_blue else R.drawable.shape_waterdetail_orange)
                .setGone(R.id.bottomLine, item.bottomContent.isNotEmpty())
                .setGone(R.id.topCenterTitle, item.centerTopTitle.isNotEmpty())
                .setGone(R.id.moreIvDian, item.showMore)
                .setText(R.id.tvWageMoney, "￥" + (item.wage ?: "0"))
                .setText(R.id.tvNumber, "${item.count}笔")
        // A null workNoteId looks up the empty-string key, and a missing key yields null, which
        // falls to the else branch.
        val type = WorkerCache.counts[workNoteId ?: ""]
        // The wage block shows only when the cached value is 1 and the item's type is 1. For
        // example, a cached 1 with item.type 2 hides llWage and shows the count instead.
        if (type != null && type == 1 && item.type == 1) {
            llWage.visibility = View.VISIBLE
            helper.setGone(R.id.llAnewWage, true)
            helper.setGone(R.id.tvNumber, false)
        } else {
            llWage.visibility = View.GONE
            helper.setGone(R.id.llAnewWage, false)
            helper.setGone(R.id.tvNumber, true)
        }
    }
}
