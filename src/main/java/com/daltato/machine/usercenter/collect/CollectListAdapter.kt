/*
 * Binds each collected entry to a row; the view button opens the details screen for the item's uu
 * and fragmentType, and the cancel button passes the row position to cancelCollectCallback for the
 * owner to handle.
 */
package com.daltato.machine.usercenter.collect

import android.view.View
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.daltato.machine.R
import com.daltato.machine.common.fragment.MacInfoDetailsFragment
import com.daltato.machine.model.entity.SortMacInfo

class CollectListAdapter(val fragmentType: String) : BaseQuickAdapter<SortMacInfo, BaseViewHolder>(
    R.layout.machine_item_collect_list
) {
    var cancelCollectCallback: ((Int) -> Unit)? = null
    override fun convert(
        helper: BaseViewHolder,
        item: SortMacInfo
    ) {
        helper.setText(R.id.tvTitle, item.title)
        helper.setText(R.id.tvArea, item.area)
        helper.setText(R.id.tvTime, item.time)
        helper.getView<View>(R.id.tvLook)
            .setOnClickListener { MacInfoDetailsFragment.launch(
                baseActivity,
                item.uu,
                fragmentType
            ) }
        helper.getView<View>(R.id.tvCancelCollect)
            .setOnClickListener {
                // Position is read at click time, not bind time, so it tracks earlier removals;
                // with no callback set the click does nothing.
                cancelCollectCallback?.invoke(
                    helper.adapterPosition
                )
            }
    }

}
