/*
 * Comment dialog listener that just calls dismissSafely on the dialog it receives, with no other
 * effect.
 */
package com.daltato.work.findworker.fragment

import com.base.util.dialog.CommentDialogFragment
import com.base.util.dialog.CommentDialogListener

internal object DismissDialogListener : CommentDialogListener {
    override fun onClick(sweetAlertDialog: CommentDialogFragment) {
        sweetAlertDialog.dismissSafely()
    }
}
