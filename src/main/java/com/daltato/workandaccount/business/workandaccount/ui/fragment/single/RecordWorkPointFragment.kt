/*
 * Records one work entry for the chosen workers. The user picks a work amount (one day, half a
 * day, a typed day count, hours, or rest) and optional overtime hours, sees an estimated wage
 * while auto-wage is on, and submits. The current choice lives in workInfo and overtimeInfo. Every
 * selection handler sets them and then calls updateWorkTimeSelection or updateOvertimeSelection,
 * which restyle the buttons and recompute the wage through WageCalculator once wageRules is
 * loaded. Wage rules arrive by request: initViews calls getWageRule, and the wageRulesLiveData
 * observer builds wageRules and either saves a default rule back or refreshes the wage view.
 * Auto-wage on/off is kept in WorkerCache.counts, keyed by workAndAccountId. The value 1 means on.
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
import com.daltato.common.CommonData
import com.daltato.common.entity.WageRuleStatus
import com.daltato.common.prefs.WorkAndAccountConfigStore
import com.daltato.common.text.isNotEmpty
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.utils.DataTransUtils
import com.daltato.utils.NumberFormatUtils
import com.daltato.utils.TextColorUtils
import com.daltato.utils.ext.logWithTag
import com.daltato.utils.system.ScreenUtil
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.exp.PresentExpUtil
import com.daltato.workandaccount.business.workandaccount.ui.fragment.base.WorkAndAccountBaseFragment
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.KeyBordDialog
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.WorkDurationDialog
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SelectTimeInfo
import com.daltato.workandaccount.component.WorkerCache
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.entity.WageRulesEntity
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show
import com.daltato.workandaccount.utils.WageCalculator
import com.daltato.workandaccount.widget.WorkAndAccountItemsView
import com.daltato.workandaccount.widget.dialog.SettingDaysWageDialog
import kotlinx.android.synthetic.main.fragment_record_work_days.*

/**
 * 记工fragment
 */
class RecordWorkPointFragment : WorkAndAccountBaseFragment() {

    // Built once in setupKeyBoardDialog and shown again on each tap of llInputDian. Its callback
    // writes the typed day count into workInfo.
    private var keyBordDialog: KeyBordDialog? =
        null
    // True only while the typed-day option (llInputDian) is the selected work option.
    // updateWorkTimeSelection clears it and then sets it again, and saveRecord sends type "1" when
    // it is true and "2" otherwise.
    private var inputDaysMode = false

    //当前选中的选项
    private var workInfo: SelectTimeInfo? = SelectTimeInfo(1F, "工")
    // Stays null until the overtime picker is used. The close button sets time 0, which
    // updateOvertimeSelection and saveRecord both treat as no overtime.
    private var overtimeInfo: SelectTimeInfo? = null
    // Null while no rule is loaded or after the rule is deleted. The selection methods skip
    // updateWageMoney while it is null, because that method dereferences it with !!.
    private var wageRules: WageRulesEntity? = null

    companion object {
        /**
         * Stores type and noteId in the fragment arguments so they are still there when the
         * fragment is recreated.
         */
        fun newInstance(type: Int, noteId: String?): RecordWorkPointFragment {
            val arg = Bundle()
            arg.putInt("type", type)
            arg.putString("noteId", noteId)
            val fragment = RecordWorkPointFragment()
            fragment.arguments = arg
            return fragment
        }
    }

    private fun initViews() {
        tvSave.setText("确认记工")
        if (viewModel.workType == 1) {
            itemsViewWorkDays.setDaysVisible(true, false)
        }
        rlUploadImage.show()
        ivUploadImageClose.hide()
        // The option tags (their clicks are bound in setupClickListeners) under the day options, as the 包工 page has them
        listOf(leaderOrWorkerLabel, dateLabel, overtimeLabel, uploadImageLabel)
            .forEach { requireView().findViewById<com.google.android.flexbox.FlexboxLayout>(R.id.flexWorkDays).addView(it) }
        // 设置图片网格视图
        setupGridView(gvImage)
        // 更新自动薪资状态
        updateAutoWageState()
        //获取记工规则
        viewModel.getWageRule(viewModel.workAndAccountId, WorkerCache.workerId)
    }

