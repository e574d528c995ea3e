/*
 * Shows each area as a TextView whose text color and background follow the selection state held in
 * a SelectManager. Outside code picks a row through setSelectOut. convert then asks the manager
 * about each row's adapter position while binding.
 */
package com.daltato.worknew.helper.home

import android.graphics.Color
import android.widget.TextView
import com.daltato.common.locarea.AreaHaveZone
import com.daltato.utils.ColorResUtils
import com.daltato.widget.select.ISelectListener
import com.daltato.widget.select.SelectManager
import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder
import com.daltato.work.R

class AreaAdapter :
    BaseQuickAdapter<AreaHaveZone, BaseViewHolder>(R.layout.worknew_rv_item_helper_home_area),
    ISelectListener {

    private val selectManager: SelectManager

    /**
     * Only stores the position in selectManager; rows pick up the new look when convert next binds
     * them.
     */
    override fun setSelectOut(position: Int) {
        selectManager.setSelect(position)
    }

    override fun convert(holder: BaseViewHolder, item: AreaHaveZone) {
        // The item layout's root view must be a TextView, or this cast throws.
        val text = holder.itemView as TextView
        text.text = item.name
//        字体颜色设置
        if (selectManager.getSelectStatus(holder.adapterPosition)) {
            text.setTextColor(Color.parseColor("#fffea733"))
            text.setBackgroundResource(R.drawable.worknew_helper_addworktype_area_s)
        } else {
            text.setBackgroundResource(R.drawable.worknew_helper_addworktype_area_ns)
            text.setTextColor(ColorResUtils.getColor5(context,R.color.colorTextGray))
        }
    }

    init {
        selectManager =
            SelectManager()
        selectManager.setCanReverseSelect(false)
    }
}
