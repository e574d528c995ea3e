/*
 * Builds a two-page group debt recording screen. One page holds the amount input, date, category
 * and image items, and the other holds a contact list. Both pages are inflated lazily once and
 * handed to a ViewPager. onViewCreated sets the save label, runs initViews and then bindEvents,
 * and loads contacts and daily totals through viewModel. Contacts picked elsewhere come back
 * through onActivityResult via DataTransUtils and are stored on viewModel. After a record
 * finishes, the pager moves to the contact page and inputs are cleared. onDestroyView detaches the
 * reused views so they can be attached again when the view is recreated.
 */
package com.daltato.workandaccount.business.wageincome.group

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.flexbox.FlexboxLayout
import com.daltato.utils.DataTransUtils
import com.daltato.utils.TextColorUtils
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.ui.adpter.RecGroupTabPageAdapter
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.ktx.addFilter
import com.daltato.workandaccount.widget.ClickGetFocusEditText
import com.daltato.workandaccount.widget.WorkAndAccountItemsView
import com.daltato.workandaccount.widget.calendar.density.DensityUtil
import com.daltato.workandaccount.widget.filter.DecimalInputFilter
import com.daltato.workandaccount.widget.grid.ContentGridView

class GroupRecordDebtFragmentNew : GroupDebtWageIncomeBaseFragment() {
    /**
     * Inflated with no parent, once per fragment instance rather than once per view, so it
     * outlives a destroyed view and must be detached in onDestroyView before being reused.
     */
    private val optionViewHolder: View by lazy {
        LayoutInflater.from(requireContext()).inflate(R.layout.fragment_record_debt_group, null)
    }

    private val includeViewHolder: View by lazy {
        LayoutInflater.from(requireContext()).inflate(R.layout.include_waa_group_rec_bill, null)
    }

    /**
     * Reports role 4 to the base fragment.
     */
    override val role: Int get() = 4

    override fun saveRecord(){}

    private fun initViews() {
        view?.findViewById<ViewPager>(R.id.vpGroupRec)?.run {
            // Page order matters: index 0 is the option page and index 1 is the contact list,
            // which onRecordFinished switches to.
            adapter = RecGroupTabPageAdapter(listOf(optionView, includeView))
        }
        // Copies the date label's text once at setup and does not track later changes.
        optionView.findViewById<TextView>(R.id.tvDateContent).text = dateLabel.text
        // uploadImageLabel is owned by the base fragment; adding it here is only possible because
        // onDestroyView removes it from this parent.
        optionView.findViewById<FlexboxLayout>(R.id.flexDebt).addView(uploadImageLabel)
        setupGridView(optionView.findViewById<ContentGridView>(R.id.gvImage))

        setupContactList(includeView.findViewById<RecyclerView>(R.id.rvGroupRecBil))
        requireView().findViewById<TextView>(R.id.tvGroupRec).text = "记账"
    }

