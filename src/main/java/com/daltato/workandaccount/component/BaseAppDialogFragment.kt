package com.daltato.workandaccount.component

import android.os.Bundle
import android.view.View
import com.daltato.scafold.baseui.BaseDialogVMDialog
import com.daltato.scafold.utils.DimensionUtils

abstract class BaseAppDialogFragment<VM : BaseAppViewModel> : BaseDialogVMDialog<VM>() {

    init {
        // Subclass dialogs start non-cancelable and must re-enable cancelling themselves if they
        // need it.
        setCancelable(false)
    }

    override fun getDialogWidth(): Int {
        // requireContext throws if this is called before the fragment is attached.
        return DimensionUtils.converter.toPx(requireContext(), 300f)
    }

    protected fun showMessage(msg: String?) {
        vm.showIfNotEmpty(msg)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
