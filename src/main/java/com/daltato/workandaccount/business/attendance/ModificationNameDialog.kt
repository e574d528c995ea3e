/*
 * Shows SingleInputDialog prefilled with the old name and keeps a trimmed copy of each edit. On
 * confirm it passes the name on only when it is non-empty; an empty entry leaves the dialog open.
 */
package com.daltato.workandaccount.business.attendance

import androidx.fragment.app.FragmentManager
import com.daltato.workandaccount.widget.dialog.SingleInputDialog

/**
 * 修改工友姓名：输入框预填旧名，确认且不为空时回调新名。
 */
object ModificationNameDialog {

    fun show(manager: FragmentManager?, name: String?, onConfirm: (String) -> Unit) {
        // Starts as the old name, so confirming without typing returns it unchanged.
        var input = name ?: ""
        SingleInputDialog.show(
            manager,
            "修改姓名",
            inputTitle = "姓名:",
            preFillText = name ?: "",
            inputHintText = "请输入姓名",
            onInputChanged = { input = it?.toString()?.trim() ?: "" },
            onPositiveClick = { dialog ->
                if (input.isNotEmpty()) {
                    onConfirm(input)
                    dialog.dismissAllowingStateLoss()
                }
            }
        )
    }
}
