/*
 * Shows a bottom-sheet date picker that wraps RecordCalendarView, in single-pick or multi-pick
 * mode. The Launcher sets fields on a fresh instance before show, and onViewCreated later pushes
 * them into the calendar. When the calendar calls loadNotes, the view model loads data for the
 * range. The calendarData observer rebuilds dayItemMap and refreshes the calendar, which then asks
 * isRestDay, isWorkDay and isBorrowDay about each day. Selections come back through
 * onSelectChanged or the confirm button. Every dismissal reports the calendar's current year and
 * month to dismissCallback.
 */
package com.daltato.workandaccount.business.calendar.ui.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.daltato.scafold.baseui.BaseBottomDialogVMDialog
import com.daltato.utils.TextColorUtils
import com.daltato.utils.ToastUtils2
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.calendar.model.entity.CalendarDataItem
import com.daltato.workandaccount.business.calendar.vm.RecordCalendarViewModel
import com.daltato.workandaccount.widget.RecordCalendarView
import com.daltato.workandaccount.widget.calendar.model.CalendarDate
import com.daltato.workandaccount.widget.calendar.density.DateUtils
import kotlinx.android.synthetic.main.dialog_bottom_calendar.*

class BottomCalendarDialogFragment : BaseBottomDialogVMDialog<RecordCalendarViewModel>(), RecordCalendarView.OnSelectChangeListener, RecordCalendarView.TagsHook {
    private var initYear: Int = 0
    private var initMonth: Int = 0
    private var workNoteId: String? = null
    private var selectedDates: List<CalendarDate>? = null
    private var singleSelectCallback: ((CalendarDate) -> Unit)? = null
    private var multiSelectCallback: ((List<CalendarDate>) -> Unit)? = null
    private var dismissCallback: ((year: Int, month: Int) -> Unit)? = null

    // 1 means single pick and anything above 1 means multi pick. The launcher methods set this to
    // 1 or 31.
    private var maxPickNumber = 1

    // Keys come from entity.date, but lookups use DateUtils.formatYearMonth(year, month). A day is
    // only tagged when both produce the same string.
    private val dayItemMap: MutableMap<String, List<CalendarDataItem>> = mutableMapOf()

    companion object Launcher {
        fun showMultiSelect(fragmentManager: FragmentManager?, initYear: Int, initMonth: Int, selectedDates: List<CalendarDate>?, workNoteId: String?, multiSelectCallback: ((List<CalendarDate>) -> Unit)?, dismissCallback: ((year: Int, month: Int) -> Unit)?) {
            // With a null manager nothing is shown and no callback ever runs.
            fragmentManager ?: return
            BottomCalendarDialogFragment().apply {
                this.initYear = initYear
                this.initMonth = initMonth
                this.workNoteId = workNoteId
                this.selectedDates = selectedDates
                this.maxPickNumber = 31
                this.multiSelectCallback = multiSelectCallback
                this.dismissCallback = dismissCallback
            }.show(fragmentManager, "")
        }

        fun showSingleSelect(fragmentManager: FragmentManager?, initYear: Int, initMonth: Int, selectedDates: List<CalendarDate>?, workNoteId: String?, singleSelectCallback: ((CalendarDate) -> Unit)?, dismissCallback: ((year: Int, month: Int) -> Unit)?) {
            fragmentManager ?: return
            BottomCalendarDialogFragment().apply {
                this.initYear = initYear
                this.initMonth = initMonth
                this.workNoteId = workNoteId
                this.selectedDates = selectedDates
                this.maxPickNumber = 1
                this.singleSelectCallback = singleSelectCallback
                this.dismissCallback = dismissCallback
            }.show(fragmentManager, "")
        }
    }

