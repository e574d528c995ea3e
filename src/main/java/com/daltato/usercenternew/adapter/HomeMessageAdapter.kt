/*
 * Binds each HomeMessageEntity to a data-bound list row and shows or hides the row's unread
 * marker. The adapter starts with an empty list, so rows appear only after data is given to it.
 */
package com.daltato.usercenternew.adapter

import android.view.View
import android.widget.TextView
import com.daltato.usercenter.R
import com.daltato.usercenter.databinding.UsercenterItemHomemessageBinding
import com.daltato.usercenternew.entity.HomeMessageEntity
import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseDataBindingHolder

class HomeMessageAdapter :
    BaseQuickAdapter<HomeMessageEntity, BaseDataBindingHolder<UsercenterItemHomemessageBinding>>(
        R.layout.usercenter_item_homemessage,
        arrayListOf()
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<UsercenterItemHomemessageBinding>,
        item: HomeMessageEntity
    ) {
        holder.dataBinding?.setHomeMessage(item)
        // GONE frees the marker's space in the row, and a false or null showUnRead hides it.
        holder.getView<TextView>(R.id.tvUnRead).visibility =
            if (item?.showUnRead == true) View.VISIBLE else View.GONE
    }
}
