/*
 * Edits a record's working hours through two pairs of option buttons: one pair for regular time
 * (rest, or a picked hour count) and one for overtime (none, or a picked hour count).
 * fillEntityViews pre-selects buttons from the loaded entity, and the click handlers set up in
 * onViewCreated open picker dialogs. Both paths write the picks into the shared fields
 * workTimeInfo and overtimeInfo. collectOssPaths later reads those fields, turns them into strings
 * that default to "0" and passes them to the view model with the record id. The two
 * update*Selection helpers repaint a button pair so that at most the passed view looks selected.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.edit

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.daltato.utils.NumberFormatUtils
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.model.entity.WorkAndAccountEntity
import com.daltato.workandaccount.business.workandaccount.ui.fragment.base.EditWorkAndAccountBaseFragment
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SelectTimeInfo
import com.daltato.workandaccount.ktx.show

class EditRecordWorkHoursFragment : EditWorkAndAccountBaseFragment() {

    //确认后的工作时长小时数的信息
    private var workTimeInfo: SelectTimeInfo? = null

    //确认后的加班时长小时数的信息
    private var overtimeInfo: SelectTimeInfo? = null

    override fun onCloseClick(view: View) {
        super.onCloseClick(view)
        // Clearing the leader resets both the view model's selected contacts and the shown text,
        // so what is displayed and what is stored stay in step.
        if (view.id == R.id.ivLeaderClose) {
            viewModel.setSelectedContacts(null)
            requireView().findViewById<TextView>(R.id.tvLeaderContent)
                .setText("")
        }
    }


    override fun collectOssPaths(info: WorkAndAccountEntity?) {
        super.collectOssPaths(info)
        // Without an entity there is no record id, so nothing is submitted.
        val data = info ?: return
        val workTimeUnit = workTimeInfo?.unit
        var workDayNum: String? = null
        var workHourNum: String? = null
        // The unit chooses the field: "工" fills workDayNum and "小时" fills workHourNum. The other
        // field, or both when workTimeInfo is null, becomes "0". For example, 7.5 with unit "小时"
        // sends the formatted 7.5 as the hour count and "0" as the day count.
        when {
            "工" == workTimeUnit -> {
                workDayNum = NumberFormatUtils.formatFloat(workTimeInfo!!.time, 0.5f)
            }

            "小时" == workTimeUnit -> {
                workHourNum = NumberFormatUtils.formatFloat(workTimeInfo!!.time, 0.5f)
            }
        }
        // The field is copied into a local val so the smart cast to non-null holds across the
        // checks.
        val overtimeInfo = this.overtimeInfo
        var overtimeNum: String? = if (overtimeInfo != null) {
            // A zero or negative overtime is treated the same as having no overtime.
            if (overtimeInfo.time <= 0f) {
                null
            } else {
                NumberFormatUtils.formatFloat(overtimeInfo.time, 0.5f)
            }
        } else {
            null
        }

        viewModel.editRecordWorkHours(
            workDayNum = workDayNum ?: "0",
            workHourNum = workHourNum ?: "0",
            workOvertimeHourNum = overtimeNum ?: "0",
            recordId = data.id
        )
    }


    @SuppressLint("SetTextI18n")
    protected override fun fillEntityViews(info: WorkAndAccountEntity) {
        super.fillEntityViews(info)
        // A stored "0" means rest. If the value is null or empty, neither branch runs and neither
        // regular-time button is highlighted.
        if ("0" == info.work_time_hour) {
            workTimeInfo = SelectTimeInfo(0.0f, "小时")
            updateRestHourSelection(requireView().findViewById<TextView>(R.id.tvRestHour))
        }
        if (!info.work_time_hour.isNullOrEmpty() && info.work_time_hour != "0") {
            // The displayed text uses the raw stored string, while workTimeInfo keeps its parsed
            // float.
            workTimeInfo = SelectTimeInfo(info.work_time_hour?.toFloat() ?: 0.0f, "小时")
            requireView().findViewById<TextView>(R.id.tvDynamicTimeHour)
                .text = "${info.work_time_hour}小时"
            updateRestHourSelection(requireView().findViewById<LinearLayout>(R.id.llDynamicTimeHour))
        }
        val overtime = info.overtime
        // Overtime of "0" keeps a zero-time overtimeInfo but highlights "none". collectOssPaths
        // later sends this as "0" anyway.
        if (!overtime.isNullOrEmpty()) {
            overtimeInfo = SelectTimeInfo(overtime.toFloat(), "小时")
            if (overtime == "0") {
                updateOvertimeHourSelection(requireView().findViewById<TextView>(R.id.tvWorkOvertimeNoneHour))
            } else {
                requireView().findViewById<TextView>(R.id.tvWorkOvertimeDynamicHour)
                    .text = "${overtime}小时"
                updateOvertimeHourSelection(requireView().findViewById<LinearLayout>(R.id.llOvertimeDynamicHour))
            }
        } else {
            updateOvertimeHourSelection(requireView().findViewById<TextView>(R.id.tvWorkOvertimeNoneHour))
        }
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<LinearLayout>(R.id.llHourHeader).show()
        // INVISIBLE hides the close option but keeps its space in the layout.
        requireView().findViewById<TextView>(R.id.tvWorkOvertimeCloseHour).visibility = View.INVISIBLE

        // Picking rest drops any chosen hour count, so the next submit sends "0" for regular time.
        requireView().findViewById<TextView>(R.id.tvRestHour).setOnClickListener {
            workTimeInfo = null
            updateRestHourSelection(it)
        }
        requireView().findViewById<LinearLayout>(R.id.llDynamicTimeHour).setOnClickListener {
            // The current pick is passed into the dialog. The callback forces the unit to hours,
            // because these buttons only show hour counts.
            showWorkOvertimeDialog(workTimeInfo) {
                workTimeInfo = it
                workTimeInfo?.unit = "小时"
                requireView().findViewById<TextView>(R.id.tvDynamicTimeHour).text =
                    "${NumberFormatUtils.formatFloat(it.time, 0.5f)}小时"
                updateRestHourSelection(requireView().findViewById<LinearLayout>(R.id.llDynamicTimeHour))
            }
        }

        requireView().findViewById<TextView>(R.id.tvWorkOvertimeNoneHour).setOnClickListener {
            overtimeInfo = null
            updateOvertimeHourSelection(it)
        }
        requireView().findViewById<LinearLayout>(R.id.llOvertimeDynamicHour).setOnClickListener {
            // The overtime picker also receives the regular work time.
            showWorkDurationDialog(workTimeInfo, overtimeInfo) {
                // A zero pick falls back to the "none" button and resets the dynamic label, so a
                // zero never shows as a selected hour count.
                if (it.time <= 0f) {
                    overtimeInfo = null
                    requireView().findViewById<TextView>(R.id.tvWorkOvertimeDynamicHour)
                        .text = "0小时"
                    updateOvertimeHourSelection(requireView()
                        .findViewById<TextView>(R.id.tvWorkOvertimeNoneHour))
                } else {
                    overtimeInfo = it
                    overtimeInfo?.unit = "小时"
                    requireView().findViewById<TextView>(R.id.tvWorkOvertimeDynamicHour).text =
                        "${NumberFormatUtils.formatFloat(it.time, 0.5f)}小时"
                    updateOvertimeHourSelection(requireView().findViewById<LinearLayout>(R.id.llOvertimeDynamicHour))
                }
            }
        }
    }

    /**
     * The whole pair is reset to gray before the chosen view is highlighted. Without this reset,
     * two buttons could both look selected.
     */
    private fun updateOvertimeHourSelection(needCheckView: View?) {
        val gray80Color = ContextCompat.getColor(requireContext(), R.color.colorGray80)
        requireView().findViewById<TextView>(R.id.tvWorkOvertimeNoneHour)
            .setBackgroundResource(R.drawable.workandaccount_shape_text_button_gray)
        requireView().findViewById<TextView>(R.id.tvWorkOvertimeNoneHour)
            .setTextColor(gray80Color)
        requireView().findViewById<LinearLayout>(R.id.llOvertimeDynamicHour)
            .setBackgroundResource(R.drawable.workandaccount_shape_text_button_gray)
        requireView().findViewById<TextView>(R.id.tvWorkOvertimeDynamicHour)
            .setTextColor(gray80Color)
        // Passing null leaves both overtime buttons gray.
        needCheckView?.let {
            it.setBackgroundResource(R.drawable.workandaccount_shape_text_button_blue)
            // The dynamic option is a LinearLayout, so its inner text and tag icon have to be
            // whitened separately.
            if (it is TextView) {
                it.setTextColor(Color.WHITE)
            }
            if (it.id == R.id.llOvertimeDynamicHour) {
                requireView().findViewById<TextView>(R.id.tvWorkOvertimeDynamicHour)
                    .setTextColor(Color.WHITE)
                requireView().findViewById<ImageView>(R.id.ivOvertimeDynamicTagHour)
                    .setImageResource(R.mipmap.workandaccount_ic_select_white)
            } else {
                requireView().findViewById<TextView>(R.id.tvWorkOvertimeDynamicHour)
                    .text = "0小时"
                requireView().findViewById<ImageView>(R.id.ivOvertimeDynamicTagHour)
                    .setImageResource(R.mipmap.workandaccount_ic_select_black)
            }
        }
    }

    /**
     * This mirrors updateOvertimeHourSelection for the rest and work-hour pair. The views are
     * first reset to gray, then the passed view is highlighted.
     */
    private fun updateRestHourSelection(needCheckView: View?) {
        val gray80Color = ContextCompat.getColor(requireContext(), R.color.colorGray80)
        requireView().findViewById<TextView>(R.id.tvRestHour)
            .setBackgroundResource(R.drawable.workandaccount_shape_text_button_gray)
        requireView().findViewById<TextView>(R.id.tvRestHour).setTextColor(gray80Color)
        requireView().findViewById<LinearLayout>(R.id.llDynamicTimeHour)
            .setBackgroundResource(R.drawable.workandaccount_shape_text_button_gray)
        requireView().findViewById<TextView>(R.id.tvDynamicTimeHour).setTextColor(gray80Color)
        needCheckView?.let {
            it.setBackgroundResource(R.drawable.workandaccount_shape_text_button_blue)
            if (it is TextView) {
                it.setTextColor(Color.WHITE)
            }
            if (it.id == R.id.llDynamicTimeHour) {
                requireView().findViewById<TextView>(R.id.tvDynamicTimeHour)
                    .setTextColor(Color.WHITE)
                requireView().findViewById<ImageView>(R.id.ivDynamicTimeTagHour)
                    .setImageResource(R.mipmap.workandaccount_ic_select_white)
            } else {
                requireView().findViewById<TextView>(R.id.tvDynamicTimeHour).text = "0小时"
                requireView().findViewById<ImageView>(R.id.ivDynamicTimeTagHour)
                    .setImageResource(R.mipmap.workandaccount_ic_select_black)
            }
        }
    }
}
