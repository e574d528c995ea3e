/*
 * Drives a page for recording work hours for a group, with a two-page ViewPager: an options page
 * for picking work and overtime hours, and a bill page listing contacts. Taps on the options page
 * open WorkDurationDialog. The picks are kept in two SelectTimeInfo fields, and the option buttons
 * are repainted gray or blue to match. saveRecord turns those fields into strings for
 * viewModel.recordWorkHours. After a record is finished, onRecordFinished resets the overtime
 * choice and moves the pager to the bill page.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.group

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.daltato.utils.NumberFormatUtils
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.ui.adpter.RecGroupTabPageAdapter
import com.daltato.workandaccount.business.workandaccount.ui.fragment.base.BaseGroupRecFragment
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.WorkDurationDialog
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SelectTimeInfo
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.makeInvisible
import com.daltato.workandaccount.ktx.show
import com.daltato.workandaccount.widget.WorkAndAccountItemsView
import com.daltato.workandaccount.widget.grid.ContentGridView

class GroupRecordWorkHoursFragment : BaseGroupRecFragment() {

    /**
     * Inflated lazily without a parent, at most once per fragment instance, so it must first be
     * touched after the fragment is attached; requireContext throws before that.
     */
    private val optionView: View by lazy {
        LayoutInflater.from(requireContext())
            .inflate(R.layout.include_waa_group_rec_hours_options, null)
    }
    private val billView: View by lazy {
        LayoutInflater.from(requireContext())
            .inflate(R.layout.include_waa_group_rec_bill, null)
    }

    /**
     * Current work-time pick. Its unit decides which recordWorkHours argument gets the value: "小时"
     * from the dialog, "" after the rest option, and "工" is also handled by saveRecord.
     */
    private var dynamicTimeInfo: SelectTimeInfo? = null
    /**
     * Starts at zero overtime, so saving without touching overtime sends "0"; it can become null
     * only through the dialog callback.
     */
    private var overtimeInfo: SelectTimeInfo? = SelectTimeInfo(0f)

    /**
     * Looks the view up on each access instead of caching it.
     */
    override val itemsView: WorkAndAccountItemsView get() {
        return optionView.findViewById(R.id.itemsViewWork)
    }

    override val role: Int get() {
        return 7
    }

    /**
     * Views and listeners are set up before the two ViewModel loads, so the options page exists
     * when their results arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupListeners()
        viewModel.getNoteContactList()
        viewModel.getDaysBusiness()
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        // Page 0 is the options view and page 1 the bill view; onRecordFinished relies on index 1
        // being the bill page.
        view?.findViewById<ViewPager>(R.id.vpGroupRec)?.apply {
            adapter = RecGroupTabPageAdapter(
                listOf<View>(
                    optionView,
                    billView
                )
            )
        }
        optionView.findViewById<TextView>(R.id.tvWorkOvertimeCloseHour).makeInvisible()
        optionView.findViewById<RelativeLayout>(R.id.rlUploadImage).show()
        optionView.findViewById<ImageView>(R.id.ivUploadImageClose).hide()
        val gridView = optionView.findViewById<ContentGridView>(R.id.gvImage)
        setupGridView(gridView)
        setupContactList(billView.findViewById(R.id.rvGroupRecBil))
        // The last hours value is stored per workAndAccountId, e.g. id 12 gives
        // "key_last_hour_record_12_1", and it falls back to "8" when nothing is stored. toFloat
        // throws if the stored text is not numeric.
        val timeStr = storage.getString(
            "key_last_hour_record_" + viewModel.workAndAccountId + "_1",
            "8"
        )!!
        // With the default, dynamicTimeInfo becomes 8f in "小时", and the label shows
        // formatFloat(8f, 0.5f) followed by "小时".
        dynamicTimeInfo = SelectTimeInfo(timeStr.toFloat(), "小时")
        optionView.findViewById<TextView>(R.id.tvDynamicTimeHour).text =
            NumberFormatUtils.formatFloat(timeStr.toFloat(), 0.5f) + "小时"
    }

    private fun setupListeners() {
        view?.findViewById<TextView>(R.id.tvSave)?.setOnClickListener(this@GroupRecordWorkHoursFragment)
        optionView.findViewById<View>(R.id.tvRestHour).setOnClickListener(this@GroupRecordWorkHoursFragment)
        optionView.findViewById<View>(R.id.llDynamicTimeHour).setOnClickListener(this@GroupRecordWorkHoursFragment)
        optionView.findViewById<View>(R.id.tvWorkOvertimeNoneHour).setOnClickListener(this@GroupRecordWorkHoursFragment)
        optionView.findViewById<View>(R.id.llOvertimeDynamicHour).setOnClickListener(this@GroupRecordWorkHoursFragment)
        optionView.findViewById<View>(R.id.tvWorkOvertimeCloseHour).setOnClickListener(this@GroupRecordWorkHoursFragment)
        optionView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewWork)
            .setOnItemsVisibleChangeListener(this)
        optionView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewWork)
            .setOnMarkTextChangeListener {
                // 更新ViewModel中的备注内容
                viewModel.setRemark(it.toString())
            }
        uploadImageLabel.setOnClickListener {
            optionView.findViewById<WorkAndAccountItemsView>(R.id.itemsViewWork).setItemsVisible(true)
        }
        // Shows the overtime section and fakes a tap on the dynamic overtime option, which opens
        // the overtime dialog through onClick.
        overtimeLabel.setOnClickListener {
            optionView.findViewById<LinearLayout>(R.id.llWorkOvertime).show()
            optionView.findViewById<LinearLayout>(R.id.llOvertimeDynamicHour).performClick()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tvWorkOvertimeNoneHour -> {
                // Picking "none" stores a zero overtime, so saveRecord sends "0" for it.
                overtimeInfo = SelectTimeInfo(
                    0f
                )
                updateOvertimeOptions(v)
            }

            R.id.llOvertimeDynamicHour -> {
                showOvertimeDialog()
            }

            R.id.llDynamicTimeHour -> {
                showDynamicTimeDialog()
            }

            R.id.tvRestHour -> {
                // Resting sets time 0 with an empty unit; saveRecord matches neither unit, so both
                // work arguments go as "0".
                dynamicTimeInfo = SelectTimeInfo(0f, "")
                updateRestOptions(v)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showDynamicTimeDialog() {
        // The current value is passed to prefill the dialog only when it is in "小时". After the
        // rest option (unit "") the dialog gets null.
        WorkDurationDialog.Launcher.show(
            requireActivity().supportFragmentManager,
            if ("小时" == dynamicTimeInfo?.unit) dynamicTimeInfo else null,
            {
                dynamicTimeInfo = it
                dynamicTimeInfo?.unit = "小时"
                optionView.findViewById<TextView>(R.id.tvDynamicTimeHour).text =
                    NumberFormatUtils.formatFloat(it.time, 0.5f) + "小时"
                // Highlights the dynamic option, which resets the rest button to gray.
                updateRestOptions(view?.findViewById<LinearLayout>(R.id.llDynamicTimeHour))
            }
        )
    }

    @SuppressLint("SetTextI18n")
    private fun showOvertimeDialog() {
        // The dialog gets the current overtime plus the work time and its unit. The first callback
        // stores the pick and the second refreshes the buttons from it.
        WorkDurationDialog.Launcher.show(
            requireActivity().supportFragmentManager,
            overtimeInfo, dynamicTimeInfo?.time, dynamicTimeInfo?.unit, {
                overtimeInfo = it
                overtimeInfo?.unit = "小时"
            }, {
                // A null pick fakes a tap on the close label. A zero pick fakes a tap on "none",
                // which resets overtimeInfo to 0f and highlights that button. Any other value is
                // shown and its option highlighted.
                if (overtimeInfo == null) {
                    optionView.findViewById<TextView>(R.id.tvWorkOvertimeCloseHour).performClick()
                } else if (overtimeInfo!!.time == 0f) {
                    optionView.findViewById<TextView>(R.id.tvWorkOvertimeNoneHour).performClick()
                } else {
                    optionView.findViewById<TextView>(R.id.tvWorkOvertimeDynamicHour).text =
                        NumberFormatUtils.formatFloat(overtimeInfo!!.time, 0.5f) + "小时"
                    updateOvertimeOptions(
                        view?.findViewById<LinearLayout>(R.id.llOvertimeDynamicHour)
                    )
                }
            })
    }

    /**
     * Paints both work-time options gray, then highlights needCheckView in blue; a null argument
     * leaves both gray. Choosing anything but the dynamic option also resets its label to "0小时"
     * and its tag icon to black.
     */
    private fun updateRestOptions(needCheckView: View?) {
        val colorGray80 = ContextCompat.getColor(requireContext(), R.color.colorGray80)
        optionView.findViewById<TextView>(R.id.tvRestHour)
            .setBackgroundResource(R.drawable.workandaccount_shape_text_button_gray)
        optionView.findViewById<TextView>(R.id.tvRestHour).setTextColor(colorGray80)
        optionView.findViewById<LinearLayout>(R.id.llDynamicTimeHour)
            .setBackgroundResource(R.drawable.workandaccount_shape_text_button_gray)
        optionView.findViewById<TextView>(R.id.tvDynamicTimeHour).setTextColor(colorGray80)
        if (needCheckView == null) return
        needCheckView.setBackgroundResource(R.drawable.workandaccount_shape_text_button_blue)
        // A LinearLayout option has no text color of its own, so the dynamic case below colors its
        // inner TextView instead.
        if (needCheckView is TextView) needCheckView.setTextColor(Color.WHITE)
        if (needCheckView.id == R.id.llDynamicTimeHour) {
            optionView.findViewById<TextView>(R.id.tvDynamicTimeHour).setTextColor(Color.WHITE)
            optionView.findViewById<ImageView>(R.id.ivDynamicTimeTagHour)
                .setImageResource(R.mipmap.workandaccount_ic_select_white)
        } else {
            optionView.findViewById<TextView>(R.id.tvDynamicTimeHour).text = "0小时"
            optionView.findViewById<ImageView>(R.id.ivDynamicTimeTagHour)
                .setImageResource(R.mipmap.workandaccount_ic_select_black)
        }
    }

    /**
     * Same gray-then-highlight scheme as updateRestOptions, applied to the two overtime options.
     */
    private fun updateOvertimeOptions(needCheckView: View?) {
        val colorGray80 = ContextCompat.getColor(requireContext(), R.color.colorGray80)
        optionView.findViewById<TextView>(R.id.tvWorkOvertimeNoneHour)
            .setBackgroundResource(R.drawable.workandaccount_shape_text_button_gray)
        optionView.findViewById<TextView>(R.id.tvWorkOvertimeNoneHour).setTextColor(colorGray80)
        optionView.findViewById<LinearLayout>(R.id.llOvertimeDynamicHour)
            .setBackgroundResource(R.drawable.workandaccount_shape_text_button_gray)
        optionView.findViewById<TextView>(R.id.tvWorkOvertimeDynamicHour).setTextColor(colorGray80)
        if (needCheckView == null) return
        needCheckView.setBackgroundResource(R.drawable.workandaccount_shape_text_button_blue)
        if (needCheckView is TextView) needCheckView.setTextColor(Color.WHITE)
        if (needCheckView.id == R.id.llOvertimeDynamicHour) {
            optionView.findViewById<TextView>(R.id.tvWorkOvertimeDynamicHour).setTextColor(Color.WHITE)
            optionView.findViewById<ImageView>(R.id.ivOvertimeDynamicTagHour)
                .setImageResource(R.mipmap.workandaccount_ic_select_white)
        } else {
            optionView.findViewById<TextView>(R.id.tvWorkOvertimeDynamicHour).text = "0小时"
            optionView.findViewById<ImageView>(R.id.ivOvertimeDynamicTagHour)
                .setImageResource(R.mipmap.workandaccount_ic_select_black)
        }
    }

    /**
     * Only the argument that matches the unit receives the formatted time, and the other stays
     * "0"; e.g. 8f in "小时" sends ("0", formatFloat(8f, 0.5f), overtime). A missing or non-positive
     * overtime is sent as "0".
     */
    override fun saveRecord() {
        var time: String? = null
        var unit: String? = null
        if (dynamicTimeInfo != null) {
            if ("工" == dynamicTimeInfo!!.unit) {
                time = NumberFormatUtils.formatFloat(dynamicTimeInfo!!.time, 0.5f)
            } else if ("小时" == dynamicTimeInfo!!.unit) {
                unit = NumberFormatUtils.formatFloat(dynamicTimeInfo!!.time, 0.5f)
            }
        }
        var overtime: String? = null
        if (overtimeInfo != null) {
            overtime = if (overtimeInfo!!.time <= 0f) {
                "0"
            } else {
                NumberFormatUtils.formatFloat(
                    overtimeInfo!!.time,
                    0.5f
                )
            }
        }
        viewModel.recordWorkHours(
            time ?: "0",
            unit ?: "0",
            overtime ?: "0"
        )
    }

    override fun onViewInit() {
        super.onViewInit()
        // The fragment is the lifecycle owner, so the observer is removed when the fragment is
        // destroyed.
        val lifecycle = this
        workAndAccountActivity?.pageIndexLiveData
            ?.observe(lifecycle){
                // When the activity's page index equals this fragment's role (7), a save is
                // triggered through the same click path as a tap on the save button.
                if (it != null && role == it) {
                    view?.findViewById<TextView>(R.id.tvSave)
                        ?.performClick()
                }
            }
    }

    /**
     * Resets only the overtime choice and the contact selection; the work-time pick stays for the
     * next record.
     */
    override fun onRecordFinished() {
        viewModel.showIfNotEmpty("记工成功")
        // Switches to page 1, the bill view, with a smooth scroll.
        view?.findViewById<ViewPager>(R.id.vpGroupRec)?.setCurrentItem(1, true)
        selectedContacts.clear()
        optionView.findViewById<TextView>(R.id.tvWorkOvertimeDynamicHour).text = "0小时"
        optionView.findViewById<ImageView>(R.id.ivOvertimeDynamicTagHour)
            .setImageResource(R.mipmap.workandaccount_ic_select_black)
        overtimeInfo = SelectTimeInfo(0f)
        // The "none" option is found through the fragment's view rather than optionView; a null
        // result leaves both overtime options gray.
        updateOvertimeOptions(view?.findViewById<TextView>(R.id.tvWorkOvertimeNoneHour))
        viewModel.getDaysBusiness()
        viewModel.setSelectedContacts(null)
        // The base class runs last, after this fragment's own reset.
        super.onRecordFinished()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
