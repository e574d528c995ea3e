/*
 * Binds a ContactEntity into each row of a list of workers, showing the name cut down by
 * TextHelper, a tips line only on the first row, and two buttons whose clicks go to the adapter's
 * child-click listener.
 */
package com.daltato.workandaccount.home.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.utils.text.TextHelper
import com.daltato.workandaccount.R
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.ktx.show

class NoRecordWorkerAdapter : BaseQuickAdapter<ContactEntity, BaseViewHolder>(
    R.layout.item_no_record_worker){

    override fun convert(helper: BaseViewHolder, item: ContactEntity) {
        val tvTips = helper.getView<TextView>(R.id.tvTips)
        // Rows below the first use INVISIBLE rather than GONE, so the tips line still takes up
        // space and every row keeps the same height.
        if (helper.adapterPosition == 0) {
            tvTips.show()
        } else {
            tvTips.visibility = View.INVISIBLE
        }
        val tvAvatarName = helper.getView<TextView>(R.id.tvAvatarName)
        // A null name shows as an empty string, and the text is cut to 6 through
        // TextHelper.truncateWithEllipsis.
        tvAvatarName.text = TextHelper.truncateWithEllipsis(item.name?:"",6)
        helper.addOnClickListener(R.id.ivSelect)
        helper.addOnClickListener(R.id.ivSetting)
    }

}
