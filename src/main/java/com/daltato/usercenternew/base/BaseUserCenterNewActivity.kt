/*
 * Base class for binding-enabled screens that turns a reported BaseError into feedback for the
 * user. ErrorHandler gets the first chance at the code and message, and only if it declines is an
 * alert dialog shown with the message. A null error is ignored.
 */
package com.daltato.usercenternew.base

import com.daltato.common.dialog.showCommonDialog
import com.daltato.common.errorhandler.ErrorHandler
import com.daltato.scafold.BaseError
import com.daltato.scafold.basebinding.BaseBindActivity

abstract class BaseUserCenterNewActivity: BaseBindActivity() {
    private val errorChecker = ErrorHandler()

    private fun showError(error: BaseError?) {
        error?.let {
            if (!errorChecker.handleError(baseActivity, it.code, it.msg, true)) {
                showCommonDialog {
                    title = "温馨提示"
                    message = it.msg
                }
            }
        }
    }

    override fun handleUiEvent(error: BaseError?) {
        showError(error)
    }

    override fun isBindingEnabled() = true
}
