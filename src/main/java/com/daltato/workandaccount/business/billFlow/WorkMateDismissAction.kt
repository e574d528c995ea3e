/*
 * Makes a DialogFragment dismissable by calling this object as a function;
 * dismissAllowingStateLoss also closes after state is saved.
 */
package com.daltato.workandaccount.business.billFlow

import androidx.fragment.app.DialogFragment

object WorkMateDismissAction : (DialogFragment) -> Unit {
    fun dismissDialog(dialog: DialogFragment) {
        dialog.dismissAllowingStateLoss()
    }

    override fun invoke(dialog: DialogFragment) {
        dismissDialog(dialog)
    }
}
