/*
 * Lists district names as text rows and colors the row equal to selectedDistrict with colorPrimary
 * and every other row with colorBlack33.
 */
package com.daltato.workandaccount.business.watermark.ui.adapter

import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder
import com.daltato.workandaccount.R

class DistrictSelectAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_district_select) {


    /**
     * Matched by string equality in convert. Changing it does not rebind any row, so the caller
     * must refresh the list before the colors change.
     */
    var selectedDistrict: String = ""

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvDistrict, item)
        if (selectedDistrict == item){
            holder.setTextColor(R.id.tvDistrict,context.resources.getColor(R.color.colorPrimary))
        }else{
            holder.setTextColor(R.id.tvDistrict,context.resources.getColor(R.color.colorBlack33))
        }
    }
}
