/*
 * Base view holder for one date cell; it keeps the date and position from setDateInfo and reports
 * them on click. The click handler is installed once and builds a new CalendarEntity from the
 * fields at click time. Because of this, a click reports the latest bind and goes to the listener
 * most recently passed to handleClickListener. Child views are looked up by id once and cached for
 * the chainable setters, each of which returns the holder.
 */
package com.daltato.workandaccount.widget.calendar.widget.date.holder

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.daltato.workandaccount.widget.calendar.widget.date.entity.CalendarEntity
import com.daltato.workandaccount.widget.calendar.widget.date.holder.callback.DateItemClickListener

/**
 * @Description: 基础的日期视图
 */
abstract class DateBaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var itemClickListener: DateItemClickListener? = null
    private var year = 0
    private var month = 0
    private var day = 0
    private var position = 0
    private val views = SparseArray<View>()

    init {
        itemView.setOnClickListener {
            // With no listener set, clicks are ignored.
            itemClickListener?.onItemClick(
                itemView,
                CalendarEntity(year, month, day),
                position
            )
        }
    }

    /**
     * The first lookup for each id is cached; an id missing from itemView fails the cast to View
     * and throws.
     */
    fun <T> findView(@IdRes id: Int): T {
        if (views.get(id) == null) {
            views.put(id, itemView.findViewById(id) as View)
        }
        // The cast to T is unchecked, so asking for the wrong view type only fails where the
        // caller uses the result.
        return views.get(id) as T
    }

    @CallSuper
    fun setDateInfo(year: Int, month: Int, day: Int, position: Int) {
        this.year = year
        this.month = month
        this.day = day
        this.position = position
    }

    /** 下面代码方便链式调用  */
    fun setTextColor2(@IdRes id: Int, @ColorInt color: Int): DateBaseHolder {
        findView<TextView>(id).setTextColor(color)
        return this
    }

    fun setText3(@IdRes id: Int, text: String): DateBaseHolder {
        findView<TextView>(id).text = text
        return this
    }

    fun setVisible(@IdRes id: Int, visible: Boolean): DateBaseHolder {
        findView<View>(id).visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    fun setVisibleOrInvisible(@IdRes id: Int, visible: Boolean): DateBaseHolder {
        findView<View>(id).visibility = if (visible) View.VISIBLE else View.INVISIBLE
        return this
    }

    fun setBackgroundRes(@IdRes id: Int, @DrawableRes resId: Int): DateBaseHolder {
        findView<View>(id).setBackgroundResource(resId)
        return this
    }

    /**
     * 设置点击事件
     */
    @CallSuper
    fun handleClickListener(onItemClickListener: DateItemClickListener?) {
        // The base adapter calls this on every bind.
        itemClickListener = onItemClickListener
    }

}
