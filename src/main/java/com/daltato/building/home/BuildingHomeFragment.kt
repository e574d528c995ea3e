/*
 * Shows a home screen with four short lists (enterprises, persons, projects, qualifications) and
 * shortcut buttons that open the full list screens. The view model is created and bound in
 * onAttach, before the view exists. onViewCreated then attaches adapters, turns loading on and
 * calls loadHomeData. The observer registered in onViewBound receives the single home entity,
 * turns loading off and hands each sub-list to its adapter.
 */
package com.daltato.building.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.base.BaseKFragment
import com.base.util.IntentBuilder
import com.base.util.RecyclerViewUtil
import com.daltato.building.R
import com.daltato.building.dapter.EnterpriseAdapter
import com.daltato.building.dapter.PersonAdapter
import com.daltato.building.dapter.ProjectAdapter
import com.daltato.building.dapter.QualificationsAdapter
import com.daltato.building.enterprises.EnterprisesListFragment
import com.daltato.building.person.PersonListFragment
import io.dcloud.H576E6CC7.building.project.ProjectListFragment
import io.dcloud.H576E6CC7.building.qualifications.QualificationsListFragment
import kotlinx.android.synthetic.main.building_fragment_buiding_home.*

/**
 * 建设通首页
 */
@Route(path = "/build/BuildingHomeFragment")
class BuildingHomeFragment : BaseKFragment() {
    // Assigned in onAttach, so reading it before the fragment is attached throws
    // UninitializedPropertyAccessException.
    lateinit var viewModel: BuildingHomeViewModel

    // Created once with the fragment. Each setup method attaches one adapter to its RecyclerView,
    // and the observer refills them in place.
    val enterpriseAdapter = EnterpriseAdapter()
    val personAdapter = PersonAdapter()
    val projectAdapter = ProjectAdapter()
    val qualificationsAdapter = QualificationsAdapter()


    private fun setupEnterpriseList() {
        // Nested scrolling is off so the list does not scroll on its own and moves with its
        // parent.
        rvEnterprise.isNestedScrollingEnabled = false
        rvEnterprise.layoutManager = LinearLayoutManager(baseActivity)
        RecyclerViewUtil.setup(rvEnterprise)
        rvEnterprise.adapter = enterpriseAdapter
        tvMoreEnterprise.setOnClickListener {
            // Opens the same full list as the simpleTv1 shortcut.
            IntentBuilder.getInstance().jump(baseActivity, false, EnterprisesListFragment::class.java)
        }
    }

    private fun setupPersonList() {
        rvPerson.isNestedScrollingEnabled = false
        rvPerson.layoutManager = LinearLayoutManager(baseActivity)
        RecyclerViewUtil.setup(rvPerson)
        rvPerson.adapter = personAdapter
        tvMorePerson.setOnClickListener {
            IntentBuilder.getInstance().jump(baseActivity, false, PersonListFragment::class.java)
        }
    }

    private fun setupProjectList() {
        rvProject.isNestedScrollingEnabled = false
        rvProject.layoutManager = LinearLayoutManager(baseActivity)
        RecyclerViewUtil.setup(rvProject)
        rvProject.adapter = projectAdapter
        tvMoreProject.setOnClickListener {
            IntentBuilder.getInstance().jump(baseActivity, false, ProjectListFragment::class.java)
        }
    }

    private fun setupQualificationList() {
        rvQualification.isNestedScrollingEnabled = false
        RecyclerViewUtil.setup(rvQualification)
        rvQualification.layoutManager = LinearLayoutManager(baseActivity)
        rvQualification.adapter = qualificationsAdapter
        tvMoreQualification.setOnClickListener {
            IntentBuilder.getInstance().jump(baseActivity, false, QualificationsListFragment::class.java)
        }
    }

    override fun onViewBound() {
        // The observer is tied to this fragment's lifecycle. Each emission replaces the data of
        // all four adapters at once. If the value is null, the safe calls pass null to every
        // adapter.
        viewModel.entityLiveData.observe(this, Observer {
            // Pairs with setLoading(true) in onViewCreated. Loading is cleared only when a value
            // arrives.
            setLoading(false)
            enterpriseAdapter.setNewData(it?.enterprises)
            personAdapter.setNewData(it?.persons)
            projectAdapter.setNewData(it?.bid)
            // Qualifications sit one level deeper, under enterpriseQualifications.data, unlike the
            // three flat lists.
            qualificationsAdapter.setNewData(it?.enterpriseQualifications?.data)

        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A new instance is built on every attach, so its LiveData starts empty each time.
        viewModel = BuildingHomeViewModel()
        // Binding here, before onViewCreated, means the model is ready when loadHomeData runs.
        bindViewModel(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.building_fragment_buiding_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("建设通")
        simpleTv1.setOnClickListener {
            IntentBuilder.getInstance().jump(baseActivity, false, EnterprisesListFragment::class.java)
        }
        simpleTv2.setOnClickListener {
            IntentBuilder.getInstance().jump(baseActivity, false, ProjectListFragment::class.java)
        }
        simpleTv3.setOnClickListener {
            IntentBuilder.getInstance().jump(baseActivity, false, PersonListFragment::class.java)
        }
        simpleTv4.setOnClickListener {
            IntentBuilder.getInstance().jump(baseActivity, false, QualificationsListFragment::class.java)
        }
        simpleTv5.setOnClickListener {

        }
        // Adapters are attached before the request starts, so the first emission has lists to
        // fill.
        setupEnterpriseList()
        setupPersonList()
        setupProjectList()
        setupQualificationList()
        // Loading is shown before the request; the observer in onViewBound hides it.
        setLoading(true)
        viewModel.loadHomeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
