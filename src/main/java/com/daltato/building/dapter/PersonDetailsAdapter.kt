/*
 * Fills the shared six-line detail row with one qualification of a person, using only four of its
 * lines.
 */
package com.daltato.building.dapter

import android.view.View
import android.widget.TextView
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.daltato.building.R
import com.daltato.building.model.entity.QualificationsEntity

class PersonDetailsAdapter : BaseQuickAdapter<QualificationsEntity, BaseViewHolder>(
    R.layout.building_item_project_details_info) {
    override fun convert(helper: BaseViewHolder, item: QualificationsEntity) {
        val tv1 =helper.getView<TextView>(R.id.tv1)
        val tv2 =helper.getView<TextView>(R.id.tv2)
        val tv3 =helper.getView<TextView>(R.id.tv3)
        val tv4 =helper.getView<TextView>(R.id.tv4)
        val tv5 =helper.getView<TextView>(R.id.tv5)
        val tv6 =helper.getView<TextView>(R.id.tv6)
        // Qualifications have only four fields, and the project adapters reuse this layout, so the
        // two unused lines are hidden here on every bind.
        tv5.visibility = View.GONE
        tv6.visibility = View.GONE
        // The type is shown bare; the other three lines get a Chinese label prefix.
        tv1.text = item.type
        tv2.text = "专业：" + item.major
        tv3.text = "证书编号：" + item.certificate_number
        tv4.text = "执业印章号：" + item.seal_number
    }
}
