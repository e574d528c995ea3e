/*
 * Records a debt amount: builds its arguments bundle, lays out the amount field, option labels and
 * image grid, and passes the typed amount to the view model on save. Label clicks open sections of
 * the items view. Contacts picked on another screen come back through onActivityResult, which
 * stores them in viewModel.selectedContacts and shows a name or a count. saveRecord asks for
 * confirmation when the amount is empty or not above zero. After the view model finishes,
 * onRecordFinished either clears the form for another entry or closes the activity.
 */
package com.daltato.workandaccount.business.wageincome.record

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.utils.DataTransUtils
import com.daltato.utils.TextColorUtils
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.ktx.addFilter
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show
import com.daltato.workandaccount.widget.ClickGetFocusEditText
import com.daltato.workandaccount.widget.WorkAndAccountItemsView
import com.daltato.workandaccount.widget.calendar.density.DensityUtil
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromActivity
import com.daltato.workandaccount.widget.filter.DecimalInputFilter
import com.daltato.workandaccount.widget.grid.ContentGridView

/**
 *<p>
 *@description 欠薪记录
 */
class RecordDebtFragmentNew : RecordDebtWageIncomeBaseFragment() {

    companion object {
        fun newInstance(
            type: Int,
            noteId: String?,
            cateId: String,
            cateFixId: String,
            from: Int,
        ): RecordDebtFragmentNew {
            // The values go into the fragment's arguments Bundle. type and from are stored as Int
            // and the three ids as String; noteId may be null.
            val rdfn = RecordDebtFragmentNew()
            val bundle = Bundle()
            bundle.putInt("type", type).apply {
                bundle.putString("noteId", noteId)
                bundle.putString("cateId", cateId)
                bundle.putString("cateFixId", cateFixId)
                bundle.putInt("from", from)
            }
            rdfn.arguments = bundle
            return rdfn
        }
    }

