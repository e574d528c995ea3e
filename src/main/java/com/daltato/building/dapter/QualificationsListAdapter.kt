/*
 * Reuses ProjectDrawingAdapter's six-line layout for certificates. tv1 and tv2 carry the
 * certificate and enterprise names, tv3 and tv4 carry the number and issuing authority, and tv6
 * carries the expiry date.
 */
package com.daltato.building.dapter

import android.view.View
import android.widget.TextView
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.daltato.building.R
import com.daltato.building.model.entity.QualificationsEntity

class QualificationsListAdapter :
        BaseQuickAdapter<QualificationsEntity, BaseViewHolder>(R.layout.building_item_project_details_info) {
    override fun convert(helper: BaseViewHolder, item: QualificationsEntity) {
        val tv1 = helper.getView<TextView>(R.id.tv1)
        val tv2 = helper.getView<TextView>(R.id.tv2)
        val tv3 = helper.getView<TextView>(R.id.tv3)
        val tv4 = helper.getView<TextView>(R.id.tv4)
        val tv5 = helper.getView<TextView>(R.id.tv5)
        val tv6 = helper.getView<TextView>(R.id.tv6)
        // Only tv5 is hidden here, while the drawing adapter hides both extra lines, so the expiry
        // date on tv6 shows as the fifth visible line.
        tv5.visibility = View.GONE
        tv1.text = item.name
        tv2.text = item.enterprise_detail_name
        tv3.text = "证书编号：" + item.certificate_number
        tv4.text = "发证机关：" + item.issued_by
        tv6.text = "有效期至：" + item.expire_at
    }
}
