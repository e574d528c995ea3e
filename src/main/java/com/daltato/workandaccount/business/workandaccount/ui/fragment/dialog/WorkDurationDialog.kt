/*
 * Shows a bottom sheet for choosing a working or overtime duration in half-hour steps from 0.5 to
 * 24. The caller goes through one of the Launcher show overloads, which fill in the callbacks and
 * options on a new instance before showing it. onViewCreated then builds the 4-column grid, marks
 * selectedTime, and, in overtime mode, reveals the "not overtime" button, the title and a hint.
 * Picking a grid cell or the "not overtime" button hands a SelectTimeInfo to onItemSelect and
 * closes the sheet. Closing by any route fires onDismiss.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daltato.utils.NumberFormatUtils
import com.daltato.utils.TextColorUtils
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SelectTimeInfo
import com.daltato.workandaccount.widget.calendar.density.DensityUtil

/**
 * 记工 加班时长选择框
 *
 */
class WorkDurationDialog constructor() : BottomSheetDialogFragment(),
    View.OnClickListener {

    private val timeAdapter = SelectOptionAdapter<SelectTimeInfo>()

    //选中的时间
    var selectedTime: SelectTimeInfo? = null
    var onItemSelect: ((SelectTimeInfo) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    /**
     * Hours already worked, shown in the overtime hint only when it is non-null and not negative.
     */
    var hours: Float? = null
    var unit: String? = null
    /**
     * Turned on only by the overload of show that takes hours and unit.
     */
    var showNotOverTime = false
    private val timeOptions = mutableListOf<SelectTimeInfo>().apply {
        //最大支持24小时24h
        for (i in 1..48) {
            // i runs from 1 to 48, giving 0.5F for i = 1 and 24F for i = 48.
            add(SelectTimeInfo(i * 0.5F))
        }
    }

    /**
     * The callback runs before the dismissal, so the caller receives the value while the sheet is
     * still attached.
     */
    private fun deliverSelection(info: SelectTimeInfo){
        onItemSelect?.invoke(info)
        dismissAllowingStateLoss()
    }

    override fun onClick(v: View?) {
        // The tapped view is matched by identity against views looked up again from the inflated
        // layout.
        when (v) {
            view?.findViewById<AppCompatImageView>(R.id.imgClose) -> {
                dismissAllowingStateLoss()
            }

            view?.findViewById<TextView>(R.id.tvNotOverTime) -> {
                // Choosing "not overtime" is reported as a duration of 0.
                deliverSelection(SelectTimeInfo(0F))
            }
        }
    }

    companion object Launcher {

        fun show(
            manager: FragmentManager?,
            info: SelectTimeInfo?,
            onItemSelect: ((SelectTimeInfo) -> Unit),
            onDismiss: () -> Unit = {}
        ) {
            // A null manager makes the call a no-op, so neither callback ever fires.
            manager ?: return
            val dialog = WorkDurationDialog()
            dialog.selectedTime = info
            dialog.onItemSelect = onItemSelect
            dialog.onDismiss = onDismiss
            // The configuration is set on the instance's fields, not passed in a Bundle.
            dialog.show(manager, "")
        }

        fun show(
            manager: FragmentManager?,
            info: SelectTimeInfo?,
            hours: Float?,
            unit: String?,
            onItemSelect: ((SelectTimeInfo) -> Unit),
            onDismiss: () -> Unit = {}
        ) {
            manager ?: return
            val dialog = WorkDurationDialog()
            dialog.selectedTime = info
            dialog.onItemSelect = onItemSelect
            dialog.onDismiss = onDismiss
            dialog.hours = hours
            dialog.unit = unit
            dialog.showNotOverTime = true
            dialog.show(manager, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the sheet's container supplies the layout parameters.
        return LayoutInflater.from(context).inflate(R.layout.dialog_work_duration, null, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs after every dismissal, including one that follows a selection.
        onDismiss?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // 让bottom sheet不可隐藏
            isHideable = false
        }
        requireView().findViewById<AppCompatImageView>(R.id.imgClose).setOnClickListener(this)
        requireView().findViewById<GridView>(R.id.gvTime).apply {
            numColumns = 4
            horizontalSpacing = DensityUtil.dp2px(requireContext(), 15F)
            verticalSpacing = DensityUtil.dp2px(requireContext(), 15F)
        }
        timeAdapter.bindToGridView(requireView().findViewById<GridView>(R.id.gvTime))
        timeAdapter.onItemSelect = {
            deliverSelection(it)
        }
        // The selection is applied after the data is set, because selectItem needs the list to
        // find the item's index.
        timeAdapter.setNewData(timeOptions)
        selectedTime?.also {
            timeAdapter.selectItem(it)
        }
        if (showNotOverTime) {
            requireView().findViewById<TextView>(R.id.tvNotOverTime).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvNotOverTime).setOnClickListener(this)
            if(hours != null && hours!! >= 0){
                // A non-empty unit other than 工 shows the number formatted through
                // NumberFormatUtils. Otherwise the hours map to words: 0 gives 休息, 0.5 gives 半个, 1
                // gives 一个, and any other value gives an empty string.
                val formatHours = if("工" != unit && !unit.isNullOrEmpty()){
                    NumberFormatUtils.formatFloat(hours!!, 0.5F)
                }else{
                    when(hours){
                        0F -> "休息"
                        0.5F -> "半个"
                        1F -> "一个"
                        else -> ""
                    }
                }
                val content: SpannableString = SpannableString("上班：${formatHours+unit.orEmpty()}")
                // 上班： is 3 characters long, so the red span covers just the formatted hours. For
                // example, hours = 1F with unit 工 gives 上班：一个工, with red over indices 3 to 5.
                TextColorUtils.setColorSpan(
                    content,
                    Color.RED,
                    3,
                    formatHours.length + 3
                )
                requireView().findViewById<TextView>(R.id.tvWorkHint).setText(content, TextView.BufferType.SPANNABLE)
            }
            requireView().findViewById<TextView>(R.id.tvTitle).setText("加班时长")
        }

    }

}
