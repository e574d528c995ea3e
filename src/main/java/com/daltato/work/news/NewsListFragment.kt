package com.daltato.work.news

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.base.base.BaseListFragment
import com.base.base.adpter.BaseQuickAdapter
import com.base.util.RecyclerViewUtil
import com.base.widget.recyclerview.XRecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.common.activity.BaseWebViewActivity
import com.daltato.work.R
import com.daltato.work.model.entity.NewsInfo
import com.daltato.work.news.viewmodel.NewsListViewModel

class NewsListFragment : BaseListFragment() {

    private val viewModel = NewsListViewModel()

    private val adapter = NewsListAdapter()

    private var title: String? = ""

    /**
     * Every list emission clears the loading state and hands the data to RecyclerViewUtil, which
     * fills the adapter.
     */
    override fun onViewBound() {
        viewModel.newsList.observe(this@NewsListFragment, Observer {
            setLoading(false)
            RecyclerViewUtil.setListData(recyclerView, getNewsAdapter(), it)
        })
    }

    /**
     * Reads the arguments before bindViewModel so newsType is set before any load. Without
     * arguments, newsType is untouched and title stays "".
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        arguments?.let {
            viewModel.newsType = it.getString("KEY_DATA")
            title = it.getString("KEY_TITLE")
        }
        observeViewModel(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.xrecyclerview_no_padding_no_white, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.addDefaultDivider()
    }

    override fun createItemClickListener(): XRecyclerView.OnItemClickListener2? {
        return null
    }

    /**
     * The empty message is built from the tab title, except for the tab whose title equals this
     * literal.
     */
    override fun createAdapter(): BaseQuickAdapter<*, *>? {
        if ("全部" != title)
            adapter.setEmptyMessage("暂无$title")

        adapter.onItemClickListener = object : com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<Any, BaseViewHolder>, v: View, position: Int) {
                val item = getNewsAdapter().getItem(position)
                // An item without a URL opens the detail screen by id. Otherwise its URL opens in
                // a web view.
                if (item != null)
                    if (item.url.isNullOrEmpty()) {
                        NewsDetailsFragment.Companion.start(baseActivity, item.id)
                    } else
                        BaseWebViewActivity.start(baseActivity, item.url)
            }
        }
        return adapter
    }

    override fun loadData() {
        setLoading(true)
        // Copies the fragment's current page into the view model before each request.
        viewModel.page = pageIndex
        viewModel.loadNewsList()
    }

    override fun isAutoLoad(): Boolean {
        return true
    }

    override fun onBecomeVisible() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun getNewsAdapter(): NewsListAdapter = adapter as NewsListAdapter

    companion object
}
