/*
 * Lets the user set the wage rules for a notebook, an optional worker and a date range, see the
 * salary they would give, and submit a recalculation. onViewCreated fills the header from the
 * constructor values, wires the inputs and asks the view model for the stored rules. The
 * wageRulesLiveData observer copies those rules into wageRules and fills the inputs. Each money
 * edit, hour pick or overtime-mode switch then updates wageRules and calls refreshWageMoney, which
 * runs WageCalculator over the homeStatistics totals. Confirm writes every field into wageRules
 * and calls vm.resumeWage, and the resumeWageLiveData observer reports success and closes the
 * dialog.
 */
package com.daltato.workandaccount.widget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.daltato.utils.ToastUtils2
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.SelectWorkTimeDialog
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SelectTimeInfo
import com.daltato.workandaccount.business.workandaccount.vm.WorkAndAccountViewModel
import com.daltato.workandaccount.component.BaseAppDialogFragment
import com.daltato.workandaccount.entity.HomeStatisticsDataNew
import com.daltato.workandaccount.entity.WageRulesEntity
import com.daltato.workandaccount.ktx.addFilter
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show
import com.daltato.workandaccount.utils.WageCalculator
import com.daltato.workandaccount.widget.calendar.density.DensityUtil
import com.daltato.workandaccount.widget.filter.DecimalInputFilter

/**
 * Every input comes through the constructor, may be null and is kept only in properties. The
 * callbacks can be set only through the companion's show.
 */
