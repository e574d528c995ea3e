/*
 * Binds a chosen contact's avatar colour and short text into item_contact_chosen, with the same
 * text rule as ContactAdapter: 自己 for self, empty for a blank name, the last two characters for
 * names of three or more, otherwise the whole name.
 */
package com.daltato.workandaccount.business.contact.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.workandaccount.R
import com.daltato.workandaccount.entity.ContactEntity

class ContactChosenAdapter(list: List<ContactEntity>) : BaseQuickAdapter<ContactEntity, BaseViewHolder>(R.layout.item_contact_chosen, list) {

    override fun convert(helper: BaseViewHolder, item: ContactEntity) {
        val name = item.name ?: ""
        val nameLength = name.length
        helper.setBackgroundColor(R.id.tvAvatarName, item.getAvatarColor())
            .setText(
                R.id.tvAvatarName,
                when {
                    item.isSelf() -> "自己"
                    nameLength <= 0 -> ""
                    nameLength != 1 && nameLength != 2 -> (item.name ?: "").substring(nameLength - 2, nameLength)
                    else -> item.name ?: ""
                }
            )
    }
}