    private fun setupClickListeners() {
        llAutoWage.onClick {
            // A counts value of 1 means auto-wage is on for this account, and a null id falls back
            // to the "" key. A tap while on switches it off through updateAutoStatus, whose
            // observer updates the cache. A tap while off opens the rule settings dialog.
            if (WorkerCache.counts[viewModel.workAndAccountId ?: ""] == 1) {
                viewModel.updateAutoStatus(viewModel.workAndAccountId, false)
            } else {
                // The first callback runs after the rule is saved and refreshes the switch icon
                // and reloads the rule. The second runs after deletion and clears the local rule
                // and the auto state.
                SettingDaysWageDialog.show(
                    viewModel.workAndAccountId,
                    WorkerCache.workerId, "自己", 0, wageRules, fragmentManager,
                    {
                        updateAutoWageState()
                        //获取记工规则
                        viewModel.getWageRule(viewModel.workAndAccountId, WorkerCache.workerId)
                    }, {
                        // The local rule is cleared and counts is set to 0 before
                        // updateWageRulesView runs, so that view sees auto-wage as off and hides
                        // llWages.
                        wageRules = null
                        WorkerCache.counts.put(viewModel.workAndAccountId ?: "", 0)
                        updateAutoWageState()
                        //修改界面UI
                        updateWageRulesView()
                    }, false
                )
            }
        }
        leaderOrWorkerLabel.onClick {
            if (viewModel.workType == 2) {
                itemsViewWorkDays.toggleWorkDays(true)
            } else {
                itemsViewWorkDays.show(true)
            }
        }
        dateLabel.onClick {
            // Marks the date row as visible in the shared flags before the work-day items are
            // expanded.
            viewVisibilityFlags[rlDate.id] = true
            itemsViewWorkDays.expandWorkDays(true)
        }
        // Shows the overtime row and hides this tag. It then clicks llOvertimeDynamic in code, so
        // the overtime picker opens at once.
        overtimeLabel.onClick { view ->
            view?.let {
                this.llWorkOvertime.visibility = View.VISIBLE
                it.visibility = View.GONE
                llOvertimeDynamic.performClick()
            }
        }
        uploadImageLabel.onClick {
            itemsViewWorkDays.collapseWorkDays(true)
        }

        // The fragment itself is the click listener for these views, and onClick below dispatches
        // by view id.
        llInputDian.setOnClickListener(this)
        tvOne.setOnClickListener(this)
        tvHalf.setOnClickListener(this)
        llInputDian.setOnClickListener(this)
        llDynamicTime.setOnClickListener(this)
        tvRest.setOnClickListener(this)
        llOvertimeDynamic.setOnClickListener(this)

        // The items view reports item clicks and visibility changes to the fragment, and remark
        // edits go straight into viewModel.remark.
        itemsViewWorkDays.setOnItemsClickListener(this)
        itemsViewWorkDays.setOnItemsVisibleChangeListener(this)
        itemsViewWorkDays.setOnMarkTextChangeListener { s ->
            viewModel.remark = s.toString()
        }

        tvSaveAndRetry.setOnClickListener(this)
        tvSave.setOnClickListener(this)

        // Resets overtime to 0 hours rather than null. updateOvertimeSelection then shows the gray
        // "0小时" state and recomputes the wage.
        rlSelectClose.onClick {
            overtimeInfo = SelectTimeInfo(0.0f, "")
            updateOvertimeSelection(llOvertimeDynamic)
        }
        // Unlike llAutoWage, the save callback here only reloads the rule and leaves the auto-wage
        // state as it is. The delete callback clears everything the same way.
        llWageUpdate.onClick {
            SettingDaysWageDialog.show(
                viewModel.workAndAccountId,
                WorkerCache.workerId, "自己", 0, wageRules, fragmentManager, {
                    //获取记工规则
                    viewModel.getWageRule(viewModel.workAndAccountId, WorkerCache.workerId)
                }, {
                    wageRules = null
                    WorkerCache.counts.put(viewModel.workAndAccountId ?: "", 0)
                    updateAutoWageState()
                    //修改界面UI
                    updateWageRulesView()
                }
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupKeyBoardDialog() {
        // The callback gets the typed number. For example, 2.5 is shown as "2.5个工" and stored in
        // day units, so it is counted as days when the wage is calculated and when the record is
        // saved.
        keyBordDialog = KeyBordDialog.newInstance(1) { time ->
            edInputDian.setText(time.toString() + "个工")
            workInfo = SelectTimeInfo(time, "工")
            updateWorkTimeSelection(llInputDian)
        }

    }

    // Resets all five work options to gray and then highlights needCheckView. Passing null leaves
    // nothing selected and inputDaysMode false. The caller must set workInfo first, because the
    // wage is recomputed from it at the end.
    private fun updateWorkTimeSelection(needCheckView: View?) {
        inputDaysMode = false
        val normalColor = ContextCompat.getColor(requireContext(), R.color.colorGray80)
        val selectColor = Color.WHITE
        // 重置已选的颜色
        tvOne.setBackgroundResource(R.drawable.workandaccount_shape_text_button_gray)
        tvOne.setTextColor(normalColor)
        tvHalf.setBackgroundResource(R.drawable.workandaccount_shape_text_button_gray)
        tvHalf.setTextColor(normalColor)
        llInputDian.setBackgroundResource(R.drawable.workandaccount_shape_text_button_gray)
        edInputDian.setTextColor(normalColor)
        llDynamicTime.setBackgroundResource(R.drawable.workandaccount_shape_text_button_gray)
        tvDynamicTime.setTextColor(normalColor)
        tvRest.setBackgroundResource(R.drawable.workandaccount_shape_text_button_gray)
        tvRest.setTextColor(normalColor)

        //将选中的数据改变
        needCheckView?.let {
            it.setBackgroundResource(R.drawable.workandaccount_shape_text_button_blue)
            // The LinearLayout options are not TextViews, so their inner texts are recolored in
            // the id checks below.
            if (it is TextView) {
                it.setTextColor(selectColor)
            }
            if (it.id == R.id.llDynamicTime) {
                tvDynamicTime.setTextColor(selectColor)
            } else {
                // Any other selection puts the hour label back to its placeholder, so a previously
                // picked hour value does not stay visible.
                tvDynamicTime.setText("选择小时")
            }
            if (it.id == R.id.llInputDian) {
                inputDaysMode = true
                edInputDian.setTextColor(selectColor)
            } else {
                // Likewise, the typed-day label falls back to its placeholder once another option
                // is chosen.
                edInputDian.setText("输入工天")
            }
        }
        if (wageRules != null) {
            updateWageMoney()
        }
    }


    @SuppressLint("SetTextI18n")
    private fun updateOvertimeSelection(needCheckView: View?) {
        val normalColor = ContextCompat.getColor(requireContext(), R.color.colorGray80)
        val selectColor = Color.WHITE
        needCheckView?.let {
            when (it.id) {
                R.id.llOvertimeDynamic -> {
                    //当有数据的时候 当前选中为蓝色背景 并改变字体颜色 显示关闭按钮
                    if ((overtimeInfo?.time ?: 0f) > 0) {
                        llOvertimeDynamic.layoutParams.width =
                            tvOne.layoutParams.width + ScreenUtil.dpToPx(requireContext(), 28f)
                        it.setBackgroundResource(R.drawable.workandaccount_shape_text_button_blue)
                        tvWorkOvertimeDynamic.setTextColor(selectColor)
                        rlSelectClose.show()
                        ivOvertimeDynamicTag.hide()
                        tvWorkOvertimeDynamic.text =
                            "${
                                NumberFormatUtils.formatFloat(
                                    overtimeInfo!!.time,
                                    0.5f
                                )
                            }小时"
                    } else {
                        llOvertimeDynamic.layoutParams.width = tvOne.layoutParams.width
                        it.setBackgroundResource(R.drawable.workandaccount_shape_text_button_gray)
                        tvWorkOvertimeDynamic.setTextColor(normalColor)
                        rlSelectClose.hide()
                        ivOvertimeDynamicTag.show()
                        tvWorkOvertimeDynamic.text = "0" + "小时"
                    }

                }
            }
        }
        if (wageRules != null) {
            updateWageMoney()
        }
    }

    // Sets the switch icon and the wage row visibility from the cached auto state.
    private fun updateAutoWageState() {
        logWithTag(this, "*****", "jjjjjj:${viewModel.workAndAccountId}")
        logWithTag(
            this,
            "*****",
            "jjjjjj:${WorkerCache.counts[viewModel.workAndAccountId ?: ""]}"
        )
        // Any value other than 1, including a missing key, counts as off.
        ivAutoWage.setImageResource(if (WorkerCache.counts[viewModel.workAndAccountId ?: ""] == 1) R.mipmap.ic_wage_rules_on else R.mipmap.ic_mark_kg_off)
        llWages.visibility =
            if (WorkerCache.counts[viewModel.workAndAccountId ?: ""] == 1) View.VISIBLE else View.GONE
    }

    override fun onViewInit() {
        super.onViewInit()
        // Null or empty contact lists are ignored, so the previous selection stays. With 12
        // contacts the text is "共选择12人", and the span from index 3 to 3+2=5 colors the digits
        // "12".
        workAndAccountActivity?.contactsLiveData?.observe(this, Observer {
            if (it.isNullOrEmpty()) return@Observer
            viewModel.selectedContacts = it
            val size = it.size
            if (size == 1) {
                tvWorkerContent.text = it.first().name
            } else {
                val ss = SpannableString("共选择" + size + "人")
                TextColorUtils
                    .setColorSpan(
                        ss, Color.parseColor("#6B9D00"),
                        3, size.toString().length + 3
                    )
                tvWorkerContent.setText(ss, TextView.BufferType.SPANNABLE)
            }
        })

        // When the host activity reports a page index equal to this fragment's role, the save
        // button is clicked in code, which saves the record.
        workAndAccountActivity?.pageIndexLiveData?.observe(this, Observer { pageIndex ->
            if (pageIndex != null && role == pageIndex) {
                tvSave.performClick()
            }
        })
        // Each auto-status result is written to the cache and published through
        // CommonData.wageRuleStatus before the switch is redrawn.
        viewModel.autoStatusLiveData.observe(this, Observer {
            WorkerCache.counts[viewModel.workAndAccountId ?: ""] = if (it == true) 1 else 0
            CommonData.wageRuleStatus.value =
                WageRuleStatus(viewModel.workAndAccountId ?: "", it)
            updateAutoWageState()
        })
        viewModel.wageRulesLiveData.observe(this, Observer {
            // Copies the loaded rule. An overtimeType of 1 or less is normalized to 1, the type
            // that updateWageRulesView shows as "N overtime hours make one day".
            wageRules = WageRulesEntity(
                it.workingHoursStandard,
                it.workingHoursPrice,
                it.overtimeHoursStandard,
                it.overtimeHoursPrice,
                if (it.overtimeType > 1) it.overtimeType else 1
            )
            // A default rule is first saved back through setWageRules, and the view refresh then
            // comes from the setWageRulesLiveData observer. Any other rule is shown at once.
            if (it.default) {
                viewModel.setWageRules(viewModel.workAndAccountId, WorkerCache.workerId, wageRules)
            } else {
                updateWageRulesView()
            }
        })
        viewModel.setWageRulesLiveData.observe(this, {
            updateWageRulesView()
        })
    }

    @SuppressLint("SetTextI18n")
    private fun updateWageRulesView() {
        if (WorkerCache.counts[viewModel.workAndAccountId ?: ""] == 1) {
            llWages.show()
            wageRules?.let {
                tvWageOver.show()
                tvWageMoney.visibility = View.VISIBLE
                var wageWork: String =
                    "1个工" + it.workingHoursStandard + "小时" + it.workingHoursPrice + "元"
                // A standard of 1 hour is shown as an hourly price. Otherwise the text shows how
                // many hours make one day. For example, a standard of 8f gives "1个工8.0小时…",
                // because the Float is concatenated with its ".0".
                if (it.workingHoursStandard == 1f) {
                    wageWork =
                        "上班" + it.workingHoursStandard + "小时" + it.workingHoursPrice + "元"
                }
                var wageOver = "加班1小时" + it.overtimeHoursPrice + "元"
                // Type 1 shows how many overtime hours count as one day. Any other type shows a
                // price per overtime hour.
                if (it.overtimeType == 1) {
                    wageOver = "加班" + it.overtimeHoursStandard + "小时" + "1个工"
                }
                tvWageWork.text = wageWork
                tvWageOver.text = wageOver
                updateWageMoney()
            } ?: let {
                tvWageWork.text = "未设置"
                tvWageOver.hide()
                tvWageMoney.visibility = View.INVISIBLE
            }
        } else {
            llWages.hide()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateWageMoney() {

        // 按工天记的计入工天，其余计入小时
        var inputWork = 0.0
        var inputHour = 0.0
        workInfo?.let {
            // For example, a half day gives inputWork 0.5 and inputHour 0, while 3 hours from the
            // picker gives inputWork 0 and inputHour 3.
            if ("工" == it.unit) {
                inputWork = it.time.toDouble()
            } else {
                inputHour = it.time.toDouble()
            }
        }

        val inputOver: Double = overtimeInfo?.time?.toDouble() ?: 0.0
        val wageMoney =
            WageCalculator.calculateSalary(wageRules!!, inputWork, inputHour, inputOver)
        tvWageMoney.text = "￥$wageMoney"
    }

    /**
     * 加载默认图片
     */
    private fun loadDefaultImage() {
        // Only a non-empty String under "defaultImg" is added to the view model's images. Any
        // other value is ignored.
        val defaultImg = arguments?.get("defaultImg")
        if (defaultImg is String && defaultImg.isNotEmpty()) {
            viewModel.addImage(defaultImg)
        }
    }

    // Gives the base class this layout's items view as the shared item panel.
    override val itemsView: WorkAndAccountItemsView
        get() = itemsViewWorkDays

    /**
     * 显示加班的timepicker
     */
    @SuppressLint("SetTextI18n")
    private fun showOvertimePicker() {
        // Passes the current overtime together with the current work amount and unit to the
        // dialog. The returned value always has its unit set to "小时".
        WorkDurationDialog.Launcher.show(
            requireActivity().supportFragmentManager,
            overtimeInfo,
            workInfo?.time,
            workInfo?.unit,
            {
                overtimeInfo = it
                overtimeInfo?.unit = "小时"
                updateOvertimeSelection(llOvertimeDynamic)
            }
        )
    }

    /**
     * 显示工作时间的timepicker
     */
    @SuppressLint("SetTextI18n")
    private fun showWorkTimePicker() {
        // The current choice is passed in only if it is in hours, so a day-based choice opens an
        // empty picker. The result always becomes an hour-based workInfo.
        WorkDurationDialog.Launcher.show(
            requireActivity().supportFragmentManager,
            if (workInfo?.unit == "小时") workInfo else null,
            {
                workInfo = it
                workInfo?.unit = "小时"
                tvDynamicTime.setText("${NumberFormatUtils.formatFloat(workInfo!!.time, 0.5f)}小时")
                updateWorkTimeSelection(llDynamicTime)
            }
        )
    }


    /**
     * 记录
     */
    override fun saveRecord() {
        // Days are sent as the raw Float string (0.5 becomes "0.5"), while hours and overtime go
        // through formatFloat. Missing values are sent as "0", so rest sends "0" for both days and
        // hours.
        var workDays: String? = null
        var workHours: String? = null
        workInfo?.let {
            if ("工" == it.unit) {
                workDays = it.time.toString()
            } else if ("小时" == it.unit) {
                workHours = NumberFormatUtils.formatFloat(it.time, 0.5f)
            }
        }
        val overtime: String? =
            if ((overtimeInfo?.time ?: 0f) > 0f) {
                NumberFormatUtils.formatFloat(overtimeInfo!!.time, 0.5f)
            } else {
                null
            }

        // The type only reflects whether the typed-day option is selected. Choosing tvOne or
        // tvHalf also sends "2".
        val type = if (inputDaysMode) "1" else "2"
        viewModel.recordWorkDays(
            type,
            workDays ?: "0",
            workHours ?: "0",
            overtime ?: "0"
        )
    }

    // This role value is compared with pageIndexLiveData in onViewInit to decide when to save
    // automatically.
    override val role: Int
        get() = 1

    override val isWatermarkCamera: Boolean
        get() = true





    // Runs after a successful save: hides the experience tip and closes the host activity.
    override fun onRecordFinished() {
        ivPresentExpTipView.hide()
        requireActivity().finish()
    }

    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(
            R.layout.fragment_record_work_days,
            BR.viewModel,
            viewModel
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                workerType -> {
                    viewModel.selectedContacts =
                        (DataTransUtils.take<Any>() as List<ContactEntity>?)?.also { workers ->
                            val workerLen = workers.size
                            if (workerLen == 1) {
                                tvWorkerContent.text = workers.first().name
                            } else if (workerLen > 1) {
                                val ss = SpannableString("共选择" + workerLen + "人")
                                TextColorUtils
                                    .setColorSpan(
                                        ss, Color.parseColor("#6B9D00"),
                                        3, workerLen.toString().length + 3
                                    )
                                tvWorkerContent.setText(ss, TextView.BufferType.SPANNABLE)
                            }
                        }
                }
                leaderType -> {
                    viewModel.selectedContacts =
                        (DataTransUtils.take<Any>() as List<ContactEntity>?)?.also { workers ->
                            if (workers.isNotEmpty()) {
                                tvLeaderContent.text = workers.first().name
                            }
                        }
                }
            }
        }
        // This check also runs when the result is not OK. An empty selection after a leader
        // request collapses the work-day items.
        if (viewModel.selectedContacts.isNullOrEmpty()) {
            if (requestCode == leaderType) {
                itemsViewWorkDays.toggleWorkDays(false)
            }
        }
    }


    // Fixed options (one day, half day, rest) set workInfo directly and restyle. The typed-day,
    // hour and overtime options open dialogs whose callbacks update the state later.
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tvOne -> {
                workInfo = SelectTimeInfo(1.0f, "工")
                updateWorkTimeSelection(v)
            }
            R.id.tvHalf -> {
                workInfo = SelectTimeInfo(0.5f, "工")
                updateWorkTimeSelection(v)
            }
            R.id.llInputDian -> {
                fragmentManager?.let {
                    keyBordDialog?.show(it, "")
                }
            }
            R.id.llDynamicTime -> {
                showWorkTimePicker()
            }
            R.id.tvRest -> {
                // Rest is stored as time 0 with an empty unit, so the wage counts it as 0 hours
                // and saveRecord sends no days or hours.
                workInfo = SelectTimeInfo(0.0f, "")
                updateWorkTimeSelection(v)
            }
            R.id.llOvertimeDynamic -> {
                showOvertimePicker()
            }
        }
    }

    override fun onDestroy() {
        // Removes the stored keyboard-input entry under this key when the fragment is destroyed.
        WorkAndAccountConfigStore.storage.remove("key_last_kb_input1")
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        //显示体验提示
        if (PresentExpUtil.presentState) {
            ivPresentExpTipView.show()
        } else {
            ivPresentExpTipView.hide()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initViews runs first because it loads the wage rule and builds the option tags that
        // setupClickListeners binds. The keyboard dialog is created before any tap on llInputDian
        // can use it.
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupClickListeners()
        setupKeyBoardDialog()
        loadDefaultImage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
