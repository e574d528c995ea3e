/*
 * Sectioned contact list. BaseSectionQuickAdapter sends header entries to convertHead with
 * item_note_contact_header and all others to convert with item_contact, where item.t holds the
 * ContactEntity. Rows follow ContactAdapter's avatar, name and phone rules, but the selection icon
 * depends only on isSelected and there is no divider or status label.
 */
package com.daltato.workandaccount.business.contact.ui.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.workandaccount.R
import com.daltato.workandaccount.entity.NoteContactSectionEntity

class NoteContactAdapter(list: MutableList<NoteContactSectionEntity> = mutableListOf()) : BaseSectionQuickAdapter<NoteContactSectionEntity, BaseViewHolder>(R.layout.item_contact, R.layout.item_note_contact_header, list) {

    /**
     * tvPhone is set to GONE when tel is null or empty. The ivSetting click is registered so the
     * adapter's child-click listener receives it.
     */
    override fun convert(helper: BaseViewHolder, item: NoteContactSectionEntity) {
        val name = item.t.name ?: ""
        val nameLength = name.length
        helper.setImageResource(
            R.id.ivSelect,
            if (item.t.isSelected) R.mipmap.workandaccount_ic_selected_true else R.mipmap.workandaccount_ic_selected_false
        )
            .setBackgroundColor(R.id.tvAvatarName, item.t.getAvatarColor())
            .setText(
                R.id.tvAvatarName,
                when {
                    item.t.isSelf() -> "自己"
                    nameLength <= 0 -> ""
                    nameLength != 1 && nameLength != 2 -> (item.t.name ?: "").substring(nameLength - 2, nameLength)
                    else -> item.t.name ?: ""
                }
            )
            .setText(R.id.tvName, (item.t.name ?: "") + if (item.t.isSelf()) "（自己）" else "")
            .setText(R.id.tvPhone, item.t.tel ?: "")
            .setGone(R.id.tvPhone, !item.t.tel.isNullOrEmpty())
            .addOnClickListener(R.id.ivSetting)
    }

    /**
     * The tvOpt action is visible only when isShowRightOpt is true. Its click is registered, so
     * the child-click listener gets it with the header's position.
     */
    override fun convertHead(helper: BaseViewHolder, item: NoteContactSectionEntity) {
        helper.setText(R.id.tvTitle, item.header)
            .setText(R.id.tvOpt, item.rightOptText)
            .setGone(R.id.tvOpt, item.isShowRightOpt)
            .addOnClickListener(R.id.tvOpt)
    }
}
