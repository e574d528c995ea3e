/*
 * Drives a screen for recording worked hours. It fills the layout from stored and view-model
 * state, lets the user pick a rest duration and an overtime duration, and hands both to the view
 * model on save. The rest and overtime choices live in restHourInfo and overtimeHourInfo. The zero
 * options write those fields directly, while the dynamic options open WorkDurationDialog, whose
 * callbacks update the field, the label and the highlight. Contacts arrive either through the host
 * activity's LiveData or through onActivityResult, and both paths render one name or a colored
 * count.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.single

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.utils.DataTransUtils
import com.daltato.utils.NumberFormatUtils
import com.daltato.utils.TextColorUtils
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.ui.WorkAndAccountActivity
import com.daltato.workandaccount.business.workandaccount.ui.fragment.base.WorkAndAccountBaseFragment
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.WorkDurationDialog
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SelectTimeInfo
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.makeInvisible
import com.daltato.workandaccount.ktx.show
import com.daltato.workandaccount.widget.WorkAndAccountItemsView
import com.daltato.workandaccount.widget.grid.ContentGridView

class RecordWorkHoursFragment : WorkAndAccountBaseFragment() {

    companion object {

    }

    /**
     * Every access calls requireView, so this throws if used before onViewCreated or after the
     * view is destroyed; each findViewById below repeats the lookup instead of caching views.
     */
    private val rootView: View get() = requireView()

    /**
     * Wires the base-class labels to reveal sections of the items view, and routes the duration
     * options, the items view callbacks and both save buttons to this fragment's onClick.
     */
    private fun bindClickListeners() {
        leaderOrWorkerLabel.setOnClickListener {
            // workType 2 opens the leader item; any other value opens the worker item.
            if (viewModel.workType == 2) {
                rootView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewWorkDays)
                    .showLeaderItem(true)
            } else {
                rootView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewWorkDays)
                    .showWorkerItem(true)
            }
        }
        dateLabel.setOnClickListener {
            // Before the date section is shown, viewVisibilityFlags records that it was opened,
            // keyed by the rlDate view id.
            viewVisibilityFlags[rootView.findViewById<RelativeLayout>(R.id.rlDate).id] = true
            rootView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewWorkDays)
                .showDateItem(true)
        }
        // Opening overtime reveals its row and hides this label. It then simulates a click on the
        // dynamic overtime option, which reaches onClick and opens the overtime dialog straight
        // away.
        overtimeLabel.setOnClickListener {
            rootView.findViewById<LinearLayout>(R.id.llWorkOvertime).visibility = View.VISIBLE
            it.visibility = View.GONE
            rootView.findViewById<LinearLayout>(R.id.llOvertimeDynamicHour).performClick()
        }
        uploadImageLabel.setOnClickListener {
            rootView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewWorkDays)
                .showImageItem(true)
        }
        rootView.findViewById<TextView>(R.id.tvRestHour).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.llDynamicTimeHour).setOnClickListener(this)
        rootView.findViewById<TextView>(R.id.tvWorkOvertimeNoneHour).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.llOvertimeDynamicHour).setOnClickListener(this)
        rootView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewWorkDays)
            .setOnItemsClickListener(this)
        rootView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewWorkDays)
            .setOnItemsVisibleChangeListener(this)
        rootView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewWorkDays)
            .setOnMarkTextChangeListener { viewModel.remark = it.toString() }
        rootView.findViewById<TextView>(R.id.tvSaveAndRetry).setOnClickListener(this)
        rootView.findViewById<TextView>(R.id.tvSave).setOnClickListener(this)
    }

    /**
     * Sets the initial state. The worker item is set up only for workType 1, the upload section is
     * shown with its close icon hidden, the date label and its close icon are hidden, and the
     * overtime close label is invisible but still takes up space.
     */
    @SuppressLint("SetTextI18n")
    private fun initViews() {
        rootView.findViewById<TextView>(R.id.tvSave).text = "确认记工"
        rootView.findViewById<TextView>(R.id.tvWorkOvertimeCloseHour).makeInvisible()
        if (viewModel.workType == 1) {
            rootView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewWorkDays)
                .initWorkerItem(true, false)
        }
        rootView.findViewById<RelativeLayout>(R.id.rlUploadImage).show()
        rootView.findViewById<ImageView>(R.id.ivUploadImageClose).hide()
        setupGridView(rootView.findViewById<ContentGridView>(R.id.gvImage))
        rootView.findViewById<ImageView>(R.id.ivDateClose).hide()
        dateLabel.hide()
        // The rest duration defaults to the last value stored under a key built from
        // workAndAccountId. With nothing stored, the default "8" gives restHourInfo a time of 8f
        // in the hour unit, and the label shows formatFloat(8f, 0.5f) followed by the hour unit. A
        // stored value that is not a number makes toFloat throw.
        val time = storage.getString(
            "key_last_hour_record_" + viewModel.workAndAccountId + "_2",
            "8"
        )!!
        restHourInfo = SelectTimeInfo(time.toFloat(), "小时")
        rootView.findViewById<TextView>(R.id.tvDynamicTimeHour).text =
            NumberFormatUtils.formatFloat(time.toFloat(), 0.5f) + "小时"
    }

    /**
     * Current rest choice, null only until initViews loads it; its unit decides which argument of
     * recordWorkHours it fills.
     */
    private var restHourInfo: SelectTimeInfo? = null
    /**
     * Current overtime choice, starting at zero time, which saveRecord sends as "0". The dialog's
     * item callback may set it to null, a case the dialog's closing block checks.
     */
    private var overtimeHourInfo: SelectTimeInfo? = SelectTimeInfo(0f)

    /**
     * 设置其他加班时长选中
     */
    private fun highlightOvertimeOption(needCheckView: View?) {
        // Both overtime options are reset to the gray style first, so at most one stays
        // highlighted; a null argument leaves both gray.
        val unableTextColor = ContextCompat.getColor(requireContext(), R.color.colorGray80)
        rootView.findViewById<TextView>(R.id.tvWorkOvertimeNoneHour)
            .setBackgroundResource(R.drawable.workandaccount_shape_text_button_gray)
        rootView.findViewById<TextView>(R.id.tvWorkOvertimeNoneHour)
            .setTextColor(unableTextColor)
        rootView.findViewById<LinearLayout>(R.id.llOvertimeDynamicHour)
            .setBackgroundResource(R.drawable.workandaccount_shape_text_button_gray)
        rootView.findViewById<TextView>(R.id.tvWorkOvertimeDynamicHour)
            .setTextColor(unableTextColor)
        needCheckView?.apply {
            setBackgroundResource(R.drawable.workandaccount_shape_text_button_blue)
            if (this is TextView) {
                this.setTextColor(Color.WHITE)
            }
            // The dynamic option is a container, so its inner label and tag icon are switched to
            // white separately. Choosing any other view resets the dynamic label to zero hours and
            // its icon to black, so a stale dynamic value is not shown.
            if (this.id == R.id.llOvertimeDynamicHour) {
                this@RecordWorkHoursFragment.rootView.findViewById<TextView>(R.id.tvWorkOvertimeDynamicHour).setTextColor(Color.WHITE)
                this@RecordWorkHoursFragment.rootView.findViewById<ImageView>(R.id.ivOvertimeDynamicTagHour)
                    .setImageResource(R.mipmap.workandaccount_ic_select_white)
            } else {
                this@RecordWorkHoursFragment.rootView.findViewById<TextView>(R.id.tvWorkOvertimeDynamicHour).text = "0小时"
                this@RecordWorkHoursFragment.rootView.findViewById<ImageView>(R.id.ivOvertimeDynamicTagHour)
                    .setImageResource(R.mipmap.workandaccount_ic_select_black)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showOvertimeDialog() {
        // Opens the duration dialog seeded with the current overtime, with the rest time and unit
        // passed as context; each selection forces the unit to the hour string. The closing block
        // then maps the result: null clicks the close label, zero clicks the none option so
        // onClick resets overtimeHourInfo and highlights it, and any positive time updates the
        // dynamic label and highlights that option.
        WorkDurationDialog.Launcher.show(
            requireActivity().supportFragmentManager,
            overtimeHourInfo,
            hours = restHourInfo?.time,
            unit = restHourInfo?.unit,
            onItemSelect = {
                overtimeHourInfo = it
                overtimeHourInfo?.unit = "小时"
            }
        ) {
            if (overtimeHourInfo == null) {
                rootView.findViewById<TextView>(R.id.tvWorkOvertimeCloseHour).performClick()
            } else {
                if (overtimeHourInfo!!.time == 0f) {
                    rootView.findViewById<TextView>(R.id.tvWorkOvertimeNoneHour).performClick()
                } else {
                    rootView.findViewById<TextView>(R.id.tvWorkOvertimeDynamicHour).text =
                        NumberFormatUtils.formatFloat(
                            overtimeHourInfo!!.time,
                            0.5f
                        ) + "小时"
                    highlightOvertimeOption(rootView.findViewById(R.id.llOvertimeDynamicHour))
                }
            }
        }
    }

    /**
     * 设置休息时长选中
     */
    private fun highlightRestOption(needCheckView: View?) {
        // Same reset-then-highlight scheme as the overtime options, applied to the rest row.
        val unableTextColor = ContextCompat.getColor(requireContext(), R.color.colorGray80)
        rootView.findViewById<TextView>(R.id.tvRestHour)
            .setBackgroundResource(R.drawable.workandaccount_shape_text_button_gray)
        rootView.findViewById<TextView>(R.id.tvRestHour)
            .setTextColor(unableTextColor)
        rootView.findViewById<LinearLayout>(R.id.llDynamicTimeHour)
            .setBackgroundResource(R.drawable.workandaccount_shape_text_button_gray)
        rootView.findViewById<TextView>(R.id.tvDynamicTimeHour)
            .setTextColor(unableTextColor)
        needCheckView?.apply {
            setBackgroundResource(R.drawable.workandaccount_shape_text_button_blue)
            if (this is TextView) {
                this.setTextColor(Color.WHITE)
            }
            // Selecting the none option overwrites the dynamic label with zero hours, while
            // onClick sets restHourInfo itself.
            if (this.id == R.id.llDynamicTimeHour) {
                this@RecordWorkHoursFragment.rootView.findViewById<TextView>(R.id.tvDynamicTimeHour).setTextColor(Color.WHITE)
                this@RecordWorkHoursFragment.rootView.findViewById<ImageView>(R.id.ivDynamicTimeTagHour)
                    .setImageResource(R.mipmap.workandaccount_ic_select_white)
            } else {
                this@RecordWorkHoursFragment.rootView.findViewById<TextView>(R.id.tvDynamicTimeHour).text = "0小时"
                this@RecordWorkHoursFragment.rootView.findViewById<ImageView>(R.id.ivDynamicTimeTagHour)
                    .setImageResource(R.mipmap.workandaccount_ic_select_black)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showRestDialog() {
        // Only an hour-unit rest value is passed as the dialog's starting selection. The empty
        // unit set by the none option, or a "工" unit, opens the dialog with nothing preselected.
        WorkDurationDialog.Launcher.show(
            requireActivity().supportFragmentManager,
            if (restHourInfo != null && restHourInfo!!.unit == "小时") {
                restHourInfo
            } else {
                null
            },
            {
                // The picked value replaces restHourInfo and its unit is forced to the hour
                // string, so saveRecord later reports it as hours.
                restHourInfo = it
                restHourInfo?.unit = "小时"
                rootView.findViewById<TextView>(R.id.tvDynamicTimeHour).text =
                    NumberFormatUtils.formatFloat(restHourInfo!!.time, 0.5f) + "小时"
                highlightRestOption(rootView.findViewById(R.id.llDynamicTimeHour))
            }
        )
    }

    /**
     * Splits rest into two strings by unit: "工" fills restTime, the hour unit fills restHourTime,
     * and the empty unit from the none option fills neither. Overtime is sent only when positive,
     * and missing values become "0". For example, 8f hours of rest and no overtime gives
     * recordWorkHours("0", formatFloat(8f, 0.5f), "0").
     */
    override fun saveRecord() {
        var restTime: String? = null
        var restHourTime: String? = null
        if (restHourInfo != null) {
            if ("工" == restHourInfo!!.unit) {
                restTime = NumberFormatUtils.formatFloat(restHourInfo!!.time, 0.5f)
            } else if ("小时" == restHourInfo!!.unit) {
                restHourTime = NumberFormatUtils.formatFloat(restHourInfo!!.time, 0.5f)
            }
        }
        var overtime: String? = null
        if (overtimeHourInfo != null) {
            if (overtimeHourInfo!!.time > 0f) {
                overtime = NumberFormatUtils.formatFloat(overtimeHourInfo!!.time, 0.5f)
            }
        }
        viewModel.recordWorkHours(restTime ?: "0", restHourTime ?: "0", overtime ?: "0")
    }

    override fun onViewInit() {
        super.onViewInit()
        workAndAccountActivity?.contactsLiveData?.observe(this) {
            // A null or empty list is ignored, so an earlier selection and its label are kept.
            if (it.isNullOrEmpty()) return@observe
            viewModel.selectedContacts = it
            val contactCount = it.size
            when {
                contactCount == 1 -> {
                    rootView.findViewById<TextView>(R.id.tvWorkerContent).text = it.first().name
                }

                contactCount > 1 -> {
                    // The count starts after the three-character prefix, so the span runs from
                    // index 3 to 3 plus the count's digit length. For 12 people it covers indices
                    // 3 to 5, just the digits.
                    val text =
                        SpannableString("共选择${contactCount}人")
                    TextColorUtils.setColorSpan(
                        text,
                        Color.parseColor("#6B9D00"),
                        3,
                        "$contactCount".length + 3
                    )
                    rootView.findViewById<TextView>(R.id.tvWorkerContent)
                        .setText(text, TextView.BufferType.SPANNABLE)
                }
            }
        }
        workAndAccountActivity?.pageIndexLiveData?.observe(this) {
            // When the host reports a page index equal to this fragment's role, the save button is
            // clicked in code and goes through onClick as a tap would.
            if (it == null || role != it) return@observe
            rootView.findViewById<TextView>(R.id.tvSave).performClick()
        }
    }

    /**
     * Once the base reports the record finished, the host activity is closed.
     */
    override fun onRecordFinished() {
        requireActivity().finish()
    }

    /**
     * Binds fragment_record_work_hours with the view model exposed to the layout as its viewModel
     * variable.
     */
    override fun getBindingConfig(): BindingConfig =
        BindingConfig(R.layout.fragment_record_work_hours, BR.viewModel, viewModel)

    /**
     * The base class reaches the shared items view through this lookup on each access.
     */
    override val itemsView: WorkAndAccountItemsView get() =
        rootView.findViewById(R.id.itemsViewWorkDays)

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result reads the transferred contact list from DataTransUtils. The
        // worker path shows one name or a colored count, and the leader path shows the first name.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == workerType) {
                val contacts = DataTransUtils.take<Any>() as List<ContactEntity>?
                if (contacts != null) {
                    val contactCount = contacts.size
                    when {
                        contactCount == 1 -> {
                            rootView.findViewById<TextView>(R.id.tvWorkerContent).text =
                                contacts.first()?.name
                        }
                        contactCount > 1 -> {
                            val text =
                                SpannableString("共选择${contactCount}人")
                            TextColorUtils.setColorSpan(
                                text,
                                Color.parseColor("#6B9D00"),
                                3,
                                "$contactCount".length + 3
                            )
                            rootView.findViewById<TextView>(R.id.tvWorkerContent)
                                .setText(text, TextView.BufferType.SPANNABLE)
                        }
                    }
                }
                // Stored even when null or empty, replacing any earlier selection; an empty list
                // leaves the label text as it was.
                viewModel.selectedContacts = contacts
            } else if (requestCode == leaderType) {
                val contacts = DataTransUtils.take<Any>() as List<ContactEntity>?
                if (contacts != null) {
                    if (contacts.isNotEmpty()) {
                        rootView.findViewById<TextView>(R.id.tvLeaderContent).text =
                            contacts.first()?.name
                    }
                }
                viewModel.selectedContacts = contacts
            }
        }
        //没有选择班组长的时候设置为可选
        if (viewModel.selectedContacts.isNullOrEmpty() && requestCode == leaderType) {
            rootView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewWorkDays)
                .showLeaderItem(false)
        }
    }

    /**
     * Compared with the host's page index in onViewInit to decide when this fragment saves.
     */
    override val role: Int get() = 7

    /**
     * Base handling runs first; this fragment then handles its four duration controls.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tvRestHour -> {
                // The none rest option stores zero with an empty unit, which saveRecord sends as
                // "0" in both rest arguments.
                restHourInfo = SelectTimeInfo(0f, "")
                highlightRestOption(v)
            }
            R.id.llDynamicTimeHour -> {
                showRestDialog()
            }
            R.id.tvWorkOvertimeNoneHour -> {
                // Zero overtime is never formatted, because saveRecord only formats times above
                // zero.
                overtimeHourInfo = SelectTimeInfo(0f)
                highlightOvertimeOption(v)
            }
            R.id.llOvertimeDynamicHour -> {
                showOvertimeDialog()
            }
        }
    }

    /**
     * initViews runs before bindClickListeners, so restHourInfo and the rest label already hold
     * the stored value when a listener first fires.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindClickListeners()
    }
}
