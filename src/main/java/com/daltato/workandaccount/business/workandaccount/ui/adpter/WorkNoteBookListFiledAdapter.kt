/*
 * Binds one row of settled notebooks: a type tag whose text and colours depend on identity 2
 * versus anything else, the name, and the settlement date formatted from status_time, with a
 * missing time formatted as 0. The four registered child views report taps through the adapter's
 * item-child click listener, which is set by whoever owns the adapter.
 */
package com.daltato.workandaccount.business.workandaccount.ui.adpter

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteEntity
import com.daltato.workandaccount.widget.calendar.density.DateUtils

class WorkNoteBookListFiledAdapter : BaseQuickAdapter<RecordNoteEntity, BaseViewHolder>(R.layout.item_work_note_book_file, mutableListOf()) {
    override fun convert(helper: BaseViewHolder, item: RecordNoteEntity) {
        helper
                .setText(R.id.tvType, if (item.identity == 2) "个人记工" else "班组记工")
                .setText(R.id.tvDate, "结清日期：${DateUtils.formatEpochDate(item.status_time ?: 0L)}")
                .setBackgroundColor(R.id.tvType, if (item.identity == 2) Color.parseColor("#FFEFD1") else Color.parseColor("#DBF1FF"))
                .setTextColor(R.id.tvType, if (item.identity == 2) Color.parseColor("#FE8D29") else ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setText(R.id.tvName, item.name)
                .addOnClickListener(R.id.llName)
                .addOnClickListener(R.id.tvEnter)
                .addOnClickListener(R.id.llRecover)
                .addOnClickListener(R.id.llDelete)

    }
}
