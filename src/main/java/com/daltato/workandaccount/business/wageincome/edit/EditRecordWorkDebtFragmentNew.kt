/*
 * Specialises the shared edit form for an amount-based record. It reports record type 2, labels
 * the input section as an amount, fills that input from the loaded detail, lets the user pick or
 * clear a category and, on submit, sends the typed amount with the view model's selected
 * classification. Each override calls the base method first, so these steps extend the shared
 * behaviour rather than replace it.
 */
package com.daltato.workandaccount.business.wageincome.edit

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.model.entity.IncomeSpendDetailEntity
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category.model.CategoryInfo

class EditRecordWorkDebtFragmentNew : EditWorkAndAccountBaseFragmentNew() {

    /**
     * Holds the category picked in the dialog; the category close button resets it to null and
     * blanks its label.
     */
    private var selectedCategory: CategoryInfo? = null

    override fun getRecordType(): Int {
        return 2
    }

    override fun handleCloseClick(it: View) {
        super.handleCloseClick(it)
        if (it.id == R.id.ivCategoryClose) {
            selectedCategory = null
            requireView().findViewById<TextView>(R.id.tvCategoryContent).setText("")
        }
    }

    override fun submitChanges(info: IncomeSpendDetailEntity?) {
        super.submitChanges(info)
        // The request is sent only when a detail was loaded; the amount text and classification id
        // are passed as they are, so either may be null.
        info?.let {
            viewModel.recordWorkDebtNew(
                requireView().findViewById<EditText>(R.id.edInputContent).text?.toString(), viewModel.getSelectedClassify()?.id
            )
        }
    }

    override fun handleItemsClick(it: View) {
        super.handleItemsClick(it)
        if (it.id == R.id.rlCategory) {
            showCategoryDialog {
                selectedCategory = it
                requireView().findViewById<TextView>(R.id.tvCategoryContent).setText(it.name)
            }
        }
    }

    override fun bindDetail(info: IncomeSpendDetailEntity) {
        super.bindDetail(info)
        requireView().findViewById<EditText>(R.id.edInputContent).apply {
            setText(info.money)
            // Puts the cursor after the filled amount, so further typing appends to it.
            setSelection(this.text.length)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<LinearLayout>(R.id.llInputHeader).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvInputTitle).setText("金额")
        requireView().findViewById<EditText>(R.id.edInputContent).apply {
            hint = "0.00"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