    /**
     * Looked up from the view on every access, so reading it before the view exists or after it is
     * destroyed throws from requireView.
     */
    override val itemsView: WorkAndAccountItemsView
        get() = requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt)

    override fun getBindingConfig(): BindingConfig =
        BindingConfig(R.layout.fragment_record_debt, BR.viewModel, viewModel)

    /**
     * The base class compares this value with the role posted on the activity's
     * saveResultLiveData, so this number decides which save requests this fragment answers.
     */
    override val role: Int
        get() = 4

    /**
     * 选中联系人结果回传
     */
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == workerType) {
                // The picked contacts are taken from DataTransUtils rather than from the Intent. A
                // null result leaves selectedContacts null, which the check further down treats as
                // nothing selected.
                viewModel.selectedContacts = DataTransUtils.take<List<ContactEntity>>()?.apply {
                    when (this.size) {
                        1 -> {
                            requireView().findViewById<TextView>(R.id.tvWorkerContent).text = first().name
                        }
                        in 2..Int.MAX_VALUE -> {
                            // For 12 contacts the text is 共选择12人. The three leading characters
                            // take indexes 0 to 2, so the span starts at 3 and ends at 3 plus the
                            // digit count, which is 5, coloring only the number.
                            val content = SpannableString("共选择${this.size}人")
                            TextColorUtils.setColorSpan(
                                content,
                                Color.parseColor("#6B9D00"),
                                3,
                                this.size.toString().length + 3
                            )
                            requireView().findViewById<TextView>(R.id.tvWorkerContent).setText(content, TextView.BufferType.SPANNABLE)
                        }
                        else -> {
                            //没有数据
                        }
                    }
                }
            } else if (requestCode == leaderType) {
                // For the leader request only the first contact's name is shown, even when several
                // come back.
                viewModel.selectedContacts = DataTransUtils.take<List<ContactEntity>>()?.apply {
                    if (this.isNotEmpty()){
                        requireView().findViewById<RelativeLayout>(R.id.rlLeader).findViewById<TextView>(R.id.tvLeaderContent).apply {
                            text = first().name
                        }
                    }
                }
            }
        }
        // Runs for every result, including one that is not RESULT_OK. The worker or leader section
        // is hidden whenever no contact is held and left as it was otherwise.
        viewModel.selectedContacts.let {
            if (it.isNullOrEmpty()) {
                if (requestCode == workerType) {
                    requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt).showWorkerItems(showing = false)
                } else if (requestCode == leaderType) {
                    requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt).showLeaderItems(showing = false)
                }
            }
        }

    }


    override fun onRecordFinished() {
        // Save-and-retry keeps the screen open and clears only the amount and remark fields;
        // nothing else is reset here.
        if (isSaveAndRetry) {
            requireView().findViewById<EditText>(R.id.edInputDebt).setText("")
            requireView().findViewById<ClickGetFocusEditText>(R.id.edMarkContent).setText("")
        } else {
            requireActivity().finish()
        }
    }

    private fun saveDebt() {
        // The raw text is sent unparsed, so any conversion happens in the view model.
        viewModel.recordWorkDebtNew(requireView().findViewById<EditText>(R.id.edInputDebt).text.toString())
    }

    override fun saveRecord() {
        if (requireView().findViewById<EditText>(R.id.edInputDebt).text.toString().isEmpty() || (requireView().findViewById<EditText>(R.id.edInputDebt).text.toString().toDoubleOrNull() ?: 0.0) <= 0) {
            attachedActivity?.showCommonDialogFromActivity {
                setMessage("当前输入的金额为0元，确定要保存吗？")
                // The first button only closes the dialog; the amount is saved only from the
                // second.
                setFirstClickCallback { }
                setSecondClickCallback {
                    saveDebt()
                }
            }
        } else {
            saveDebt()
        }
    }

    private fun initViews() {
        //补充作业选项的相关信息
        requireView().findViewById<TextView>(R.id.tvDateContent).text = dateLabel.text
        requireView().findViewById<FlexboxLayout>(R.id.flexDebt).addView(dateLabel)
        requireView().findViewById<FlexboxLayout>(R.id.flexDebt).addView(leaderOrWorkerLabel)
        requireView().findViewById<FlexboxLayout>(R.id.flexDebt).addView(uploadImageLabel)
        setupGridView(requireView().findViewById<ContentGridView>(R.id.gvImage))
        // The date row is shown from the start with its close icon hidden. The date label is
        // hidden so the date is not offered twice.
        requireView().findViewById<RelativeLayout>(R.id.rlDate).show()
        requireView().findViewById<ImageView>(R.id.ivDateClose).hide()
        dateLabel.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvSave).text = "确认记账"
        initViews()
        bindListeners()
    }

    private fun bindListeners() {
        dateLabel.setOnClickListener {
            // Marks the date row as recorded in viewVisibilityFlags.
            viewVisibilityFlags[requireView().findViewById<RelativeLayout>(R.id.rlDate).id] = true
            requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt).showDateItems(showing = true)
        }
        leaderOrWorkerLabel.setOnClickListener {
            // workType 2 opens the leader section and any other value opens the worker section.
            if (viewModel.workType == 2) {
                requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt).showLeaderItems(showing = true)
            } else {
                requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt).showWorkerItems(showing = true)
            }

        }
        categoryLabel.setOnClickListener {
            viewVisibilityFlags[requireView().findViewById<RelativeLayout>(R.id.rlCategory).id] = true
            requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt).showCategoryItems(showing = true)
        }
        uploadImageLabel.setOnClickListener {
            requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt).showUploadImageItems(showing = true)
        }
        requireView().findViewById<EditText>(R.id.edInputDebt).apply {
            addFilter(DecimalInputFilter())
            // Gaining focus makes the underline 1.5 dp in the primary color, and losing it
            // restores 1 dp gray. layoutParams is assigned back so the new height gets laid out.
            setOnFocusChangeListener { _, hasFocus ->
                requireView().findViewById<View>(R.id.vInputLineDebt).setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (hasFocus) R.color.colorPrimary else R.color.colorGrayE5
                    )
                )
                val lineParams = requireView().findViewById<View>(R.id.vInputLineDebt).layoutParams
                lineParams.height =
                    DensityUtil.dp2px(
                        requireContext(),
                        if (hasFocus) 1.5f else 1f
                    )
                requireView().findViewById<View>(R.id.vInputLineDebt).layoutParams = lineParams
            }
        }
        // This fragment itself handles item clicks, section visibility changes and both button
        // clicks. Remark text is copied into the view model on every change.
        requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt).setOnItemsClickListener(this)
        requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt).setOnItemsVisibleChangeListener(this)
        requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewDebt).setOnMarkTextChangeListener {
            viewModel.remark = it.toString()
        }
        requireView().findViewById<TextView>(R.id.tvSaveAndRetry).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvSave).setOnClickListener(this)
    }


}
