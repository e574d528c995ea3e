/*
 * Shows a paged list of records of who viewed the user's job post, with pull-to-refresh and
 * load-more. When a page comes back short, it fetches a recommended job list once and attaches it
 * as a footer below the records. onAttach copies the launch extras into both view models, and
 * onViewCreated then sets up the list, the listeners and the first page load. The two view models
 * report through LiveData observers registered in onViewBound. A shared application-level event
 * marks matching recommended jobs as phone-read and refreshes their rows.
 */
package com.daltato.work.findworker.records

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.base.BaseAppFragment
import com.base.util.IntentBuilder
import com.base.util.ListUtils2
import com.base.util.RecyclerViewUtil
import com.base.util.show5RadiusToast
import com.base.util.system.ScreenTool
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.daltato.common.UserDataModel
import com.daltato.common.event.RefreshLocationAndWorkTypeEvent
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.router.core.main.MainNavigator
import com.daltato.router.router.work.WorkRouterFacade
import com.daltato.work.R
import com.daltato.work.commend.recommend.FindJobRecommendList
import com.daltato.work.commend.recommend.RecommendListBinder
import com.daltato.work.findjob.watch.FindJobDetailsFragment
import com.daltato.work.findjob.watch.adapter.FindJobAdapter
import com.daltato.work.findjob.watch.viewmodel.FindJobRecommendViewModel
import com.daltato.work.findworker.viewmodel.FindWorkerRecordViewModel
import com.daltato.work.model.entity.FindWorkerViewRecordEntity
import com.daltato.worknew.findjob.entity.FindJobListInfo
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.work_fragment_find_worker_record.*
import org.greenrobot.eventbus.EventBus

class FindWorkerRecordFragment : BaseAppFragment() {

    private val recordViewModel = FindWorkerRecordViewModel()
    private val recommendViewModel = FindJobRecommendViewModel()
    /**
     * hasMore is set only by the record observer and gates whether load-more requests another
     * page.
     */
    private var hasMore = false
    /**
     * pageIndex is the page to request next; it is reset to 1 on refresh and advanced only after a
     * full page arrives.
     */
    private var pageIndex = 1
    private var firstLoad = true

    private val eventViewModel by lazy { getApplicationViewModel(EventViewModel::class.java) }

    private val recordAdapter: FindWorkerRecordAdapter by lazy {
        FindWorkerRecordAdapter()
    }

    private val jobAdapter: FindJobAdapter by lazy {
        FindJobAdapter(this)
    }

    /**
     * This list is built once and reused as the record adapter's footer; refresh removes it, and
     * it is added back when the last record page arrives.
     */
    private val recommendRecyclerView: RecyclerView by lazy {
        RecyclerView(requireContext()).also { recyclerView ->
            RecyclerViewUtil.setDivider(recyclerView, R.color.transparent, ScreenTool.dip2px(8f), 0)
            recyclerView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = jobAdapter
            // Tapping the user's own job entry opens the share card for their resume instead of
            // the details page.
            jobAdapter.itemClickCallback = { data: FindJobListInfo ->
                if (data.user_id == UserDataModel.getInstance().uid) {
                    WorkRouterFacade.openShareMyResumeCard(baseActivity)
                } else {
                    FindJobDetailsFragment.startFromRecordRecommend(baseActivity, data.uuid)
                }
            }
        }
    }

