/*
 * Called with a tapped worker row, it opens the single-worker statistics screen from the adapter's
 * context. It carries the fragment's note, the view model's bus type, note flag and date range,
 * and the worker's id and name.
 */
package com.daltato.workandaccount.business.billFlow

import com.daltato.workandaccount.business.billFlow.adapter.GroupBillFlowAdapterMate
import com.daltato.workandaccount.entity.StatisticalParamsEntity
import com.daltato.workandaccount.entity.WorkerBillEntity

class WorkMateItemClickListener(
    private val adapter: GroupBillFlowAdapterMate,
    private val fragment: GroupBillFlowStatisticsFragmentWorkMate
) : (WorkerBillEntity) -> Unit {

    fun openStatisticsDetail(item: WorkerBillEntity) {
        // Null view model and item fields become empty strings. hasNote is true only when isNote
        // equals "1", so a null flag gives false. recordType is always 1.
        GroupBillFlowStatisticsActivityV3Single.launchFromContext(
            context = adapter.context,
            params = StatisticalParamsEntity(
                show = true,
                noteId = fragment.noteId,
                noteName = fragment.noteName,
                recordType = 1,
                busType = fragment.viewModel.busType.orEmpty(),
                hasNote = fragment.viewModel.isNote.orEmpty() == "1",
                workerId = item.worker_id.orEmpty(),
                workerName = item.name.orEmpty(),
                startTime = fragment.viewModel.startTime.orEmpty(),
                endTime = fragment.viewModel.endTime.orEmpty()
            )
        )
    }

    override fun invoke(item: WorkerBillEntity) {
        openStatisticsDetail(item)
    }
}
