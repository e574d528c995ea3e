/*
 * Forwards fragment errors to the host activity's handleUiEvent when the host is a BaseActivity;
 * with any other host the error is dropped.
 */
package com.daltato.common

import com.daltato.scafold.BaseError
import com.daltato.scafold.basebinding.BaseBindFragment
import com.daltato.scafold.baseui.BaseActivity

abstract class BaseMainFragment : BaseBindFragment() {
    override fun onError2(error: BaseError?) {
        val activity = requireActivity()
        if (activity is BaseActivity) {
            activity.handleUiEvent(error)
        }
    }
}
