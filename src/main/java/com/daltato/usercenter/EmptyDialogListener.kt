/*
 * Negative-button listener for a common dialog whose click does nothing.
 */
package com.daltato.usercenter

import com.base.util.dialog.CommonDialog

internal class EmptyDialogListener : CommonDialog.NegativeClickListener {
    override fun onClick() {

    }
}
