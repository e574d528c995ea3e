/*
 * Shows a dialog for editing a worker's daily wage rules: standard work hours and their price,
 * overtime hours and their price, and whether overtime is counted by hours (type 1) or by work
 * days (type 2). Rules come either from the caller through show or from vm.getWageRule, and both
 * feed fillFromRules. On confirm, the dialog writes the inputs into wageRules and takes one of
 * three routes. It can hand the rules straight back, save them, or first switch the notebook's
 * auto status on and save once vm.autoStatusLiveData reports true. A successful save shows a
 * toast, calls onConfirm and dismisses.
 */
package com.daltato.workandaccount.widget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.daltato.utils.ToastUtils2
import com.daltato.utils.text.TextHelper
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.SelectWorkTimeDialog
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SelectTimeInfo
import com.daltato.workandaccount.business.workandaccount.vm.WorkAndAccountViewModel
import com.daltato.workandaccount.component.BaseAppDialogFragment
import com.daltato.workandaccount.component.WorkerCache
import com.daltato.workandaccount.entity.WageRulesEntity
import com.daltato.workandaccount.ktx.addFilter
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show
import com.daltato.workandaccount.widget.calendar.density.DensityUtil
import com.daltato.workandaccount.widget.filter.DecimalInputFilter
import kotlinx.android.synthetic.main.dialog_setting_wage_day.*

