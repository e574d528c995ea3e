/*
 * Adapter for manage-work-type rows. For system-recommended items it appends the 6-character
 * suffix "（智能推荐）" to the name and colors exactly that suffix with colorPrimary, using a span that
 * starts at the name's length. pushVisible hides or shows tvPush in every row.
 */
package com.daltato.work.work_type_manger

import com.base.model.entity.WorkerTypeEntity
import com.daltato.utils.ColorResUtils
import com.daltato.widget.bindingadpter.IColorSpanner
import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseDataBindingHolder
import com.daltato.work.R
import com.daltato.work.databinding.WorkRvItemManageWorkTypeBinding

class WorkTypeAdapter : BaseQuickAdapter<WorkerTypeEntity, BaseDataBindingHolder<WorkRvItemManageWorkTypeBinding>>(R.layout.work_rv_item_manage_work_type) {
    private var pushVisible = true


    override fun convert(
        holder: BaseDataBindingHolder<WorkRvItemManageWorkTypeBinding>,
        item: WorkerTypeEntity
    ) {
        holder.setGone(R.id.tvPush, !pushVisible)
        // isSystemComment is nullable; null is handled like false.
        if (item.isSystemComment == true) {
            holder.dataBinding?.setTitle(item.name + "（智能推荐）")
            holder.dataBinding?.setSpanners(listOf(object : IColorSpanner {
                override fun colorInt(): Int {
                    return ColorResUtils.getColor5(context, R.color.colorPrimary)
                }

                override fun startIndex(): Int {
                    return item.name.length
                }

                override fun len(): Int {
                    return 6
                }
            }))
        } else {
            holder.dataBinding?.setTitle(item.name)
            // Holders are reused, so the span must be cleared, or a previous item's highlight
            // would stay.
            holder.dataBinding?.setSpanners(null)
        }
        holder.dataBinding?.setWorkerType(item)
        // Applies the bindings now, so a reused row doesn't briefly show the old item.
        holder.dataBinding?.executePendingBindings()
    }

    /**
     * Does not notify the adapter, so rows already bound keep their old state until bound again.
     */
    fun setPushVisible(isVisible: Boolean) {
        pushVisible = isVisible
    }
}
