/*
 * Screen for recording a borrowed amount against a chosen worker or leader, with a date, a
 * category, images and a remark. onViewCreated sets up the views and routes every picker, listener
 * and save click through itemsView and this fragment. saveRecord asks for confirmation when the
 * amount is empty or below 100, then passes the amount text to viewModel.recordWorkDebtNew.
 * Contact picks come back through onActivityResult via DataTransUtils and are stored in
 * viewModel.selectedContacts. onRecordFinished then either clears the inputs or finishes the
 * activity.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.single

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
import com.daltato.workandaccount.widget.ClickGetFocusEditText
import com.daltato.workandaccount.widget.WorkAndAccountItemsView
import com.daltato.workandaccount.widget.calendar.density.DensityUtil
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromActivity
import com.daltato.workandaccount.widget.filter.DecimalInputFilter
import com.daltato.workandaccount.widget.grid.ContentGridView

class RecordBorrowFragment : WorkAndAccountBaseFragment() {
    companion object {
        /**
         * Puts the arguments under the keys "type" and "noteId"; noteId may be null.
         */
        fun create(type: Int, noteId: String?): RecordBorrowFragment {
            val fragment = RecordBorrowFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("noteId", noteId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The constant 4 is compared with pageIndexLiveData in onViewInit, so an emitted index of 4
     * triggers this page's save.
     */
    override val role: Int get() = 4

    override fun getBindingConfig(): BindingConfig =
        BindingConfig(R.layout.fragment_record_debt, BR.vm, viewModel)

    /**
     * Looked up again on every access through requireView, so it may only be read while the view
     * exists.
     */
    override val itemsView: WorkAndAccountItemsView get() {
        return requireView().findViewById(R.id.itemsViewDebt)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvSave = requireView().findViewById<TextView>(R.id.tvSave)
        // Replaces the save button's layout text with the confirm label.
        tvSave.text = "确认记账"
        setupUploadViews()
        setupClickListeners()
    }

    /**
     * 设置上传视图
     */
    private fun setupUploadViews() {
        // The upload row is shown and its close icon hidden; the grid is configured only if the
        // layout contains it.
        val rlUpload = requireView().findViewById<RelativeLayout>(R.id.rlUploadImage)
        rlUpload?.show()
        val ivClose = requireView().findViewById<ImageView>(R.id.ivUploadImageClose)
        ivClose?.hide()
        val gvImage = requireView().findViewById<ContentGridView>(R.id.gvImage)
        gvImage?.let { setupGridView(it) }
    }

    /**
     * 设置点击事件
     */
    private fun setupClickListeners() {
        // 日期选择
        dateLabel.setOnClickListener {
            val rlDate = requireView().findViewById<RelativeLayout>(R.id.rlDate)
            // Marks the date row as opened in viewVisibilityFlags, keyed by its view id, before
            // the picker is shown.
            viewVisibilityFlags[rlDate.id] = true
            itemsView.showDatePicker(true)
        }

        // 人员选择
        leaderOrWorkerLabel.setOnClickListener {
            // workType 2 opens the leader picker; any other value opens the worker picker.
            if (viewModel.workType == 2) {
                itemsView.showLeaderPicker(true)
            } else {
                itemsView.showWorkerPicker(true)
            }
        }

        // 分类选择
        categoryLabel.setOnClickListener {
            val rlCategory = requireView().findViewById<RelativeLayout>(R.id.rlCategory)
            viewVisibilityFlags[rlCategory.id] = true
            itemsView.showCategoryPicker(true)
        }

        // 图片上传
        uploadImageLabel.setOnClickListener {
            itemsView.showUploadImage(true)
        }

        // 金额输入限制
        val edDebt = requireView().findViewById<EditText>(R.id.edInputDebt)
        edDebt?.addFilter(DecimalInputFilter())
        // A focused field gets a primary-coloured 1.5dp underline, an unfocused one a gray 1dp
        // line; layoutParams is assigned back so the new height takes effect.
        edDebt?.setOnFocusChangeListener { _, hasFocus ->
            val line = requireView().findViewById<View>(R.id.vInputLineDebt)
            line.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (hasFocus) R.color.colorPrimary else R.color.colorGrayE5
                )
            )
            val lp = line.layoutParams
            lp.height = DensityUtil.dp2px(requireContext(), if (hasFocus) 1.5f else 1f)
            line.layoutParams = lp
        }

        // 设置事件监听
        itemsView.setOnItemsClickListener(this)
        itemsView.setOnItemsVisibleChangeListener(this)
        itemsView.setOnMarkTextChangeListener { editable ->
            viewModel.setRemark(editable.toString())
        }

        // 保存按钮
        val tvSaveAndContinue = requireView().findViewById<TextView>(R.id.tvSaveAndRetry)
        // Both save buttons share this fragment's click handler.
        tvSaveAndContinue.setOnClickListener(this)
        
        val tvSave = requireView().findViewById<TextView>(R.id.tvSave)
        tvSave.setOnClickListener(this)
    }

    /**
     * "150" saves at once, while "50" parses to 50.0, which is below 100, and opens the dialog.
     * Unparsable text counts as 0.0 and also opens it.
     */
    override fun saveRecord() {
        val tvDebt = requireView().findViewById<EditText>(R.id.edInputDebt)
        // 金额为空或小于100时需先确认
        if (tvDebt.text.toString().isEmpty() || (tvDebt.text.toString().toDoubleOrNull() ?: 0.0) < 100) {
            attachedActivity?.showCommonDialogFromActivity {
                // The message shows the parsed Double, for example "50.0", or "0.00" when the text
                // is empty or unparsable.
                setMessage("当前金额为${if (tvDebt.text.toString().isEmpty()) "0.00" else tvDebt.text.toString().toDoubleOrNull() ?: "0.00"}元，确定要记为借支吗？")
                // The first button's callback is empty, so only the second button saves.
                setFirstClickCallback {}
                setSecondClickCallback {
                    saveDebt()
                }
            }
        } else {
            saveDebt()
        }
    }

    /**
     * 保存借支
     */
    private fun saveDebt() {
        // The raw text is passed on as a string and may be empty.
        val debtVal = requireView().findViewById<EditText>(R.id.edInputDebt).text
        viewModel.recordWorkDebtNew(debtVal?.toString())
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Contacts are only taken on RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == workerType) {
                val tempContacts = DataTransUtils.take<MutableList<ContactEntity>>()
                tempContacts?.run {
                    when {
                        // A single contact shows its name. For 12 contacts the text is "共选择12人"
                        // and the colour span covers indices 3 to 5, the digits. An empty list
                        // matches neither branch and leaves the text unchanged.
                        size == 1 -> requireView().findViewById<TextView>(R.id.tvWorkerContent).text = first().name
                        size > 1 -> {
                            val spannable = SpannableString("共选择${size}人").apply {
                                TextColorUtils.setColorSpan(
                                    this,
                                    Color.parseColor("#6B9D00"),
                                    3,
                                    size.toString().length + 3
                                )
                            }
                            requireView().findViewById<TextView>(R.id.tvWorkerContent)
                                .setText(spannable, android.widget.TextView.BufferType.SPANNABLE)
                        }
                    }
                }
                // Replaced even when the take returned null.
                viewModel.selectedContacts = tempContacts
            } else if (requestCode == leaderType) {
                // For the leader result, the first contact's name is shown only when the list is
                // non-empty.
                val tempContacts = DataTransUtils.take<MutableList<ContactEntity>?>()
                tempContacts?.run {
                    if (isNotEmpty()) {
                        requireView().findViewById<RelativeLayout>(R.id.rlLeader)
                            .findViewById<TextView>(R.id.tvLeaderContent)
                            .text = first().name
                    }
                }
                viewModel.selectedContacts = tempContacts
            }
        }
        // 尚未选择联系人时
        if (viewModel.selectedContacts.isNullOrEmpty()) {
            if (requestCode == workerType) {
                itemsView.showWorkerPicker(false)
            } else if (requestCode == leaderType) {
                itemsView.showLeaderPicker(false)
            }
        }
    }

    /**
     * After saving, the experience tip is hidden. In save-and-retry mode the amount and remark are
     * cleared for the next entry; otherwise the activity finishes.
     */
    override fun onRecordFinished() {
        val ivExpTip = requireView().findViewById<ImageView>(R.id.ivPresentExpTipDebt)
        ivExpTip.hide()
        if (isSaveAndRetry) {
            requireView().findViewById<EditText>(R.id.edInputDebt).setText("")
            requireView().findViewById<ClickGetFocusEditText>(R.id.edMarkContent).setText("")
        } else {
            requireActivity().finish()
        }
    }

    override fun onResume() {
        super.onResume()
        val ivExpTip = requireView().findViewById<ImageView>(R.id.ivPresentExpTipDebt)
        // Re-checked on each resume, so the tip reflects the current PresentExpUtil state.
        if (PresentExpUtil.isPresentShown()) {
            ivExpTip?.show()
        } else {
            ivExpTip?.hide()
        }
    }

    override fun onViewInit() {
        super.onViewInit()
        // Observed with the fragment as lifecycle owner. Every emission equal to role clicks the
        // save button, which runs the same path as a manual click.
        workAndAccountActivity?.pageIndexLiveData?.observe(this) {
            if (role == it) {
                requireView().findViewById<TextView>(R.id.tvSave).performClick()
            }
        }
    }
}