    override fun onPreCreate() {
        super.onPreCreate()
        // The map is cleared first, so month data that is no longer in the list disappears.
        // Entries with a null or empty date are skipped, and a repeated date keeps the later
        // entry. The refresh makes the calendar query the tag hooks again.
        vm.calendarData.observe(this) {
            dayItemMap.clear()
            it?.forEach { entity ->
                if (entity.date.isNullOrEmpty().not()) {
                    dayItemMap[entity.date ?: ""] = entity.list ?: listOf()
                }
            }
            recCalendar.refreshCalendar()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onSelectChanged(maxNum: Int, resultList: List<CalendarDate>) {
        // In single mode the first selected date is reported and the dialog closes even when the
        // list is empty, in which case no date is sent. In multi mode only the title changes, and
        // the result is delivered by the confirm button.
        if (maxNum == 1) {
            if (resultList.isNotEmpty()) {
                singleSelectCallback?.invoke(resultList.first())
            }
            dismiss()
        } else if (maxNum > 1) {
            if (resultList.isEmpty()) {
                tvCalendarTitle.text = "请选择日期(可选多天)"
            } else {
                val holderWord = "请选择日期(已选${resultList.size}天)"
                val spannableString = SpannableString(holderWord)
                // The count starts at index 8 of the title text, so with 12 days selected the span
                // covers indices 8 to 10.
                TextColorUtils.setColorSpan(spannableString, Color.parseColor("#6F87FF"), 8, 8 + resultList.size.toString().length)
                tvCalendarTitle.setText(spannableString, TextView.BufferType.SPANNABLE)
            }
        }

    }

    override fun isRestDay(year: Int, month: Int, day: Int): Boolean {
        // Within the month's list, the last item whose day matches by string is used. Its
        // business_types is split on commas, and a missing item gives an empty list and false. For
        // example, "0,4" makes isRestDay and isBorrowDay true.
        val dayItem = dayItemMap[DateUtils.formatYearMonth(year, month)]?.findLast { it.day.toString() == day.toString() }
        val typeList = dayItem?.business_types?.split(",") ?: listOf()
        // A day of 0 or less is never tagged, whatever codes are stored.
        return day > 0 && typeList.contains("0")
    }

    override fun isWorkDay(year: Int, month: Int, day: Int): Boolean {
        val dayItem = dayItemMap[DateUtils.formatYearMonth(year, month)]?.findLast { it.day.toString() == day.toString() }
        val typeList = dayItem?.business_types?.split(",") ?: listOf()
        // Codes 1, 2, 3, 6 or 7 count as a work day. Matching is on exact comma-separated tokens,
        // so "10" does not match "1".
        return day > 0 && (typeList.contains("1") || typeList.contains("6") || typeList.contains("7") || typeList.contains("2") || typeList.contains("3"))
    }

    override fun isBorrowDay(year: Int, month: Int, day: Int): Boolean {
        val dayItem = dayItemMap[DateUtils.formatYearMonth(year, month)]?.findLast { it.day.toString() == day.toString() }
        val typeList = dayItem?.business_types?.split(",") ?: listOf()
        // Codes 4 or 9 mark the day for this tag.
        return day > 0 && (typeList.contains("4") || typeList.contains("9"))
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This runs before super on every dismissal path, including a single pick, confirm and
        // cancel, and it reports the month currently shown rather than a selected date.
        dismissCallback?.invoke(recCalendar.tempYear, recCalendar.tempMonth)
        super.onDismiss(dialog)
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_bottom_calendar
    }

    override fun onStart() {
        super.onStart()
        // Both the window and the bottom sheet container get a transparent background, so only the
        // layout's own background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.findViewById<View>(R.id.design_bottom_sheet)?.background = ColorDrawable(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A maxPickNumber of 0 or less leaves the title blank.
        if (maxPickNumber == 1) {
            tvCalendarTitle.text = "请选择日期(单选)"
        } else if (maxPickNumber > 1) {
            if (selectedDates.isNullOrEmpty()) {
                tvCalendarTitle.text = "请选择日期(可选多天)"
            } else {
                val holderWord = "请选择日期(已选${selectedDates?.size ?: 0}天)"
                val spannableString = SpannableString(holderWord)
                // Same span rule as in onSelectChanged, here with the preset selection count.
                TextColorUtils.setColorSpan(spannableString, Color.parseColor("#6F87FF"), 8, 8 + (selectedDates?.size ?: 0).toString().length)
                tvCalendarTitle.setText(spannableString, TextView.BufferType.SPANNABLE)
            }
        } else {
            tvCalendarTitle.text = ""
        }
        tvCancel.setOnClickListener { dismiss() }
        // Confirm exists only in multi mode. An empty selection shows a toast and keeps the dialog
        // open.
        tvConfirm.visibility = if (maxPickNumber > 1) View.VISIBLE else View.GONE
        tvConfirm.setOnClickListener {
            if (recCalendar.getSelectedDateList().isEmpty()) {
                ToastUtils2(context).showWithDuration("请选择日期")
            } else {
                multiSelectCallback?.invoke(recCalendar.getSelectedDateList())
                dismiss()
            }
        }
        ivDirLeft.setOnClickListener { recCalendar.moveToPreviousMonth() }
        ivDirRight.setOnClickListener { recCalendar.moveToNextMonth() }
        ivRightIcon.setOnClickListener { recCalendar.scrollToToday() }
        // The forward arrow hides while the current month is shown. The back arrow hides at
        // January 2020.
        recCalendar.setOnPageChangedListener {
            tvTimeTitle.text = it.toYearAndMonthZh()
            ivDirRight.visibility = if (recCalendar.isInCurrentMonth(it)) View.INVISIBLE else View.VISIBLE
            ivDirLeft.visibility = if (it.month == 1 && it.year == 2020) View.INVISIBLE else View.VISIBLE
        }
        // The note id and tags hook are set before jumpToDate, and the selection listener is
        // attached before the preset dates are applied.
        recCalendar.workNoteId = workNoteId ?: ""
        recCalendar.setTagsHook(this)
        recCalendar.jumpToDate(initYear, initMonth)
        recCalendar.setOnSelectChangeListener(this)
        recCalendar.setMaxPickNumber(maxPickNumber)
        recCalendar.setSelectedDateList(selectedDates)
    }

    // This is called by the calendar through TagsHook. The result arrives in the calendarData
    // observer registered in onPreCreate.
    override fun loadNotes(startDate: String, endDate: String, noteId: String) {
        vm.loadCalendarData(startDate, endDate, noteId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
