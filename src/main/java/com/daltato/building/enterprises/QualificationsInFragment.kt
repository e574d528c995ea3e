/*
 * Lists the qualifications for the id that QualificationsInViewModel reads from the hosting
 * activity, under the shared header showing their total. The header's filter button is hidden, and
 * rows have no click action. Auto load is turned off, so the first fetch comes from
 * onVisibleLazyLoad. Each loadData stores the page on the view model before asking it to load. The
 * rows and the total come back through the observers set in onViewBound.
 */
package com.daltato.building.enterprises

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.base.base.BaseListFragment
import com.base.base.adpter.BaseQuickAdapter
import com.base.util.RecyclerViewUtil
import com.base.widget.recyclerview.XRecyclerView
import com.daltato.building.R
import com.daltato.building.dapter.QualificationsInAdapter
import com.daltato.building.enterprises.viewmodel.QualificationsInViewModel

class QualificationsInFragment : BaseListFragment() {

    lateinit var tvNumber: TextView

    lateinit var viewModel: QualificationsInViewModel

    /**
     * The instance that the list observer fills and that the header is added to.
     */
    val adapter = QualificationsInAdapter()

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return QualificationsInAdapter() // "adapter" here reads BaseListFragment's field (null until this returns)
    }


    /**
     * Returning false leaves the first load to onVisibleLazyLoad.
     */
    override fun isAutoLoad(): Boolean {
        return false
    }

    override fun onViewBound() {
        viewModel.getQualifications().observe(this, Observer {
            setLoading(false)
            RecyclerViewUtil.showListData(recyclerView, adapter, it)
        })
        viewModel.getTotal().observe(this, Observer<String> {
            tvNumber.text = it
        })
    }

    // Loads the list only the first time the page becomes visible
    override fun onVisibleLazyLoad() {
        super.onVisibleLazyLoad()
        // isLoaded is set right after loadData starts the request, so it marks the request as
        // sent, not the data as received.
        if (!isLoaded) {
            loadData()
            isLoaded = true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = QualificationsInViewModel(baseActivity)
        addViewModel(viewModel)
    }

    /**
     * Returning null leaves rows without a click action.
     */
    override fun createItemClickListener(): XRecyclerView.OnItemClickListener2? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.xrecyclerview_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val head = LayoutInflater.from(baseActivity)
            .inflate(
                R.layout.building_include_project_details_list_head,
                recyclerView.getRecyclerView(), false
            )
        tvNumber = head.findViewById(R.id.tvNumber)
        // The shared header layout carries a filter button. It is set to GONE here, so it takes no
        // space.
        head.findViewById<View>(R.id.tvF).visibility = View.GONE
        adapter.addHeaderView(head)
        RecyclerViewUtil.setupRecyclerView(recyclerView.getRecyclerView())

    }


    /**
     * The page is stored before loadQualifications, which reads it when it builds the request.
     */
    override fun loadData() {

        setLoading(true)
        viewModel.setPage(pageIndex)
        viewModel.loadQualifications()
    }

    private var cache: HashMap<Any, Any>? = null

    fun clearCache() {
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
