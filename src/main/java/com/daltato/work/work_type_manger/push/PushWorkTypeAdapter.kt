/*
 * Adapter for the push worker-type list: each row's binding gets its WorkerTypeEntity, and
 * executePendingBindings applies it at once, so a recycled row never briefly shows the previous
 * item.
 */
package com.daltato.work.work_type_manger.push

import com.base.model.entity.WorkerTypeEntity
import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseDataBindingHolder
import com.daltato.work.R
import com.daltato.work.databinding.WorkRvItemManagePushWorkTypeBinding

class PushWorkTypeAdapter :
    BaseQuickAdapter<WorkerTypeEntity, BaseDataBindingHolder<WorkRvItemManagePushWorkTypeBinding>>(
        R.layout.work_rv_item_manage_push_work_type
    ) {

    override fun convert(holder: BaseDataBindingHolder<WorkRvItemManagePushWorkTypeBinding>, item: WorkerTypeEntity) {
        // If the holder has no binding, the row is left unbound.
        holder.dataBinding?.setWorkerType(item)
        holder.dataBinding?.executePendingBindings()
    }
}
