/*
 * Base for activities that show a single list. onCreate inflates the subclass layout first and
 * then wires the RecyclerView to a linear layout, the adapter and a loading placeholder as its
 * empty view.
 */
package com.daltato.workandaccount.component

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.scafold.BaseError
import com.daltato.scafold.baseui.BaseActivity
import com.daltato.scafold.baseui.LoadingView

abstract class BaseListActivity<T, K : BaseViewHolder> : BaseActivity() {

    private var recyclerView: RecyclerView? = null

    private var adapter: BaseQuickAdapter<T, K>? = null

    private fun initRecyclerView() {
        // Safe calls make each of these steps do nothing while recyclerView or adapter is null.
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = adapter
        // The LoadingView shows whenever the adapter has no items.
        adapter?.setEmptyView(LoadingView(this))
    }

    /**
     * 获取布局id
     */
    protected abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initRecyclerView()
    }

    /**
     * UI events are ignored at this level.
     */
    override fun handleUiEvent(event: BaseError?) {

    }
}
