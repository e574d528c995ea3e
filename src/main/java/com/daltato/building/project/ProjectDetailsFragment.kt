/*
 * Shows one project's summary and four record sections: bidding, contract filings, drawing reviews
 * and construction licenses. Each section has its own RecyclerView, its own adapter and a header
 * view with its title. onViewCreated wires the lists and starts a single load. The observer in
 * onViewBound then writes the summary text views and hands each non-empty record list to its
 * adapter. Loading starts directly in onViewCreated rather than through a loadData callback.
 */
package com.daltato.building.project

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.base.BaseActivity
import com.base.base.BaseKFragment
import com.base.util.IntentBuilder
import com.base.util.ListUtils2
import com.base.util.RecyclerViewUtil
import com.daltato.building.R
import com.daltato.building.dapter.ProjectBidAdapter
import com.daltato.building.dapter.ProjectBuildLicensesAdapter
import com.daltato.building.dapter.ProjectContractsAdapter
import com.daltato.building.dapter.ProjectDrawingAdapter
import com.daltato.building.project.viewmodel.ProjectDetailsViewModel

class ProjectDetailsFragment : BaseKFragment() {

    companion object {
        // Opens the details page for the given project id
        fun launch(activity: BaseActivity?, data: String?) {
            IntentBuilder.create().putString("KEY_DATA", data).startFragment(activity, ProjectDetailsFragment::class.java)
        }
    }

    /**
     * Assigned in onAttach with the hosting activity. This fragment itself never reads the
     * KEY_DATA id that launch passes.
     */
    lateinit var viewModel: ProjectDetailsViewModel
    /**
     * Created once per fragment instance and attached to their RecyclerViews in onViewCreated.
     */
    val bidAdapter = ProjectBidAdapter()
    val contractsAdapter = ProjectContractsAdapter()
    val drawingAdapter = ProjectDrawingAdapter()
    val buildLicensesAdapter = ProjectBuildLicensesAdapter()

    override fun onViewBound() {
        // The observer runs only while the fragment is at least STARTED, so requireView is called
        // after the view exists.
        viewModel.details.observe(this, Observer {
            setLoading(false)
            requireView().findViewById<TextView>(R.id.tvProjectName).text = it?.project?.name
            // A missing field shows as the text null; for example, a project with no city shows
            // null followed by the build type and the type.
            requireView().findViewById<TextView>(R.id.tvTop1).text = "${it?.project?.city} ${it?.project?.build_type} ${it?.project?.type}"
            requireView().findViewById<TextView>(R.id.tvTop2).text = "项目编号：${it?.project?.code}"
            requireView().findViewById<TextView>(R.id.tvTop3).text = "立项文号：${it?.project?.doc_number}"
            requireView().findViewById<TextView>(R.id.tvTop4).text = "投资规模：${it?.project?.investment_amount}"
            // A null or empty list skips setNewData, so that section keeps whatever its adapter
            // already holds.
            if (!ListUtils2.isEmpty(it?.project?.bid)) {
                bidAdapter.setNewData(it?.project?.bid)
            }
            if (!ListUtils2.isEmpty(it?.project?.contracts)) {
                contractsAdapter.setNewData(it?.project?.contracts)
            }
            if (!ListUtils2.isEmpty(it?.project?.drawing_examine)) {
                drawingAdapter.setNewData(it?.project?.drawing_examine)
            }
            if (!ListUtils2.isEmpty(it?.project?.buildLicenses)) {
                buildLicensesAdapter.setNewData(it?.project?.buildLicenses)
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ProjectDetailsViewModel(baseActivity)
        registerViewModel(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.building_fragment_project_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("项目详情")
        // Each list gets a vertical linear layout manager before its adapter is attached further
        // down.
        requireView().findViewById<RecyclerView>(R.id.rvBid).layoutManager = LinearLayoutManager(baseActivity)
        requireView().findViewById<RecyclerView>(R.id.rvContracts).layoutManager = LinearLayoutManager(baseActivity)
        requireView().findViewById<RecyclerView>(R.id.rvDrawing).layoutManager = LinearLayoutManager(baseActivity)
        requireView().findViewById<RecyclerView>(R.id.rvBuildLicenses).layoutManager = LinearLayoutManager(baseActivity)
        // A fresh header is inflated for each section because an Android View can have only one
        // parent. Reusing one instance would fail when the second adapter adds it.
        var headerView = LayoutInflater.from(baseActivity).inflate(R.layout.building_include_project_details_head, null)
        headerView.findViewById<TextView>(R.id.tvTitle).text = "招投标"
        bidAdapter.addHeaderView(headerView)
        headerView = LayoutInflater.from(baseActivity).inflate(R.layout.building_include_project_details_head, null)
        headerView.findViewById<TextView>(R.id.tvTitle).text = "合同备案"
        contractsAdapter.addHeaderView(headerView)
        headerView = LayoutInflater.from(baseActivity).inflate(R.layout.building_include_project_details_head, null)
        headerView.findViewById<TextView>(R.id.tvTitle).text = "施工图审查"
        drawingAdapter.addHeaderView(headerView)
        headerView = LayoutInflater.from(baseActivity).inflate(R.layout.building_include_project_details_head, null)
        headerView.findViewById<TextView>(R.id.tvTitle).text = "施工许可证"
        buildLicensesAdapter.addHeaderView(headerView)

        requireView().findViewById<RecyclerView>(R.id.rvBid).adapter = bidAdapter
        requireView().findViewById<RecyclerView>(R.id.rvContracts).adapter = contractsAdapter
        requireView().findViewById<RecyclerView>(R.id.rvDrawing).adapter = drawingAdapter
        requireView().findViewById<RecyclerView>(R.id.rvBuildLicenses).adapter = buildLicensesAdapter

        // With (true, false), a section with no rows still shows its title header next to the
        // empty view, but no footer is kept.
        bidAdapter.setHeaderFooterEmpty(true, false)
        contractsAdapter.setHeaderFooterEmpty(true, false)
        drawingAdapter.setHeaderFooterEmpty(true, false)
        buildLicensesAdapter.setHeaderFooterEmpty(true, false)
        RecyclerViewUtil.initRecyclerView(requireView().findViewById(R.id.rvBid))
        RecyclerViewUtil.initRecyclerView(requireView().findViewById(R.id.rvContracts))
        RecyclerViewUtil.initRecyclerView(requireView().findViewById(R.id.rvDrawing))
        RecyclerViewUtil.initRecyclerView(requireView().findViewById(R.id.rvBuildLicenses))
        // Loading is switched on before the request, and the observer switches it off when the
        // details arrive.
        setLoading(true)
        viewModel.loadDetails()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
