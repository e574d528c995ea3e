/*
 * Hosts a month-paging CalendarView and acts as its cell renderer, page listener and click
 * listener, wiring all three roles in init. CalendarView calls bindHolder to draw each day cell
 * from calendarMap, looked up by the formatIsoDate string. It calls onItemClick on taps, which
 * updates selectedDates, looked up by the formatDateChinese string. Selection results go out
 * through OnSelectChangeListener. tempYear and tempMonth track the page on screen; onDateSelected
 * and setCurrentYearMonth write them, and scrollToPreviousMonth and setCalendarItemHeight read
 * them. Callers must key setData maps with the formatIsoDate format, which differs from the
 * selection keys.
 */
package com.daltato.workandaccount.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daltato.utils.LunarUtil
import com.daltato.utils.ToastUtils2
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.calendar.model.entity.CalendarDataItemNew
import com.daltato.workandaccount.business.exp.PresentExpUtil
import com.daltato.workandaccount.widget.calendar.CalendarView
import com.daltato.workandaccount.widget.calendar.model.CalendarDate
import com.daltato.workandaccount.widget.calendar.density.DateUtils
import com.daltato.workandaccount.widget.calendar.density.DensityUtil
import com.daltato.workandaccount.widget.calendar.widget.date.holder.DateBaseHolder
import com.daltato.workandaccount.widget.calendar.widget.date.holder.callback.DateItemClickListener
import com.daltato.workandaccount.widget.calendar.widget.date.holder.callback.DateItemRenderer
import java.util.Calendar
import java.util.TimeZone

/**
 * @description 记工记录日历组件
 *
 * 特性：
 * - 显示农历日期和今天标识
 * - 支持单选/多选，返回 {@link CalendarDate} 模型
 */
