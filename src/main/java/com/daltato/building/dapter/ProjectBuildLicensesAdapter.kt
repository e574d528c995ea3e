/*
 * Fills the shared detail row with one building license, showing five lines with labels and units.
 */
package com.daltato.building.dapter

import android.view.View
import android.widget.TextView
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.daltato.building.R
import com.daltato.building.model.entity.BuildLicense

class ProjectBuildLicensesAdapter : BaseQuickAdapter<BuildLicense, BaseViewHolder>(
    R.layout.building_item_project_details_info) {
    override fun convert(helper: BaseViewHolder, item: BuildLicense) {
        val tv1 =helper.getView<TextView>(R.id.tv1)
        val tv2 =helper.getView<TextView>(R.id.tv2)
        val tv3 =helper.getView<TextView>(R.id.tv3)
        val tv4 =helper.getView<TextView>(R.id.tv4)
        val tv5 =helper.getView<TextView>(R.id.tv5)
        val tv6=helper.getView<TextView>(R.id.tv6)
        // tv5 is hidden, so area drops to the last line, right after the issue date.
        tv5.visibility = View.GONE
        tv1.text = "许可证编号：" + item.number
        tv2.text = "省级编号：" + item.province_number
        // Amounts are shown in 万元, so contract_amount 120 gives 合同金额：120万元.
        tv3.text = "合同金额：" + item.contract_amount + "万元"
        tv4.text = "发证日期：" + item.issued_at
        // Acreage gets a 平方米 suffix, e.g. 500 shows as 面积：500平方米.
        tv6.text = "面积：" + item.acreage + "平方米"
    }
}
