/*
 * Base activity that shows view model errors and messages to the user. Errors with the
 * NORMAL_TIPS_MSG code become short toasts, and all others become a common dialog. For
 * BaseWorkNewViewModel it also observes the message stream as long toasts and the result stream as
 * dialogs with a positive button.
 */
package com.daltato.worknew.base

import com.daltato.common.CommonActivity
import com.daltato.common.dialog.showCommonDialog
import com.daltato.scafold.BaseError
import com.daltato.scafold.BaseViewModel
import com.daltato.utils.ToastUtils2

/**
 * <pre>
 * 描述　　: 处理事件为弹框
 * </pre>
 */
abstract class BaseWorkNewAppActivity : CommonActivity() {

    //统一处理UiEvent数据，如果不统一处理，页面再通过dialog去实现
    override fun handleUiEvent(error: BaseError?) {
        if (error?.code == "NORMAL_TIPS_MSG") {
            // error is non-null here, because its code matched the string.
            ToastUtils2(this).showShort(error!!.msg)
        } else {
            showCommonDialog(this) {
                setMessage(error?.msg ?: "")
            }
        }
    }

    override fun observeViewModel(vm: BaseViewModel) {
        super.observeViewModel(vm)
        // Only this view model type exposes the messages and results streams.
        if (vm is BaseWorkNewViewModel) {
            vm.messages.observe(this) {
                ToastUtils2(this)
                    .showLong(it)
            }
            vm.results.observe(this) {
                // The result is checked again, so a dialog needs both a message and a button text.
                if (it.isValid()) {
                    showCommonDialog(this) {
                        setMessage(it.message ?: "")
                        setPositiveText(it.position ?: "")
                    }
                }
            }
        }
    }
}
