/*
 * Binds one HomeStatisticsDataNew per row into a statistics card showing a title, top and overtime
 * text, a record count and a background picked by isGong. For type 1, when WorkerCache.counts maps
 * workNoteId to exactly 1 and needShowWage is set, it also shows a wage line. When isResume is set
 * it also shows the reset controls, and those then take the place of the count. The tvResumeWage
 * click goes to the adapter's child-click listener.
 */
package com.daltato.workandaccount.home.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.workandaccount.R
import com.daltato.workandaccount.component.WorkerCache
import com.daltato.workandaccount.entity.HomeStatisticsDataNew
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show
import com.daltato.workandaccount.widget.calendar.density.TextTruncator

/**
 * 顶部统计-单条数据
 */
class SingleBillStatisticsItemAdapter(private val workNoteId: String, private val needShowWage: Boolean = false, private val isResume: Boolean= true) : BaseQuickAdapter<HomeStatisticsDataNew, BaseViewHolder>(R.layout.workandaccount_item_home_statistics4) {

    override fun convert(helper: BaseViewHolder, item: HomeStatisticsDataNew) {
        val tvWage = helper.getView<TextView>(R.id.tvWage)
        val llResume = helper.getView<LinearLayout>(R.id.llResume)
        // Both wage views are hidden first because rows are recycled; only the type-1 wage branch
        // can show them again.
        tvWage.hide()
        llResume.hide()
        helper.setText(R.id.tvTitleWd, item.title)
            .addOnClickListener(R.id.tvResumeWage)
            .setText(R.id.tvContentTopWd, if (item.centerTopTitle.isEmpty()) item.topContent else item.centerTopTitle + "：" + item.topContent)
            .setText(R.id.tvContentBottomWd, "加班：" + item.bottomContent)
            .setText(R.id.tvNumberWd, item.count.toString() + "笔")
            .setVisible(R.id.tvNumberWd, item.count > 0)
            .setGone(R.id.tvContentBottomWd, item.bottomContent.isNotEmpty())
            .setBackgroundRes(R.id.rlStatistical, if (item.isGong) R.drawable.shape_waterdetail_blue else R.drawable.shape_waterdetail_orange)
        // This makes the count VISIBLE for every row, whatever count is, before the type-1 branch
        // may hide it.
        helper.setGone(R.id.tvNumberWd, true)
        when (item.type) {
            1 -> { // 点工
                if (WorkerCache.counts[workNoteId] == 1){
                    if (needShowWage){
                        // A positive unSetWageCount shows how many records still lack a wage and
                        // offers reset-all; otherwise the wage is shown, with null as "0" and the
                        // text cut to 10 by TextTruncator.
                        if (item.unSetWageCount > 0){
                            helper.setText(R.id.tvWage, mContext.getString(R.string.item_wage_no_calculate_number, item.unSetWageCount))
                            helper.setText(R.id.tvResumeWage, mContext.getString(R.string.item_wage_reset_all))
                        }else{
                            helper.setText(R.id.tvWage, "￥" + TextTruncator.truncateWithEllipsis(item.wage?:"0", 10))
                            helper.setText(R.id.tvResumeWage, mContext.getString(R.string.item_wage_reset))
                        }
                        helper.setGone(R.id.tvNumberWd, false)
                        tvWage.show()
                        if (isResume){
                            llResume.show()
                        }else{
                            // Without the reset controls, the count comes back in the place where
                            // they would have been.
                            helper.setGone(R.id.tvNumberWd, true)
                        }
                    }
                }
            }
            else -> {

            }
        }
    }
}
