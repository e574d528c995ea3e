/*
 * Records a wage amount on the shared expenditure layout, with the base fragment's view model
 * doing the saving. onViewCreated sets the save button's text, shows the image upload area, and
 * wires the labels, amount field and items view to the view model. saveRecord asks for
 * confirmation when the amount is empty or below 100, then calls viewModel.recordWorkWageNew.
 * onRecordFinished then either clears the inputs for another entry or finishes the activity,
 * depending on isSaveAndRetry. Contacts picked on another screen come back through
 * onActivityResult via DataTransUtils and are stored in viewModel.selectedContacts.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.single

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.utils.DataTransUtils
import com.daltato.utils.TextColorUtils
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.exp.PresentExpUtil
import com.daltato.workandaccount.business.workandaccount.ui.fragment.base.WorkAndAccountBaseFragment
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.ktx.addFilter
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show
import com.daltato.workandaccount.widget.WorkAndAccountItemsView
import com.daltato.workandaccount.widget.calendar.density.DensityUtil
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromActivity
import com.daltato.workandaccount.widget.filter.DecimalInputFilter
import kotlinx.android.synthetic.main.fragment_record_expenditure.*

class RecordWageFragment : WorkAndAccountBaseFragment() {

    override val role: Int
        get() = 9

    // Each label forwards to the matching picker on the items view with true; when
    // viewModel.workType is 2 the person label opens the leader picker instead of the worker
    // picker.
    private fun bindListeners() {
        dateLabel.setOnClickListener {
            itemsViewExpenditure.selectDate(true)
        }
        leaderOrWorkerLabel.setOnClickListener {
            if (viewModel.workType == 2) {
                itemsViewExpenditure.selectLeader(true)
            } else {
                itemsViewExpenditure.selectWorker(true)
            }
        }
        categoryLabel.setOnClickListener {
            itemsViewExpenditure.selectCategory(true)
        }
        uploadImageLabel.setOnClickListener {
            itemsViewExpenditure.selectImage(true)
        }
        edInputExpenditure.apply {
            addFilter(DecimalInputFilter())
            // The underline under the amount field turns primary-coloured and 1.5dp thick while
            // focused, and grey at 1dp otherwise.
            setOnFocusChangeListener { _, hasFocus ->
                vInputLineExpenditure.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (hasFocus) R.color.colorPrimary else R.color.colorGrayE5
                    )
                )
                val lp = vInputLineExpenditure.layoutParams
                lp.height = DensityUtil.dp2px(requireContext(), if (hasFocus) 1.5f else 1f)
                // The layout params are assigned back so the changed height actually takes effect
                // on the view.
                vInputLineExpenditure.layoutParams = lp
            }
        }
        // Item clicks and visibility changes are handled by this fragment, and every remark edit
        // is copied into viewModel.remark.
        itemsViewExpenditure.apply {
            setOnItemsClickListener(this@RecordWageFragment)
            setOnItemsVisibleChangeListener(this@RecordWageFragment)
            setOnMarkTextChangeListener {
                viewModel.remark = it.toString()
            }
        }

        tvSave.setOnClickListener(this@RecordWageFragment)
        tvSaveAndRetry.setOnClickListener(this@RecordWageFragment)
    }

    private fun initImageViews() {
        rlUploadImage.show()
        ivUploadImageClose.hide()
        setupGridView(gvImage)
    }

    private fun saveWage() {
        // The raw text is passed as is, so an empty or null amount reaches the view model
        // unchanged.
        viewModel.recordWorkWageNew(edInputExpenditure.text?.toString())
    }

    override fun saveRecord() {
        // Text that cannot be parsed counts as 0.0: an empty field or "50" opens the dialog, while
        // "150" saves straight away.
        if (edInputExpenditure.text.toString().isEmpty() || edInputExpenditure.text.toString()
                .toDoubleOrNull() ?: 0.0 < 100
        ) {
            baseActivity?.showCommonDialogFromActivity {
                // An empty field reads as "0.00", otherwise the parsed double is shown, so "50"
                // appears as "50.0".
                setMessage("当前金额为" + (if (edInputExpenditure.text.toString().isEmpty()) "0.00" else edInputExpenditure.text.toString()
                    .toDoubleOrNull() ?: "0.00") + "元，确定要记为工资收入吗？")
                // The first button leaves the record unsaved, and only the second one saves it.
                setFirstClickCallback { }
                setSecondClickCallback { saveWage() }
            }
        } else {
            saveWage()
        }
    }

    override fun onRecordFinished() {
        ivPresentExpExpenditure.hide()
        // For save-and-retry only the amount and remark are cleared, so the date, person and
        // category choices carry over to the next entry.
        if (isSaveAndRetry) {
            edInputExpenditure.setText("")
            edMarkContent.setText("")
        } else {
            requireActivity().finish()
        }
    }

    override fun getBindingConfig(): BindingConfig =
        BindingConfig(
            R.layout.fragment_record_expenditure,
            BR.vm,
            viewModel
        )

    override val itemsView: WorkAndAccountItemsView get() = itemsViewExpenditure

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == workerType) {
                // The picked contacts are read from DataTransUtils rather than from the result
                // intent.
                val selectedContactList = DataTransUtils.take<Any>() as List<ContactEntity>?
                selectedContactList?.let {
                    val size = it.size
                    // One contact shows its name; several show a count, and an empty list leaves
                    // the text unchanged.
                    if (size == 1) {
                        val name = it.first().name
                        tvWorkerContent.text = name
                    } else if (size > 1) {
                        val spannableString = SpannableString("共选择${size}人")
                        // The fixed prefix has three characters, so the span covers just the
                        // digits: for size 12 it colours indices 3 to 5.
                        TextColorUtils.instance.setColorSpan(
                            spannableString,
                            Color.parseColor("#6B9D00"),
                            3,
                            size.toString().length + 3
                        )
                        tvWorkerContent.setText(spannableString, TextView.BufferType.SPANNABLE)
                    }
                }
                // Stored even when the list is null, replacing any earlier selection.
                viewModel.selectedContacts = selectedContactList
            } else if (requestCode == leaderType) {
                val selectedContactList = DataTransUtils.take<Any>() as List<ContactEntity>?
                selectedContactList?.let {
                    // Only the first leader's name is displayed, though the whole list is stored.
                    if (it.isNotEmpty()) {
                        val name =
                            it.first().name
                        rlLeader.findViewById<TextView>(R.id.tvLeaderContent).text = name
                    }
                }
                viewModel.selectedContacts = selectedContactList
            }
        }
        // This runs whatever the result code, so a cancelled pick with no contacts stored yet also
        // calls the picker with false.
        if (viewModel.selectedContacts.isNullOrEmpty()) {
            if (requestCode == workerType) {
                itemsViewExpenditure.selectWorker(false)
            } else if (requestCode == leaderType) {
                itemsViewExpenditure.selectLeader(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume, so the indicator follows the current PresentExpUtil state.
        if (PresentExpUtil.shouldShowPresentExp()) {
            ivPresentExpExpenditure.show()
        } else {
            ivPresentExpExpenditure.hide()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvSave.text = "确认记账"
        initImageViews()
        bindListeners()
    }

    override fun onViewInit() {
        super.onViewInit()
        // With this fragment as lifecycle owner, whenever the activity's page index equals role
        // (9), the save button is clicked in code as if tapped.
        getWorkAndAccountActivity()?.pageIndexLiveData
            ?.observe(
                this,
                { pageIndex ->
                    if (pageIndex != null && role == pageIndex) {
                        this.tvSave.performClick()
                    }
                }
            )
    }

    companion object {
        fun newInstance(
            type: Int,
            workId: String?
        ) = RecordWageFragment().apply {
            // The work id is stored under the key "noteId", next to "type".
            arguments = Bundle().apply {
                putInt("type", type)
                putString("noteId", workId)
            }
        }
    }
}
