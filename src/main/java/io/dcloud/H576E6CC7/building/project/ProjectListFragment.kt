/*
 * Shows a paged, searchable list of projects that can be narrowed to one region, with a header
 * showing the total count. ProjectListViewModel holds the query state (keyword, region, district,
 * page) and publishes projects and total as observable data; BuildAreaViewModel loads the address
 * list and remembers the picked region. A search or a region pick sets the query fields, resets
 * pageIndex to 1, clears the list and calls loadData. loadData copies pageIndex into the view
 * model and requests projects, and the projects observer stops the spinner and fills the list.
 * Tapping a row opens ProjectDetailsFragment with that project's uuid.
 */
package io.dcloud.H576E6CC7.building.project

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.base.base.BaseListFragment
import com.base.base.adpter.BaseQuickAdapter
import com.base.dialogfragment.singleselect.SingleSelectPickerDialogFragment
import com.base.model.entity.SelectTypeEntity
import com.base.util.RecyclerViewUtil
import com.base.widget.SearchTextView
import com.base.widget.recyclerview.XRecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.building.R
import com.daltato.building.dapter.ProjectListAdapter
import com.daltato.building.enterprises.viewmodel.BuildAreaViewModel
import com.daltato.building.model.entity.AddressBEntity
import com.daltato.building.model.entity.ProjectDetail
import com.daltato.building.project.ProjectDetailsFragment
import com.daltato.building.project.viewmodel.ProjectListViewModel

class ProjectListFragment : BaseListFragment() {
    /**
     * This instance receives the loaded pages and is read on item click; createAdapter builds a
     * separate instance.
     */
    val adapter = ProjectListAdapter()
    /**
     * Both view models are lateinit and assigned in onAttach, so any lifecycle method that touches
     * them must run after onAttach.
     */
    lateinit var viewModel: ProjectListViewModel
    lateinit var buildAreaViewModel: BuildAreaViewModel
    override fun onViewBound() {
        // Each emission ends the loading state and passes the page to RecyclerViewUtil along with
        // this class's adapter.
        viewModel.projects.observe(this) {
            setLoading(false)
            RecyclerViewUtil.setListData(recyclerView, adapter, it)
        }
        viewModel.total.observe(this) {
            requireView().findViewById<TextView>(R.id.tvTotal).text = "示例平台共收录工程项目${it}个"
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A new pair is built on every attach, and both are registered with the base class through
        // observeViewModelList.
        viewModel = ProjectListViewModel()
        buildAreaViewModel = BuildAreaViewModel()
        observeViewModelList(viewModel, buildAreaViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.building_fragment_build_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RecyclerViewUtil.initRecyclerView(recyclerView.recyclerView)
        requireView().findViewById<SearchTextView>(R.id.searchTv)
            .setOnSearchTextClickListener(object : SearchTextView.SearchTextListener {
                override fun delete() {

                }
                override fun back() {
                    goBack()
                }

                // The keyword is stored before loadData so the request uses it, and pageIndex goes
                // back to 1 so results start from the first page.
                override fun search(keyword: String) {
                    viewModel.keyword = keyword
                    adapter.clearAndHideEmpty()
                    pageIndex = 1
                    setLoading(true)
                    loadData()
                }
            })
        requireView().findViewById<LinearLayout>(R.id.llSelectArea).setOnClickListener {
            // The picker starts from the current address list and from the point
            // AddressBEntity.getPoint computes from the saved selection.
            SingleSelectPickerDialogFragment().apply {
                expandCount = 1
            }.show(
                fragmentManager,
                buildAreaViewModel.getAddressList().value,
                AddressBEntity.getPoint(
                    buildAreaViewModel.getSelectType(),
                    buildAreaViewModel.getAddressList().value
                ),
                object : SingleSelectPickerDialogFragment.OnSelectContentListener<SelectTypeEntity> {
                    override fun onSelect(
                        fragment: SingleSelectPickerDialogFragment,
                        entity: SelectTypeEntity
                    ) {
                        // The selection is saved in buildAreaViewModel so the next picker opens on
                        // it. Its id and name become the region filter, and the list restarts at
                        // page 1.
                        fragment.dismissSafely()
                        buildAreaViewModel.setSelectType(entity)
                        requireView().findViewById<TextView>(R.id.tvSelectArea).text = entity.name
                        viewModel.region = entity.id
                        viewModel.district = entity.name
                        pageIndex = 1
                        adapter.clearAndHideEmpty()
                        setLoading(true)
                        loadData()
                    }
                })
        }
        // The spinner shows while the address list for the region picker loads.
        setLoading(true)
        buildAreaViewModel.loadAddress()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return ProjectListAdapter() // "adapter" here reads BaseListFragment's field (null until this returns)
    }

    /**
     * pageIndex is copied to viewModel.page on every call. For example, after a search resets it
     * to 1, page 1 is requested.
     */
    override fun loadData() {
        setLoading(true)
        viewModel.page = pageIndex
        viewModel.loadProjects()
    }

    override fun createItemClickListener(): XRecyclerView.OnItemClickListener2 {
        return object : XRecyclerView.OnItemClickListener2 {
            override fun onItemClick(
                adapter: com.chad.library.adapter.base.BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // The qualified this reads the fragment's adapter field rather than the callback's
                // adapter parameter. A null item passes a null uuid to launch.
                val item = this@ProjectListFragment.adapter.getItem(position) as ProjectDetail?
                ProjectDetailsFragment.launch(baseActivity, item?.uuid)
            }
        }
    }
}
