/*
 * Records a debt or advance-payment entry for a group note. Two page views, an input form and a
 * bill/contact list, are inflated lazily and placed in a ViewPager. After the base setup,
 * onViewCreated wires the views and listeners, then asks the view model for the contact list and
 * the day's business money. On save, an empty amount or one below 100 first needs confirmation in
 * a dialog; submitDebt then passes the raw text to the view model. When recording finishes,
 * onRecordFinished clears the form and reloads the data.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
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

/**
 * 描述：借款 付款
 */
class GroupRecordBorrowFragment : BaseGroupRecFragment() {

    /**
     * Looked up in the inflated form on every access rather than in the fragment's own view.
     */
    override val itemsView: WorkAndAccountItemsView get() {
        return optionView.findViewById(R.id.itemsViewDebt)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvSave).text = "确认记账"
        // setupViews attaches the pager adapter, which forces both lazy page views to inflate
        // before bindListeners touches them.
        setupViews()
        bindListeners()
        viewModel.getNoteContactList()
        viewModel.getDaysBusinessMoney()
    }

    override fun saveRecord() {
        // An empty or unparsable amount counts as 0.0. For example, "50" gives 50.0, which is
        // below 100 and opens the dialog; "100" submits directly.
        if (optionView.findViewById<EditText>(R.id.edInputDebt).text.toString().isEmpty()
            || (optionView.findViewById<EditText>(R.id.edInputDebt).text.toString().toDoubleOrNull() ?: 0.0) < 100
        ) {
            getBaseActivity()?.let {
                showCommonDialogFromActivity(it) {
                    // Shows "0.00" for empty or unparsable text, otherwise the parsed Double, so
                    // "50" appears as 50.0.
                    setMessage(
                        "当前金额为${
                            if (optionView.findViewById<EditText>(R.id.edInputDebt).text.toString().isEmpty()) {
                                "0.00"
                            } else {
                                optionView.findViewById<EditText>(R.id.edInputDebt).text.toString().toDoubleOrNull() ?: "0.00"
                            }
                        }元，确定要记为借支吗？"
                    )
                    // The first callback is empty, so only the second button leads to submitDebt.
                    setFirstClickCallback { }

                    setSecondClickCallback {
                        submitDebt()
                    }
                }
            }
        } else {
            submitDebt()
        }

    }

    override fun onViewInit() {
        super.onViewInit()
        // Observed with the fragment's lifecycle. When the emitted page index equals role (4), a
        // save click is simulated and routed through the click listener set in bindListeners.
        workAndAccountActivity?.pageIndexLiveData?.observe(this, object : Observer<Int> {
            override fun onChanged(t: Int?) {
                val role = role
                if (t != null && role == t) {
                    requireView().findViewById<TextView>(R.id.tvSave).performClick()
                }
            }

        })
    }

    override fun onRecordFinished() {
        super.onRecordFinished()
        // Switches the pager to page 1, the bill view, with animation.
        view?.findViewById<ViewPager>(R.id.vpGroupRec)?.setCurrentItem(1, true)
        optionView.findViewById<EditText>(R.id.edInputDebt).setText("")
        optionView.findViewById<ClickGetFocusEditText>(R.id.edMarkContent).setText("")
        optionView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt).setCategoryVisible(false)
        // The contact selection is cleared both locally and in the view model, so the next record
        // starts with no contacts.
        selectedContacts.clear()
        viewModel.getDaysBusinessMoney()
        viewModel.setSelectedContacts(null)
    }

    /**
     * Inflated with no parent, so no parent layout params apply. It is created on first access,
     * which requires an attached context, and is then reused for the life of this fragment object.
     */
    private val optionViewLazy: View by lazy {
        LayoutInflater.from(requireContext())
            .inflate(R.layout.fragment_record_debt_group, null)
    }

    /**
     * 输入界面View
     */
    private val optionView: View
        get() = optionViewLazy

    private val billViewLazy: View by lazy {
        LayoutInflater.from(requireContext())
            .inflate(R.layout.include_waa_group_rec_bill, null)
    }
    private val billView: View
        get() = billViewLazy

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Keeps the noted state of this page read-only.
     */
    override fun isNotedStateEditable(): Boolean = false

    /**
     * Fixed at 4; compared against the activity's page index in onViewInit.
     */
    override val role: Int get() = 4

    /**
     * 提交借支
     */
    private fun submitDebt() {
        // Sends the text unparsed, so an empty string can reach recordWorkDebtNew after the user
        // confirms the dialog.
        val debtMoney = optionView.findViewById<EditText>(R.id.edInputDebt).text?.toString()
        viewModel.recordWorkDebtNew(debtMoney)
    }

    /**
     * 绑定监听器
     */
    private fun bindListeners() {
        requireView().findViewById<TextView>(R.id.tvSave)?.setOnClickListener(this)

        dateLabel.setOnClickListener {
            // Marks the date row as shown, keyed by the rlDate view id, before revealing it in the
            // items view.
            viewVisibilityFlags[requireView().findViewById<RelativeLayout>(R.id.rlDate).id] = true
            optionView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt).setDateVisible(true)
        }
        categoryLabel.setOnClickListener {
            viewVisibilityFlags[requireView().findViewById<RelativeLayout>(R.id.rlCategory).id] = true
            optionView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt).setCategoryVisible(true)
        }
        uploadImageLabel.setOnClickListener {
            optionView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt).setImageVisible(true)
        }
        // Restricts the amount field to decimal input.
        optionView.findViewById<EditText>(R.id.edInputDebt)
            .addFilter(DecimalInputFilter())
        // When focused, the underline turns primary-coloured and 1.5dp tall; otherwise it is grey
        // and 1dp. Reassigning layoutParams makes the new height take effect.
        optionView.findViewById<EditText>(R.id.edInputDebt).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                optionView.findViewById<View>(R.id.vInputLineDebt)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (hasFocus) R.color.colorPrimary else R.color.colorGrayE5
                        )
                    )
                val layoutParams =
                    optionView.findViewById<View>(R.id.vInputLineDebt).layoutParams
                layoutParams.height = DensityUtil.dp2px(requireContext(), if (hasFocus) 1.5f else 1f)
                optionView.findViewById<View>(R.id.vInputLineDebt).layoutParams = layoutParams
            }

        // The fragment itself handles item clicks and visibility changes.
        optionView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt)
            .setOnItemsClickListener(this@GroupRecordBorrowFragment)
        optionView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt)
            .setOnItemsVisibleChangeListener(this@GroupRecordBorrowFragment)
        optionView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt)
            .setOnMarkTextChangeListener {
                // The remark is pushed to the view model on every text change, not only at save.
                viewModel.setRemark(it.toString())
            }
    }

    private fun setupViews() {
        requireView().findViewById<ViewPager>(R.id.vpGroupRec)
            ?.adapter = RecGroupTabPageAdapter(listOf(optionView, billView))
        // Copies the current date label text into the form's date row.
        optionView.findViewById<TextView>(R.id.tvDateContent).text = dateLabel.text
        // Moves the shared upload label into the form. addView throws if the label already has a
        // parent.
        optionView.findViewById<FlexboxLayout>(R.id.flexDebt).addView(uploadImageLabel)

        val gridView = optionView.findViewById<ContentGridView>(R.id.gvImage)
        setupGridView(gridView)
        // The contact list is bound to the recycler in the bill page.
        setupContactList(billView.findViewById(R.id.rvGroupRecBil))
        requireView().findViewById<TextView>(R.id.tvGroupRec).text = "记账"
    }

    companion object {
        /**
         * Stores type and noteId under the keys "type" and "noteId"; noteId may be null.
         */
        fun newInstance(type: Int, noteId: String?): GroupRecordBorrowFragment {
            val args = Bundle().apply {
                putInt("type", type)
                putString("noteId", noteId)
            }
            return GroupRecordBorrowFragment().apply {
                arguments = args
            }
        }
    }
}
