/*
 * Edits an existing spending record the same way as the income editor, but submits through
 * viewModel.recordSpend and adds a worker row. Tapping that row opens a single-choice contact
 * picker scoped to the selected note, and fillDetail shows the entity's worker_name there.
 * collectOssPaths runs the base handling first. It then submits a positive amount at once and asks
 * for confirmation otherwise. Views are fetched through requireView() on each access.
 */
package com.daltato.workandaccount.business.incomespending.fragment.edit

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.daltato.utils.ToastUtils2
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.contact.ui.ContactListLauncher
import com.daltato.workandaccount.business.workandaccount.model.entity.IncomeSpendDetailEntity
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromActivity

class EditSpendFragment : EditIncomeSpendBaseFragment() {
    override fun getBusinessType(): Int = 9

    /**
     * Record type handed to the contact picker in handleItemsClick.
     */
    private val recordType = 2

    private val tvInputTitle: TextView
        get() = requireView().findViewById(R.id.tvInputTitle)

    private val edInputContent: EditText
        get() = requireView().findViewById(R.id.edInputContent)

    private val tvWorkerContent: TextView
        get() = requireView().findViewById(R.id.tvWorkerContent)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvInputTitle.text = "金额"
        edInputContent.hint = "0.00"
    }

    override fun handleItemsClick(view: View) {
        super.handleItemsClick(view)
        if (view.id == R.id.rlWorker) {
            // Choosing a worker needs a note first, because the picker takes
            // viewModel.recordNote's id. A new list built from the current selectedContacts is
            // also passed.
            if (viewModel.recordNote != null) {
                ContactListLauncher.startSingleNoteContactChoice(
                    this,
                    recordType,
                    viewModel.recordNote?.id,
                    "选择工友",
                    viewModel.selectedContacts?.toList()
                )
            } else {
                // Without a note, only a toast is shown and no picker opens.
                ToastUtils2(context).showWithDuration("请先选择项目")
            }
        }
    }

    override fun fillDetail(info: IncomeSpendDetailEntity) {
        super.fillDetail(info)

        edInputContent.setText(info.money)
        edInputContent.setSelection(edInputContent.text.length)
        // A null worker_name is shown as empty text.
        tvWorkerContent.text = info.worker_name ?: ""
    }

    override fun collectOssPaths(info: IncomeSpendDetailEntity?) {
        super.collectOssPaths(info)
        if (info != null) {
            // Same zero rule as the income editor. Blank text, unparseable text ("abc" becomes
            // 0.0) or negative amounts such as "-3" ask for confirmation, while "20" is submitted
            // directly.
            if (edInputContent.text.toString().isEmpty() || (edInputContent.text.toString().toDoubleOrNull() ?: 0.0) <= 0) {
                //金额为0，弹框
                attachedActivity?.showCommonDialogFromActivity {
                    setMessage("当前输入的金额为0元，确定要保存吗？")
                    setFirstClickCallback {
                    }
                    // Only this button submits. It reads the amount as it stands when tapped and
                    // passes info.id of the edited entity.
                    setSecondClickCallback {
                        viewModel.recordSpend(
                            edInputContent.text?.toString(),
                            viewModel.selectedClassify?.id,
                            viewModel.selectedClassify?.fix_id.toString(),
                            viewModel.recordNote?.id ?: "",
                            info.id
                        )
                    }
                }
            } else {
                viewModel.recordSpend(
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
