/*
 * Screen for recording a quantity of work. It reads a decimal amount, shows optional rows (date,
 * leader or worker, sub-option, images) through WorkAndAccountItemsView, and on save passes the
 * amount, selected unit and sub-option id to the view model. Contacts from activity results or the
 * host activity's LiveData go into the view model and are summarized in tvWorkerContent.
 * onViewCreated builds views, then listeners, then the default image. The host's page-index
 * LiveData triggers a save when it equals role, and a finished record closes the activity.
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
import androidx.lifecycle.Observer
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
import kotlinx.android.synthetic.main.fragment_record_work_load.*
import kotlinx.android.synthetic.main.fragment_record_work_load.view.*

//记工量
class RecordWorkLoadFragment : WorkAndAccountBaseFragment() {

    companion object Factory {
        /**
         * Stores type and noteId in the arguments Bundle under those keys; noteId may be null.
         */
        fun newInstance(type: Int, noteId: String?) = RecordWorkLoadFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
                putString("noteId", noteId)
            }
        }
    }

    override val isWatermarkCamera = true

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == workerType) {
                // The cast is unchecked; a null result skips the label update but is still passed
                // to setSelectedContacts below.
                val contacts = DataTransUtils.getData() as List<ContactEntity>?
                if (contacts != null) {
                    when {
                        // An empty list matches neither branch, so the previous label text stays.
                        contacts.size == 1 -> tvWorkerContent.text = contacts.first().name
                        0 < contacts.size -> {
                            val str = "共选择${contacts.size}人"
                            // The prefix "共选择" is three characters, so the count's digits start at
                            // index 3. For 12 contacts, textSize is 2 and the green span covers
                            // indices 3 to 5, which is "12".
                            val textSize = contacts.size.toString().length
                            val span = SpannableString(str)
                            TextColorUtils.instance.setColorSpan(span, Color.parseColor("#6B9D00"), 3, textSize + 3)
                            tvWorkerContent.setText(span, TextView.BufferType.SPANNABLE)
                        }
                    }
                }
                viewModel?.setSelectedContacts(contacts)
            } else if (requestCode == leaderType) {
                val contacts = DataTransUtils.getData() as List<ContactEntity>?
                val selectedSize = contacts?.size ?: 0
                if (selectedSize > 0) {
                    // Only the first chosen contact's name is shown as leader.
                    rlLeader.tvLeaderContent.text = contacts?.first()?.name
                }
                viewModel?.setSelectedContacts(contacts)
            }
        }

        // Runs whatever the result code is, so returning from the leader picker with no contacts
        // selected hides the leader row.
        if (viewModel?.getSelectedContacts().isNullOrEmpty() && requestCode == leaderType) {
            itemsViewWorkLoad.setLeaderVisible(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume so the tip icon follows the helper's current state.
        if (PresentExpUtil.helper.shouldShowExpTip()) {
            ivPresentExpTipLoad.show()
        } else {
            ivPresentExpTipLoad.hide()
        }
    }

    override fun getBindingConfig() = BindingConfig(R.layout.fragment_record_work_load, AccountConstants.viewModelId, viewModel)

    // setupViews runs before setupListeners, and the default image is added only after both.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        loadDefaultImage()
    }

    override val itemsView: WorkAndAccountItemsView
        get() = itemsViewWorkLoad

    private fun setupViews() {
        tvSave.text = "确认记工"
        // workType 1 shows worker info; the workload row below is shown for every type.
        if (viewModel?.workType == 1) {
            itemsViewWorkLoad.setWorkerInfoVisible(true, false)
        }
        itemsViewWorkLoad.setWorkLoadVisible(true, false)
        flexWorkLoad.addView(subOptionLabel)
        //圖片
        rlUploadImage.show()
        // The image area starts open with its close button hidden; the date close button and date
        // label are hidden the same way.
        ivUploadImageClose.hide()
        setupGridView(gvImage)

        //日期
        ivDateClose.hide()
        dateLabel.hide()
    }

    private fun setupListeners() {
        dateLabel.setOnClickListener {
            // The row's visibility is recorded in viewVisibilityFlags, keyed by view id, before
            // the row is shown.
            viewVisibilityFlags[rlDate.id] = true
            itemsViewWorkLoad.setDateVisible(true)
        }

        leaderOrWorkerLabel.setOnClickListener {
            // workType 2 opens the leader row; every other type opens the worker row.
            if (viewModel?.workType == 2) {
                itemsViewWorkLoad.setLeaderVisible(true)
            } else {
                itemsViewWorkLoad.setWorkerVisible(true)
            }
        }

        subOptionLabel.setOnClickListener {
            viewVisibilityFlags[rlSuOption.id] = true
            itemsViewWorkLoad.setSubOptionVisible(true)
        }

        uploadImageLabel.setOnClickListener {
            itemsViewWorkLoad.setUploadImageVisible(true)
        }

        edInputWorkLoad.addFilter(DecimalInputFilter(3))
        // When focused, the underline turns primary-coloured and 1.5dp high; when not, gray and
        // 1dp. layoutParams is reassigned so the new height takes effect.
        edInputWorkLoad.setOnFocusChangeListener { _, hasFocus ->
            vInputLineWorkLoad.setBackgroundColor(ContextCompat.getColor(requireContext(), if (hasFocus) R.color.colorPrimary else R.color.colorGrayE5))
            val layoutParams = vInputLineWorkLoad.layoutParams
            layoutParams.height = DensityUtil.dpToPx(requireContext(), if (hasFocus) 1.5f else 1.0f)
            vInputLineWorkLoad.layoutParams = layoutParams
        }
        itemsViewWorkLoad.setOnItemsClickListener(this@RecordWorkLoadFragment)
        itemsViewWorkLoad.setOnItemsVisibleChangeListener(this@RecordWorkLoadFragment)
        // Every edit to the remark text is copied into the view model.
        itemsViewWorkLoad.setOnMarkTextChangeListener { viewModel?.setRemark(it.toString()) }

        // Both buttons go to this fragment's click handler.
        tvSaveAndRetry.setOnClickListener(this)
        tvSave.setOnClickListener(this)
    }

    override fun onViewInit() {
        super.onViewInit()
        workAndAccountActivity?.contactsLiveData?.observe(this, Observer {
            val contacts = it
            if (contacts == null || contacts.isEmpty()) {
                retainInstance
            }
            viewModel?.setSelectedContacts(contacts)
            val selectedSize = contacts.size
            // Any count other than one uses the summary text, so an empty list shows "共选择0人".
            if (selectedSize != 1) {
                val str = "共选择${contacts.size}人"
                val textSize = selectedSize.toString().length
                val span = SpannableString(str)
                TextColorUtils.instance.setColorSpan(span, Color.parseColor("#6B9D00"), 3, textSize + 3)
                tvWorkerContent.setText(span, TextView.BufferType.SPANNABLE)
            } else {
                tvWorkerContent.text = contacts.first().name
            }
        })

        workAndAccountActivity?.pageIndexLiveData?.observe(this, Observer {

            // A null page index is ignored.
            val currentPage = it ?: return@Observer
            // When the host reports this fragment's role (2) as the current page, the save button
            // is clicked programmatically.
            if (role == currentPage)
                tvSave.performClick()
        })
    }

    private fun loadDefaultImage() {
        // Only a non-empty String stored under "defaultImg" is added as an image.
        val defaultImage = arguments?.get("defaultImg")
        if (defaultImage is String && defaultImage.isNotEmpty()) {
            viewModel?.addImage(defaultImage)
        }
    }

    override fun saveRecord() {
        val workLoadStr = edInputWorkLoad.text.toString()
        if (edInputWorkLoad.text.toString().isEmpty() || (edInputWorkLoad.text.toString().toDoubleOrNull() ?: 0.0) <= 0) {
            baseActivity?.showCommonDialogFromActivity {
                setMessage("当前输入的工量为0${selectedWorkUnit?.name ?: ""}，确定要保存吗？")
                setFirstClickCallback {}
                // The first button does nothing. The second records the raw text, or "0" when the
                // field is empty.
                setSecondClickCallback { viewModel?.recordWorkLoad(selectedWorkUnit?.id, if (workLoadStr.isEmpty()) "0" else workLoadStr, selectedSubOption?.id) }
            }
        } else {
            // A positive amount is recorded without asking.
            viewModel?.recordWorkLoad(selectedWorkUnit?.id, if (workLoadStr.isEmpty()) "0" else workLoadStr, selectedSubOption?.id)
        }
    }

    // Called after recording; it hides the tip and closes the host activity.
    override fun onRecordFinished() {
        ivPresentExpTipLoad.hide()
        requireActivity().finish()
    }

    // Compared with the host's page index to decide when to save.
    override val role: Int
        get() = 2

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