class SettingDaysWageDialogResume(
    private val workNoteId: String? = null,
    private val workNoteName: String? = null,
    private val workerId: String? = null,
    private val startTime: String? = null,
    private val endTime: String? = null,
    private val homeStatistics: HomeStatisticsDataNew? = null,
    private val workerName: String? = null,
) : BaseAppDialogFragment<WorkAndAccountViewModel>() {
    /**
     * Work-hour choice from the picker or from loaded rules. While it is null, confirm sends
     * nothing.
     */
    private var workTimeInfo: SelectTimeInfo? = null
    private var overtimeTimeInfo: SelectTimeInfo? = null
    /**
     * Working copy of the wage rules. It stays null until the stored rules arrive or confirm
     * builds one, and the watchers and pickers only write into it once it exists.
     */
    private var wageRules: WageRulesEntity? = null
    private var onSuccess: (() -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null
    /**
     * Overtime mode: 1 shows llOverWork, 2 shows llOverHour. Loaded rules replace the default 1
     * with 1 or a value above 1.
     */
    private var overtimeType = 1

    override fun getLayoutId(): Int {
        return R.layout.dialog_setting_wage_day_resume
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the fragment manager re-creates after a rotation or a restore has no notebook,
        // dates or callbacks, so it closes.
        if (savedInstanceState != null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            view.findViewById<TextView>(R.id.tvWorkNoteName).text = workNoteName
            val tvWorkerName = view.findViewById<TextView>(R.id.tvWorkerName)
            tvWorkerName.hide()
            // The name row is hidden first and shown only when a name was passed, so it stays
            // hidden without one.
            if (workerName != null) {
                tvWorkerName.text = "【$workerName】"
                tvWorkerName.show()
            }
            view.findViewById<TextView>(R.id.tvDate).text = "$startTime 至 $endTime"
            if (homeStatistics != null) {
                homeStatistics.apply {
                    // The title and a full-width colon come before the top content only when the
                    // title is non-empty.
                    view.findViewById<TextView>(R.id.tvContentTopWd).text =
                        if (centerTopTitle.isEmpty()) topContent else "$centerTopTitle：$topContent"
                    val tvContentBottomWd = view.findViewById<TextView>(R.id.tvContentBottomWd)
                    tvContentBottomWd.text = "加班：$bottomContent"
                    view.findViewById<TextView>(R.id.tvNumberWd).text = "${count}笔"
                    tvContentBottomWd.visibility = if (bottomContent.isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            }

            // Fetches the stored rules only when none are held yet. The answer arrives through the
            // observer set up in onViewModelReady.
            if (wageRules == null) {
                vm.getWageRule(workNoteId, workerId)
            }
            // Both money fields share this one filter, so they take the same decimal setting and
            // limit.
            val decimalInputFilter = DecimalInputFilter(2)
            decimalInputFilter.setLimit(9999.99)
            val etWorkMoney = view.findViewById<EditText>(R.id.inputWorkMoney)
            etWorkMoney.addFilter(decimalInputFilter)
            val etOverMoney = view.findViewById<EditText>(R.id.inputOverMoney)
            etOverMoney.addFilter(decimalInputFilter)
            etWorkMoney.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Empty or unparsable text, such as a lone ".", counts as 0. The value only
                    // lands in wageRules if it exists, but confirm reads the field text directly.
                    wageRules?.workingHoursPrice = s.toString().toFloatOrNull() ?: 0f
                    refreshWageMoney()
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
            etOverMoney.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    wageRules?.overtimeHoursPrice = s.toString().toFloatOrNull() ?: 0f
                    refreshWageMoney()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            view.findViewById<RelativeLayout>(R.id.imgClose).onClick {
                dismissAllowingStateLoss()
            }
            view.findViewById<TextView>(R.id.cancelTv).onClick {
                dismissAllowingStateLoss()
            }
            view.findViewById<TextView>(R.id.overWorkSwitch).onClick {
                // Mode 1 switches to 2, and mode 2 or any other value switches to 1.
                // setOvertimeMode then updates the layout and the preview.
                setOvertimeMode(if (overtimeType == 1) 2 else 1)
            }
            view.findViewById<TextView>(R.id.inputWorkHour).onClick {
                SelectWorkTimeDialog.show(fragmentManager, workTimeInfo, { timeInfo ->
                    workTimeInfo = timeInfo
                    view.findViewById<TextView>(R.id.inputWorkHour).apply {
                        text = workTimeInfo?.time.toString()
                        workTimeInfo?.let {
                            // Shows whole hours without ".0": 8.0 shows "8", while 7.5 keeps
                            // "7.5".
                            if (it.time % 1f <= 0) {
                                text = it.time.toInt().toString()
                            }
                        }
                    }
                    wageRules?.workingHoursStandard = workTimeInfo?.time
                    // Picking exactly 1 hour forces mode 2, and setOvertimeMode refreshes the
                    // message row and the preview itself. Any other value, such as 8, keeps the
                    // current mode and refreshes both here.
                    if (timeInfo.time == 1f) {
                        setOvertimeMode(2)
                    } else {
                        updateMsgVisibility()
                        refreshWageMoney()
                    }
                })
            }
            view.findViewById<TextView>(R.id.inputOverWork).onClick {
                SelectWorkTimeDialog.show(fragmentManager, overtimeTimeInfo, { timeInfo ->
                    overtimeTimeInfo = timeInfo
                    view.findViewById<TextView>(R.id.inputOverWork).apply {
                        text = overtimeTimeInfo?.time.toString()
                        overtimeTimeInfo?.let {
                            if (it.time % 1f <= 0) {
                                text = it.time.toInt().toString()
                            }
                        }
                    }
                    // Overtime hours only feed the preview; they never change the mode or the
                    // message row.
                    wageRules?.overtimeHoursStandard = overtimeTimeInfo?.time
                    refreshWageMoney()
                }, null, true)
            }

            view.findViewById<TextView>(R.id.sureTv).onClick {
                val workMoney =
                    view.findViewById<EditText>(R.id.inputWorkMoney).text.toString().let {
                        // Empty text or a lone "." counts as 0; any other text goes to toFloat.
                        if (it.isNotEmpty() && it != ".") {
                            it.toFloat()
                        } else {
                            0f
                        }
                    }
                val overMoney =
                    view.findViewById<EditText>(R.id.inputOverMoney).text.toString().let {
                        if (it.isNotEmpty() && it != ".") {
                            it.toFloat()
                        } else {
                            0f
                        }
                    }
                // Work hours come from the user's pick or from loaded rules; with neither, the
                // user is asked to pick them first.
                val workTime = workTimeInfo
                if (workTime == null) {
                    ToastUtils2(requireContext()).showShort("请选择上班时长")
                    return@onClick
                }
                // Updates the loaded rules in place or, if none were loaded, builds new ones from
                // the same values. Either way wageRules is non-null below.
                wageRules?.apply {
                    workingHoursStandard = workTime.time
                    this.workingHoursPrice = workMoney
                    overtimeHoursStandard = overtimeTimeInfo?.time
                    this.overtimeHoursPrice = overMoney
                    this.overtimeType = this@SettingDaysWageDialogResume.overtimeType
                } ?: run {
                    wageRules = WageRulesEntity(
                        workingHoursStandard = workTime.time,
                        workingHoursPrice = workMoney,
                        overtimeHoursStandard = overtimeTimeInfo?.time,
                        overtimeHoursPrice = overMoney,
                        overtimeType = overtimeType
                    )
                }
                wageRules!!.apply {
                    // All values go as strings, in this order. The dialog closes from the
                    // resumeWageLiveData observer, not here.
                    vm.resumeWage(
                        workNoteId,
                        workerId,
                        startTime,
                        endTime,
                        workingHoursStandard.toString(),
                        workingHoursPrice.toString(),
                        overtimeHoursStandard.toString(),
                        overtimeHoursPrice.toString(),
                        overtimeType.toString()
                    )
                }
            }
    }

    override fun onViewModelReady() {
        super.onViewModelReady()
        vm.wageRulesLiveData.observe(this) { entity ->
            wageRules = WageRulesEntity(
                workingHoursStandard = entity.workingHoursStandard,
                workingHoursPrice = entity.workingHoursPrice,
                overtimeHoursStandard = entity.overtimeHoursStandard,
                overtimeHoursPrice = entity.overtimeHoursPrice,
                overtimeType = if (entity.overtimeType > 1) entity.overtimeType else 1
            )
            // wageRules is set before the inputs are filled, so the money watchers fired by
            // setText below write into it and refresh the preview.
            fillWageRulesViews(wageRules!!)
        }
        vm.resumeWageLiveData.observe(this) {
            ToastUtils2(requireContext()).showShort("重算工资成功")
            onSuccess?.invoke()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Moves loaded rules into the picker state, the hour labels and the money fields, then applies
     * the overtime mode. Missing hour values show as 0.
     */
    private fun fillWageRulesViews(entity: WageRulesEntity) {
        overtimeType = entity.overtimeType
        workTimeInfo =
            SelectTimeInfo(entity.workingHoursStandard ?: 0f, "小时")
        overtimeTimeInfo =
            SelectTimeInfo(
                entity.overtimeHoursStandard ?: 0f, "小时"
            )
        // Whole numbers are shown without a decimal part
        view?.findViewById<TextView>(R.id.inputWorkHour)?.apply {
            text = workTimeInfo?.time.toString()
            workTimeInfo?.let {
                if (it.time % 1f <= 0) {
                    text = it.time.toInt().toString()
                }
            }
        }
        view?.findViewById<TextView>(R.id.inputOverWork)?.apply {
            text = overtimeTimeInfo?.time.toString()
            overtimeTimeInfo?.let {
                if (it.time % 1f <= 0) {
                    text = it.time.toInt().toString()
                }
            }
        }
        // setText fires the work-money watcher, which copies this price back into wageRules and
        // recomputes the preview.
        view?.findViewById<EditText>(R.id.inputWorkMoney)?.apply {
            setText(entity.workingHoursPrice.toString())
            entity.workingHoursPrice?.let {
                if (it % 1f <= 0) {
                    setText(it.toInt().toString())
                }
            }
        }
        view?.findViewById<EditText>(R.id.inputOverMoney)?.apply {
            setText(entity.overtimeHoursPrice.toString())
            entity.overtimeHoursPrice?.let {
                if (it % 1f <= 0) {
                    setText(it.toInt().toString())
                }
            }
        }
        // Applies the mode last, so its visibility update and preview run after all the fields are
        // filled.
        setOvertimeMode(overtimeType)
    }

    /**
     * Stores the mode, switches the overtime rows and the switch label, syncs the mode into
     * wageRules if it exists, then recomputes the preview.
     */
    private fun setOvertimeMode(type: Int) {
        overtimeType = type
        // A type other than 1 or 2 is stored but leaves the rows and the label as they are.
        when (type) {
            1 -> {
                view?.findViewById<LinearLayout>(R.id.llOverWork)?.show()
                view?.findViewById<LinearLayout>(R.id.llOverHour)?.hide()
                view?.findViewById<TextView>(R.id.overWorkSwitch)?.text = "按小时算"
            }

            2 -> {
                view?.findViewById<LinearLayout>(R.id.llOverWork)?.hide()
                view?.findViewById<LinearLayout>(R.id.llOverHour)?.show()
                view?.findViewById<TextView>(R.id.overWorkSwitch)?.text = "按工天算"
            }
        }
        updateMsgVisibility()
        wageRules?.apply {
            this.overtimeType = this@SettingDaysWageDialogResume.overtimeType
        }
        refreshWageMoney()
    }


    @SuppressLint("SetTextI18n")
    private fun refreshWageMoney() {
        // Does nothing until wageRules is set, either by the loaded-rules observer or by the
        // confirm click.
        val rules = wageRules ?: return
        // Without statistics, each of the three totals counts as 0.0.
        val wageMoney = WageCalculator.calculateSalary(
            rules,
            homeStatistics?.workTime ?: 0.0,
            homeStatistics?.workTimeHour ?: 0.0,
            homeStatistics?.overTimeHour ?: 0.0
        )
        view?.findViewById<TextView>(R.id.tvWageMoneys)?.text = "￥$wageMoney"
    }

    private fun updateMsgVisibility() {
        // Only a work time of exactly 1 hides the message and the mode switch. INVISIBLE keeps the
        // switch's space in the layout, unlike hide on the message.
        if (workTimeInfo?.time == 1f) {
            view?.findViewById<TextView>(R.id.tvMsg)?.hide()
            view?.findViewById<TextView>(R.id.overWorkSwitch)?.visibility = View.INVISIBLE
        } else {
            view?.findViewById<TextView>(R.id.tvMsg)?.show()
            view?.findViewById<TextView>(R.id.overWorkSwitch)?.visibility = View.VISIBLE
        }
    }

    override fun getDialogWidth(): Int {
        // 90% of the screen width, for example 1080 px gives 972.
        return (DensityUtil.screenWidth(context!!) * 0.9).toInt()
    }

    override fun getTheme(): Int {
        return R.style.inputDialogNo
    }

    companion object {
        fun show(
            workNoteId: String?,
            workNoteName: String?,
            workerId: String?,
            startTime: String?,
            endTime: String?,
            homeStatistics: HomeStatisticsDataNew?,
            manager: FragmentManager?,
            onSuccess: (() -> Unit)? = null,
            onDismiss: (() -> Unit)? = null,
            workerName: String? = null,
        ) {
            // With no fragment manager, nothing is created or shown.
            if (manager == null) return
            SettingDaysWageDialogResume(
                workNoteId,
                workNoteName,
                workerId,
                startTime,
                endTime,
                homeStatistics,
                workerName
            ).apply {
                // The callbacks are set on the new instance before show, with an empty tag.
                this.onSuccess = onSuccess
                this.onDismiss = onDismiss
            }.show(
                manager, ""
            )
        }
    }
}
