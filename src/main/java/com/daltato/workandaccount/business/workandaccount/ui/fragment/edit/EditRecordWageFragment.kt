/*
 * Edit screen for a wage record. It shows the base form's input header as an amount field, offers
 * a category choice shown in a label, and prefills the amount from an existing entity. When the
 * base class calls collectOssPaths with a non-null entity, the amount text and the entity id are
 * passed to viewModel.recordWorkWageNew. An empty amount, or one below 100, is passed only after
 * the user confirms a dialog.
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

class EditRecordWageFragment : EditWorkAndAccountBaseFragment() {

    /**
     * Holds the category picked in the dialog, or null after the close icon clears it.
     */
    private var selectedCategory: CategoryInfo? = null

    override fun onCloseClick(view: View) {
        super.onCloseClick(view)
        when (view.id) {
            R.id.ivCategoryClose -> {
                selectedCategory = null
                requireView().findViewById<TextView>(R.id.tvCategoryContent).text = ""
            }
        }
    }

    override fun collectOssPaths(entity: WorkAndAccountEntity?) {
        // Base handling runs before the wage is recorded.
        super.collectOssPaths(entity)
        if (entity != null) {
            // Empty or small amounts need a confirmation before recording
            if (requireView().findViewById<EditText>(R.id.edInputContent).text.toString().isEmpty() || (requireView().findViewById<EditText>(R.id.edInputContent).text.toString().toDoubleOrNull() ?: 0.0) < 100) {
                attachedActivity?.showCommonDialog {
                    // Empty or unparsable input displays "0.00"; otherwise the parsed double is shown, so "80"
                    // reads as "80.0".
                    setMessage("当前金额为${if (requireView().findViewById<EditText>(R.id.edInputContent).text.toString().isEmpty()) "0.00" else requireView().findViewById<EditText>(R.id.edInputContent).text.toString().toDoubleOrNull() ?: "0.00"}元，确定要记为工资吗？")
                    // Cancel does nothing, so no wage is recorded.
                    setOnCancel {

                    }
                    setOnConfirm {
                        // Confirm reads the field again, so the unparsed text is what gets sent.
                        viewModel.recordWorkWageNew(
                            requireView().findViewById<EditText>(R.id.edInputContent).text?.toString(),
                            entity.id
                        )
                    }
                }
                // Skips the direct call below. For example, "90" is under 100, so only the dialog
                // can record it, while "120" skips the dialog and is recorded at once.
                return
            }
            viewModel.recordWorkWageNew(
                requireView().findViewById<EditText>(R.id.edInputContent).text?.toString(),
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
        // The shared input header is reused as the amount field, with a "0.00" hint.
        requireView().findViewById<LinearLayout>(R.id.llInputHeader).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvInputTitle).text = "金额"
        requireView().findViewById<EditText>(R.id.edInputContent).hint = "0.00"
    }

    override fun fillEntityViews(info: WorkAndAccountEntity) {
        super.fillEntityViews(info)
        requireView().findViewById<EditText>(R.id.edInputContent).setText(info.money)
        // The cursor goes to the end of the prefilled amount.
        requireView().findViewById<EditText>(R.id.edInputContent)
            .setSelection(requireView().findViewById<EditText>(R.id.edInputContent).text.length)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
