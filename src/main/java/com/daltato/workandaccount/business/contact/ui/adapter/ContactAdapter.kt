/*
 * Binds ContactEntity rows into item_contact: a divider between neighbours sharing a suspension
 * tag, a selection icon, avatar text, name, phone, a red status label and a clickable settings
 * icon. showSuspension, showSetting, showDeletedLabel and chooseType are read on every bind, so
 * changing them takes effect once rows are rebound.
 */
package com.daltato.workandaccount.business.contact.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.workandaccount.R
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.ktx.isYes

class ContactAdapter(
    private val mList: MutableList<ContactEntity>,
    var chooseType: Int = 1
) : BaseQuickAdapter<ContactEntity, BaseViewHolder>(R.layout.item_contact, mList) {

    var showSuspension = true
    var showSetting = true
    /** 是否将已删除标签显示为「已删除」（否则显示「已离场」） */
    var showDeletedLabel = false

    /**
     * Only deleted contacts get a label; every other contact gets an empty string, so tvStatus
     * shows no text.
     */
    private fun getStatusText(item: ContactEntity): String {
        return when {
            item.is_deleted.isYes() -> if (showDeletedLabel) "已删除" else "已离场"
            else -> ""
        }
    }

    override fun convert(helper: BaseViewHolder, item: ContactEntity) {
        // The divider shows only when showSuspension is on, the row is not the last one and the
        // next item has the same suspension tag. For example, tags A, A, B draw a line under row 0
        // but not under row 1.
        var isShowLine = showSuspension && helper.layoutPosition < mList.size - 1
        if (isShowLine) {
            isShowLine = TextUtils.equals(item.getSuspensionTag(), getItem(helper.layoutPosition + 1)?.getSuspensionTag())
        }
        val name = item.name ?: ""
        val nameLength = name.length
        helper.setVisible(R.id.vContactLine, isShowLine)
            .setImageResource(
                R.id.ivSelect,
                when {
                    // is_in_work_note takes precedence over isSelected, so a contact already in
                    // the work note shows the disabled icon whatever its selection state.
                    item.is_in_work_note.isYes() -> R.mipmap.workandaccount_ic_selected_enable_false
                    item.isSelected -> R.mipmap.workandaccount_ic_selected_true
                    else -> R.mipmap.workandaccount_ic_selected_false
                }
            )
            .setGone(R.id.ivSelect, chooseType == 2)
            .setBackgroundColor(R.id.tvAvatarName, item.getAvatarColor())
            .setText(
                R.id.tvAvatarName,
                when {
                    item.isSelf() -> "自己"
                    nameLength <= 0 -> ""
                    // Names of three or more characters show their last two characters, so "ABCD"
                    // shows "CD". One- and two-character names show in full, and the contact's own
                    // row shows 自己 instead.
                    nameLength != 1 && nameLength != 2 -> name.substring(nameLength - 2, nameLength)
                    else -> item.name ?: ""
                }
            )
            .setText(R.id.tvName, (item.name ?: "") + if (item.isSelf()) "（自己）" else "")
            .setText(R.id.tvPhone, item.tel ?: "")
            .setGone(R.id.tvPhone, !item.tel.isNullOrEmpty())
            .setText(R.id.tvStatus, getStatusText(item))
            .setTextColor(R.id.tvStatus, 0xFFFF0000.toInt())
            .setVisible(R.id.ivSetting, showSetting)
            .addOnClickListener(R.id.ivSetting)
    }
}
