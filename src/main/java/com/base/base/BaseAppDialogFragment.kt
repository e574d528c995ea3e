/*
 * Dialog fragment base whose two error callbacks only hide the loading indicator; the code and
 * error text go unused.
 */
package com.base.base

abstract class BaseAppDialogFragment : BaseDialogFragment() {
    override fun showError(code: String, error: String) {
        setLoadingVisible(false)
    }

    override fun showErrorDialog(code: String, error: String) {
        setLoadingVisible(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
