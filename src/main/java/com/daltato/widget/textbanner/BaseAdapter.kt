package com.daltato.widget.textbanner

import android.content.Context
import android.view.View
import android.view.ViewGroup

/** The lines of a [TextBanner]: views made by onCreateView and filled by onBindViewData. */
abstract class BaseAdapter<T>(protected val mContext: Context, list: List<T>) {
    protected var mData: List<T> = list
    internal var onDataChanged: (() -> Unit)? = null

    fun getCount(): Int = mData.size

    fun getItem(position: Int): T = mData[position]

    /** Replaces the lines; the banner shows the new ones from the first. */
    fun setData(list: List<T>) {
        mData = list
        onDataChanged?.invoke()
    }

    abstract fun onCreateView(parent: ViewGroup): View

    abstract fun onBindViewData(convertView: View, i: Int)
}
