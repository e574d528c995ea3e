/*
 * Holds the date click listener and the renderer shared by date adapters. Its bind step hands the
 * click listener to each holder, and subclasses read the renderer through dateDrawListener.
 */
package com.daltato.workandaccount.widget.calendar.widget.date.adapter

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import com.daltato.workandaccount.widget.calendar.widget.date.holder.DateBaseHolder
import com.daltato.workandaccount.widget.calendar.widget.date.holder.callback.DateItemClickListener
import com.daltato.workandaccount.widget.calendar.widget.date.holder.callback.DateItemRenderer

/**
 * @Description: 基础的日期Adapter
 */
internal abstract class CalendarDateBaseAdapter<H : DateBaseHolder> : RecyclerView.Adapter<H>() {

    private var itemClickListener: DateItemClickListener? = null
    protected var dateDrawListener: DateItemRenderer? = null
        private set

    @CallSuper
    override fun onBindViewHolder(holder: H, position: Int) {
        // This runs on every bind, so a recycled holder carries the current listener; subclasses
        // must call super to keep this behaviour.
        holder.handleClickListener(itemClickListener)
    }

    fun setOnDateDrawListener(l: DateItemRenderer) {
        this.dateDrawListener = l
    }

    protected fun setOnDrawListener(l: DateItemRenderer?) {
        this.dateDrawListener = l
    }

    fun setOnItemClickListener(l: DateItemClickListener) {
        this.itemClickListener = l
    }

}
