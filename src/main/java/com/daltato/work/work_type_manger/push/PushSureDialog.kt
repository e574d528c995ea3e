/*
 * Confirmation dialog for pushing a worker type: the caller fills the three properties, and
 * setupDialog then wires the two buttons and the type label. Both buttons dismiss the dialog first
 * and then run their optional callback, so a callback that opens another dialog or screen starts
 * after this one has closed.
 */
package com.daltato.work.work_type_manger.push

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.daltato.scafold.basebinding.BaseDialogFragment
import com.daltato.scafold.baseui.BaseActivity
import com.daltato.work.R

/**
 * 确认推送工种弹框
 */
class PushSureDialog : BaseDialogFragment() {

    var sureAction: (() -> Unit)? = null
    var cancelAction: (() -> Unit)? = null
    var workType: String? = null

    override fun getLayoutRes(): Int = R.layout.work_dialog_work_type_sure_push

    override fun setupDialog(dialog: Dialog?) {
        dialog?.findViewById<View>(R.id.tvOk)?.setOnClickListener {
            dismissSafely()
            sureAction?.invoke()
        }
        dialog?.findViewById<View>(R.id.tvCancel)?.setOnClickListener {
            dismissSafely()
            cancelAction?.invoke()
        }
        // A null workType leaves the label empty.
        dialog?.findViewById<TextView>(R.id.tvWorkType)?.text = workType
    }

    companion object {

        /**
         * The properties are set before showDialog so they are already in place when setupDialog
         * reads them.
         */
        fun show(
            activity: BaseActivity,
            workType: String?,
            onSure: () -> Unit,
            onCancel: () -> Unit,
        ) {
            val dialog = PushSureDialog()
            dialog.workType = workType
            dialog.sureAction = onSure
            dialog.cancelAction = onCancel
            dialog.showDialog(activity.supportFragmentManager)
        }
    }
}
