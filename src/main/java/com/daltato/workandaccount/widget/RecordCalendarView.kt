/*
 * Wraps a CalendarView in a vertical LinearLayout and acts as its cell renderer, page listener and
 * day-click listener. The constructor caps paging at the current month, adds the calendar and
 * registers this view for all three roles. Clicks pass several filters, then change selectedDates
 * (one entry per day, keyed by a formatted date string), redraw the affected cells and report the
 * new selection to the listener. bindHolder reads selectedDates and the TagsHook to style each
 * cell. onDateSelected records tempYear/tempMonth, which the month-navigation and refresh methods
 * read, and asks the hook to load notes around the shown page.
 */
package com.daltato.workandaccount.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daltato.workandaccount.R
import com.daltato.workandaccount.widget.calendar.CalendarView
import com.daltato.workandaccount.widget.calendar.model.CalendarDate
import com.daltato.workandaccount.widget.calendar.density.CalendarHelper
import com.daltato.workandaccount.widget.calendar.density.DateUtils
import com.daltato.workandaccount.widget.calendar.density.DensityUtil
import com.daltato.workandaccount.widget.calendar.widget.date.holder.DateBaseHolder
import com.daltato.workandaccount.widget.calendar.widget.date.holder.callback.DateItemClickListener
import com.daltato.workandaccount.widget.calendar.widget.date.holder.callback.DateItemRenderer
import java.util.Calendar

