/*
 * Edit screen for a borrowing record. It turns the base form's input header into an amount field,
 * lets the user pick an optional category, and prefills the amount from an existing entity. When
 * the base class calls collectOssPaths with a non-null entity, the amount text, the selected
 * category id and the entity id go to viewModel.recordWorkDebt. An empty amount, or one under 100,
 * first needs the user to confirm in a dialog.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.edit

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.daltato.common.dialog.showCommonDialog
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.model.entity.WorkAndAccountEntity
import com.daltato.workandaccount.business.workandaccount.ui.fragment.base.EditWorkAndAccountBaseFragment
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category.model.CategoryInfo

class EditRecordBorrowFragment : EditWorkAndAccountBaseFragment() {

    /**
     * Set by the category dialog and cleared by the close icon; null sends no category id with the
     * record.
     */
    private var selectedCategory: CategoryInfo? = null

    override fun onCloseClick(view: View) {
        super.onCloseClick(view)
        when (view.id) {
            R.id.ivCategoryClose -> {
                // The state and the label are cleared together, so the screen does not show a
                // category that will not be sent.
                selectedCategory = null
                requireView().findViewById<TextView>(R.id.tvCategoryContent).text = ""
            }
        }
    }

    override fun collectOssPaths(entity: WorkAndAccountEntity?) {
        super.collectOssPaths(entity)
        // A null entity records nothing.
        if (entity != null) {
            // Empty or small amounts need a confirmation before recording
            if (requireView().findViewById<EditText>(R.id.edInputContent).text.toString().isEmpty() || (requireView().findViewById<EditText>(R.id.edInputContent).text.toString().toDoubleOrNull() ?: 0.0) < 100) {
                attachedActivity?.showCommonDialog {
                    // Empty or unparsable input shows "0.00". Otherwise the parsed double is shown, so "50"
                    // reads as "50.0".
                    setMessage("当前金额为${if (requireView().findViewById<EditText>(R.id.edInputContent).text.toString().isEmpty()) "0.00" else (requireView().findViewById<EditText>(R.id.edInputContent).text.toString().toDoubleOrNull() ?: "0.00")}元，确定要记为借支吗？")
                    // Cancelling leaves the record unsent.
                    setOnCancel {

                    }
                    setOnConfirm {
                        // The raw text is sent, not the parsed number, and it is read again at the
                        // moment the user confirms.
                        viewModel.recordWorkDebt(
                            requireView().findViewById<EditText>(R.id.edInputContent).text?.toString(),
                            selectedCategory?.id,
                            entity.id
                        )
                    }
                }
                // Returning here stops the direct save below, so the dialog's confirm handler does
                // the save instead. For example, "150" parses above 100 and is saved at once,
                // while "abc" parses to null, counts as 0.0 and opens the dialog.
                return
            }
            viewModel.recordWorkDebt(
                requireView().findViewById<EditText>(R.id.edInputContent).text?.toString(),
                selectedCategory?.id,
                entity.id
            )
        }
    }

    override fun onItemsClick(view: View) {
        super.onItemsClick(view)
        when (view.id) {
            R.id.rlCategory -> {
                showCategoryDialog {
                    selectedCategory = it
                    requireView().findViewById<TextView>(R.id.tvCategoryContent).text = it.name
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<LinearLayout>(R.id.llInputHeader).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvInputTitle).text = "金额"
        requireView().findViewById<EditText>(R.id.edInputContent).hint = "0.00"
    }

    override fun fillEntityViews(info: WorkAndAccountEntity) {
        super.fillEntityViews(info)
        // Prefills the saved amount and moves the cursor after it, so typing appends to the value.
        requireView().findViewById<EditText>(R.id.edInputContent).setText(info.money)
        requireView().findViewById<EditText>(R.id.edInputContent)
            .setSelection(requireView().findViewById<EditText>(R.id.edInputContent).text.length)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
