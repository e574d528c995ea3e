package com.base.util

import android.view.View
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.widget.recyclerview.XRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.daltato.widget.RecyclerViewUtils

/**
 * List helpers for the screens. The callers name the same three helpers in several forms:
 * set up a vertical list, add a divider line, and hand a loaded page to the adapter.
 */
object RecyclerViewUtil {

    /** A vertical list whose rows don't flash on change (as XRecyclerView sets up its own list). */
    @JvmStatic
    fun setup(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        RecyclerViewUtils.removeItemAnimation(recyclerView)
    }

    @JvmStatic fun initRecyclerView(recyclerView: RecyclerView) = setup(recyclerView)
    @JvmStatic fun setupRecyclerView(recyclerView: RecyclerView) = setup(recyclerView)
    @JvmStatic fun configure(recyclerView: RecyclerView) = setup(recyclerView)
    @JvmStatic fun initList(recyclerView: RecyclerView) = setup(recyclerView)

    /** A horizontal divider line of [size] px in [color], inset [margin] px at both ends. */
    @JvmStatic
    fun addDivider(recyclerView: RecyclerView, @ColorRes color: Int, size: Int, margin: Int) =
        RecyclerViewUtils.addItemDecorationLine(recyclerView, color, size, margin)

    @JvmStatic fun addItemDivider(recyclerView: RecyclerView, @ColorRes color: Int, size: Int, margin: Int) = addDivider(recyclerView, color, size, margin)
    @JvmStatic fun setDivider(recyclerView: RecyclerView, @ColorRes color: Int, size: Int, margin: Int) = addDivider(recyclerView, color, size, margin)
    @JvmStatic fun setRoundBackground(recyclerView: RecyclerView, @ColorRes color: Int, size: Int, margin: Int) = addDivider(recyclerView, color, size, margin)

    /** The 0.5dp line of XRecyclerView.addDefaultDivider. */
    @JvmStatic
    fun addDefaultDivider(recyclerView: RecyclerView) =
        addDivider(recyclerView, com.base.http.R.color.color_line, com.base.util.system.ScreenTool.dip2px(0.5f), 0)

    /**
     * A loaded page: into an empty adapter it is the new data (which shows the empty view when
     * there is none), else it is added below. A page shorter than [pageSize] (an empty page by
     * default) ends load-more. The pull-to-refresh indicator stops.
     */
    @JvmStatic
    @JvmOverloads
    fun setListData(view: View?, adapter: BaseQuickAdapter<*, *>, list: List<*>?, pageSize: Int = 1) {
        (view as? XRecyclerView)?.setRefreshing(false)
        @Suppress("UNCHECKED_CAST")
        val quickAdapter = adapter as BaseQuickAdapter<Any?, *>
        if (quickAdapter.data.isEmpty()) {
            quickAdapter.setNewData(list?.toMutableList() ?: mutableListOf())
        } else if (!list.isNullOrEmpty()) {
            quickAdapter.addData(list)
        }
        if (list == null || list.size < pageSize) quickAdapter.loadMoreEnd() else quickAdapter.loadMoreComplete()
    }

    @JvmStatic @JvmOverloads fun setData(view: View?, adapter: BaseQuickAdapter<*, *>, list: List<*>?, pageSize: Int = 1) = setListData(view, adapter, list, pageSize)
    @JvmStatic @JvmOverloads fun setPageData(view: View?, adapter: BaseQuickAdapter<*, *>, list: List<*>?, pageSize: Int = 1) = setListData(view, adapter, list, pageSize)
    @JvmStatic @JvmOverloads fun showListData(view: View?, adapter: BaseQuickAdapter<*, *>, list: List<*>?, pageSize: Int = 1) = setListData(view, adapter, list, pageSize)
    @JvmStatic @JvmOverloads fun fillData(view: View?, adapter: BaseQuickAdapter<*, *>, list: List<*>?, pageSize: Int = 1) = setListData(view, adapter, list, pageSize)
    @JvmStatic @JvmOverloads fun fillList(view: View?, adapter: BaseQuickAdapter<*, *>, list: List<*>?, pageSize: Int = 1) = setListData(view, adapter, list, pageSize)
    @JvmStatic @JvmOverloads fun bindData(view: View?, adapter: BaseQuickAdapter<*, *>, list: List<*>?, pageSize: Int = 1) = setListData(view, adapter, list, pageSize)
    @JvmStatic @JvmOverloads fun bindList(view: View?, adapter: BaseQuickAdapter<*, *>, list: List<*>?, pageSize: Int = 1) = setListData(view, adapter, list, pageSize)
    @JvmStatic @JvmOverloads fun bind(view: View?, adapter: BaseQuickAdapter<*, *>, list: List<*>?, pageSize: Int = 1) = setListData(view, adapter, list, pageSize)
    @JvmStatic @JvmOverloads fun updateList(view: View?, adapter: BaseQuickAdapter<*, *>, list: List<*>?, pageSize: Int = 1) = setListData(view, adapter, list, pageSize)
}
