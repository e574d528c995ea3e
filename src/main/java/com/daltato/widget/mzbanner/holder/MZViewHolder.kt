/*
 * One banner page: for each page it instantiates, MZBannerView calls createView and then onBind
 * with that page's item.
 */
package com.daltato.widget.mzbanner.holder

import android.content.Context
import android.view.View

/**
 * 一页 banner：createView 建出页面，onBind 绑定该页数据
 */
interface MZViewHolder<T> {
    fun createView(context: Context): View

    fun onBind(context: Context, position: Int, data: T)
}
