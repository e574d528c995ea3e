package com.daltato.workandaccount.business.billFlow

import com.daltato.workandaccount.business.billFlow.adapter.GroupBillFlowAdapterMate
import com.daltato.workandaccount.entity.StatisticalParamsEntity
import com.daltato.workandaccount.entity.WorkerBillEntity

/**
 * This can be passed directly as an item-click lambda; invoke just forwards to
 * openStatisticsDetail.
 */
class WorkMateItemClickListener(
    private val adapter: GroupBillFlowAdapterMate,
    private val fragment: GroupBillFlowStatisticsFragmentWorkMate
) : (WorkerBillEntity) -> Unit {

    fun openStatisticsDetail(item: WorkerBillEntity) {
        GroupBillFlowStatisticsActivityV3Single.launchFromContext(
            context = adapter.context,
            entity = StatisticalParamsEntity(
                isShow = true,
                noteId = fragment.noteId,
                noteName = fragment.noteName,
                type = 1,
                workerId = fragment.viewModel.workerId.orEmpty(),
                isOwner = fragment.viewModel.bookId.orEmpty() == "1",
                workerDayId = item.worker_id.orEmpty(),
                childTypeId = item.name.orEmpty(),
                sortType = fragment.viewModel.sortType.orEmpty(),
                typeFilter = fragment.viewModel.typeFilter.orEmpty()
            )
        )
    }

    override fun invoke(item: WorkerBillEntity) {
        openStatisticsDetail(item)
    }
}
