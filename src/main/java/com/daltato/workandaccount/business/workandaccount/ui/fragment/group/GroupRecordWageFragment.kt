/*
 * Provides a group record screen whose form takes an amount, date, category, remark and images and
 * submits it through the shared view model. Two views inflated once are placed as pages of a
 * ViewPager: the entry form and a contact list. onViewCreated builds the pages, then wires
 * listeners, then loads contacts and daily amounts. Saving goes through saveRecord, which may
 * first ask for confirmation, then submitDebt. Afterwards onRecordFinished clears the form and
 * switches to the contact page.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.flexbox.FlexboxLayout
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.ui.adpter.RecGroupTabPageAdapter
import com.daltato.workandaccount.business.workandaccount.ui.fragment.base.BaseGroupRecFragment
import com.daltato.workandaccount.ktx.addFilter
import com.daltato.workandaccount.widget.ClickGetFocusEditText
import com.daltato.workandaccount.widget.WorkAndAccountItemsView
import com.daltato.workandaccount.widget.calendar.density.DensityUtil
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromActivity
import com.daltato.workandaccount.widget.filter.DecimalInputFilter
import com.daltato.workandaccount.widget.grid.ContentGridView

class GroupRecordWageFragment : BaseGroupRecFragment() {


    /**
     * Inflated with no parent on first access and reused afterwards, so every findViewById below
     * targets the same form instance that the pager shows.
     */
    private val optionView by lazy {
        LayoutInflater.from(requireContext()).inflate(R.layout.fragment_record_debt_group, null)
    }

    private val billView by lazy {
        LayoutInflater.from(requireContext()).inflate(R.layout.include_waa_group_rec_bill, null)
    }


    override fun saveRecord() {
        val edInputDebt = optionView.findViewById<EditText>(R.id.edInputDebt)
        // Empty amounts or amounts under 100 are only recorded after confirmation
        if (edInputDebt.text.toString().isNotEmpty() && !(edInputDebt.text.toString()
                .toDoubleOrNull() ?: 0.0 < 100)
        ) {
            // "150" parses to 150.0, so it is submitted at once. "50" or empty text goes to the
            // dialog, and so does text that fails to parse, because it counts as 0.0.
            submitDebt()
        } else
            getBaseActivity()?.showCommonDialogFromActivity {
                // Empty text shows "0.00". A parsed value shows as a Double, so "50" appears as
                // 50.0. Unparseable text falls back to "0.00".
                message = "当前金额为${if (edInputDebt.text.toString().isEmpty()) "0.00" else edInputDebt.text.toString().toDoubleOrNull() ?: "0.00"}元，确定要记为工资发放吗？"
                // The first button has an empty callback, so only the second button submits.
                firstClickCallback = {
                }
                secondClickCallback = {
                    submitDebt()
                }
            }

    }

    private fun submitDebt() {
        // Passes the raw text, which may be empty or null, straight to the view model.
        viewModel.recordWorkWageNew(optionView.findViewById<EditText>(R.id.edInputDebt).text?.toString())
    }

    /**
     * initViews needs the fragment's view to attach the pager adapter, so it runs after super and
     * before listeners are bound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvSave).text = ("确认记账")
        initViews()
        bindListeners()
        viewModel.getNoteContactList()

        viewModel.getDaysBusinessMoney()
    }

    override fun onViewInit() {
        super.onViewInit()
        // When the activity's page index equals this fragment's role, saving is started by
        // clicking tvSave, which reaches the click handler registered in bindListeners.
        getWorkAndAccountActivity()?.pageIndexLiveData?.observe(this) {
            if (it != null && role == it) {
                requireView().findViewById<TextView>(R.id.tvSave).performClick()

            }
        }
    }


    private fun bindListeners() {
        view?.findViewById<TextView>(R.id.tvSave)?.setOnClickListener(this)
        dateLabel.setOnClickListener {
            // Records that the date row was shown, keyed by that row's view id, before opening the
            // picker.
            viewVisibilityFlags[requireView().findViewById<RelativeLayout>(R.id.rlDate).id] = (true)
            optionView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt).showDatePicker(true)
        }
        categoryLabel.setOnClickListener {
            viewVisibilityFlags[requireView().findViewById<RelativeLayout>(R.id.rlCategory).id] = (true)
            optionView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt).showCategoryPicker(true)
        }


        uploadImageLabel.setOnClickListener {

            optionView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt).showUploadPicker(true)

        }

        optionView.findViewById<EditText>(R.id.edInputDebt)
            .addFilter(DecimalInputFilter())
        // Focus turns the underline primary-colored and 1.5dp tall; losing focus restores gray at
        // 1dp. The params are reassigned so the new height is laid out.
        optionView.findViewById<EditText>(R.id.edInputDebt).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                optionView.findViewById<View>(R.id.vInputLineDebt).setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (hasFocus) R.color.colorPrimary else R.color.colorGrayE5
                    )
                )
                val layoutParams = optionView.findViewById<View>(R.id.vInputLineDebt).layoutParams
                layoutParams.height =
                    DensityUtil.dpToPx(requireContext(), if (hasFocus) 1.5f else 1f)
                optionView.findViewById<View>(R.id.vInputLineDebt).layoutParams = layoutParams
            }

        // The fragment itself receives item clicks and picker visibility changes.
        optionView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt).setOnItemsClickListener(this)
        optionView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt).setOnItemsVisibleChangeListener(this)

        // Each remark edit is pushed to the view model as it happens.
        optionView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt).setOnMarkTextChangeListener {
            viewModel.setRemark(it.toString())
        }
    }

    private fun initViews() {
        // Page 0 is the form and page 1 the contact list; onRecordFinished relies on index 1.
        view?.findViewById<ViewPager>(R.id.vpGroupRec)?.adapter = RecGroupTabPageAdapter(listOf(optionView, billView))

        optionView.findViewById<TextView>(R.id.tvDateContent).text = dateLabel.text

        // Moves the shared upload label into the form's flex row.
        optionView.findViewById<FlexboxLayout>(R.id.flexDebt).addView(uploadImageLabel)
        setupGridView(optionView.findViewById<ContentGridView>(R.id.gvImage))

        setupContactList(billView.findViewById<RecyclerView>(R.id.rvGroupRecBil))

        requireView().findViewById<TextView>(R.id.tvGroupRec).setText("记账")

    }

    /**
     * Resets amount and remark, hides the category picker and clears contact selection both
     * locally and in the view model, so the next record starts empty.
     */
    override fun onRecordFinished() {
        super.onRecordFinished()
        view?.findViewById<ViewPager>(R.id.vpGroupRec)?.setCurrentItem(1, true)
        optionView.findViewById<EditText>(R.id.edInputDebt).setText("")
        optionView.findViewById<ClickGetFocusEditText>(R.id.edMarkContent).setText("")
        optionView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt).showCategoryPicker(false)
        selectedContacts.clear()
        viewModel.getDaysBusinessMoney()

        viewModel.setSelectedContacts(null)
    }

    override val role: Int get() {

        // This value is what pageIndexLiveData is compared against in onViewInit.
        return 9
    }

    override fun isNotedStateEditable() = false

    override val itemsView: WorkAndAccountItemsView get() {
        // Looked up on every access rather than cached.
        return optionView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt)

    }


    companion object {


        /**
         * The role argument is stored in the bundle under "type", but the role property above
         * stays 9 regardless.
         */
        fun newInstance(role: Int, noteId: String?) =
                GroupRecordWageFragment().apply {
                    arguments = Bundle().apply {
                        putInt("type", role)
                        putString("noteId", noteId)

                    }
                }
    }
}
