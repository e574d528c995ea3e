/*
 * Shows a dialog with two choices: one closes the hosting activity, and the other closes it and
 * then opens the person-info editor with a null argument.
 */
package com.daltato.work.findjob.editinfo

import android.app.Dialog
import android.view.View
import com.base.base.BaseDialogFragment
import com.base.util.IntentBuilder
import com.daltato.work.R

class BaseInfoEditFinishDialog : BaseDialogFragment() {

    override fun getLayoutRes(): Int {
        return R.layout.work_base_info_edit_finish
    }

    override fun initDialog(dialog: Dialog) {

        dialog.findViewById<View>(R.id.tvFinish).setOnClickListener {
            IntentBuilder.getInstance().finish(baseActivity)
        }
        dialog.findViewById<View>(R.id.tvFinishMore).setOnClickListener {
            IntentBuilder.getInstance().finish(baseActivity)
            EditPersonInfoFragment.launch(baseActivity, null)
        }

        // Both calls run after the listeners are set, so the dialog is meant to close only through
        // its two buttons.
        disableCancelable(dialog)
        disableCanceledOnTouchOutside(dialog)
    }

}
