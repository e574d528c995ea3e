/*
 * Shows a paged list of job posts. Each load copies the base list's page index into
 * FindWorkerHomeViewModel and asks it for the list. The view model's LiveData then pushes the rows
 * back into the recycler view through RecyclerViewUtil. Tapping a row's view opens the detail page
 * for that post's id, and the base list's own item-click listener is switched off.
 */
package com.daltato.work.findworker.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.base.base.BaseListFragment
import com.base.base.adpter.BaseQuickAdapter
import com.base.util.RecyclerViewUtil
import com.base.widget.recyclerview.XRecyclerView
import com.daltato.work.findworker.adpter.FindWorkerListAdapter
import com.daltato.work.findworker.viewmodel.FindWorkerHomeViewModel

/**
 * 招工信息列表：按宿主页面的 KEY_TYPE 分页取招工信息，点一条进入招工详情。
 */
class FindWorkerHomeFragment : BaseListFragment() {

    /**
     * Built on first access, which is the registerViewModel call in onViewCreated.
     */
    private val viewModel by lazy { FindWorkerHomeViewModel(baseActivity) }

    /** The host's KEY_TYPE; the own-post card (FindWorkerHomeFragmentWithTopMyNewJobController) stays off on the two special lists ("hangong", "zhuangxiu"). */
    val entryType: String? get() = viewModel.keyType

    companion object {
        const val laborType = "hangong"
        const val decorationType = "zhuangxiu"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        registerViewModel(viewModel)
        viewModel.workerListLiveData.observe(viewLifecycleOwner, Observer {
            RecyclerViewUtil.setListData(recyclerView, adapter, it)
        })
        super.onViewCreated(view, savedInstanceState)
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> = FindWorkerListAdapter(this).apply {
        setOnViewClickListener { FindWorkerDetailsFragment.start(baseActivity, it.id) }
    }

    override fun loadData() {
        // The view model loads the page it holds, so the index must be copied before
        // loadWorkerList runs.
        viewModel.pageIndex = pageIndex
        viewModel.loadWorkerList()
    }

    /**
     * Null leaves taps to the view-click listener that createAdapter sets on the adapter.
     */
    override fun createItemClickListener(): XRecyclerView.OnItemClickListener2? = null
}
