/*
 * Shows a paged list of FindWorkerInfo rows loaded through FindJobViewModel, using values read
 * from the launching intent. When the first page is empty, it shows an empty-state header and a
 * separate recommendation list instead. loadData requests the page at pageIndex, and workerData
 * delivers it to updateList. On an empty first page, updateList requests recommendData, whose
 * observer builds the recommendation view with its own adapter and appends it as a footer. Ids
 * posted on the shared textEvent mark matching rows in both adapters as read, and the user's
 * integral value decides whether contact details are hidden.
 */
package com.daltato.work.findjob.records

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.base.BaseListFragment
import com.base.base.adpter.BaseQuickAdapter
import com.base.util.IntentBuilder
import com.base.util.ListUtils2
import com.base.util.RecyclerViewUtil
import com.base.util.system.ScreenTool
import com.base.viewmodel.UserBaseInfoViewModel
import com.base.widget.recyclerview.XRecyclerView
import com.daltato.common.event.RefreshLocationAndWorkTypeEvent
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.router.core.main.MainNavigator
import com.daltato.work.R
import com.daltato.work.findjob.editinfo.viewmodel.FindJobViewModel
import com.daltato.work.findworker.adpter.FindWorkerListAdapter
import com.daltato.work.findworker.fragment.FindWorkerDetailsFragment
import com.daltato.work.model.entity.FindWorkerInfo
import com.daltato.work.model.entity.FindWorkerRecommendEntity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class FindWorkerListOfBossFragment : BaseListFragment() {
    /**
     * Updated from each recommendation result that has a list: true when it holds at least one
     * item. A null list keeps the previous value, and recommendView is attached as a footer only
     * while this is true.
     */
    private var hasData = false
    private var bossName: String? = null
    private val eventViewModel by lazy {
        getApplicationViewModel(EventViewModel::class.java)
    }

    /**
     * Adapter for the recommendation list, replaced each time showRecommend runs, so code reaching
     * it from elsewhere checks isInitialized first.
     */
    private lateinit var findJobAdapter: FindWorkerListAdapter
    private val workerAdapter by lazy {
        FindWorkerListAdapter(this)
    }
    /**
     * Built directly rather than through getApplicationViewModel, so each fragment instance keeps
     * its own paging, keyword and city.
     */
    private val findJobViewModel = FindJobViewModel()
    private val userViewModel: UserBaseInfoViewModel by lazy {
        getApplicationViewModel(UserBaseInfoViewModel::class.java)
    }
    /**
     * Inflated once on first use and reused as the header for every empty result; onRefresh
     * removes all headers first, so it is never added twice.
     */
    private val emptyView by lazy {
        LayoutInflater.from(requireContext())
            .inflate(R.layout.work_find_worker_view_record_empty_view, null)
    }
    /**
     * Set by showRecommend; updateList uses isInitialized to choose between reusing it and
     * requesting recommendations.
     */
    private lateinit var recommendView: View

    private fun observeReadEvents() {
        // Each id posted on textEvent is matched against both lists. The scan runs on the main
        // thread, where the matching rows are redrawn.
        eventViewModel.textEvent.observe(this) { infoId ->
            //改变状态
            Observable.create<Int> { emitter ->
                for ((position, info) in workerAdapter.data.withIndex()) {
                    // Completes without further emissions once the fragment is detached from its
                    // activity.
                    if (isDetached) {
                        emitter.onComplete()
                        return@create
                    }
                    if (infoId == info.id) {
                        // Changes the list item in place, on the main thread. An item with no
                        // history gets a new History(1).
                        info.history?.setIsRead() ?: run {
                            info.history = FindWorkerInfo.History(1)
                        }
                        // Every matching index is emitted, not only the first, so repeated ids are
                        // all redrawn.
                        emitter.onNext(position)
                    }
                }
                emitter.onComplete()
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    workerAdapter.notifyItemChanged(it)
                }

            //改变状态
            Observable.create<Int> { emitter ->
                if (!::findJobAdapter.isInitialized) {
                    emitter.onComplete()
                    return@create
                }
                for ((position, info) in findJobAdapter.data.withIndex()) {
                    if (isDetached) {
                        emitter.onComplete()
                        return@create
                    }
                    if (infoId == info.id) {
                        info.history?.setIsRead() ?: run {
                            info.history = FindWorkerInfo.History(1)
                        }
                        emitter.onNext(position)
                    }
                }
                emitter.onComplete()
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    findJobAdapter.notifyItemChanged(it)
                }
        }
    }

    private fun showRecommend(entity: FindWorkerRecommendEntity) {
        // Each call inflates a fresh view with no parent and replaces both recommendView and
        // findJobAdapter, so callers must attach the new view as a footer afterwards.
        val mRootView = LayoutInflater.from(baseActivity)
            .inflate(R.layout.work_include_find_job_records_recommend, null)
            .apply {
                recommendView = this
            }
        val rvContent = mRootView.findViewById<RecyclerView>(R.id.rvContent)
            .apply {
                RecyclerViewUtil.setRoundBackground(
                    this,
                    R.color.bgColor_alertview_alert,
                    ScreenTool.dip2px(6f),
                    0
                )
                layoutManager = LinearLayoutManager(baseActivity)
                val adapter = FindWorkerListAdapter(this@FindWorkerListOfBossFragment)
                findJobAdapter = adapter
                setAdapter(adapter)
            }
        entity.list?.let {
            findJobAdapter.addData(it)
        }
        mRootView.findViewById<LinearLayout>(R.id.ll_look_more)
            .setOnClickListener {
                // Opens the main activity and posts the current keyword and city, tagged
                // find_worker, on the default EventBus.
                MainNavigator.openMainActivity(baseActivity)
                EventBus.getDefault().post(
                    RefreshLocationAndWorkTypeEvent(
                        findJobViewModel.keyword,
                        findJobViewModel.city,
                        "find_worker"
                    )
                )
            }
        findJobAdapter.setOnViewClickListener {
            // Recommendation rows open details through startFromRecordRecommend, while main-list
            // rows use startWithOneFlag in createAdapter.
            FindWorkerDetailsFragment.startFromRecordRecommend(baseActivity, it.id)
        }
    }

    override fun onViewBound() {
        findJobViewModel.workerData.observe(this) {
            updateList(recyclerView, it)
        }
        findJobViewModel.recommendData.observe(this) { entity ->
            setLoading(false)
            entity.list?.let {
                hasData = it.size != 0
            }
            showRecommend(entity)
            // The footer goes onto the main adapter, below the empty header that updateList added;
            // an empty or missing recommendation list attaches nothing.
            if (hasData) {
                workerAdapter.addFooterView(recommendView)
            }
        }
        userViewModel.integralLiveData.observe(this) {
            // Values below 2 hide contacts: 1 hides them, 2 shows them. notifyDataSetChanged
            // redraws every row with the new setting.
            workerAdapter.setHideContact(it < 2)
            workerAdapter.notifyDataSetChanged()
        }
    }

    fun updateList(xRecyclerView: XRecyclerView, data: FindWorkerRecommendEntity) {
        // There are three cases. If rows arrived, they are appended and finishLoadMore gets false.
        // An empty page after earlier rows ends loading with finishLoadMore(true). An empty first
        // page shows emptyView and either reuses recommendView or requests recommendations; in
        // that last branch, loading stays on until the recommendData observer clears it.
        if (ListUtils2.isEmpty(data.list)) {
            if (workerAdapter.data.size == 0) {
                workerAdapter.setDataDirect(ArrayList())
                workerAdapter.addHeaderView(emptyView)
                workerAdapter.finishLoadMore(true)
                // On a later empty refresh, the existing recommendView is reattached without a new
                // request, gated on the same hasData value.
                if (::recommendView.isInitialized) {
                    setLoading(false)
                    if (hasData) {
                        workerAdapter.addFooterView(recommendView)
                    }
                } else {
                    findJobViewModel.loadRecommendList()
                }
            } else {
                setLoading(false)
                workerAdapter.finishLoadMore(true)
            }
        } else {
            setLoading(false)
            data.list?.let {
                workerAdapter.addData(it)
            }
            workerAdapter.finishLoadMore(false)
        }
        // Reached on every branch, so the refresh indicator always stops.
        xRecyclerView.setRefreshing(false)
    }

    override fun createItemClickListener(): XRecyclerView.OnItemClickListener2? {
        // No item click listener is supplied here; detail screens open from the
        // setOnViewClickListener callbacks.
        return null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        observeViewModelList(findJobViewModel, userViewModel)
        // A missing keyword or city becomes an empty string, while areaCode and bossName may stay
        // null.
        activityIntent?.run {
            bossName = getStringExtra("KEY_DATA_TWO")
            findJobViewModel.areaCode = getStringExtra("KEY_DATA")
            findJobViewModel.keyword = getStringExtra("KEY_DATA_THREE") ?: ""
            findJobViewModel.city = getStringExtra("KEY_DATA_FORE") ?: ""
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on each resume, so integralLiveData, and with it the contact hiding, follows
        // the latest value.
        userViewModel.loadConsumedIntegral()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bossName was read earlier in onAttach; if that extra was absent, the template prints
        // null.
        setTitle("${bossName}的招工信息")
        recyclerView.setRefreshListener(object : XRecyclerView.OnRefreshListener2 {
            override fun onRefresh() {
                // Clearing footers, headers and rows before loadData lets the next empty first
                // page pass updateList's size check and get exactly one header and footer.
                workerAdapter.removeAllFooterView()
                workerAdapter.removeAllHeaderView()
                workerAdapter.clearAndHideEmpty()
                resetPageIndex()
                loadData()
            }
        })
        recyclerView.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.bgColor_alertview_alert
            )
        )
        recyclerView.addItemDivider(
            R.color.transparent,
            ScreenTool.dip2px(6f), 0
        )
        recyclerView.setPadding(0, ScreenTool.dip2px(5f), 0, 0)
        // Registered once the view exists, with the fragment as the lifecycle owner.
        observeReadEvents()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        workerAdapter.setOnViewClickListener {
            FindWorkerDetailsFragment.startWithOneFlag(baseActivity, it.id)
        }
        return workerAdapter
    }

    override fun loadData() {
        setLoading(true)
        // The result arrives through workerData to updateList, not as a return value.
        findJobViewModel.loadWorkersByArea(pageIndex)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Launcher {
        fun start(
            activity: Activity,
            bossId: String,
            bossName: String,
            areaId: String,
            classIDs: String
        ) {
            // bossId goes under KEY_DATA, bossName under KEY_DATA_TWO, areaId under KEY_DATA_THREE
            // and classIDs under KEY_DATA_FORE. onAttach reads these back into areaCode, bossName,
            // keyword and city.
            IntentBuilder.create()
                .put("KEY_DATA", bossId)
                .put("KEY_DATA_TWO", bossName)
                .put("KEY_DATA_THREE", areaId)
                .put("KEY_DATA_FORE", classIDs)
                .start(activity, FindWorkerListOfBossFragment::class.java)
        }
    }
}
