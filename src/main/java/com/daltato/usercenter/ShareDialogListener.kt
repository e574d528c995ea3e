/*
 * Share-dialog listener that acts only on a share result, committing it through the fragment's
 * viewModel when both are present; start, success and error callbacks are ignored.
 */
package com.daltato.usercenter

import com.daltato.common.share.BaseShareDialogFragment

internal class ShareDialogListener : BaseShareDialogFragment.OnShareResultListener {

    override fun onShareResult(fragment: BaseShareDialogFragment) {
        fragment?.viewModel?.commitShareResult()
    }

    override fun onShareSuccess(fragment: BaseShareDialogFragment) {}

    override fun onShareStart(fragment: BaseShareDialogFragment) {}

    override fun onShareError(fragment: BaseShareDialogFragment) {}

}
