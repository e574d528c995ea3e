/*
 * Shows a calendar that pages by month: a fixed row of weekday headers sits above a ViewPager2 fed
 * by CalendarPagerAdapter, and position 0 is January 2020. Both children are lazy and are built
 * when the constructor adds them, so maxHeight must be set before that. Page events go to an
 * optional OnCalendarPageListener, while renderers, click listeners and the month count go
 * straight to the adapter. refreshDate redraws a month page that is already bound, and setVpHeight
 * animates the pager's height.
 */
package com.daltato.workandaccount.widget.calendar

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.daltato.utils.system.ScreenUtil
import com.daltato.workandaccount.R
import com.daltato.workandaccount.widget.calendar.density.CalendarHelper
import com.daltato.workandaccount.widget.calendar.model.CalendarDate
import com.daltato.workandaccount.widget.calendar.widget.date.CalendarPagerAdapter
import com.daltato.workandaccount.widget.calendar.widget.date.adapter.CalendarDateMonthAdapter
import com.daltato.workandaccount.widget.calendar.widget.date.entity.CalendarEntity
import com.daltato.workandaccount.widget.calendar.widget.date.holder.callback.DateItemClickListener
import com.daltato.workandaccount.widget.calendar.widget.date.holder.callback.DateItemRenderer

class CalendarView : LinearLayout {
    /**
     * Receives forwarded page events. It stays null until setPageChangeListener is called, and
     * events are dropped until then.
     */
    private var listener: OnCalendarPageListener? = null