    override fun onViewBound() {
        super.onViewBound()

        // Each record response stops both refresh spinners before the paging state is updated, so
        // a failed or empty page does not leave the list spinning.
        recordViewModel.recordLiveData.observe(this, Observer { response ->
            work_srl.finishRefresh()
            work_srl.finishLoadMore()
            loading = false

            // a full page of 15 means more records may follow
            hasMore = !response!!.list.isNullOrEmpty() && response.list!!.size >= 15

            // pageIndex is still 1 here on a refresh response, so the old rows are cleared before
            // the new ones are added.
            if (pageIndex == 1) {
                recordAdapter.data.clear()
                recordAdapter.notifyDataSetChanged()
            }

            if (hasMore) {
                pageIndex++
                work_srl.resetNoMoreData()
            } else {
                // Recommendations are fetched only while jobAdapter is empty; on later refreshes
                // the cached list is reattached as the footer without another request.
                if (jobAdapter.data.isNullOrEmpty()) {
                    loading = true
                    recommendViewModel.fetchRecommendList()
                } else {
                    recordAdapter.addFooterView(recommendRecyclerView)
                }
            }

            // Rows are appended after the footer decision, and a null list adds nothing.
            response.list?.apply { recordAdapter.addData(this) }
        })

        // Errors only stop the spinners; pageIndex and hasMore keep their previous values, so the
        // next load-more repeats the same page.
        recordViewModel.errors.observe(this, Observer { errors ->
            work_srl.finishRefresh()
            work_srl.finishLoadMore()
        })

        // Builds the header and footer of the recommended list from the current city, categories
        // and job title; the footer action opens the main screen and posts the city and joined
        // categories for the find-job tab.
        recommendViewModel.listLiveData.observe(this, Observer { bean ->
            loading = false
            val selected = ArrayList<String>()
            recommendViewModel.selectedCategories?.let { selected.addAll(it) }
            val recommendList = FindJobRecommendList(eventViewModel, baseActivity, bean, recommendViewModel.cityId, selected, recommendViewModel.jobTitle, false) {
                MainNavigator.openMainActivity(baseActivity)
                val workCategories = ListUtils2.listToString(recommendViewModel.selectedCategories)
                EventBus.getDefault().post(RefreshLocationAndWorkTypeEvent(recommendViewModel.cityId, workCategories, "find_job"))
            }
            recommendList.headTitle = "可能适合您的工人"
            recommendList.footHint = "查看更多>>"
            RecommendListBinder.addHeaderAndFooter(baseActivity, jobAdapter,
                recommendList, true)
            // The footer is attached only when the recommendation request returned rows, so an
            // empty result leaves the records list without a footer.
            if (!jobAdapter.data.isNullOrEmpty()) {
                recordAdapter.addFooterView(recommendRecyclerView)
            }
        })

        // Matching items are scanned on the main thread, where the list changes, and marked as
        // phone-read. Each matching index refreshes its row. The scan stops early once
        // the fragment is detached.
        eventViewModel.secondTextEvent.observe(this, Observer { id ->
            Observable.create(ObservableOnSubscribe<Int> { emitter ->
                jobAdapter.let { adapter ->
                    adapter.data.forEachIndexed { index, findJobListInfo ->
                        if (isDetached) {
                            emitter.onComplete()
                            return@ObservableOnSubscribe
                        }
                        // The event id is compared with each job's id, and every match is marked,
                        // so duplicate ids each get their row refreshed.
                        if (id == findJobListInfo.id) {
                            findJobListInfo.setReadPhone()
                            Log.i("viewedTelNumber", "integer = $index")
                            emitter.onNext(index)
                        }
                    }
                }
                emitter.onComplete()
            })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // shifted by one for the adapter's header
                    jobAdapter.notifyItemChanged(it + 1)
                }
        })
    }

    /**
     * The extras are read here, before the view exists, so the record key, city and categories are
     * set when onViewCreated triggers the first load.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        observeViewModelList(recordViewModel, recommendViewModel)
        activityIntent?.let {
            recordViewModel.recordKey = it.getStringExtra("KEY_DATA")
            recommendViewModel.cityId = it.getStringExtra("KEY_DATA_TWO")
            recommendViewModel.selectedCategories = it.getStringArrayListExtra("KEY_DATA_THREE")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.work_fragment_find_worker_record, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initListeners()
        // The first load is a refresh, which forces page 1.
        fetchRecords(true)
    }

    private fun fetchRecords(isRefresh: Boolean) {
        // Load-more keeps the current pageIndex, which the observer has already moved past the
        // last full page.
        if (isRefresh) pageIndex = 1
        loading = true
        recordViewModel.loadRecords(pageIndex)
    }

    private fun initListeners() {
        work_srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // When the last page was short, load-more stops at once and shows the no-more-data
                // state without a request.
                if (hasMore) fetchRecords(false)
                else refreshLayout.finishLoadMoreWithNoMoreData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The footer is removed first so the recommended list does not stay above the
                // fresh page-1 rows; it is added back once the last page is reached again.
                recordAdapter.removeAllFooterView()
                fetchRecords(true)
            }
        })
        recordAdapter.setOnItemChildClickListener { adapter, view, i ->
            val data = recordAdapter.getItem(i)!!
            when (view.id) {
                R.id.tvCheck ->
                {
                    // Without a resume uuid there is no details page to open, so only a toast is
                    // shown.
                    if (data.resume_uuid.isNullOrEmpty()) "该工人暂无找活名片".show5RadiusToast(baseActivity)
                    else FindJobDetailsFragment.startWithBooleanOne(baseActivity, data.resume_uuid)
                }
            }
        }
    }

    private fun initRecyclerView() {
        setTitle("谁看过我的招工")
        work_rv.layoutManager = LinearLayoutManager(requireActivity())
        work_rv.addItemDecoration(HorizontalDividerItemDecoration.Builder(requireActivity())
            .n(ScreenTool.dip2px(9f)).j(0).s())
        work_rv.adapter = recordAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The three extras map to recordKey, cityId and selectedCategories in onAttach, in that
         * order.
         */
        fun start(activity: Activity, data: String?, dataTwo: String?,  dataThree: ArrayList<String>?) {
            IntentBuilder.create()
                .putString("KEY_DATA", data)
                .putString("KEY_DATA_TWO", dataTwo)
                .putStringArrayList("KEY_DATA_THREE", dataThree)
                .startFragment(activity, FindWorkerRecordFragment::class.java)
        }
    }
}