    private fun bindEvents() {
        view?.findViewById<View>(R.id.tvSave)?.setOnClickListener(this)
        dateLabel.setOnClickListener {
            // Flags the date panel as opened, keyed by the RelativeLayout's view id, then marks
            // the matching item.
            viewVisibilityFlags[view!!.findViewById<RelativeLayout>(R.id.rlDate).id] = true
            optionView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt).markDateItem(true)
        }
        categoryLabel.setOnClickListener {
            viewVisibilityFlags[view!!.findViewById<RelativeLayout>(R.id.rlCategory).id] = true
            optionView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt).markCategoryItem(true)
        }
        uploadImageLabel.setOnClickListener {
            optionView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt).markImageItem(true)
        }

        optionView.findViewById<EditText>(R.id.edInputDebt).addFilter(DecimalInputFilter())
        optionView.findViewById<EditText>(R.id.edInputDebt).setOnFocusChangeListener { _, hasFocus ->
            optionView.findViewById<View>(R.id.vInputLineDebt).setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), if (hasFocus) R.color.colorPrimary else R.color.colorGrayE5
                )
            )
            // Changing height on the existing params alone would not request a new layout, so the
            // params are assigned back. For example, focus gives a 1.5dp line and blur gives 1dp.
            optionView.findViewById<View>(R.id.vInputLineDebt).layoutParams.let {
                it.height = DensityUtil.dpToPx(requireContext(), if (hasFocus) 1.5f else 1f)
                optionView.findViewById<View>(R.id.vInputLineDebt).layoutParams = it
            }
        }

        optionView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt).run {
            setOnItemsClickListener(this@GroupRecordDebtFragmentNew)
            setOnItemsVisibleChangeListener(this@GroupRecordDebtFragmentNew)
            // Each text change overwrites viewModel.remark, so the latest text is what a save
            // sees.
            setOnMarkTextChangeListener {
                viewModel.remark = it.toString()
            }
        }
    }

    override fun onRecordFinished() {
        super.onRecordFinished()
        // Moves to the contact list page (index 1).
        view?.findViewById<ViewPager>(R.id.vpGroupRec)?.setCurrentItem(1, true)
        optionView.findViewById<EditText>(R.id.edInputDebt).setText("")
        optionView.findViewById<ClickGetFocusEditText>(R.id.edMarkContent).setText("")
        optionView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt).markCategoryItem(false)
        // Clears both the local and the viewModel selection so the next record starts empty, then
        // reloads the day's totals.
        selectedContacts.clear()
        viewModel.getDaysBusinessMoney()
        viewModel.selectedContacts = null
    }

    override val itemsView: WorkAndAccountItemsView
        get() = optionView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt)

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Non-OK results and unknown request codes skip this block, but the check below still runs
        // for them.
        if (resultCode == Activity.RESULT_OK) when (requestCode) {
            workerType -> {
                // Unchecked cast; a null result stays null and clears viewModel.selectedContacts
                // below.
                val contacts = DataTransUtils.take<Any>() as MutableList<ContactEntity>?
                contacts?.apply {
                    when (size) {
                        0 -> {}
                        1 -> view!!.findViewById<TextView>(R.id.tvWorkerContent).text = first().name
                        else -> {
                            // With 12 contacts the text is 6 characters long and the span runs
                            // from 3 to 5, covering "12".
                            val span = SpannableString("共选择${size}人")
                            // Colour the count that follows the three-character prefix
                            TextColorUtils.instance.setColorSpan(
                                span,
                                Color.parseColor("#6B9D00"),
                                3,
                                3 + size.toString().length
                            )
                            view!!.findViewById<TextView>(R.id.tvWorkerContent)
                                .setText(span, TextView.BufferType.SPANNABLE)
                        }
                    }
                }
                viewModel.selectedContacts = contacts
            }
            leaderType -> {
                val contacts = DataTransUtils.take<Any>() as MutableList<ContactEntity>?
                contacts?.apply {
                    when (size) {
                        // An empty list leaves the current leader text untouched.
                        0 -> {}
                        else -> {
                            view!!.findViewById<RelativeLayout>(R.id.rlLeader).findViewById<TextView>(R.id.tvLeaderContent).text =
                                first().name
                        }
                    }
                }
                // Worker and leader picks share this one field, so the latest pick replaces the
                // other.
                viewModel.selectedContacts = contacts
            }
        }
        // Runs for any result code, so cancelling a worker pick with nothing selected unmarks the
        // worker item.
        if (viewModel.selectedContacts.isNullOrEmpty()) {
            if (requestCode == workerType) {
                optionView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt).markWorkerItem(false)
            } else if (requestCode == leaderType) {
                optionView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt).markLeaderItem(false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view!!.findViewById<TextView>(R.id.tvSave).text = "确认记账"
        initViews()
        bindEvents()
        // Both loads run after the listeners are bound.
        viewModel.getNoteContactList()
        viewModel.getDaysBusinessMoney()
    }

    /**
     * The lazy views and the label survive this fragment's view, so they are detached here;
     * otherwise adding them to a new parent would fail because they still have one.
     */
    override fun onDestroyView() {
        (optionView.parent as? ViewGroup)?.removeView(optionView)
        (includeView.parent as? ViewGroup)?.removeView(includeView)
        (uploadImageLabel.parent as? ViewGroup)?.removeView(uploadImageLabel)
        super.onDestroyView()
    }

    /**
     * First access triggers the lazy inflation.
     */
    private val optionView: View
        get() = optionViewHolder

    private val includeView: View
        get() = includeViewHolder

    /**
     * Always reports the noted state as not editable.
     */
    override fun isNotedStateEditable(): Boolean = false

    companion object {
        /**
         * Packs the arguments under fixed keys; noteId may be null, while the other strings may
         * not.
         */
        fun newInstance(
            type: Int,
            noteId: String?,
            cateId: String,
            cateFixId: String,
            from: Int
        ): GroupRecordDebtFragmentNew {
            return GroupRecordDebtFragmentNew().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putString("noteId", noteId)
                    putString("cateId", cateId)
                    putString("cateFixId", cateFixId)
                    putInt("from", from)
                }
            }
        }
    }
}
