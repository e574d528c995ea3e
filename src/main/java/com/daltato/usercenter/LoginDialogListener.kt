/*
 * Positive-button listener for a common dialog; each click calls
 * ReleaseResultRouter.openReleaseResult().
 */
package com.daltato.usercenter

import com.base.util.dialog.CommonDialog
import router.work.ReleaseResultRouter

internal class LoginDialogListener : CommonDialog.PositiveClickListener {
    override fun onClick() {
        ReleaseResultRouter.openReleaseResult()
    }
}