class SettingDaysWageDialog(private val noteId: String? = null,
                            private val workerId: String? = null,
                            private val workerName: String? = null,
                            private val selectCount:Int = 0) : BaseAppDialogFragment<WorkAndAccountViewModel>() {
    private var workHours: SelectTimeInfo? = null
    private var overtimeHours: SelectTimeInfo? = null
    private var overtimeType = 1
    private var onConfirm:((WageRulesEntity?)->Unit)? = null
    private var autoWageCallback:(()->Unit)? = null
    private var wageRules:WageRulesEntity? = null
    private var closeAutoWage = false
    private var directSave = true
    companion object {
        /**
         * Returns silently when manager is null. The callbacks and flags are assigned inside
         * apply, before show, so they are already set when onCreate and onViewCreated run.
         */
        fun show(workNoteId: String?, workerId:String?,workerName:String?,selectCount: Int,entity:WageRulesEntity? = null, manager: FragmentManager?,onConfirm:((WageRulesEntity?)->Unit)? = null, autoWageCallback:(()->Unit)? = null,directSave:Boolean = true,closeAutoWage: Boolean = false) {
            manager ?: return
            SettingDaysWageDialog(workNoteId, workerId,workerName,selectCount).apply {
                this@apply.onConfirm = onConfirm
                this@apply.autoWageCallback = autoWageCallback
                this@apply.directSave = directSave
                this@apply.closeAutoWage = closeAutoWage
                this@apply.wageRules =entity
            }.show(manager, "")
        }
    }

    private fun updateOverWorkVisibility() {
        // A one-day work length has nothing to split into overtime, so the message and the switch
        // are hidden. INVISIBLE keeps the switch's space in the layout.
        if (workHours?.time == 1f) {
            tvMsg.hide()
            overWorkSwitch.visibility = View.INVISIBLE
        } else {
            tvMsg.show()
            overWorkSwitch.visibility = View.VISIBLE
        }

    }

    // Rebuilds both picker values from the entity, with a missing standard becoming 0f. It writes
    // whole numbers without a decimal part: 8.0 shows as "8", while 8.5 stays "8.5". A missing
    // price leaves the money field empty.
    private fun fillFromRules(entity: WageRulesEntity) {
        overtimeType = entity.overtimeType
        workHours = SelectTimeInfo(
            entity.workingHoursStandard?:0f,
            "小时"
        )
        overtimeHours = SelectTimeInfo(
            entity.overtimeHoursStandard?:0f,
            "小时"
        )
        inputWorkHour.text = "${workHours?.time}"
        workHours?.time?.let { time ->
            if (time % 1f <= 0f)
                inputWorkHour.text = "${time.toInt()}"
        }
        inputOverWork.text = "${overtimeHours?.time}"
        overtimeHours?.time?.let { time ->
            if (time % 1f <= 0f)
                inputOverWork.text = "${time.toInt()}"
        }
        inputWorkMoney.setText("${entity.workingHoursPrice ?: ""}")
        entity.workingHoursPrice?.let { price ->
            if (price % 1f <= 0f)
                inputWorkMoney.setText("${price.toInt()}")
        }
        inputOverMoney.setText("${entity.overtimeHoursPrice ?: ""}")
        entity.overtimeHoursPrice?.let { price ->
            if (price % 1f <= 0f)
                inputOverMoney.setText("${price.toInt()}")
        }
        updateOvertimeType(overtimeType)
    }


    // Type 1 shows the llOverWork row and type 2 shows llOverHour. The switch label names the
    // other mode, because tapping it flips to that mode. Other values only update overtimeType and
    // visibility.
    private fun updateOvertimeType(type: Int) {
        overtimeType = type
        when (type) {
            1 -> {
                llOverWork.show()
                llOverHour.hide()
                overWorkSwitch.text = "按小时算"
            }

            2 -> {
                llOverWork.hide()
                llOverHour.show()
                overWorkSwitch.text = "按工天算"
            }
        }
        updateOverWorkVisibility()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the fragment manager re-creates after a rotation or a restore has no notebook,
        // worker or callbacks, so it closes.
        if (savedInstanceState != null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onViewModelReady() {
        super.onViewModelReady()

        // This is the second half of the directSave == false route. Once updateAutoStatus reports
        // true, the count for the notebook is marked in WorkerCache and the rules are saved.
        vm.autoStatusLiveData.observe(this){
            if(it == true){
                WorkerCache.counts[noteId?:""] = 1
                vm.setWageRules(noteId, workerId, wageRules)
            }
        }
        vm.wageRulesLiveData.observe(this) {
            // 加班类型未设置时默认为1
            val entity = WageRulesEntity(
                it.workingHoursStandard,
                it.workingHoursPrice,
                it.overtimeHoursStandard,
                it.overtimeHoursPrice,
                if(it.overtimeType >1){
                  it.overtimeType
                }else{
                    1
                }
            )
            fillFromRules(entity)
        }
        // Both save routes end here, so onConfirm receives the wageRules that sureTv filled in.
        vm.setWageRulesLiveData.observe(this) {
            ToastUtils2(requireContext()).showShort("设置成功")
            onConfirm?.invoke(wageRules)
            dismissAllowingStateLoss()
        }

    }


    override fun getDialogWidth(): Int {
        // Returns 90% of the screen width, so a 1080-pixel screen gives 972.
        return (DensityUtil.screenWidth(context!!) * 0.9).toInt()
    }

    override fun getTheme(): Int {
        return R.style.inputDialogNo
    }
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rules are only fetched when the caller passed none. A caller's entity is shown directly.
        if(wageRules == null){
            vm.getWageRule(noteId, workerId)
        }
        // With more than one worker selected, workerName is used as is. Otherwise it is shortened
        // by TextHelper to 4 characters with an ellipsis and wrapped in brackets. A selectCount of
        // 0 hides the line.
        tvSetPeopleMsg.text = "为${if(selectCount > 1) workerName else "【"+TextHelper.truncateWithEllipsis(workerName?:"",4)+"】"}设置工资规则:"
        if(selectCount == 0)
            tvSetPeopleMsg.hide()

        if (closeAutoWage) {
            llCloseAutoWage.hide()
        }
        wageRules?.let {
            fillFromRules(it)

        }
        // One filter instance is shared by both money fields. It is built with 2 and capped at
        // 9999.99.
        val decimalInputFilter = DecimalInputFilter(2)
        decimalInputFilter.setLimit(9999.99)

        inputWorkMoney.addFilter(decimalInputFilter)
        inputOverMoney.addFilter(decimalInputFilter)

        imgClose.onClick {
            dismissAllowingStateLoss()
        }
        cancelTv.onClick {
            dismissAllowingStateLoss()
        }
        overWorkSwitch.onClick {
            updateOvertimeType(if (overtimeType == 1) 2 else 1)
        }

        inputWorkHour.onClick {
            // A chosen length of exactly 1 forces overtime to day mode (type 2). Any other length
            // only refreshes the switch visibility and keeps the current type.
            SelectWorkTimeDialog.show(fragmentManager, workHours, {
                workHours = it
                inputWorkHour.text = "${workHours?.time}"
                workHours?.time?.let { time ->
                    if (time % 1f <= 0f)
                        inputWorkHour.text = "${time.toInt()}"
                }
                if (workHours?.time == 1f) {//当工作时长是1天，默认选中选的是按工天算
                    updateOvertimeType(2)
                } else {
                    updateOverWorkVisibility()
                }
            })


        }




        inputOverWork.onClick {
            // canNotBeZero is passed only for overtime, so the work-hours picker uses its default.
            SelectWorkTimeDialog.show(fragmentManager, overtimeHours, {
                overtimeHours = it
                inputOverWork.text = "${overtimeHours?.time}"
                overtimeHours?.time?.let { time ->
                    if (time % 1f <= 0f)
                        inputOverWork.text = "${time.toInt()}"
                }
            }, canNotBeZero = true)
        }



        // Leaves without saving and lets the caller handle switching auto wage off.
        tvCloseAutoWage.onClick {
            autoWageCallback?.invoke()
            dismissAllowingStateLoss()
        }

        sureTv.onClick {
            // An empty field or a lone "." counts as 0f, since toFloat would throw on either.
            val price:Float = if(inputWorkMoney.text.toString().isNotEmpty() && inputWorkMoney.text.toString() != ".")
                inputWorkMoney.text.toString().toFloat()
            else
                0f
            val overPrice:Float = if(inputOverMoney.text.toString().isNotEmpty() && inputOverMoney.text.toString() != ".")
                inputOverMoney.text.toString().toFloat()
            else
                0f


            // Overtime may be left unset and is stored as null, but work hours must be chosen
            // before anything is built.
            if (workHours == null) {
                ToastUtils2(requireContext()).showShort("请选择上班时长")
                return@onClick
            }

            // When the caller passed an entity through show, that same object is updated in place,
            // so the caller sees the new values even before any callback.
            if(wageRules != null){
                wageRules!!.workingHoursStandard = workHours!!.time
                wageRules!!.workingHoursPrice = price
                wageRules!!.overtimeHoursStandard = overtimeHours?.time
                wageRules!!.overtimeHoursPrice = overPrice
                wageRules!!.overtimeType = overtimeType
            }else{
                wageRules = WageRulesEntity(workHours!!.time,price,overtimeHours?.time,overPrice,overtimeType)
            }


            // In this mode nothing is saved here. The caller receives the rules and dismisses.
            if(closeAutoWage){   //关闭智能记工资时，将自定义的工资规则直接回传出去
                onConfirm?.invoke(wageRules)
                dismissAllowingStateLoss()
                return@onClick
            }

            // directSave saves at once. Otherwise the auto status is updated first, and the
            // observer on autoStatusLiveData saves the rules only after it reports true.
            if(directSave){//直接设置，并回调给调用页
                vm.setWageRules(noteId, workerId, wageRules)
            }else{//先更新自动状态，成功后再保存工资规则
                vm.updateAutoStatus(noteId,true)
            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_setting_wage_day
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

}
