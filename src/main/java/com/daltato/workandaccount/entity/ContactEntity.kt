/*
 * Describes a contact (id, name, phone, colour and flags) that can be indexed by pinyin through
 * getTarget. It also holds mutable UI state for whether the contact is already noted or selected.
 */
package com.daltato.workandaccount.entity

import android.graphics.Color
import androidx.annotation.Keep
import com.daltato.workandaccount.ktx.isYes
import com.daltato.workandaccount.widget.index.entity.PinyinIndexEntity

@Keep
class ContactEntity(
    private val id: String? = "",
    var name: String? = "",
    var tel: String? = "",
    val name_color: String? = "",
    val is_in_work_note: Int = 0,
    val is_deleted: Int = 0,
    private val is_self: Int = 0,
    val worker_fee: WageRulesEntity? = null,
) : PinyinIndexEntity() {
    // 是否已记工
    var isAlreadyNoted: Boolean = false

    // 是否选择
    var isSelected: Boolean = false

    /**
     * 头像颜色
     */
    fun getAvatarColor() = try {
        // A null colour, or any string parseColor rejects by throwing, falls back to #58C7FF.
        Color.parseColor(name_color ?: "#58C7FF")
    } catch (e: Exception) {
        Color.parseColor("#58C7FF")
    }

    fun getPrimaryId() = id ?: ""

    val primaryId: String
        /**
         * The property getter would otherwise compile to getPrimaryId(), clashing with the
         * function above, so it is renamed on the JVM.
         */
        @JvmName("primaryIdValue") get() = getPrimaryId()

    /**
     * Gives the pinyin index the name to sort by, using an empty string when name is null.
     */
    override fun getTarget(): String {
        return name ?: ""
    }

    fun isSelf(): Boolean = isYes(is_self)
}
