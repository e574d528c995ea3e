/*
 * Binds each profile-view record to its list row, filling the name and phone title, the view time,
 * the introduction and the address, and routes taps on the check button to the adapter's
 * child-click listener.
 */
package com.daltato.work.findworker.records

import com.base.base.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.daltato.work.R
import com.daltato.work.model.entity.FindWorkerViewRecordEntity

class FindWorkerRecordAdapter :
    BaseQuickAdapter<FindWorkerViewRecordEntity.ItemData, BaseViewHolder>(R.layout.work_item_find_worker_records, mutableListOf()) {

    override fun convert(helper: BaseViewHolder, item: FindWorkerViewRecordEntity.ItemData) {
        // Each nullable field falls back to an empty string, so a record with no user_name and tel
        // "123" shows the title " 123" rather than "null 123".
        helper.setText(R.id.tvTitle, "${item.user_name ?: ""} ${item.tel ?: ""}")
            .setText(R.id.tvData, "${item.view_time_str ?: ""}查看了你")
            .setText(R.id.tvContent, item.introduce ?: "")
            .setText(R.id.tvLocation, item.address ?: "")
            .setGone(R.id.tvContent, !item.introduce.isNullOrEmpty())
            .addOnClickListener(R.id.tvCheck)
    }
}