class RecordCalendarView : LinearLayout, DateItemRenderer,
    CalendarView.OnCalendarPageListener, DateItemClickListener {

    /**
     * Lazy, but first read in the constructor, so it is built before addView and before the
     * listeners are bound.
     */
    private val calendarView: CalendarView by lazy {
        CalendarView(context, DensityUtil.dpToPx(context, 248f), "#999999")
    }

    fun setRightIconClickListener(onClickListener: View.OnClickListener) {
    }

    fun setRightIcon(@DrawableRes drawableId: Int) {}

    /**
     * Year and month (1–12) of the shown page. They stay -1 until onDateSelected or jumpToDate
     * runs, and moveToPreviousMonth, moveToNextMonth and refreshCalendar all read them.
     */
    var tempYear = -1
    var tempMonth = -1
   

    private val calendar: Calendar = Calendar.getInstance()
    private val todayYear: Int = calendar.get(Calendar.YEAR)
    /**
     * Calendar.MONTH counts from 0, so adding 1 gives the 1–12 values that bindHolder and
     * isInCurrentMonth compare against. All three "today" fields are read once at construction.
     */
    private val todayMonth: Int = calendar.get(Calendar.MONTH) + 1
    private val todayDay: Int = calendar.get(Calendar.DAY_OF_MONTH)

    /**
     * mutableMapOf keeps insertion order, so getSelectedDateList returns days in the order they
     * were picked. Selecting the same day again cannot create a duplicate.
     */
    private val selectedDates = mutableMapOf<String, CalendarDate>()
    /**
     * Stays -1 until setMaxPickNumber is called. onItemClick has no branch for values below 1, so
     * a click then changes no selection.
     */
    private var maxPickNumber = -1
    /**
     * Returning true consumes the click before any selection change.
     */
    private var dateClickInterceptor: ((CalendarDate) -> Boolean)? = null
    private var pageChangedListener: ((CalendarDate) -> Unit)? = null
    private var selectListener: OnSelectChangeListener? = null
    private var tagsHook: TagsHook? = null
    var workNoteId:String =""

    /**
     * Delegates to the one-argument constructor first, so the view is fully built before the id is
     * set. An empty id makes onDateSelected skip loading notes.
     */
    constructor(context: Context,workNoteId:String):this(context){
        this.workNoteId = workNoteId
    }
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        orientation = VERTICAL
        //禁止选中未来月份
        calendarView.setMaxMonthNum(todayYear * 12 + todayMonth)
        addView(calendarView)
        bindCalendarListeners()
    }

    /**
     * Only changes the map when the state really changes: it adds a day that is absent and being
     * selected, and removes one that is present and being deselected. Every other combination does
     * nothing.
     */
    private fun updateSelection(date: CalendarDate, isSelected: Boolean) {
        val key = DateUtils.formatDateChinese(date.year, date.month, date.day)
        if (selectedDates.containsKey(key)) {
            if (!isSelected) selectedDates.remove(key)
        } else if (isSelected) {
            selectedDates[key] = date
        }
    }

    private fun bindCalendarListeners() {
        calendarView.setCustomDataDrawListener(this)
            .setPageChangeListener(this)
            .setOnDateItemClickListener2(this)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    @SuppressLint("SetTextI18n")
    override fun onDateSelected(date: CalendarDate) {
        tempYear = date.year
        tempMonth = date.month



        // The page listener fires before the workNoteId check, so it runs even when no notes are
        // loaded.
        pageChangedListener?.invoke(date)
        if(workNoteId.isEmpty()) return
        // Takes the month index one before and two after the shown page and formats day 1 of each.
        // These become the start and end strings passed to loadNotes.
        val monthIndex = CalendarHelper.getMonthIndex(date)
        val startDate = CalendarHelper.getDateByMonthIndex(monthIndex-1)
        val endDate = CalendarHelper.getDateByMonthIndex(monthIndex+2)
        val formatStartDate  = DateUtils.formatDate(startDate.year,startDate.month,1)
        val formatEndDate  = DateUtils.formatDate(endDate.year,endDate.month,1)

       
        tagsHook?.loadNotes(formatStartDate,formatEndDate,workNoteId)
    }

    private fun isDateSelected(year: Int, month: Int, day: Int): Boolean {
        return selectedDates.containsKey(DateUtils.formatDateChinese(year, month, day))
    }

    override fun bindHolder(holder: DateBaseHolder, year: Int, month: Int, day: Int) {
        // Cells with day 0 or less render blank, and onItemClick ignores them.
        val dayText = if (day > 0) day.toString() else ""
        val isToday = (year == todayYear && month == todayMonth && day == todayDay)
        val isSelected = isDateSelected(year, month, day)
        val isFutureDate = !DateUtils.isOnOrBeforeToday(year, month, day)

        // Text colour goes by precedence: selected is white, then today is red, then a future day
        // is gray, otherwise black.
        holder.setText3(R.id.tvDay, dayText)
            .setTextColor2(
                R.id.tvDay, if (isSelected) Color.WHITE else (if (isToday) ContextCompat.getColor(
                    context, R.color.colorDateRed
                ) else (if (isFutureDate) ContextCompat.getColor(
                    context, R.color.colorDateGray
                ) else Color.BLACK))
            )
            .setBackgroundRes(
                R.id.tvDay, if (isSelected) R.drawable.workandaccount_shape_date_selected
                else R.drawable.workandaccount_shape_date_unselected
            )
            .setVisible(R.id.tvGong, tagsHook?.isWorkDay(year, month, day) ?: false)
            .setVisible(R.id.tvBorrow, tagsHook?.isBorrowDay(year, month, day) ?: false)
            .setVisible(R.id.tvRest, tagsHook?.isRestDay(year, month, day) ?: false)

    }

    fun isInCurrentMonth(date: CalendarDate): Boolean {
        return todayYear == date.year && todayMonth == date.month
    }

    override fun getItemLayoutId(): Int = R.layout.item_day

    override fun onItemClick(view: View, date: CalendarDate, position: Int) {
        // Padding cells, future days and intercepted clicks stop here, before any selection
        // change.
        if (date.day <= 0) return
        if (!DateUtils.isOnOrBeforeToday(date.year, date.month, date.day)) return
        dateClickInterceptor?.invoke(date)?.let { if (it) return }

        val isSelected = isDateSelected(date.year, date.month, date.day)
        when (maxPickNumber) {
            // In single-pick mode the old selections are collected before the clear. refreshDate
            // redraws through bindHolder, which reads selectedDates, so those cells would
            // otherwise keep their selected look.
            1 -> {
                // The clicked date and all previously selected dates need redrawing
                val datesToRefresh = mutableListOf(date)
                selectedDates.map { (_, value) -> datesToRefresh.add(value) }
                selectedDates.clear()
                updateSelection(date, true)
                datesToRefresh.forEach { calendarView.refreshDate(it) }
                selectListener?.onSelectChanged(maxPickNumber, listOf(date))
            }
            in 2..Int.MAX_VALUE -> {
                // The limit only blocks adding a day; removing one is always allowed. For example,
                // with maxPickNumber 3 and three days picked, a new day shows the toast, while
                // clicking a picked day removes it.
                if (!isSelected && selectedDates.size >= maxPickNumber) {
                    Toast.makeText(context, "最多只能选择${maxPickNumber}天", Toast.LENGTH_LONG).show()
                    return
                }
                updateSelection(date, !isSelected)
                // Redraws only the clicked cell, and only when it sits directly in a RecyclerView.
                if (view.parent is RecyclerView) {
                    view.parent.let {
                        if (it is RecyclerView)
                            it.adapter?.notifyItemChanged(position)
                    }
                }
                selectListener?.onSelectChanged(
                    maxPickNumber,
                    getSelectedDateList()
                )
            }

        }
    }

    fun getSelectedDateList(): List<CalendarDate> {
        val toList: MutableList<CalendarDate> = mutableListOf<CalendarDate>()
        selectedDates.map { (key, value) -> toList.add(value) }
        return toList
    }

    fun moveToPreviousMonth() {
        // Computes the previous month from tempMonth. For example, tempMonth 1 gives month 12 of
        // tempYear - 1.
        if (calendarView.currentPosition > 0) {
            calendarView.scrollToMonth(
                if (tempMonth == 1) tempYear - 1 else tempYear,
                if (tempMonth == 1) 12 else tempMonth - 1,
                true
            )
        }
    }
    fun jumpToDate(year: Int, month: Int) {
        tempYear = year
        tempMonth = month
        calendarView.scrollToMonth(tempYear, tempMonth)
    }

    fun moveToNextMonth() {
        // maxPosition bounds forward paging. tempMonth 12 moves to month 1 of tempYear + 1.
        if (calendarView.currentPosition < calendarView.maxPosition) {
            calendarView.scrollToMonth(
                if (tempMonth == 12) tempYear + 1 else tempYear,
                if (tempMonth == 12) 1 else tempMonth + 1,
                true
            )
        }
    }

    fun scrollToToday() {
        calendarView.scrollToMonth(todayYear, todayMonth, true)
    }

    fun refreshCalendar() {
        // Redraws the month held in tempYear/tempMonth. That month is -1/-1 until a page has been
        // selected or jumped to.
        calendarView.refreshMonth(tempYear, tempMonth)
    }

    fun setDateItemClickInterceptor(interceptor: (CalendarDate) -> Boolean) {
        dateClickInterceptor = interceptor
    }

    fun setMaxPickNumber(maxNumber: Int) {
        maxPickNumber = maxNumber
    }

    fun setOnPageChangedListener(listener: (CalendarDate) -> Unit) {
        pageChangedListener = listener
    }

    fun setOnSelectChangeListener(listener: OnSelectChangeListener) {
        selectListener = listener
    }

    interface OnSelectChangeListener {
        fun onSelectChanged(maxNumber: Int, selectedDate: List<CalendarDate>)
    }

    /**
     * Null or empty input leaves nothing selected. notifyDataChanged redraws the cells so
     * bindHolder picks up the new map.
     */
    fun setSelectedDateList(selectedDateList: List<CalendarDate>?) {
        selectedDates.clear()
        selectedDateList?.forEach { date ->
            selectedDates[DateUtils.formatDateChinese(date.year, date.month, date.day)] = date
        }
        calendarView.notifyDataChanged()
    }

    fun setTagsHook(tagsHook: TagsHook) {
        this.tagsHook = tagsHook
    }

    /**
     * bindHolder queries the three tag methods for every cell; with no hook set, all tags stay
     * hidden. onDateSelected calls loadNotes with formatted start and end dates.
     */
    interface TagsHook {
        fun isWorkDay(year: Int, month: Int, day: Int): Boolean
        fun isBorrowDay(year: Int, month: Int, day: Int): Boolean
        fun isRestDay(year: Int, month: Int, day: Int): Boolean

        fun loadNotes(startDate :String, endDate :String, workNoteId: String)
    }

}