    constructor(context: Context, maxHeight: Int, weekColor: String?) : this(context, null, maxHeight, weekColor)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        maxHeight: Int,
        weekColor: String?,
    ) : this(context, attrs, 0, maxHeight, weekColor)

    /**
     * All constructors end here. Property initializers run before this body, so the assignments
     * below override the defaults declared further down.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        maxHeight: Int,
        weekColor: String?,
    ) : super(context, attrs, defStyleAttr) {
        this.weekColor = weekColor ?: "#333333"
        // This must be stored before the addView calls: adding the views runs the lazy builders,
        // and the pager and its adapter read maxHeight when they are created.
        this.maxHeight = maxHeight
        orientation = VERTICAL
        addView(weekHeaderLayout)
        addView(calendarViewPager)
    }

    private var maxHeight = 0
    private var weekColor: String = "#333333"
    /**
     * Seven TextViews of equal weight split the row width evenly, labelled Sunday through Saturday
     * in bold 13sp. The 10dp bottom padding separates the header from the pager.
     */
    private val weekHeaderLayout: LinearLayout by lazy {
        val layout = LinearLayout(context)
        // 仅解析颜色，结果未使用
        Color.parseColor(weekColor)
        val weekText = listOf("日", "一", "二", "三", "四", "五", "六")

        for (weekTextItem in weekText) {
            val tv1 = TextView(context)
            tv1.text = weekTextItem
            tv1.setTextColor(context.resources.getColor(R.color.colorBlack33))
            tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            tv1.layoutParams =
                LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
            tv1.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tv1.gravity = Gravity.CENTER_HORIZONTAL
            layout.addView(tv1)
        }
        layout.setPadding(0, 0, 0, ScreenUtil.dpToPx(context, 10f))
        layout
    }

    /**
     * The height is fixed at maxHeight here, and only setVpHeight changes it later.
     */
    private val calendarViewPager: ViewPager2 by lazy {
        val viewPager = ViewPager2(context)
        viewPager.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight)
        viewPager.adapter = pagerAdapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                listener?.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                listener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // currentPosition is updated before the listener is notified, so reading it inside
            // onDateSelected gives the new page.
            override fun onPageSelected(position: Int) {
                val date = getDateAt(position)
                currentPosition = position
                listener?.onDateSelected(date)
            }
        })
        // Keeps up to two months built on each side of the visible one, so swiping to a nearby
        // month does not have to build it first.
        viewPager.offscreenPageLimit = 2
        viewPager.overScrollMode = View.OVER_SCROLL_NEVER
        viewPager
    }

    private val pagerAdapter: CalendarPagerAdapter by lazy {
        CalendarPagerAdapter(context, maxHeight)
    }

    /**
     * The last valid page index, or -1 when the adapter has no items.
     */
    val maxPosition: Int
        get() = pagerAdapter.itemCount - 1

    var currentPosition: Int = 0
        private set
    private var itemHeight: Int = 0

    // 滚动到某个月
    fun scrollToMonth(year: Int, month: Int, smoothScroll: Boolean = false) {
        // Example: March 2021 gives (2021 - 2020) * 12 + 3 - 1 = 14.
        val position = (year - 2020) * 12 + month - 1 //2020-01的position为0
        // The adapter's month is set before the jump. If the page actually changes, onPageSelected
        // then updates currentPosition and notifies the listener.
        pagerAdapter.month = position
        calendarViewPager.setCurrentItem(pagerAdapter.month, smoothScroll)
    }

    fun notifyDataChanged() {
        pagerAdapter.notifyDataSetChanged()
    }

    /**
     * Finds the holder for the entity's month page through the adapter's RecyclerView. If that
     * page is not bound, the holder is null and nothing is redrawn. Any exception is printed and
     * swallowed, so callers never see a failure.
     */
    fun refreshDate(entity: CalendarDate) {
        try {
            val position = toPosition(entity)
            val row = CalendarHelper.getFirstWeekOffset(entity)
            val holder = pagerAdapter.recyclerView?.findViewHolderForAdapterPosition(position)
            if (holder is CalendarPagerAdapter.PagerHolder) {
                // The height from setItemHeight is applied only once it has been set to a positive
                // value. Until then the month adapter keeps its own row height.
                if (holder.recyclerView.adapter is CalendarDateMonthAdapter && itemHeight > 0) {
                    (holder.recyclerView.adapter as CalendarDateMonthAdapter).setRowHeight(itemHeight)
                }
                holder.recyclerView.adapter?.notifyDataSetChanged()
                // A positive day picks a refresh of the single item at index row. A day of zero or
                // less redraws the whole month.
                if (entity.day > 0) {
                    holder.recyclerView.adapter?.notifyItemChanged(row)
                } else {
                    holder.recyclerView.adapter?.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Redraws one month page through refreshDate, using a CalendarEntity built from the year and
     * month.
     */
    fun refreshMonth(year: Int, month: Int) {
        val entity = CalendarEntity(year, month)
        refreshDate(entity)
    }

    /**
     * Maps a pager position to a date through CalendarHelper. onPageSelected uses it to build the
     * value passed to the listener.
     */
    fun getDateAt(position: Int): CalendarDate {
        return CalendarHelper.getDateByOffset(position)
    }

    fun setCustomDataDrawListener(drawListener: DateItemRenderer): CalendarView {
        pagerAdapter.setOnCustomDataDrawListener(drawListener)
        return this
    }

    fun setPageChangeListener(pageChangeListener: OnCalendarPageListener): CalendarView {
        this.listener = pageChangeListener
        return this
    }

    fun setOnDateItemClickListener2(clickListener: DateItemClickListener): CalendarView {
        pagerAdapter.setOnDateItemClickListener(clickListener)
        return this
    }

    /**
     * The value is only stored here. It takes effect on the next refreshDate call for a bound
     * page.
     */
    fun setItemHeight(num: Int) {
        itemHeight = num
    }

    /**
     * Passed to the adapter as its end index, which bounds the number of month pages and therefore
     * maxPosition.
     */
    fun setMaxMonthNum(num: Int) {
        pagerAdapter.setEndIndex(num)
    }

    /**
     * The final height is assigned at once. The animator then replays the change from the old
     * height to num over 300 ms through setLayoutParams, so the pager visibly grows or shrinks.
     */
    fun setVpHeight(num: Int) {
        // 首先，修改高度
        val layoutParams = calendarViewPager.layoutParams
        // Captured before it is overwritten, to serve as the animation's start value.
        var height = layoutParams.height
        layoutParams.height = num
        calendarViewPager.layoutParams = layoutParams
        val evaluator = LayoutParamsEvaluator(calendarViewPager)
        val startValue: ViewGroup.LayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        val endValue: ViewGroup.LayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, num)

        // With the "layoutParams" property, the animator calls setLayoutParams with each value
        // from LayoutParamsEvaluator, which triggers a relayout on every frame.
        val animator = ObjectAnimator.ofObject(calendarViewPager, "layoutParams", evaluator, startValue, endValue)
        val set = AnimatorSet()
        set.play(animator)
        set.duration = 300
        set.start()
    }

    /**
     * Uses the same mapping as scrollToMonth. The day is ignored, so every date in a month maps to
     * that month's page.
     */
    private fun toPosition(entity: CalendarDate): Int {
        return (entity.year - 2020) * 12 + entity.month - 1
    }

    interface OnCalendarPageListener {
        fun onDateSelected(entity: CalendarDate)

        fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

        fun onPageScrollStateChanged(state: Int)
    }

    /**
     * Interpolates only the height. Width and all other fields stay as they are in the pager's
     * current params.
     */
    class LayoutParamsEvaluator(private val viewPager: ViewPager2) : TypeEvaluator<ViewGroup.LayoutParams> {
        override fun evaluate(
            fraction: Float,
            startValue: ViewGroup.LayoutParams,
            endValue: ViewGroup.LayoutParams,
        ): ViewGroup.LayoutParams {
            // Changes the pager's own params object in place and returns it. Only the heights of
            // startValue and endValue are used. Example: going from 600 to 300, fraction 0.5 gives
            // 600 + (300 - 600) * 0.5 = 450.
            val layoutParams: ViewGroup.LayoutParams = viewPager.layoutParams
            // 修改高度，逐渐增加或减少
            layoutParams.height = (startValue.height + (endValue.height - startValue.height) * fraction).toInt()
            return layoutParams
        }
    }
}
