/*
 * Fills the shared detail row with one contract, showing five of its six lines.
 */
package com.daltato.building.dapter

import android.view.View
import android.widget.TextView
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.daltato.building.R
import com.daltato.building.model.entity.Contract

class ProjectContractsAdapter : BaseQuickAdapter<Contract, BaseViewHolder>(
    R.layout.building_item_project_details_info) {
    override fun convert(helper: BaseViewHolder, item: Contract) {
        val tv1 =helper.getView<TextView>(R.id.tv1)
        val tv2 =helper.getView<TextView>(R.id.tv2)
        val tv3 =helper.getView<TextView>(R.id.tv3)
        val tv4 =helper.getView<TextView>(R.id.tv4)
        val tv5 =helper.getView<TextView>(R.id.tv5)
        val tv6= helper.getView<TextView>(R.id.tv6)
        // tv4 is hidden, so the provincial number and signing time move to the fifth and sixth
        // lines.
        tv4.visibility = View.GONE
        // The contract type is shown without a label, as the row heading.
        tv1.text = item.type
        tv2.text = "编号：" + item.number
        tv3.text = "金额：" + item.amount
        tv5.text = "省级编号：" + item.province_number
        tv6.text = "签订时间：" + item.signed_at
    }
}
