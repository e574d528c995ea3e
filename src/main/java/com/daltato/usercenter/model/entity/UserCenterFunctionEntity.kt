/*
 * Describes one user-center function entry: its icon, label and badge state, plus a click
 * callback. The callback receives this same entry, so a handler can update the entry's own counts
 * or flags.
 */
package com.daltato.usercenter.model.entity

class UserCenterFunctionEntity(
        var iconId: Int = 0, var isGifIcon:Boolean=false,var name: String = "", var isNew: Boolean = false,
        var numCount: Int = 0, var isShowRedPoint: Boolean = false,
        val onClickAction: (bean: UserCenterFunctionEntity) -> Unit
) {
    override fun toString(): String {
        return "UserCenterFunctionEntity(iconId=$iconId, name='$name', isNew=$isNew, numCount=$numCount, isShowRedPoint=$isShowRedPoint, onClickAction=$onClickAction)"
    }
}