class RecordCalendarViewV2 @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DateItemRenderer,
    CalendarView.OnCalendarPageListener, DateItemClickListener {

    /**
     * Invoked only after onItemClick accepts a tap and changes or confirms a selection;
     * setSelectedDateList never invokes it.
     */
    interface OnSelectChangeListener {
        /**
         * @param maxPickNumber 最大可选数量
         * @param selectedDateList 已选中的日期列表
         */
        fun onSelectChanged(maxPickNumber: Int, selectedDateList: List<CalendarDate?>)
    }

    // 日期选择变化监听器
    private var selectChangeListener: OnSelectChangeListener? = null
    // 日历数据映射
    var calendarMap: Map<String, CalendarDataItemNew> = LinkedHashMap()
    // 页面变化监听器
    private var pageChangedListener: ((CalendarDate) -> Unit)? = null
    // 页面滚动状态监听器
    private var pageScrollStateListener: ((Int) -> Unit)? = null
    // 日期点击拦截器
    private var dateClickInterceptor: ((CalendarDate) -> Boolean)? = null
    // 日历视图
    private val calendarView by lazy {
        // Created on first access, which happens in init, so a null constructor context makes
        // context!! throw there.
        CalendarView(
            context!!,
            DensityUtil.dpToPx(context, 312F),
            "#999999"
        )
    }

    /**
     * Both stay -1 until onDateSelected or setCurrentYearMonth runs.
     */
    var tempYear: Int = -1
    var tempMonth: Int = -1

    // 当前系统时间
    private val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Calendar.MONTH is 0-based, so 1 is added to match the 1-based months compared in bindHolder;
     * all three values are captured once when the view is constructed.
     */
    private val currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
    private val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

    // ========== 内部状态 ==========
    // 已选日期
    private val selectedDates = mutableMapOf<String, CalendarDate>()

    // 最大可选数量 （ 1 单选 2以上(包含2) 多选，其余不处理点击 ）
    var maxPickNumber = -1

    var workNoteId = ""

    init {
        orientation = VERTICAL
        // The current month is passed as one count year*12+month, e.g. June 2024 gives 2024*12+6 =
        // 24294.
        calendarView.setMaxMonthNum(currentYear * 12 + currentMonth)
        addView(calendarView)
        bindListeners()
    }

    // ========== 初始化 ==========

    /**
     * 绑定日历组件回调
     * 包含：日期渲染、页面切换监听、日期点击监听
     */
    private fun bindListeners() {
        // Each setter returns calendarView, so one chain registers this view as renderer, page
        // listener and click listener.
        calendarView
            .setCustomDataDrawListener(this)
            .setPageChangeListener(this)
            .setOnDateItemClickListener2(this)
    }

    /** 判断指定日期是否被选中 */
    private fun isDateSelected(year: Int, month: Int, day: Int): Boolean {
        // Uses the same formatDateChinese key as updateSelection and setSelectedDateList, so
        // lookups match the stored entries.
        val key = DateUtils.formatDateChinese(year, month, day)
        return selectedDates.containsKey(key)
    }

    /** 更新日期选中状态：selected 决定加入或移除 */
    private fun updateSelection(date: CalendarDate, selected: Boolean) {
        // The map changes only when the requested state differs; re-adding a present key keeps the
        // original object and its insertion position.
        val key = DateUtils.formatDateChinese(date.year, date.month, date.day)
        if (selectedDates.containsKey(key)) {
            if (!selected) selectedDates.remove(key)
        } else {
            if (selected) selectedDates[key] = date
        }
    }

    // ========== 日历回调 ==========

    /**
     * 日期单元格点击回调
     */
    override fun onItemClick(
        view: View,
        date: CalendarDate,
        position: Int
    ) {
        // 过滤空白点击（day <= 0 无意义区域）
        if (date.day <= 0) return
        // True for any date up to and including today, not just today; later dates end the click
        // here.
        val isToday =
            DateUtils.isOnOrBeforeToday(date.year, date.month, date.day)
        // 只有历史以及当天能点击
        if (!isToday) return

        // 内部点击事件前置拦截（外部可对特殊日期做限制）
        if (dateClickInterceptor?.invoke(date) == true) {
            // A true result stops the click before any selection change or callback; a missing
            // interceptor or a false result lets it continue.
            return
        }

        // Read before the mode branch, because multi mode toggles it and checks the limit against
        // it.
        val isSelected = isDateSelected(date.year, date.month, date.day)

        // Values below 1, including the default -1, match no branch, so the tap changes nothing
        // and fires no callback.
        when {
            maxPickNumber == 1 -> {
                // 单选模式：刷新当前日期和之前选中的日期
                val list = arrayListOf(date)
                // Previously selected dates are gathered so their cells can be redrawn unselected;
                // tapping the selected date again keeps it selected, since single mode never
                // deselects.
                selectedDates.map {
                    list.add(it.value)
                }
                // Clearing before adding leaves exactly one entry in single mode.
                selectedDates.clear()
                updateSelection(date, true)
                list.forEach {
                    calendarView.refreshDate(it)
                }
                // Single mode always reports 1 and a list holding only the tapped date.
                selectChangeListener?.onSelectChanged(1, listOf(date))
            }

            maxPickNumber > 1 -> {
                // 多选模式
                if (!isSelected && selectedDates.size >= maxPickNumber) {
                    ToastUtils2(context).showWithDuration("最多只能选择${maxPickNumber}天")
                    return
                }
                // Flips the state read before the branch.
                updateSelection(date, !isSelected)
                // 通知单元格刷新
                if (view.parent is RecyclerView) {
                    // Only the tapped cell is redrawn, and only when its parent is a RecyclerView.
                    val adapter = (view.parent as RecyclerView).adapter
                    adapter?.notifyItemChanged(position)
                }
                // Sends a fresh list in insertion order.
                selectChangeListener?.onSelectChanged(maxPickNumber, getSelectedDateList())
            }
        }
    }

    // 设置选择日期后的观察者
    fun setOnSelectChangeListener(listener: OnSelectChangeListener) {
        this.selectChangeListener = listener
    }

    /**
     * 月份切换回调
     * 更新临时年月后回调外部
     */
    @SuppressLint("SetTextI18n")
    override fun onDateSelected(date: CalendarDate) {
        // Fires on a month page change, not a day tap; the temp fields are updated before
        // forwarding so the listener sees the new page.
        tempYear = date.year
        tempMonth = date.month
        pageChangedListener?.invoke(date)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // Unused in this implementation
    }

    /**
     * 月份切换滚动状态回调，转发给外部
     */
    override fun onPageScrollStateChanged(state: Int) {
        // The state value from CalendarView is passed through unchanged.
        pageScrollStateListener?.invoke(state)
    }

    fun setOnPageChangedListener(listener: (CalendarDate) -> Unit) {
        this.pageChangedListener = listener
    }

    fun getOnPageScrollStateChanged(): ((Int) -> Unit)? {
        return pageScrollStateListener
    }

    fun setOnPageScrollStateChanged(listener: ((Int) -> Unit)?) {
        this.pageScrollStateListener = listener
    }

    /**
     * 设置日期点击拦截器，拦截返回 true 表示阻止后续普通点击逻辑
     */
    fun setDateItemClickInterceptor(interceptor: (CalendarDate) -> Boolean) {
        this.dateClickInterceptor = interceptor
    }

    /**
     * A var named maxPickNumber already produces a JVM setter setMaxPickNumber(int), so this
     * function needs another JVM name to avoid the clash.
     */
    @JvmName("putMaxPickNumber")
    fun setMaxPickNumber(num: Int) {
        maxPickNumber = num
    }

    // ========== 渲染回调 ==========
    override fun getItemLayoutId(): Int {
        // Every view id that bindHolder sets must exist in this layout.
        return R.layout.item_calendar_everyday
    }

    /**
     * 日期渲染：根据 calendarMap 中的数据设置单元格的显示
     */
    override fun bindHolder(holder: DateBaseHolder, year: Int, month: Int, day: Int) {
        // 隐藏 PresentExp 标记
        holder.setVisible(R.id.ivItemPresentExp, false)
        // Holders are reused, so the icon and llAllItem state set by the today branch at the end
        // are reset first.
        holder.setVisibleOrInvisible(R.id.llAllItem, true)

        // 日期数字文字设置
        val dayText = if (day > 0) "$day" else ""

        // 判断是否为今天
        val isToday = year == currentYear && month == currentMonth && day == currentDay
        // 判断日期是否小于等于当前日期
        val isOnOrBeforeToday = DateUtils.isOnOrBeforeToday(year, month, day)
        // 日期文字颜色
        val color = when {
            // Today is red, past days are dark and future days are gray; rest and record styling
            // below may override this color.
            isToday -> ContextCompat.getColor(context, R.color.colorCalendarRed)
            else -> if (isOnOrBeforeToday) ContextCompat.getColor(context, R.color.colorBlack33)
            else ContextCompat.getColor(context, R.color.colorCalendarGray)
        }

        // tvToday is shown for today here, but the data branch may hide it again.
        holder.setText3(R.id.tvDay, dayText).setTextColor2(R.id.tvDay, color)
            .setVisible(R.id.tvToday, isToday)

        // 农历日期
        val lunarCalendar = Calendar.getInstance()
        // Calendar months are 0-based, hence month - 1. Padding cells with day <= 0 still build a
        // date, but their lunar text is hidden.
        lunarCalendar.set(year, month - 1, day)
        lunarCalendar.timeZone = TimeZone.getDefault()
        val lunarUtil = LunarUtil(lunarCalendar)
        // The lunar day and month from LunarUtil are turned into the cell's lunar label.
        holder.setText3(R.id.tvLunar, LunarUtil.getChinaDayString(lunarUtil.day, lunarUtil.month))
            .setVisible(R.id.tvLunar, day > 0)

        if (day > 0) {
            // calendarMap must be keyed in this ISO format for a cell to find its data.
            val dateIso = DateUtils.formatIsoDate(year, month, day)

            if (calendarMap.containsKey(dateIso)) {
                // If the lookup yields null, bindHolder returns at once and skips the PresentExp
                // handling at the end.
                calendarMap[dateIso]?.let { calendarData: CalendarDataItemNew ->
                    val dataList = calendarData.show_data
                    // Joins show_data with newlines and adds none after the last item, e.g.
                    // ["a","b"] gives "a\nb"; a null or empty list gives "", which hides
                    // tvContent.
                    val showDataStr = buildString {
                        dataList?.let {
                            val size = dataList.size
                            for (i in 0 until size) {
                                if (i == size - 1) {
                                    append(dataList[i])
                                } else {
                                    append(dataList[i] + "\n")
                                }
                            }
                        }
                    }
                    holder.setText3(R.id.tvContent, showDataStr)
                        .setVisible(R.id.tvContent, showDataStr.isNotEmpty())

                    // A null business_type makes contains yield null, and == true turns that into
                    // false, hiding the label.
                    holder.setVisible(
                        R.id.tvWageLast,
                        calendarData.business_type?.contains(9) == true
                    ) // 工资
                    holder.setVisible(
                        R.id.tvBorrow,
                        calendarData.business_type?.contains(4) == true
                    ) // 借支

                    // 标签为空就不显示
                    holder.setVisibleOrInvisible(
                        R.id.llPic,
                        calendarData.business_type?.isNullOrEmpty() == false
                    )
                    // 没有显示数据且没有加班时才显示农历日期
                    val isShowLunar = dataList.isNullOrEmpty() &&
                            calendarData.overtime.isNullOrEmpty()
                    // The lunar label shows only when the day has no show_data, no overtime, is
                    // not a rest day and has no business types.
                    holder.setVisible(
                        R.id.tvLunar,
                        isShowLunar && calendarData.is_rest != 1 && calendarData.business_type.isNullOrEmpty()
                    ) // 农历
                    holder.setVisible(
                        R.id.tvToday,
                        isShowLunar && isToday && calendarData.is_rest != 1 && calendarData.business_type.isNullOrEmpty()
                    )
                    // 休息
                    if (calendarData.is_rest == 1 && isShowLunar) {
                        // Rest styling requires is_rest == 1 and no records; a rest day with
                        // records gets the record styling instead.
                        holder.setTextColor2(R.id.tvDay, Color.parseColor("#8FB301"))
                            .setBackgroundRes(
                                R.id.llAllItem,
                                R.drawable.workandaccount_shape_date_selected_xiu
                            ).setVisible(R.id.tvReset, true)

                    } else {
                        // The explicit reset clears rest styling left on a recycled holder.
                        holder.setBackgroundRes(
                            R.id.llAllItem,
                            R.drawable.workandaccount_shape_date_unselected
                        ).setVisible(R.id.tvReset, false)
                    }
                    // 记过工
                    if (!isShowLunar) {
                        // This runs after the rest/else block, so the record background replaces
                        // the one set there.
                        holder.setBackgroundRes(
                            R.id.llAllItem,
                            R.drawable.workandaccount_shape_date_selected_gong
                        )
                    }
                    // 记过工且不是今天
                    if (!isShowLunar && !isToday) {
                        // Today keeps its red text even when it has records.
                        holder.setTextColor2(
                            R.id.tvDay,
                            ContextCompat.getColor(context, R.color.colorPrimary)
                        )
                    }
                    // An empty overtime string is treated like null, so the view is hidden.
                    holder.setText3(R.id.tvOverTime, calendarData.overtime ?: "")
                        .setVisible(R.id.tvOverTime, !calendarData.overtime.isNullOrEmpty())
                } ?: return
            } else {
                // 无数据重置为未选中状态
                holder.setBackgroundRes(
                    R.id.llAllItem,
                    R.drawable.workandaccount_shape_date_unselected
                )
                // Hides the data views this holder may have shown for an earlier date.
                holder.setVisible(R.id.tvContent, false).setVisible(R.id.tvOverTime, false)
                    .setVisible(R.id.tvReset, false).setVisible(R.id.llPic, false)
            }
        } else {
            // 非本月日期隐藏
            holder.setBackgroundRes(
                R.id.llAllItem,
                R.drawable.workandaccount_shape_date_unselected
            )
            // Padding cells also hide tvToday, which was set from isToday above.
            holder.setVisible(R.id.tvContent, false).setVisible(R.id.tvOverTime, false)
                .setVisible(R.id.tvReset, false).setVisible(R.id.tvToday, false)
                .setVisible(R.id.llPic, false)
        }

        // 用 tag 标记 PresentExp 的展示状态
        val ivStatus = holder.findView(R.id.ivItemPresentExp) as ImageView
        // Cleared on every bind so the tag reflects only the current cell.
        ivStatus.tag = ""

        // 处理当日的PresentExp显示
        if (isToday) {
            // 当日显示PresentExp
            if (PresentExpUtil.helper.isPresentExp()) {
                // When the helper reports true, today's cell shows the icon and hides llAllItem;
                // the reset at the top restores it on the next bind.
                holder.setVisible(R.id.ivItemPresentExp, true)
                ivStatus.tag = "PresentExp"
                holder.setVisibleOrInvisible(R.id.llAllItem, false)
            }

        }
    }

    // ========== 对外接口 ==========

    /** 设置当前年月并滚动到该页 */
    fun setCurrentYearMonth(year: Int, month: Int) {
        // The temp fields are set before scrolling, so they hold the target month even before any
        // page callback arrives.
        this.tempYear = year
        this.tempMonth = month
        calendarView.scrollToMonth(year, month)
    }

    /** 获取已选日期列表（按插入顺序） */
    fun getSelectedDateList(): List<CalendarDate> {
        // mutableMapOf keeps insertion order, so dates come out in the order they were chosen, in
        // a new list the caller may change.
        val list = arrayListOf<CalendarDate>()
        selectedDates.map {
            list.add(it.value)
        }
        return list
    }

    /** 向前滚动一个月 */
    fun scrollToPreviousMonth() {
        // Nothing happens on the first page. January steps back to December of the previous year,
        // e.g. 2024/1 gives 2023/12.
        if (calendarView.currentPosition > 0) {
            calendarView.scrollToMonth(
                if (tempMonth == 1) tempYear - 1 else tempYear,
                if (tempMonth == 1) 12 else tempMonth - 1,
                true
            )
        }
    }


    /** 设置外部数据源 */
    fun setData(data: Map<String, CalendarDataItemNew>) {
        // Only the reference is replaced, with no redraw; cells show the new data when they are
        // next bound.
        calendarMap = data
    }

    /** 设置已选日期，传 null 清空 */
    fun setSelectedDateList(dates: List<CalendarDate>?) {
        // Clears first, so null leaves no selection; duplicate dates collapse to one entry, and
        // the last one wins.
        selectedDates.clear()
        dates?.forEach { date ->
            selectedDates[DateUtils.formatDateChinese(date.year, date.month, date.day)] = date
        }
        // Redraws all cells, but no selection callback fires.
        calendarView.notifyDataChanged()
    }

    /** 设置右侧图标（空实现） */
    fun setRightIcon(@DrawableRes iconId: Int) {
        // Implement if needed
    }

    /** 设置右侧图标点击事件（空实现） */
    fun setRightIconClickListener(listener: OnClickListener) {
        // Implement if needed
    }

    /** 设置日历控件高度 */
    fun setVpHeight(height: Int) {
        // Passed straight to CalendarView.
        calendarView.setVpHeight(height)
    }

    /** 设置日历单元格高度并刷新 */
    fun setCalendarItemHeight(height: Int) {
        calendarView.setItemHeight(height)
        // Redraws the month in tempYear/tempMonth, which are still -1 if no page has been set yet.
        calendarView.refreshMonth(tempYear, tempMonth)
    }

}
