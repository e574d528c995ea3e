/*
 * Screen for recording a wage amount for one or more selected contacts, with optional date, leader
 * or worker, remark and images. Contacts arrive either through the host activity's live data or
 * through activity results. Both paths update tvWorkerContent and the view model's selected
 * contacts. onViewCreated sets up the views, attaches listeners and adds a default image from the
 * arguments. Saving checks the amount field and then either records it through the view model or
 * asks for confirmation first; the host can also start a save by publishing a page index equal to
 * this fragment's role.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.single

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.daltato.common.text.isNotEmpty
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.utils.DataTransUtils
import com.daltato.utils.TextColorUtils
import com.daltato.workandaccount.AccountConstants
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
import kotlinx.android.synthetic.main.fragment_record_work_wages.*
import kotlinx.android.synthetic.main.fragment_record_work_wages.view.*

class RecordWorkWagesFragment : WorkAndAccountBaseFragment() {

    override fun onViewInit() {
        super.onViewInit()
        // Null or empty lists are ignored, so an earlier selection stays. One contact shows its
        // name; more show a count whose digits are colored. For 12 contacts the span runs from
        // index 3 to 5, covering "12", because the prefix before the count is three characters.
        workAndAccountActivity?.contactsLiveData?.observe(this) {
            if (it.isNullOrEmpty()) return@observe
            viewModel.setSelectedContacts(it)
            if (it.size==1){
                tvWorkerContent.text = it.first().name
            }else{
                val content = "共选择${it.size}人"
                val spannableString = SpannableString(content)
                TextColorUtils.setColorSpan(
                    spannableString,
                    Color.parseColor("#6B9D00"),
                    3,
                    3 + it.size.toString().length
                )
                tvWorkerContent.setText(spannableString, TextView.BufferType.SPANNABLE)
            }
        }
        // When the host publishes a value equal to role, the save button is clicked
        // programmatically, so the save goes through the same click handling as a user tap.
        workAndAccountActivity?.pageIndexLiveData?.observe(this){
            if (it!=null&&role==it){
                tvSave.performClick()
            }
        }
    }

    override fun getBindingConfig(): BindingConfig =
        BindingConfig(
            R.layout.fragment_record_work_wages,
            AccountConstants.viewModelId,
            viewModel
        )

    // Hands the base class this layout's items widget.
    override val itemsView: WorkAndAccountItemsView
        get() = itemsViewWages

    override val isWatermarkCamera: Boolean get() {
        return true
    }

    // This is the value matched against pageIndexLiveData in onViewInit.
    override val role: Int get() {
        return 3
    }


    /**
     * 绑定监听事件
     */
    private fun bindListeners() {
        dateLabel.setOnClickListener {
            // The flag is stored under rlDate's id before the date item is shown.
            viewVisibilityFlags[rlDate.id] = true
            itemsViewWages.setDateItemVisible(true, true)
        }
        leaderOrWorkerLabel.setOnClickListener {
            // workType 2 opens the leader item; any other value opens the worker item.
            if (viewModel.workType == 2) {
                itemsViewWages.setLeaderItemVisible(true)
            } else {
                itemsViewWages.setWorkerItemVisible(true)
            }
        }
        uploadImageLabel.setOnClickListener { itemsViewWages.setImageItemVisible(true) }

        //监听输入过滤，只支持两位小数
        edInputWages.addFilter(DecimalInputFilter(2))
        // Focus changes the underline: with focus it is 1.5dp in the primary color, without focus
        // it is 1dp gray. dp2px converts both sizes to pixels.
        edInputWages.setOnFocusChangeListener { _, hasFocus ->
            vInputLineWages.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (hasFocus) R.color.colorPrimary else R.color.colorGrayE5
                )
            )
            val layoutParams = vInputLineWages.layoutParams
            layoutParams.height = DensityUtil.dp2px(
                requireContext(),
                if (hasFocus) 1.5f else 1f
            )
            // Assigning layoutParams back makes the new height take effect; changing the object
            // alone does not trigger a relayout.
            vInputLineWages.layoutParams = layoutParams
        }
        itemsViewWages.setOnItemsClickListener(this)
        itemsViewWages.setOnItemsVisibleChangeListener(this)
        // Keeps remark in step with every text change, so a save reads the current text.
        itemsViewWages.setOnMarkTextChangeListener {
            viewModel.remark = it.toString()
        }
        tvSaveAndRetry.setOnClickListener(this)
        tvSave.setOnClickListener(this)
    }

    /**
     * 初始化Views
     */
    private fun initViews() {
        tvSave.text = "确认记工"
        // Only workType 1 shows the worker item from the start.
        if (viewModel.workType == 1) {
            itemsViewWages.showWorkerItem(true, false)
        }
        rlUploadImage.show()
        ivUploadImageClose.hide()
        setupGridView(gvImage)
        ivDateClose.hide()
        dateLabel.hide()
    }

    private fun loadDefaultImage() {
        val imgFromACamera = arguments?.get("defaultImg")
        // Only a non-empty String argument is added; other types or a missing key are ignored.
        if (imgFromACamera is String&&imgFromACamera.isNotEmpty()){
            viewModel.addImage(imgFromACamera)
        }
    }

    // Elvis binds tighter than <=, so unparsable text counts as 0.0. A positive amount such as
    // "12.5" is recorded at once. Empty, "0" or unparsable input opens a confirm dialog whose
    // second button records the same text anyway. Without an attached activity nothing is
    // recorded.
    override fun saveRecord() {
        if (!edInputWages.text.toString().isEmpty() && !(edInputWages.text.toString()
                .toDoubleOrNull() ?: 0.0 <= 0)
        ) {
            viewModel.recordWorkWages(edInputWages.text?.toString() ?: "")
        } else {
            val activity = attachedActivity
            if (activity != null) {
                showCommonDialogFromActivity(activity){
                    message = "当前输入的金额为0元，确定要保存吗？"
                    firstClickCallback = {}
                    secondClickCallback = {
                        viewModel.recordWorkWages(
                            edInputWages.text?.toString() ?: ""
                        )
                    }
                }
            }
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Both branches take the picked list from DataTransUtils and pass it, possibly null,
            // to the view model. The worker branch shows one name or a count, and the leader
            // branch shows the first name.
            if (requestCode == workerType) {
                val contacts = DataTransUtils.take<Any>() as List<ContactEntity>?
                contacts?.let {
                    if (it.size == 1) {
                        tvWorkerContent.text = it.first().name
                    } else if (it.size > 1) {
                        val content = "共选择${it.size}人"
                        val spannableString = SpannableString(content)
                        TextColorUtils.setColorSpan(
                            spannableString,
                            Color.parseColor("#6B9D00"),
                            3,
                            3 + it.size.toString().length
                        )
                        tvWorkerContent.setText(spannableString, TextView.BufferType.SPANNABLE)
                    }
                }
                viewModel.setSelectedContacts(contacts)
            } else if (requestCode == leaderType) {
                val contacts = DataTransUtils.take<Any>() as List<ContactEntity>?
                contacts?.let {
                    if (it.isNotEmpty()) {
                        rlLeader.tvLeaderContent.text = it.first().name
                    }
                }
                viewModel.setSelectedContacts(contacts)
            }
        }
        // Runs for every result code, including a cancelled one. If no contacts remain selected,
        // the item for that request is hidden again.
        if (viewModel.getSelectedContacts().isNullOrEmpty()) {
            if (requestCode == workerType) itemsViewWages.setWorkerItemVisible(false)
            else if (requestCode == leaderType) itemsViewWages.setLeaderItemVisible(false)
        }
    }

    override fun onRecordFinished() {
        // After a record is made, the tip is hidden and the host activity is closed.
        ivPresentExpTipRecord.hide()
        requireActivity().finish()
    }

    override fun onResume() {
        super.onResume()
        // The tip's visibility is checked again on every resume.
        if (PresentExpUtil.checkPresentRoleExpValueInfo()){
            ivPresentExpTipRecord.show()
        }else{
            ivPresentExpTipRecord.hide()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are configured before listeners are attached and before the default image is
        // added.
        initViews()
        bindListeners()
        loadDefaultImage()
    }


    companion object {
        /**
         * Arguments carry type and noteId; noteId may be null.
         */
        fun newInstance(type: Int, noteId: String?): RecordWorkWagesFragment {
            val args = Bundle()
            args.putInt("type", type)
            args.putString("noteId", noteId)
            val fragment = RecordWorkWagesFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
