/*
 * Shows a paged list of users who viewed the current user's job-seeking post. When that post has
 * no views, it also shows an empty-state prompt and a list of recommended workers. Loading is
 * driven through FindJobViewModel: loadData requests a page, and the zhViewData observer adds the
 * rows, advances pageIndex and decides whether header or footer views are needed. Pull-to-refresh,
 * the RxBus refresh event and the first view creation all reset to page 1, after removing headers
 * and footers so they are not added twice. EventBus, RxBus and EventViewModel events feed the
 * sharing prompt, list reloads and read markers on recommended workers.
 */
package com.daltato.work.findjob.records

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.base.BaseAppFragment
import com.base.event.RefreshFindJobEvent
import com.base.model.entity.RestErrorInfo
import com.base.util.RecyclerViewUtil
import com.base.util.system.ScreenTool
import com.base.viewmodel.UserBaseInfoViewModel
import com.luck.picture.lib.rxbus2.RxBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.daltato.common.event.RefreshLocationAndWorkTypeEvent
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.router.core.main.MainNavigator
import com.daltato.work.R
import com.daltato.work.event.FindJobRecordSetTopEvent
import com.daltato.work.findjob.ShareResumeActivity
import com.daltato.work.findjob.editinfo.viewmodel.FindJobViewModel
import com.daltato.work.findworker.adpter.FindWorkerListAdapter
import com.daltato.work.findworker.fragment.FindWorkerDetailsFragment
import com.daltato.work.model.entity.FindWorkerInfo
import com.daltato.work.model.entity.FindWorkerRecommendEntity
import com.daltato.work.model.entity.ZhViewListEntity
import com.daltato.work.settop.InfoSetTopFragment
import com.daltato.work.settop.findjob.FindJobInfoModifySetTopFragment
import app.route.FragmentRouter
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/work/FindJobFragment")
class FindJobFragment : BaseAppFragment() {

    /**
     * Set by the set-top event and consumed in the next onResume.
     */
    private var shouldShareResume = false
    private var topState = 0

    private var hasRecommend = false

    private val eventViewModel by lazy { getApplicationViewModel(EventViewModel::class.java) }
    val findJobAdapter = FindJobRecordAdapter()

