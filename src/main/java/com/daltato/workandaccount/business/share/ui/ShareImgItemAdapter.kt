/*
 * Binds each HomeStatisticsDataNew summary row of the share image. Each row gets its title, its
 * top content prefixed with centerTopTitle when that is set, an overtime line, a record count, and
 * a blue or orange background chosen by isGong. Type 1 rows can also show a wage. setCurrentUserId
 * should be called before binding, because the wage check looks up WorkerCache.counts by that id.
 */
package com.daltato.workandaccount.business.share.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.workandaccount.R
import com.daltato.workandaccount.component.WorkerCache
import com.daltato.workandaccount.entity.HomeStatisticsDataNew
import com.daltato.workandaccount.widget.calendar.density.TextTruncator

class ShareImgItemAdapter :  BaseQuickAdapter<HomeStatisticsDataNew, BaseViewHolder>(R.layout.workandaccount_item_share_img)  {

    private var currentUserId: String = ""
    override fun convert(helper: BaseViewHolder, item: HomeStatisticsDataNew) {
        helper
            .setText(R.id.tvTitleWd,
                item.title
            )
            .setText(
                R.id.tvContentTopWd,
                if (item.centerTopTitle.isEmpty()){
                    // Example: centerTopTitle "上班" and topContent "2个工" show as "上班：2个工". An empty
                    // centerTopTitle shows topContent alone.
                    item.topContent
                }else "${item.centerTopTitle}：${item.topContent}"
            )
            .setText(
                R.id.tvContentBottomWd,
                "加班：${item.bottomContent}"
            )
            .setText(
                R.id.tvNumberWd,
                "${item.count}笔"
            )
            .setVisible(R.id.tvNumberWd, item.count > 0)
            .setGone(R.id.tvContentBottomWd, item.bottomContent.isNotEmpty())

        helper.setBackgroundRes(
            R.id.rlStatistical,
            if (item.isGong) R.drawable.shape_waterdetail_blue else R.drawable.shape_waterdetail_orange
        )
        // The wage view is reset on every bind because holders are recycled, so a wage from a type
        // 1 row cannot linger on another row. It is enabled again only for type 1 rows when
        // WorkerCache.counts holds 1 for currentUserId. In that case the wage, with null treated
        // as "0", goes through TextTruncator.truncateWithEllipsis with a limit of 10.
        helper.setGone(R.id.tvWage, false)
        when(item.type){
            1-> {
                //点工
                if (WorkerCache.counts[currentUserId]==1){
                    val wage = "￥${TextTruncator.truncateWithEllipsis(item.wage ?: "0",10)}"
                    helper.setText(R.id.tvWage, wage)
                    helper.setGone(R.id.tvWage,  true)
                }
            }
            else->{

            }
        }

    }
    fun setCurrentUserId(currentUserId: String) {
        this.currentUserId= currentUserId
    }
}
