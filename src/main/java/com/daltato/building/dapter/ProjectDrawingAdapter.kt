/*
 * Binds one drawing-review record per row into the shared six-line details layout, which
 * QualificationsListAdapter also uses. Only the first four text lines are filled, each with a
 * fixed label before the record's value, and the last two lines are hidden on every bind.
 */
package com.daltato.building.dapter

import android.view.View
import android.widget.TextView
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.daltato.building.R
import com.daltato.building.model.entity.DrawingExamine

class ProjectDrawingAdapter : BaseQuickAdapter<DrawingExamine, BaseViewHolder>(R.layout.building_item_project_details_info) {
    override fun convert(helper: BaseViewHolder, item: DrawingExamine) {
        val tv1 = helper.getView<TextView>(R.id.tv1)
        val tv2 = helper.getView<TextView>(R.id.tv2)
        val tv3 = helper.getView<TextView>(R.id.tv3)
        val tv4 = helper.getView<TextView>(R.id.tv4)
        val tv5 = helper.getView<TextView>(R.id.tv5)
        val tv6 = helper.getView<TextView>(R.id.tv6)
        // Both extra lines are set to GONE on each bind, so every row collapses to the four lines
        // filled below.
        tv5.visibility=View.GONE
        tv6.visibility=View.GONE
        tv1.text="审核编号："+item?.examine_contract_number
        tv2.text="勘察单位："+item?.survey_enterprise_name
        tv3.text="设计单位："+item?.design_enterprise_name
        tv4.text="审查机构："+item?.examine_enterprise_name
    }


}