    override fun onViewBound() {
        // Besides paging, each page response also refreshes the search keyword, city and status
        // flags that later button clicks read.
        findJobViewModel.zhViewData.observe(this, Observer<ZhViewListEntity> { entity ->
            findJobViewModel.initLoad = false
            val zhInfo = entity.zh_info
            val city = zhInfo.city
            if (city != null) {
                // Fall back to the province when no concrete city is set
                findJobViewModel.keyword = if (city.isNotEmpty() && city != "0") city else zhInfo.province ?: ""
            }
            // The city field is filled from classify_id, not from the city name.
            findJobViewModel.city = zhInfo.classify_id ?: ""
            // Any missing status flag defaults to "1", which the empty-view button logic treats as
            // its own case.
            isEnd = zhInfo.is_end ?: "1"
            isTop = zhInfo.is_top ?: "1"
            checkStatus = zhInfo.check ?: "1"
            topState = zhInfo.has_top
            requireView().findViewById<SmartRefreshLayout>(R.id.work_srl).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.work_srl).finishLoadMore()
            setLoading(false)
            val list = entity.list
            // A full page is 15 items. For example, 15 rows move pageIndex from 1 to 2 and allow
            // load-more, while 7 rows end paging.
            hasMoreData = !list.isNullOrEmpty() && list.size >= 15
            // Page 1 replaces the rows. Later pages are appended by the addData call at the end of
            // this observer.
            if (pageIndex == 1) {
                findJobAdapter.clearData()
            }
            if (hasMoreData) {
                pageIndex++
                requireView().findViewById<SmartRefreshLayout>(R.id.work_srl).resetNoMoreData()
            } else {
                // The empty prompt is added only when this page is empty and no rows were loaded
                // before.
                if (entity.list.isNullOrEmpty() && findJobAdapter.data.size == 0) {
                    findJobAdapter.addHeaderView(emptyView)
                }
                // Recommendations are fetched only while recommendView is still null. After that,
                // the existing view is reattached as a footer, because refresh removes all
                // footers.
                if (recommendView != null) {
                    if (hasRecommend) {
                        findJobAdapter.addFooterView(recommendView)
                    }
                } else {
                    setLoading(true)
                    findJobViewModel.loadRecommendList()
                }
            }
            entity.list?.let { findJobAdapter.addData(it) }
        })
        // On error, only the refresh and load-more indicators are stopped.
        findJobViewModel.errors.observe(this, Observer<RestErrorInfo> {
            requireView().findViewById<SmartRefreshLayout>(R.id.work_srl).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.work_srl).finishLoadMore()
        })
        findJobViewModel.recommendData.observe(this, Observer<FindWorkerRecommendEntity> { entity ->
            setLoading(false)
            // hasRecommend keeps its old value when the list is null.
            entity.list?.let { hasRecommend = it.size != 0 }
            showRecommendView(entity)
            if (hasRecommend) {
                findJobAdapter.addFooterView(recommendView)
            }
        })
        // Contacts in the recommended list are hidden while the integral level is below 2, for
        // example for a level of 1.
        userBaseInfoViewModel.integralLiveData.observe(this, Observer<Int> { level ->
            recommendAdapter.setHideContact(level < 2)
            recommendAdapter.notifyDataSetChanged()
        })
    }

    /**
     * A refresh restarts at page 1, while load-more reuses pageIndex, which the data observer
     * already advanced.
     */
    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            pageIndex = 1
        }
        setLoading(true)
        findJobViewModel.loadZhViewList(pageIndex)
    }

    private fun observeEventViewModel() {
        // Marks every recommended worker whose id matches as read, on the main thread, where the
        // list changes. The changed positions are then redrawn, and the scan stops early if the
        // fragment is detached.
        eventViewModel.textEvent.observe(this, Observer<String> { infoId: String? ->
            Observable.create(ObservableOnSubscribe<Int> { emitter ->
                var position = 0
                // The position counts rows of recommendAdapter, so emitted values can be passed
                // straight to notifyItemChanged.
                for (worker in recommendAdapter.data) {
                    if (isDetached) {
                        emitter.onComplete()
                        return@ObservableOnSubscribe
                    }
                    if (infoId == worker.id) {
                        // A worker with no history gets a new History(1). Otherwise, its existing
                        // history is marked as read.
                        if (worker.history == null) {
                            worker.history = FindWorkerInfo.History(1)
                        } else {
                            worker.history.setIsRead()
                        }
                        emitter.onNext(position)
                    }
                    position++
                }
                emitter.onComplete()
            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<Int> { position ->
                recommendAdapter.notifyItemChanged(position)
            })
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.work_fragment_find_worker_record, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onViewCreated, so the subscription lasts until the fragment
        // itself is destroyed, not just its view.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only raises a flag. The share screen is opened from onResume, once the fragment is in front
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FindJobRecordSetTopEvent) {
        shouldShareResume = true
    }

    override fun onResume() {
        super.onResume()
        if (shouldShareResume) {
            shouldShareResume = false
            ShareResumeActivity.start(requireActivity(), type = 1)
        }
        // Reloads the integral on every resume, which updates contact visibility through the
        // integralLiveData observer.
        userBaseInfoViewModel.loadConsumedIntegral()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The check avoids registering twice when the view is created again while the fragment
        // instance is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        observeViewModelList(findJobViewModel, userBaseInfoViewModel)
        setTitle("谁看过我的找活")
        requireView().findViewById<SmartRefreshLayout>(R.id.work_srl).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // hasMoreData comes from the last page's size, so load-more stops after the first
                // page with fewer than 15 rows.
                if (hasMoreData) {
                    loadData(false)
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Headers and footers are cleared first, since the data observer may add the empty
                // view and recommendation footer again.
                findJobAdapter.removeAllFooterView()
                findJobAdapter.removeAllHeaderView()
                loadData(true)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.work_rv).layoutManager = LinearLayoutManager(requireActivity())
        // Adds a 9dp gap of color 0 between rows, including after the last row.
        requireView().findViewById<RecyclerView>(R.id.work_rv).addItemDecoration(HorizontalDividerItemDecoration.Builder(requireActivity()).size(ScreenTool.dip2px(9f)).color(0).showLastDivider().build())
        requireView().findViewById<RecyclerView>(R.id.work_rv).adapter = findJobAdapter
        // Child clicks come from the button the row adapter registers, and open the viewer's list
        // with the current keyword and city.
        findJobAdapter.setOnItemChildClickListener { adapter, _, position ->
            val itemData = adapter.getItem(position) as ZhViewListEntity.ItemData
            FindWorkerListOfBossFragment.start(baseActivity, itemData.user_id, itemData.user_name, findJobViewModel.keyword.toString(), findJobViewModel.city.toString())
        }
        loadData(true)
        // A RefreshFindJobEvent triggers the same reset as pull-to-refresh. The subscription is
        // kept in disposables.
        disposables.add(RxBus.getDefault().toObservable(RefreshFindJobEvent::class.java).subscribe(Consumer { _: RefreshFindJobEvent? ->
            findJobAdapter.removeAllFooterView()
            findJobAdapter.removeAllHeaderView()
            loadData(true)
        }))
        observeEventViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The view model is a plain instance owned by this fragment, and the observers in onViewBound
     * subscribe to its LiveData.
     */
    val findJobViewModel = FindJobViewModel()
    private var hasMoreData = false


    /**
     * Status flags are copied from each page response and read by the empty-view button to choose
     * a destination.
     */
    private var isEnd = "1"

    private var isTop = "1"
    private var checkStatus = "1"



    /**
     * 显示推荐视图
     */
    private fun showRecommendView(it: FindWorkerRecommendEntity) {
        // Each call inflates a new view and replaces recommendView. The shared recommendAdapter is
        // reused, and addData appends to whatever it already holds.
        val view = LayoutInflater.from(baseActivity).inflate(R.layout.work_include_find_job_records_recommend, null)
        recommendView = view
        val recommendRecyclerView = view.findViewById<RecyclerView>(R.id.rvContent)
        recommendRecyclerView.layoutManager = LinearLayoutManager(baseActivity)
        RecyclerViewUtil.setDivider(recommendRecyclerView, R.color.bgColor_alertview_alert, ScreenTool.dip2px(11f), 0)
        recommendRecyclerView.adapter = recommendAdapter
        it.list?.let { list -> recommendAdapter.addData(list) }
        // "Look more" opens the main screen and posts the current keyword and city, tagged as
        // "find_worker".
        view.findViewById<LinearLayout>(R.id.ll_look_more).setOnClickListener { _: View? ->
            MainNavigator.openMainActivity(baseActivity)
            EventBus.getDefault().post(RefreshLocationAndWorkTypeEvent(findJobViewModel.keyword, findJobViewModel.city, "find_worker"))
        }
        recommendAdapter.setOnViewClickListener(object : FindWorkerListAdapter.OnViewClickListener {
            override fun onViewClick(info: FindWorkerInfo?) {
                FindWorkerDetailsFragment.startFromRecordRecommend(baseActivity, info!!.id)
            }
        })
    }

    /**
     * Stays null until the first recommendation response, which is what keeps the recommendation
     * request to a single fetch.
     */
    private var recommendView: View? = null

    /**
     * The next page to request. It starts at 1 and is advanced by the data observer only when a
     * full page arrives.
     */
    private var pageIndex = 1

    private val recommendAdapter by lazy { FindWorkerListAdapter(this) }

    /**
     * Inflated once and reused as the header each time the list comes back empty.
     */
    private val emptyView by lazy {
        val view = LayoutInflater.from(baseActivity).inflate(R.layout.work_include_find_job_records_recommend_empty, null)
        view.findViewById<TextView>(R.id.imgBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Checked in order: check not "2" or is_end not "1" opens the home screen.
                // Otherwise is_top "1" or has_top 1 opens the modify screen. For example, check
                // "2", is_end "1", is_top "0" and has_top 0 reaches InfoSetTopFragment.
                if ("2" != checkStatus) {
                    FragmentRouter.openFragment(baseActivity, "/work/MyFindJobHomeFragment")
                } else if ("1" != isEnd) {
                    FragmentRouter.openFragment(baseActivity, "/work/MyFindJobHomeFragment")
                } else if ("1" == isTop) {
                    FindJobInfoModifySetTopFragment.launch(baseActivity)
                } else if (topState == 1) {
                    FindJobInfoModifySetTopFragment.launch(baseActivity)
                } else {
                    InfoSetTopFragment.launch(baseActivity)
                }
            }
        })
        view
    }

    /**
     * Shared at application scope, so the integral level it loads can be read beyond this
     * fragment.
     */
    private val userBaseInfoViewModel by lazy { getApplicationViewModel(UserBaseInfoViewModel::class.java) }
}
