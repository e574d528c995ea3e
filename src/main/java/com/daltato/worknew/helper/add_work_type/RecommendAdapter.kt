/*
 * List of recommended WorkTypeInfo rows whose check icon follows a SelectManager rather than
 * fields on the items. The ISelectListener methods pass selection changes from outside to that
 * manager, and convert reads the manager's status by adapter position.
 */
package com.daltato.worknew.helper.add_work_type

import com.daltato.widget.select.ISelectListener
import com.daltato.widget.select.SelectManager
import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder
import com.daltato.work.R
import com.daltato.worknew.helper.add_work_type.entity.WorkTypeInfo

class RecommendAdapter : BaseQuickAdapter<WorkTypeInfo, BaseViewHolder>(R.layout.worknew_rv_item_add_work_type_recommend, null), ISelectListener {

    override fun cancelAllOut() {
        selectManager.cancelAll()
    }

    override fun setNotSelectOut(pos: Int) {
        selectManager.setNotSelect(pos)
    }

    override fun setSelectOut(pos: Int) {
        selectManager.setSelectOut(pos)
    }
    private val selectManager = SelectManager(true).apply {
        setCanReverseSelect(false)
    }

    override fun convert(holder: BaseViewHolder, item: WorkTypeInfo) {
        holder.setText(R.id.tvContent, item.name)
        // The status is looked up by holder.adapterPosition, so it follows the row position, not
        // the item.
        holder.setVisible(R.id.imgChoose, selectManager.getSelectStatus(holder.adapterPosition))
    }

    /**
     * True when the manager reports position pos as unselected.
     */
    fun isNotSelected(pos: Int) = !selectManager.getSelectStatus(pos)
}
