/*
 * Lists watermark templates with an icon and a name. Only the row at selectedPosition shows the
 * llMarkEditBorder outline, and getSelectedItem returns that row's bean.
 */
package com.daltato.workandaccount.business.watermark.ui.adapter

import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.watermark.entity.WatermarkBean

class WatermarkListAdapter : BaseQuickAdapter<WatermarkBean, BaseViewHolder>(R.layout.item_watermark_list) {

    /**
     * Starts at 0, so the first item counts as selected. It is compared with layoutPosition, so
     * rows redraw only after the caller refreshes them.
     */
    var selectedPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: WatermarkBean) {

        holder.setImageResource(R.id.llMarkImg, item.img)
        holder.setText(R.id.llMarkName, item.name)
        if (selectedPosition == holder.layoutPosition) {
            if (item.mark != null) {
                holder.setGone(R.id.llMarkEdit, true)
            } else {
                holder.setGone(R.id.llMarkEdit, true)
            }

            // The border is the only view that differs between the selected and unselected rows.
            holder.setGone(R.id.llMarkEditBorder, false)
        } else {
            holder.setGone(R.id.llMarkEdit,true)
            holder.setGone(R.id.llMarkEditBorder, true)
        }
    }

    /**
     * Returns null when the index is out of range, for example -1 or any index on an empty list.
     */
    fun getSelectedItem(): WatermarkBean? {
        if (selectedPosition >= 0 && selectedPosition < data.size) {
            return data[selectedPosition]
        }
        return null
    }
}
