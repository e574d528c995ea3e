/*
 * Screen that binds a HomeViewModel, three adapters and a click handler into one data-binding
 * layout. A click on a work-type item reaches the view model as that item's position. Data loads
 * on create and again each time the shared flag LiveData emits.
 */
package com.daltato.worknew.helper.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.alibaba.android.arouter.facade.annotation.Route
import com.daltato.scafold.basebinding.DataBindingConfig
import com.daltato.work.BR
import com.daltato.work.R
import com.daltato.worknew.base.BaseWorkNewAppActivity
import com.daltato.worknew.base.WorkNewShareViewModel
import com.daltato.worknew.helper.add_work_type.AddWorkTypeActivity

/**
 * 招工助手: the subscribed work types and areas, and the posts that match them.
 */
@Route(path = "/work_new/helper/home")
class HomeActivity : BaseWorkNewAppActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, HomeActivity::class.java))
        }
    }

    /**
     * Built with its constructor rather than a ViewModelProvider, so each new activity instance
     * gets a new one.
     */
    private val viewModel by lazy { HomeViewModel() }

    private val workTypeAdapter by lazy {
        WorkTypeAdapter().also { adapter ->
            adapter.setOnItemClickListener { _, _, i -> viewModel.selectWorkType(i) }
        }
    }

    private val areaAdapter by lazy { AreaAdapter() }

    private val findJobAdapter by lazy { FindJobAdapter(this) }

    inner class HomeActions {
        fun onAddClick() = AddWorkTypeActivity.start(this@HomeActivity)

        fun onOpenNotifyClick() = viewModel.openPush()
    }

    /**
     * Each Transformations.map yields a separate LiveData from the list state, true only for state
     * 0 or only for state 1, so the layout can switch between the two.
     */
    override fun getBindingConfig() = DataBindingConfig(R.layout.worknew_actvity_helper_home, BR.viewModel, viewModel)
            .addExtraBinding(BR.workTypeAdapter, workTypeAdapter)
            .addExtraBinding(BR.areaAdapter, areaAdapter)
            .addExtraBinding(BR.findJobAdapter, findJobAdapter)
            .addExtraBinding(BR.firstLiveData, Transformations.map(viewModel.getListState()) { it == 0 })
            .addExtraBinding(BR.secondLiveData, Transformations.map(viewModel.getListState()) { it == 1 })
            .addExtraBinding(BR.handler, HomeActions())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "招工助手"
        // AddWorkTypeActivity, opened from here, signals a changed subscription through this flag.
        getAppViewModel(WorkNewShareViewModel::class.java).flagLiveData.observe(this, Observer {
            // LiveData hands a new observer any value it already holds. If the flag is already
            // set, loading therefore runs here as well as in the direct call below during create.
            viewModel.loadInitialData()
        })
        viewModel.loadInitialData()
    }
}
