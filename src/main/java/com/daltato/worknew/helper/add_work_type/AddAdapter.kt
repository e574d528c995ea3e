/*
 * Binds each WorkTypeInfo in a BaseQuickAdapter list to one row: its name goes into tvContent, and
 * the imgCheck icon shows only while isChecking() returns true.
 */
package com.daltato.worknew.helper.add_work_type

import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder
import com.daltato.work.R
import com.daltato.worknew.helper.add_work_type.entity.WorkTypeInfo

class AddAdapter : BaseQuickAdapter<WorkTypeInfo, BaseViewHolder>(R.layout.worknew_rv_item_add_work_type_add) {
    override fun convert(holder: BaseViewHolder, item: WorkTypeInfo) {
        holder.setText(R.id.tvContent, item.name)
        holder.setVisible(R.id.imgCheck, item.isChecking())
    }
}
