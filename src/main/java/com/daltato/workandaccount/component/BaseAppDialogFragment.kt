/*
 * Base for the app's dialogs, which run on a BaseAppViewModel. It makes each dialog
 * non-cancelable, fixes its width and sends messages through the view model's tips.
 */
package com.daltato.workandaccount.component

import android.os.Bundle
import android.view.View
import com.daltato.scafold.baseui.BaseDialogVMDialog
import com.daltato.scafold.utils.DimensionUtils

abstract class BaseAppDialogFragment<VM : BaseAppViewModel> : BaseDialogVMDialog<VM>() {

    /** The dialog's view model, as the subclasses read it. */
    protected val vm: VM @JvmName("vmValue") get() = viewModel

    protected val baseActivity @JvmName("baseActivityValue") get() = getBaseActivity()

    init {
        // Set in the constructor so the dialog cannot be cancelled from the moment it exists.
        setCancelable(false)
    }

    override fun getDialogWidth(): Int {
        // requireContext throws if the dialog is not attached, so the width is only valid once it
        // is shown.
        return DimensionUtils.toPx(requireContext(), 300f)
    }

    protected fun showMessage(msg: String?) {
        // A null or empty message is dropped rather than shown as a blank tip.
        vm.showIfNotEmpty(msg)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
