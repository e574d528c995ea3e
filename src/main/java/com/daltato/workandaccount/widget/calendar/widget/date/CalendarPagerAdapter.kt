/*
 * Feeds a pager with one page per month. Each page is a RecyclerView that shows the month's days
 * in a seven-column grid. On bind, the page position becomes a year and month through
 * CalendarHelper.getDateByOffset, or the current month is used when endIndex is 1. That year and
 * month go to a CalendarDateMonthAdapter that is created once per page and reused when the page is
 * rebound. The click listener and renderer stored here are handed to that inner adapter on every
 * bind, so they must be set before any page binds.
 */
package com.daltato.workandaccount.widget.calendar.widget.date

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltato.workandaccount.widget.calendar.density.CalendarHelper
import com.daltato.workandaccount.widget.calendar.model.CalendarDate
import com.daltato.workandaccount.widget.calendar.widget.date.adapter.CalendarDateMonthAdapter
import com.daltato.workandaccount.widget.calendar.widget.date.entity.CalendarEntity
import com.daltato.workandaccount.widget.calendar.widget.date.holder.callback.DateItemClickListener
import com.daltato.workandaccount.widget.calendar.widget.date.holder.callback.DateItemRenderer
import java.util.Calendar

/**
 * @Description: Pager的适配器
 */
internal class CalendarPagerAdapter(
    private val context: Context,
    private val pageHeightPix: Int
) : RecyclerView.Adapter<CalendarPagerAdapter.PagerHolder>() {

    /**
     * The cast holds because a newly built RecyclerView uses a DefaultItemAnimator; turning off
     * change animations stops cells flashing when they are rebound in place.
     */
    inner class PagerHolder(view: RecyclerView) : RecyclerView.ViewHolder(view) {
        val recyclerView: RecyclerView = view

        init {
            with((view.itemAnimator as DefaultItemAnimator)) {
                supportsChangeAnimations = false
            }
        }
    }

    /**
     * Null until this adapter is attached to a RecyclerView in onAttachedToRecyclerView.
     */
    var recyclerView: RecyclerView? = null
        private set

    private var itemClickListener: DateItemClickListener? = null
    private var dateDrawListener: DateItemRenderer? = null
    var month: Int = 0
    private val itemDecorations = ArrayList<RecyclerView.ItemDecoration>()
    /**
     * The page count is endIndex minus startIndex, so these defaults give 11 pages. An end
     * index of 1 gives the single current-month page.
     */
    private var startIndex = 24241
    private var endIndex = 24252

    companion object

    // 结束位置为传入值加一
    fun setEndIndex(num: Int) {
        // So setEndIndex(0) makes endIndex 1, which switches to the single current-month page.
        endIndex = num + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerHolder {
        val recycler = RecyclerView(context)
        recycler.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)
        recycler.overScrollMode = View.OVER_SCROLL_NEVER
        for (decoration in itemDecorations) recycler.addItemDecoration(decoration)
        return PagerHolder(recycler)
    }

    override fun onBindViewHolder(holder: PagerHolder, position: Int) {
        // 通过offset换算出yearMonth
        var date: CalendarDate = CalendarHelper.getDateByOffset(position)
        if (endIndex == 1) {
            // Calendar.MONTH counts from 0, so adding 1 gives months 1 to 12, the range
            // setYearMonth works with.
            Calendar.getInstance().also { c ->
                date = CalendarEntity(
                    y = c[Calendar.YEAR],
                    m = c[Calendar.MONTH] + 1
                )
            }
        }

        // 绑定recyclerView
        val manager = GridLayoutManager(context, 7)
        with(holder.recyclerView) {
            // A new seven-column manager, one column per weekday, replaces the old one on each
            // bind.
            layoutManager = manager

            var adapter = adapter
            // 给一个默认的adapter
            if (adapter == null) {
                adapter = CalendarDateMonthAdapter(context, pageHeightPix)
                setAdapter(adapter)
            }

            // If setOnCustomDataDrawListener was never called, the inner adapter gets no renderer
            // and throws when it creates its first cell.
            if (adapter is CalendarDateMonthAdapter) {
                with(adapter) {
                    setYearMonth(date.year, date.month)
                    this@CalendarPagerAdapter.itemClickListener?.let { setOnItemClickListener(it) }
                    this@CalendarPagerAdapter.dateDrawListener?.let { setOnDateDrawListener(it) }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return if (endIndex == 1) 1 else endIndex - startIndex
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    fun setOnCustomDataDrawListener(listener: DateItemRenderer) {
        this.dateDrawListener = listener
    }

    fun setOnDateItemClickListener(l: DateItemClickListener) {
        this.itemClickListener = l
    }
}
