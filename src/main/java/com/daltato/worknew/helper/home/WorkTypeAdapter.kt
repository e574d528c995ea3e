/*
 * Binds work-type names into rows and tracks a selected row through a SelectManager. setSelectOut,
 * the ISelectListener hook, changes the selection, and convert reads it back by adapter position
 * to style each row. A check icon marks items under or failing review.
 */
package com.daltato.worknew.helper.home

import android.widget.TextView
import com.daltato.utils.ColorResUtils
import com.daltato.utils.system.ScreenUtil
import com.daltato.widget.select.ISelectListener
import com.daltato.widget.select.SelectManager
import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder
import com.daltato.work.R
import com.daltato.worknew.helper.add_work_type.entity.WorkTypeInfo

class WorkTypeAdapter : BaseQuickAdapter<WorkTypeInfo, BaseViewHolder>(R.layout.worknew_rv_item_helper_home_work_type), ISelectListener {

    private val selectManager = SelectManager().apply {
        setCanReverseSelect(false)
    }

    override fun convert(helper: BaseViewHolder, item: WorkTypeInfo) {
        val tvContent = helper.getView<TextView>(R.id.tvContent)
        val text = item.name
        tvContent.text = text
        // Sets 10dp of left and right padding, converted to pixels; top and bottom padding are
        // zero.
        tvContent.setPadding(ScreenUtil.dpToPx(context, 10f), 0, ScreenUtil.dpToPx(context, 10f), 0)
        val paint = tvContent.paint
        // Both branches set color and fake bold because row views are recycled; dropping either
        // one would leave a previous row's style.
        if (selectManager.getSelectStatus(helper.adapterPosition)) {
            tvContent.apply {
                setTextColor(ColorResUtils.getColor5(context, R.color.colorTextBlack))
            }
            paint.isFakeBoldText = true

        } else {
            tvContent.apply {

                setTextColor(ColorResUtils.getColor5(context, R.color.worknew_colorTextGray))
            }
            paint.isFakeBoldText = false

        }
        // The check icon shows while the item is under review or after its review failed.
        helper.setVisible(R.id.imgCheck, item.isChecking() || item.isCheckFail())

    }

    /**
     * Only updates the selection state; rows change style the next time convert binds them.
     */
    override fun setSelectOut(pos: Int) {
        selectManager.setSelect(pos)
    }
}
