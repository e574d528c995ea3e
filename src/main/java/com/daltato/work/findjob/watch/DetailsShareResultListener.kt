/*
 * Share callback that acts only when a result arrives, committing it through the dialog's view
 * model; the start, success and error callbacks do nothing.
 */
package com.daltato.work.findjob.watch

import com.daltato.common.share.BaseShareDialogFragment

class DetailsShareResultListener : BaseShareDialogFragment.OnShareResultListener {
    override fun onShareStart(shareDialogFragment: BaseShareDialogFragment) {

    }

    override fun onShareResult(shareDialogFragment: BaseShareDialogFragment) {
        // A null view model skips the commit.
        shareDialogFragment.viewModel?.commitShareResult()
    }

    override fun onShareSuccess(shareDialogFragment: BaseShareDialogFragment) {

    }

    override fun onShareError(shareDialogFragment: BaseShareDialogFragment) {

    }
}
