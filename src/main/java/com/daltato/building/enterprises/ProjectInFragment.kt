/*
 * Shows a paged list of projects for the id that ProjectInViewModel reads from the hosting
 * activity, under a header that shows the total count and offers a filter button. The view model
 * is built in onAttach, and onViewBound subscribes to its project list and total. Each loadData
 * call sets the page and starts loadProjects, and the observers then push the rows into the
 * recycler view and end the loading state. Confirming the filter dialog stores region, status and
 * type on the view model, empties the adapter and reloads page 1. Tapping a row opens that
 * project's details.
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
import com.base.base.BaseViewHolder
import com.base.util.RecyclerViewUtil
import com.base.widget.recyclerview.XRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.daltato.building.R
import com.daltato.building.dapter.ProjectInAdapter
import com.daltato.building.enterprises.viewmodel.ProjectInViewModel
import com.daltato.building.model.entity.ProjectEntity
import com.daltato.building.project.ProjectDetailsFragment

class ProjectInFragment : BaseListFragment() {


    /**
     * Created in onAttach, ahead of the view callbacks that observe and load through it.
     */
    lateinit var viewModel: ProjectInViewModel

    /**
     * The same instance that createAdapter hands to the base class, kept here with its concrete
     * type so the header, the click handler and the filter reset all reach it.
     */
    lateinit var adapter: ProjectInAdapter


    lateinit var tvNumber: TextView


    override fun onViewBound() {
        // setLoading(false) runs on every list update and closes the loading state that loadData
        // opened.
        viewModel.getProjects().observe(this, Observer<List<ProjectEntity>> {
            setLoading(false)
            RecyclerViewUtil.showListData(recyclerView, adapter, it)
        })
        // The total arrives already as text and goes straight into the header's count view.
        viewModel.getTotal().observe(this, Observer<String> {
            tvNumber.text = it
        })
    }


    override fun createAdapter(): com.base.base.adpter.BaseQuickAdapter<ProjectEntity, BaseViewHolder> {
        val adapter = ProjectInAdapter()
        this.adapter = adapter
        return adapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ProjectInViewModel(baseActivity)
        addViewModel(viewModel)
    }

    override fun createItemClickListener(): XRecyclerView.OnItemClickListener2 {
        return object : XRecyclerView.OnItemClickListener2 {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, com.chad.library.adapter.base.BaseViewHolder>?,
                view: View?,
                position: Int
            ) {
                // The item is read from this fragment's adapter at the clicked position. A null
                // item or a missing project_detail passes a null uuid to the details screen.
                val item = this@ProjectInFragment.adapter.getItem(position) as ProjectEntity?
                ProjectDetailsFragment.launch(baseActivity, item?.project_detail?.uuid)

            }
        }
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
        // The header is inflated against the inner RecyclerView with attachToRoot false, so it
        // takes that parent's layout params but joins the list only through addHeaderView below.
        val head = LayoutInflater.from(baseActivity)
            .inflate(
                R.layout.building_include_project_details_list_head,
                recyclerView.getRecyclerView(), false
            )
        tvNumber = head.findViewById(R.id.tvNumber)
        val tvF = head.findViewById<TextView>(R.id.tvF)
        tvF.setOnClickListener {
            val dialog = ProjectFiltrateDialogFragment()
            // Applies the chosen filters and reloads from the first page
            dialog.setOnConfirmListener { fragment, region, status, type ->
                fragment.dismissSafely()
                viewModel.setRegionFilter(region)
                viewModel.setStatusFilter(status)
                viewModel.setTypeFilter(type)
                // The old rows are cleared and pageIndex is reset before loadData reads it, so the
                // filtered results start on an empty list at page 1.
                adapter.clearAndHideEmpty()
                pageIndex = 1
                loadData()
            }
            dialog.showDialog(baseActivity.supportFragmentManager)
        }
        adapter.addHeaderView(head)
        RecyclerViewUtil.setupRecyclerView(recyclerView.getRecyclerView())


    }


    /**
     * The page must be stored before loadProjects, which reads it when it builds the request. The
     * response comes back through the observers set in onViewBound.
     */
    override fun loadData() {

        setLoading(true)
        viewModel.setPage(pageIndex)
        viewModel.loadProjects()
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
