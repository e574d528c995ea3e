/*
 * Shows the shared record-editing screen as an amount editor: it labels the input, fills it from
 * the entity's money value and, when saving, sends the typed text with the entity id to
 * viewModel.recordWorkWages. An empty, non-numeric or non-positive amount first needs confirmation
 * in a dialog, and saves only through that dialog's second button.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.edit

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.model.entity.WorkAndAccountEntity
import com.daltato.workandaccount.business.workandaccount.ui.fragment.base.EditWorkAndAccountBaseFragment
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromActivity

/**记工记账-编辑记工金额*/
class EditRecordWorkShortFragment : EditWorkAndAccountBaseFragment() {

    /**
     * Runs the base setup first, then turns the generic input header into an amount field labelled
     * "金额" with the hint "0.00".
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<LinearLayout>(R.id.llInputHeader).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvInputTitle).text = "金额"
        requireView().findViewById<EditText>(R.id.edInputContent).hint = "0.00"
    }

    override fun fillEntityViews(info: WorkAndAccountEntity) {
        super.fillEntityViews(info)
        // The money string is put into the field unchanged, and the cursor then goes to its end so
        // typing appends to the existing amount.
        requireView().findViewById<EditText>(R.id.edInputContent).setText(info.money)
        requireView().findViewById<EditText>(R.id.edInputContent)
            .setSelection(requireView().findViewById<EditText>(R.id.edInputContent).text.length)
    }

    override fun collectOssPaths(info: WorkAndAccountEntity?) {
        super.collectOssPaths(info)
        // With no entity there is no id to save against, so nothing is recorded after the base
        // step.
        val entity = info ?: return
        // A value that won't parse counts as 0.0, so "abc", "" and "0.00" all ask for
        // confirmation, while "12.5" saves at once.
        if (requireView().findViewById<EditText>(R.id.edInputContent).text.isEmpty() || requireView().findViewById<EditText>(R.id.edInputContent).text.toString()
                .toDoubleOrNull() ?: 0.0 <= 0
        ) {
            // 金额为0时需二次确认
            attachedActivity?.showCommonDialogFromActivity {
                setMessage("当前输入的金额为0元，确定要保存吗？")
                // The first button only closes the dialog, and nothing is saved.
                setFirstClickCallback { }
                setSecondClickCallback {
                    // The text is read again when the button is pressed, so any edit made while
                    // the dialog is open is what gets saved.
                    viewModel.recordWorkWages(
                        requireView().findViewById<EditText>(R.id.edInputContent).text?.toString() ?: "", entity.id
                    )
                }
            }
        } else {
            viewModel.recordWorkWages(
                requireView().findViewById<EditText>(R.id.edInputContent).text?.toString() ?: "", entity.id
            )
        }
    }

}
