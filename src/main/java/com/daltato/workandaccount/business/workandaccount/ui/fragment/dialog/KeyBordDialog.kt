/*
 * Hosts a RecKeyboardView2 in a bottom-style dialog, preset with quick amounts in the 工 unit.
 * While the user types, the current input is saved under "key_last_kb_input" plus inputId. On
 * confirm, the text is parsed to a Float and passed to submitListener, then the dialog closes and
 * the saved draft is removed.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog

import android.os.Bundle
import android.view.View
import com.daltato.common.prefs.WorkAndAccountConfigStore
import com.daltato.scafold.BaseViewModel
import com.daltato.scafold.baseui.BaseDialogVMBottomStyleDialog
import com.daltato.workandaccount.R
import com.daltato.workandaccount.widget.RecKeyboardView2
import kotlinx.android.synthetic.main.dialog_keybord.*

class KeyBordDialog constructor() : BaseDialogVMBottomStyleDialog<BaseViewModel>() {

    companion object {
        /**
         * The id and callback are stored as plain fields on the new instance.
         */
        fun newInstance(id: Int, submitContext: (Float) -> Unit): KeyBordDialog {
            return KeyBordDialog().apply {
                submitListener = submitContext
                inputId = id
            }
        }
    }

    var submitListener: ((Float) -> Unit)? = null

    // Keys the draft storage and is passed as inputIndex; for example, id 3 uses
    // "key_last_kb_input3".
    var inputId = 0

    override fun getLayoutRes(): Int = R.layout.dialog_keybord

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        keyBord.bindData(
            leftLs = listOf("0.2工", "0.5工", "0.8工", "1.5工", "2工"),
            rightNum = "0.1",
            unit = "工",
            inputIndex = inputId
        )
        keyBord.setKeyBordChangeListener(object : RecKeyboardView2.KeyBordChangeListener {
            override fun onValueConfirmed(value: String) {
                // An empty value skips the callback but still dismisses the dialog and clears the
                // draft.
                if (value.isNotEmpty()) {
                    submitListener?.invoke(value.toFloat())
                }
                dismissAllowingStateLoss()
                WorkAndAccountConfigStore.storage.remove("key_last_kb_input$inputId")
            }

            override fun onTextChanged(value: String) {
                // Stores keyBord.nowInput rather than the value argument.
                WorkAndAccountConfigStore.storage.putString(
                    "key_last_kb_input$inputId",
                    keyBord.nowInput
                )
            }
        })
    }

}
