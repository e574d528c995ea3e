/*
 * Shows one tab of collected entries and lets the user withdraw one. onAttach copies the arguments
 * into both view models, the list observer fills the adapter, and a cancel first records the row's
 * position, then submits the withdrawal, whose result observer removes that recorded row.
 */
package com.daltato.machine.usercenter.collect

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.base.BaseListFragment
import com.base.base.adpter.BaseQuickAdapter
import com.base.util.RecyclerViewUtil
import com.base.util.showCommonDialog
import com.base.widget.recyclerview.XRecyclerView
import com.daltato.machine.R
import com.daltato.machine.common.viewmodel.CollectViewModel
import com.daltato.machine.model.entity.SortMacInfo
import com.daltato.machine.repository.MacRepository

class CollectListFragment : BaseListFragment() {
    val collectViewModel: CollectViewModel = CollectViewModel()
    private val listViewModel = CollectListViewModel()
    lateinit var collectAdapter: CollectListAdapter
    /**
     * Set from KEY_BOOLEAN; in MyCollectActivity only the first tab passes true.
     */
    private var shouldSkipFetch = false
    override fun onViewBound() {
        listViewModel.collectListLiveData.observe(this) { sortMacInfos: List<SortMacInfo?>? ->
            setLoading(false)
            RecyclerViewUtil.setListData(recyclerView, collectAdapter, sortMacInfos)
        }
        collectViewModel.resultLiveData.observe(this) {
            setLoading(false)
            // Uses the selectedPosition stored in the cancel callback before submitCollect, so the
            // removed row is the one the request was for.
            collectAdapter.remove(collectAdapter.selectedPosition)
        }
    }

    override fun isAutoLoad(): Boolean {
        return shouldSkipFetch
    }

    override fun onVisibleLazyLoad() {
        if (shouldSkipFetch) {
            return
        }
        // isLoaded keeps later visibility changes from refetching; only the first visible load
        // fetches.
        if (!isLoaded) {
            loadData()
            isLoaded = true
        }
    }

    override fun onBecomeVisible() {
        val arguments = arguments
        listViewModel.listType = arguments?.getString("KEY_TYPE")
        shouldSkipFetch = arguments?.getBoolean("KEY_BOOLEAN", false)!!
        super.onBecomeVisible()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val arguments = arguments
        listViewModel.listType = arguments?.getString("KEY_TYPE")
        // The !! throws if no arguments were set, so each instance needs a bundle.
        shouldSkipFetch = arguments?.getBoolean("KEY_BOOLEAN")!!
        collectViewModel.collectFlag = false
        // Fixed per attach, so later submitCollect calls only need collectId: collectFlag stays
        // false and collectDesc is this tab's type code.
        collectViewModel.collectDesc =
            MacRepository.toTypeCode(listViewModel.listType)
        observeViewModelList(listViewModel, collectViewModel)
    }

    override fun createItemClickListener(): XRecyclerView.OnItemClickListener2? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.xrecyclerview_no_padding_no_white, container, false)
    }

    override fun createAdapter(): BaseQuickAdapter<*, *>? {
        // listType must already hold KEY_TYPE from onAttach; a null type throws here.
        collectAdapter = CollectListAdapter(listViewModel.listType!!)
        collectAdapter.cancelCollectCallback = { position: Int ->
            baseActivity.showCommonDialog {
                message = "是否取消收藏"
                confirmCallback = { }
                // The withdrawal runs from cancelCallback while confirmCallback is empty; position
                // and id are stored before submitCollect so the result observer removes the right
                // row.
                cancelCallback = {
                    val item = collectAdapter.getItem(position)
                    collectAdapter.selectedPosition = position
                    collectViewModel.collectId = item?.uu
                    setLoading(true)
                    collectViewModel.submitCollect()
                }
            }
        }
        return collectAdapter
    }

    override fun loadData() {
        setLoading(true)
        listViewModel.pageNumber = pageIndex
        listViewModel.loadList()
    }
}
