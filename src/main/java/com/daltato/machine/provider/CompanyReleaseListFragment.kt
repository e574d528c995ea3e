/*
 * Shows company release entries in a list driven by a view model. onAttach hands the keyword
 * argument and the area id from the activity intent to the view model, then binds it. loadData
 * sets the page from pageIndex, shows the loading state and asks the view model to load. The
 * LiveData observer clears loading and binds each emitted list to the adapter. createAdapter
 * builds the adapter from the keyword stored in onAttach.
 */
package com.daltato.machine.provider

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
import com.daltato.machine.R
import com.daltato.machine.model.entity.CompanyReleaseInfo
import com.daltato.machine.provider.adpter.CompanyReleaseAdapter
import com.daltato.machine.provider.viewmodel.CompanyReleaseListViewModel

/**
 * 公司发布列表
 */
class CompanyReleaseListFragment : BaseListFragment() {

    private val viewModel: CompanyReleaseListViewModel = CompanyReleaseListViewModel()
    lateinit var adapter: CompanyReleaseAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing argument or intent extra passes null to the view model.
        viewModel.setKeyword(arguments?.getString("KEY_TYPE"))
        viewModel.setAreaId(activityIntent?.getStringExtra("KEY_DATA"))
        bindViewModel(viewModel)
    }

    override fun onViewBound() {
        // The observer is tied to this fragment's lifecycle, so updates stop once it is destroyed.
        viewModel.getReleaseListLiveData().observe(this, Observer<List<CompanyReleaseInfo>> {
            setLoading(false)
            RecyclerViewUtil.bindData(recyclerView, adapter, it)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.xrecyclerview_no_padding_no_white, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun createItemClickListener(): XRecyclerView.OnItemClickListener2? {
        return null
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        // Kept in a field so the observer can bind data to it later.
        adapter = CompanyReleaseAdapter(viewModel.getKeyword())
        return adapter
    }

    override fun loadData() {
        // The page is set before loading so the request uses the current pageIndex.
        viewModel.setPage(pageIndex)
        setLoading(true)
        viewModel.loadReleaseList()
    }
}
