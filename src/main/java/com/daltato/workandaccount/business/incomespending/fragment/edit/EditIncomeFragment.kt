/*
 * Edits an existing income record on top of EditIncomeSpendBaseFragment. It labels the input as an
 * amount and fills it from the loaded entity in fillDetail. In collectOssPaths it submits the
 * amount through viewModel.recordIncome, using the category and note held on the shared viewModel
 * and the entity's id. Both views are looked up through requireView() on every access, so they
 * only work while the fragment has a view.
 */
package com.daltato.workandaccount.business.incomespending.fragment.edit

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.model.entity.IncomeSpendDetailEntity
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromActivity

class EditIncomeFragment : EditIncomeSpendBaseFragment() {
    override fun getBusinessType(): Int = 8

    private val tvInputTitle: TextView
        get() = requireView().findViewById(R.id.tvInputTitle)

    private val edInputContent: EditText
        get() = requireView().findViewById(R.id.edInputContent)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvInputTitle.text = "金额"
        edInputContent.hint = "0.00"
    }

    override fun fillDetail(info: IncomeSpendDetailEntity) {
        super.fillDetail(info)

        edInputContent.setText(info.money)
        // Puts the cursor after the filled amount, so further typing adds to the end.
        edInputContent.setSelection(edInputContent.text.length)
    }

    override fun collectOssPaths(info: IncomeSpendDetailEntity?) {
        super.collectOssPaths(info)
        if (info != null) {
            if (edInputContent.text.toString().isEmpty() || (edInputContent.text.toString().toDoubleOrNull() ?: 0.0) <= 0) {
                //金额为0，弹框
                attachedActivity?.showCommonDialogFromActivity {
                    setMessage("当前输入的金额为0元，确定要保存吗？")
                    // This callback is empty, so the first button submits nothing.
                    setFirstClickCallback {
                    }
                    setSecondClickCallback {
                        // Reads the text when the button is tapped and passes info.id of the
                        // edited entity. A missing note is sent as an empty string.
                        viewModel.recordIncome(
                            edInputContent.text?.toString(),
                            viewModel.selectedClassify?.id,
                            viewModel.selectedClassify?.fix_id.toString(),
                            viewModel.recordNote?.id ?: "",
                            info.id
                        )
                    }
                }
            } else {
                viewModel.recordIncome(
                    edInputContent.text?.toString(),
                    viewModel.selectedClassify?.id,
                    viewModel.selectedClassify?.fix_id.toString(),
                    viewModel.recordNote?.id ?: "",
                    info.id
                )
            }
        }
    }
}
