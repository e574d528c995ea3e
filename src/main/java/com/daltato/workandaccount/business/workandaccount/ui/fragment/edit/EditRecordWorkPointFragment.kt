/*
 * Edits one work-point record: the user picks a work amount (one day, half a day, a typed day
 * count, a number of hours, or rest) plus overtime hours, and sees a wage estimate computed from
 * the record's wage rules. Each click handler sets workTimeInfo or overtimeInfo, then calls
 * selectWorkType or onOvertimeSelected to restyle the buttons and, if wageRules is set, refresh
 * the amount through updateWageMoney. fillEntityViews loads an existing record into the same
 * state, and collectOssPaths turns that state into the strings sent to viewModel.recordWorkDays.
 * Edited wage rules are held in updatedWageRules and only replace wageRules once the view model
 * reports a non-empty fee standard id.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.edit

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.daltato.common.CommonData
import com.daltato.common.entity.WageRuleStatus
import com.daltato.common.prefs.WorkAndAccountConfigStore
import com.daltato.common.viewext.hide
import com.daltato.common.viewext.show
import com.daltato.utils.NumberFormatUtils
import com.daltato.utils.system.ScreenUtil
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.model.entity.WorkAndAccountEntity
import com.daltato.workandaccount.business.workandaccount.ui.fragment.base.EditWorkAndAccountBaseFragment
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.KeyBordDialog
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SelectTimeInfo
import com.daltato.workandaccount.component.WorkerCache
import com.daltato.workandaccount.entity.WageRulesEntity
import com.daltato.workandaccount.utils.WageCalculator
import com.daltato.workandaccount.widget.dialog.SettingDaysWageDialog
import kotlinx.android.synthetic.main.workandaccount_fragment_work_point.*

class EditRecordWorkPointFragment : EditWorkAndAccountBaseFragment() {
    // Built in onViewCreated before any click can reach it; other code can read it but only this
    // fragment assigns it.
    var keyBordDialog: KeyBordDialog? = null
        private set
    private var overtimeInfo: SelectTimeInfo? = null
    // True only while the typed-day option is highlighted; collectOssPaths sends "1" when true and
    // "2" otherwise.
    private var inputDayChecked = false
    private var workerId: String? = ""
    private var workerName: String? = ""
    // Starts as one full day, matching the option highlighted by default. Null means rest, and
    // both amounts are then sent as "0".
    private var workTimeInfo: SelectTimeInfo? = SelectTimeInfo(1.0f, "工")
    private var wageRules: WageRulesEntity? = null
    // Rules returned by the wage dialog and waiting for feeStandardIdLiveData to supply their id
    // before they replace wageRules.
    private var updatedWageRules: WageRulesEntity? = null

    @SuppressLint("SetTextI18n")
    private fun initInputDialog() {
        // The text is set before selectWorkType(llInputDian) so the label is kept: selectWorkType
        // only resets it to "输入工天" when some other option is chosen.
        keyBordDialog = KeyBordDialog.newInstance(5) { value ->
            edInputDian.setText("${value}个工")
            workTimeInfo = SelectTimeInfo(value, "工")
            selectWorkType(llInputDian)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onOvertimeSelected(needCheckView: View?) {
        val view = needCheckView
        val grayColor = ContextCompat.getColor(requireContext(), R.color.colorGray80)
        // With overtime above zero, the button is widened by 28dp beyond tvOne to make room for
        // the close button, and the tag icon is hidden. Otherwise it falls back to tvOne's width
        // and shows "0小时".
        if (view != null && view.id == R.id.llOvertimeDynamic) {
            val info = overtimeInfo
            if ((info?.time ?: 0.0f) > 0.0f) {
                llOvertimeDynamic.layoutParams.width = tvOne.layoutParams.width + ScreenUtil.dpToPx(requireContext(), 28.0f)
                view.setBackgroundResource(R.drawable.workandaccount_shape_text_button_blue)
                tvWorkOvertimeDynamic.setTextColor(-1)
                rlSelectClose.show()
                ivOvertimeDynamicTag.hide()
                tvWorkOvertimeDynamic.text = "${NumberFormatUtils.formatFloat(overtimeInfo!!.time, 0.5f)}小时"
            } else {
                llOvertimeDynamic.layoutParams.width = tvOne.layoutParams.width
                view.setBackgroundResource(R.drawable.workandaccount_shape_text_button_gray)
                tvWorkOvertimeDynamic.setTextColor(grayColor)
                rlSelectClose.hide()
                ivOvertimeDynamicTag.show()
                tvWorkOvertimeDynamic.text = "0小时"
            }
        }
        // updateWageMoney unwraps wageRules with !!, so every caller checks for null first.
        if (wageRules != null) {
            updateWageMoney()
        }
    }

    // Every option is reset to gray first, so only one is ever highlighted. The colour -1 is
    // opaque white.
    private fun selectWorkType(needCheckView: View?) {
        this.inputDayChecked = false
        val defaultTextColor = ContextCompat.getColor(requireContext(), R.color.colorGray80)
        tvOne.setBackgroundResource(R.drawable.workandaccount_shape_text_button_gray)
        tvOne.setTextColor(defaultTextColor)
        tvHalf.setBackgroundResource(R.drawable.workandaccount_shape_text_button_gray)
        tvHalf.setTextColor(defaultTextColor)
        llInputDian.setBackgroundResource(R.drawable.workandaccount_shape_text_button_gray)
        edInputDian.setTextColor(defaultTextColor)
        llDynamicTime.setBackgroundResource(R.drawable.workandaccount_shape_text_button_gray)
        tvDynamicTime.setTextColor(defaultTextColor)
        tvRest.setBackgroundResource(R.drawable.workandaccount_shape_text_button_gray)
        tvRest.setTextColor(defaultTextColor)
        if (needCheckView != null) {
            needCheckView.setBackgroundResource(R.drawable.workandaccount_shape_text_button_blue)
            if (needCheckView is TextView) {
                needCheckView.setTextColor(-1)
            }
            // Choosing any other option wipes the hour label and the typed-day label, so stale
            // values do not stay on screen.
            if (needCheckView.id == R.id.llDynamicTime) {
                tvDynamicTime.setTextColor(-1)
            } else {
                tvDynamicTime.text = "选择小时"
            }
            if (needCheckView.id == R.id.llInputDian) {
                this.inputDayChecked = true
                edInputDian.setTextColor(-1)
            } else {
                edInputDian.setText("输入工天")
            }
        }
        if (wageRules != null) {
            updateWageMoney()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateWageMoney() {
        // For example, half a day (0.5, "工") calls calculateSalary(rules, 0.5, 0.0, overtime),
        // while 3 hours (3.0, "小时") calls it with (rules, 0.0, 3.0, overtime). Rest (null) passes
        // 0.0 for both.
        val oneWorkTime = workTimeInfo
        // Time in "工" counts as working days, any other unit as hours
        val workingHours = if (oneWorkTime != null && oneWorkTime.unit == "工") {
            oneWorkTime.time.toDouble()
        } else {
            0.0
        }
        val workingMinutes = if (oneWorkTime != null && oneWorkTime.unit != "工") {
            oneWorkTime.time.toDouble()
        } else {
            0.0
        }
        val overtimeInfoValue = overtimeInfo
        val overtimeHours = overtimeInfoValue?.time?.toDouble() ?: 0.0
        val feeStr = WageCalculator.calculateSalary(this.wageRules!!, workingHours, workingMinutes, overtimeHours)
        tvWageMoneyEd.text = "￥$feeStr"
    }

    private fun updateWageDisplay() {
        // The wage section shows only when WorkerCache holds 1 for this record id. A missing entry
        // counts as 0 and hides the section.
        val isShowWage = WorkerCache.counts[viewModel.workAndAccountId ?: ""] ?: 0
        if (isShowWage != 1) {
            llWagesEd.hide()
        } else {
            llWagesEd.show()
            val isWage = this.wageRules
            if (isWage == null) {
                tvWageWorkEd.text = "未设置"
                tvWageOverEd.hide()
                tvWageMoneyEd.visibility = View.INVISIBLE
            } else {
                tvWageOverEd.show()
                tvWageMoneyEd.visibility = View.VISIBLE
                // With a standard of 1 hour, the text reads as hourly pay ("上班1.0小时…元") instead of
                // "1个工…".
                var workRule = "1个工" + isWage.workingHoursStandard + "小时" + isWage.workingHoursPrice + "元"
                if (isWage.workingHoursStandard == 1.0f) {
                    workRule = "上班" + isWage.workingHoursStandard + "小时" + isWage.workingHoursPrice + "元"
                }
                // An overtimeType of 1 means a set number of overtime hours counts as one day. Any
                // other type is priced per overtime hour.
                val overtimeRule = if (isWage.overtimeType == 1) {
                    "加班" + isWage.overtimeHoursStandard + "小时1个工"
                } else {
                    "加班1小时" + isWage.overtimeHoursPrice + "元"
                }
                tvWageWorkEd.text = workRule
                tvWageOverEd.text = overtimeRule
                updateWageMoney()
            }
        }
    }

    override fun onViewInit() {
        super.onViewInit()
        // After saveWage, the server's fee standard id arrives here. It is applied only if the
        // dialog left pending rules and the id is non-empty. The id is then written into those
        // rules, which become the active ones.
        viewModel.feeStandardIdLiveData.observe(this, Observer<String> { id ->
            if (updatedWageRules != null && id.length > 0) {
                updatedWageRules?.feeStandardId = id
                wageRules = updatedWageRules
                updateWageDisplay()
                updateWageMoney()
            }
        })
        // Rules pushed by the view model replace the current ones outright. updateWageDisplay then
        // decides whether to show or hide them.
        viewModel.wageRulesLiveData.observe(this, Observer<WageRulesEntity> { rules ->
            wageRules = rules
            updateWageDisplay()
        })
    }

    override fun onCloseClick(view: View) {
        super.onCloseClick(view)
        // Closing the leader chip clears both the selected contact in the view model and its
        // label.
        if (view.id == R.id.ivLeaderClose) {
            viewModel.setSelectedContacts(null)
            tvLeaderContent.text = ""
        }
    }

    override fun collectOssPaths(workAndAccountEntity: WorkAndAccountEntity?) {
        super.collectOssPaths(workAndAccountEntity)
        if (workAndAccountEntity != null) {
            // Days go out as Float.toString (0.5 becomes "0.5"), while hours go through
            // formatFloat. A unit other than "工" or "小时" fills neither value.
            var tianshuValue: String? = null
            var shichangValue: String? = null
            val selectTimeInfo = workTimeInfo
            if (selectTimeInfo != null) {
                if ("工" == selectTimeInfo.unit) {
                    tianshuValue = selectTimeInfo.time.toString()
                } else if ("小时" == selectTimeInfo.unit) {
                    shichangValue = NumberFormatUtils.formatFloat(selectTimeInfo.time, 0.5f)
                }
            }
            val overtimeInfoValue = overtimeInfo
            var overtimeValue: String? = null
            if (overtimeInfoValue != null && overtimeInfoValue.time > 0) {
                overtimeValue = NumberFormatUtils.formatFloat(overtimeInfoValue.time, 0.5f)
            }
            // One day, half a day, hours and rest all send "2"; only the typed-day option sends
            // "1".
            val worktime = if (inputDayChecked) "1" else "2"
            // Without wage rules, the fee standard id is sent as an empty string.
            val feeStandardId = if (wageRules == null) "" else wageRules?.feeStandardId
            viewModel.recordWorkDays(
                worktime,
                tianshuValue ?: "0",
                shichangValue ?: "0",
                overtimeValue ?: "0",
                workAndAccountEntity.id,
                feeStandardId
            )
        }
    }

    override fun onDestroy() {
        // Removing this entry on destroy means a later instance of this screen does not find the
        // value this one left in WorkAndAccountConfigStore.
        WorkAndAccountConfigStore.kv.remove("key_last_kb_input5")
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the edInputDian click handler can fire, or keyBordDialog would still be
        // null and the tap would do nothing.
        initInputDialog()
        llDaysHeader.visibility = View.VISIBLE
        tvWorkOvertimeClose.visibility = View.INVISIBLE
        tvOne.setOnClickListener { v ->
            workTimeInfo = SelectTimeInfo(1.0f, "工")
            selectWorkType(v)
        }
        tvHalf.setOnClickListener { v ->
            workTimeInfo = SelectTimeInfo(0.5f, "工")
            selectWorkType(v)
        }
        edInputDian.setOnClickListener {
            val fragmentManager = fragmentManager
            if (fragmentManager != null) {
                keyBordDialog?.show(fragmentManager, "")
            }
        }
        llDynamicTime.setOnClickListener {
            // The dialog's result is forced to the "小时" unit. That routes it to the hours argument
            // of calculateSalary and to shichangValue in collectOssPaths.
            showWorkOvertimeDialog(workTimeInfo) { timeInfo ->
                workTimeInfo = timeInfo
                workTimeInfo?.unit = "小时"
                tvDynamicTime.text = "${NumberFormatUtils.formatFloat(timeInfo.time, 0.5f)}小时"
                selectWorkType(llDynamicTime)
            }
        }
        tvRest.setOnClickListener { v ->
            workTimeInfo = null
            selectWorkType(v)
        }
        llOvertimeDynamic.setOnClickListener {
            // The current work time is passed along with the current overtime, and the result is
            // likewise forced to "小时".
            showWorkDurationDialog(workTimeInfo, overtimeInfo) { timeInfo ->
                overtimeInfo = timeInfo
                overtimeInfo?.unit = "小时"
                tvWorkOvertimeDynamic.text = "${NumberFormatUtils.formatFloat(timeInfo.time, 0.5f)}小时"
                onOvertimeSelected(llOvertimeDynamic)
            }
        }
        rlSelectClose.onClick {
            // A zero time with an empty unit sends onOvertimeSelected into its gray branch, and
            // collectOssPaths then sends overtime as "0".
            overtimeInfo = SelectTimeInfo(0.0f, "")
            onOvertimeSelected(llOvertimeDynamic)
        }
        llWageUpdateEd.onClick {
            SettingDaysWageDialog.show(
                viewModel.workAndAccountId,
                workerId,
                "当前流水",
                1,
                wageRules,
                fragmentManager,
                { wageRules ->
                    if (wageRules != null) {
                        // The rules are not used yet. They wait in updatedWageRules until saveWage
                        // yields a fee standard id through feeStandardIdLiveData.
                        updatedWageRules = wageRules
                        viewModel.saveWage(
                            wageRules.workingHoursStandard.toString(),
                            wageRules.workingHoursPrice.toString(),
                            wageRules.overtimeHoursStandard.toString(),
                            wageRules.overtimeHoursPrice.toString(),
                            wageRules.overtimeType.toString()
                        )
                    }
                },
                {
                    // Deleting the rules sets the cache count to 0, so later updateWageDisplay
                    // calls keep the section hidden. Other screens are told through
                    // CommonData.wageRuleStatus.
                    wageRules = null
                    WorkerCache.counts.put(viewModel.workAndAccountId ?: "", 0)
                    llWagesEd.hide()
                    CommonData.wageRuleStatus.value = WageRuleStatus(viewModel.workAndAccountId, false)
                },
                false,
                true
            )
        }
    }

    @SuppressLint("SetTextI18n")
    override fun fillEntityViews(entity: WorkAndAccountEntity) {
        super.fillEntityViews(entity)
        // An hour value of "0" counts as no hours, so the day-based branch decides.
        if (!entity.work_time_hour.isNullOrEmpty() && entity.work_time_hour != "0") {
            workTimeInfo = SelectTimeInfo(entity.work_time_hour?.toFloat() ?: 0.0f, "小时")
            tvDynamicTime.text = entity.work_time_hour + "小时"
            selectWorkType(llDynamicTime)
        } else {
            // A null or unparsable work_time reaches the else branch as 0.0 under the typed-day
            // option. "0" selects rest but stores (0.0, "工") rather than null, and "2" shows
            // "2.0个工".
            when (entity.work_time?.toFloatOrNull()) {
                1.0f -> {
                    workTimeInfo = SelectTimeInfo(1.0f, "工")
                    selectWorkType(tvOne)
                }
                0.5f -> {
                    workTimeInfo = SelectTimeInfo(0.5f, "工")
                    selectWorkType(tvHalf)
                }
                0.0f -> {
                    workTimeInfo = SelectTimeInfo(0.0f, "工")
                    selectWorkType(tvRest)
                }
                else -> {
                    workTimeInfo = SelectTimeInfo(entity.work_time?.toFloatOrNull() ?: 0.0f, "工")
                    selectWorkType(llInputDian)
                    edInputDian.setText("${entity.work_time?.toFloatOrNull() ?: 0.0f}个工")
                }
            }
        }
        // Any non-empty overtime string is shown as-is with "小时". The button only turns blue when
        // it parses above zero.
        if (!entity.overtime.isNullOrEmpty()) {
            overtimeInfo = SelectTimeInfo(entity.overtime?.toFloat() ?: 0.0f, "小时")
            tvWorkOvertimeDynamic.text = entity.overtime + "小时"
            onOvertimeSelected(llOvertimeDynamic)
        }
        workerId = entity.worker_id
        workerName = entity.worker_name
        // The rules are assigned last. The selectWorkType calls above may already have computed a
        // wage using rules left over from before, and updateWageDisplay then recomputes it with
        // these.
        wageRules = entity.fee_info
        updateWageDisplay()
    }
}
