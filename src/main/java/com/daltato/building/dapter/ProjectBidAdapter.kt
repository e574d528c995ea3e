/*
 * Fills the shared detail row with one bid, showing five of its six lines.
 */
package com.daltato.building.dapter

import android.view.View
import android.widget.TextView
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.daltato.building.R
import com.daltato.building.model.entity.Project

class ProjectBidAdapter : BaseQuickAdapter<Project.Bid, BaseViewHolder>(
    R.layout.building_item_project_details_info) {
    override fun convert(helper: BaseViewHolder, item: Project.Bid) {
        val tv1 =helper.getView<TextView>(R.id.tv1)
        val tv2 =helper.getView<TextView>(R.id.tv2)
        val tv3 =helper.getView<TextView>(R.id.tv3)
        val tv4 =helper.getView<TextView>(R.id.tv4)
        val tv5 =helper.getView<TextView>(R.id.tv5)
        val tv6 =helper.getView<TextView>(R.id.tv6)
        // tv4 is hidden, so the visible order is winner, amount, notice number, win time, then
        // provincial number.
        tv4.visibility = View.GONE
        // The winner's name comes from the nested winner_detail, not from the bid itself.
        tv1.text = item.winner_detail.name
        tv2.text = "中标金额：" + item.won_amount
        tv3.text = "通知书编号：" + item.notice_number
        tv5.text = "中标时间：" + item.won_at
        tv6.text = "省级编号：" + item.province_notice_number
    }
}
