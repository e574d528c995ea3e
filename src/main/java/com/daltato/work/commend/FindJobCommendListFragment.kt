/*
 * Shows a paged list of recommended job-seeker entries driven by FindJobRecommendViewModel.
 * onAttach copies intent extras into the view model. onViewCreated waits for one location result,
 * which may set the sort field, before the first loadData. Each page posted to listLiveData may
 * get ads inserted and is then handed to the adapter. A null or empty page ends paging and shows a
 * footer that opens the main screen, while EventBus removals and phone-read events from an
 * application-wide view model edit rows already on screen.
 */
package com.daltato.work.commend

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.base.base.BaseActivity
import com.base.base.BaseListFragment
import com.base.base.adpter.BaseQuickAdapter
import com.base.dialogfragment.singleselect.SingleSelectPickerDialogFragment
import com.base.model.entity.SelectTypeEntity
import com.base.util.IntentBuilder
import com.base.util.ListFinder
import com.base.util.RecyclerViewUtil
import com.base.util.system.ScreenTool
import com.base.widget.recyclerview.XRecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.common.CommonData
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.router.core.main.MainNavigator
import com.daltato.work.R
import com.daltato.work.ad.AdHelper
import com.daltato.work.helper2.AdLoader
import com.daltato.work.event.RemoveFindJobEvent
import com.daltato.work.findjob.watch.FindJobDetailsFragment
import com.daltato.work.findjob.watch.adapter.FindJobAdapter
import com.daltato.work.findjob.watch.viewmodel.FindJobRecommendViewModel
import com.daltato.work.findworker.viewmodel.LocationLiveData
import com.daltato.work.utils.pagecontrol.ControlPageLifecycle
import com.daltato.work.utils.pagecontrol.ManagedPage
import com.daltato.work.utils.pagecontrol.PageController
import com.daltato.worknew.findjob.entity.FindJobListInfo
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 找活信息 推荐列表
 */
class FindJobCommendListFragment : BaseListFragment(), ManagedPage {
    /**
     * Becomes true once a page arrives null or empty and is cleared only by pull-to-refresh; while
     * it is true, every downward scroll adds the "view more" footer again.
     */
    private var hasNoMoreData = false
    /**
     * Read from the intent in onAttach. It controls both startsNewStack and whether the adapter
     * gets a header, so it must be set before the adapter is first built.
     */
    private var handlePushOpen = false
    /**
     * The flag is set at construction, before registerViewModel runs in onAttach.
     */
    private val recommendViewModel = FindJobRecommendViewModel().apply {
        useAlternateList = true;
    }
    /**
     * Taken from the KEY_BOOLEAN extra, which Launcher.launch fills from showEmptyHint, with null
     * becoming false.
     */
    private var booleanFlag = false;
    override fun getActivity2(): BaseActivity {
        return baseActivity
    }

    /** 是否开启新页面栈 */
    override fun startsNewStack(): Boolean {
        return handlePushOpen
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no intent, the view model keeps its defaults and both flags stay false.
        activityIntent?.also {
            recommendViewModel.cityId = it.getStringExtra("KEY_DATA")
            recommendViewModel.selectedCategories = it.getStringArrayListExtra("KEY_DATA_TWO")
            recommendViewModel.jobTitle = it.getStringExtra("KEY_DATA_THREE")
            booleanFlag = it.getBooleanExtra("KEY_BOOLEAN",false)
            handlePushOpen = it.getBooleanExtra("KEY_HANDLE_PUSH_OPEN", false)

        }
        // Registration happens after the extras are copied, so the view model already holds the
        // city, categories and title.
        registerViewModel(recommendViewModel)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onAttach.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Delivered on the main thread, so the adapter data is changed on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: RemoveFindJobEvent) {
        val find =
            ListFinder.indexOfField(findJobAdapter.data, { info -> info.uuid }, event.getUuid())
        // Only the first row whose uuid matches is removed; -1 means the entry is not listed and
        // nothing changes.
        if (find != -1) {
            findJobAdapter.remove(find)
        }
    }

    override fun observeViewModels() {
        recommendViewModel.listLiveData.observe(this, Observer {
            setLoading(false)
            // Ads are inserted into the page only when the config flag is on and the page is
            // non-null, before the list reaches the adapter.
            if (CommonData.sAppConfigDataEntity.isShowListAd && it != null) {
                adHelper.fill(it as MutableList<FindJobListInfo>)
            }
            RecyclerViewUtil.setData(recyclerView, findJobAdapter, it)

            // A null or empty page is taken as the end of the data.
            if (it.isNullOrEmpty()) {
                hasNoMoreData = true
                addViewMoreFooter()
            }
        })
    }

    /**
     * Pull-to-refresh through the base class is off and so is auto-loading; the first load is
     * started by the location observer in onViewCreated.
     */
    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun isAutoLoad(): Boolean {
        return false
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return findJobAdapter
    }

    override fun loadData() {
        setLoading(true)
        // The base class page index is copied into the view model before each fetch.
        recommendViewModel.pageIndex = pageIndex
        recommendViewModel.fetchRecommendList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("附近适合您的工人")
        lifecycle.addObserver(ControlPageLifecycle(this))
        val current = PageController.instance.getCurrentStack()
        // A stack of 4 pages shows the "back to home" item; 3 or fewer, or no stack, does not.
        if (current?.size ?: 0 > 3) {
            addMenuItemText("回到首页") {
                MainNavigator.openMainActivity(baseActivity, "find_worker")
                false
            }
        }
        //获取当前位置信息
        val locationLiveData = LocationLiveData.create()
        // loadData runs once whether or not a location arrives; the sort field is set only on
        // success, as "latitude,longitude". The observer is then removed, so later location
        // updates cause no extra loads.
        locationLiveData.observe(this, Observer { result ->
            if (result != null && result.isSuccess()) {
                val data = result.data
                recommendViewModel.sortField = "${data.latitude},${data.longitude}"
            }
            loadData()
            locationLiveData.removeObservers(this@FindJobCommendListFragment)
        })
        recyclerView.setRefreshListener(object : XRecyclerView.OnRefreshListener2 {
            override fun onRefresh() {
                // Adapter rows, the end flag, view model paging and the ad helper are all reset
                // together, so ad placement starts again from the first page.
                findJobAdapter.clearAndHideEmpty()
                hasNoMoreData = false
                recommendViewModel.resetPaging()
                adHelper.reset()
                loadData()
            }
        })

        recyclerView.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls (dy > 0) are checked.
                if (dy > 0) {
                    if (hasNoMoreData) {
                        addViewMoreFooter()
                    }
                }
            }
        })
        // Adds a transparent 8dp gap between rows.
        RecyclerViewUtil.addDivider(
            recyclerView.recyclerView,
            R.color.transparent,
            ScreenTool.dip2px(8f),
            0
        )
        observeReadPhone()
    }

    /**
     * 监听查看电话
     */
    private fun observeReadPhone() {
        // The event value is compared with each row's id.
        eventViewModel.secondTextEvent.observe(this, Observer {
            // The scan runs on the main thread, where the list changes, and stops early if the
            // fragment is detached. Each matching row is marked as phone-read, and its index gets a
            // single-item refresh.
            Observable.create<Int> { emitter: ObservableEmitter<Int> ->
                for ((i, info) in findJobAdapter.data.withIndex()) {
                    if (isDetached) {
                        emitter.onComplete()
                        return@create
                    }
                    if (it == info.id) {
                        info.setReadPhone()
                        emitter.onNext(i)
                    }
                }
                emitter.onComplete()
            }.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    findJobAdapter.notifyItemChanged(it)
                }

        })
    }

    /**
     * Lazily fetched; first used by observeReadPhone during onViewCreated.
     */
    private val eventViewModel by lazy {
        getApplicationViewModel(EventViewModel::class.java)
    }
/**
 * Creating this adapter also loads ads, sets the load-more view on recyclerView and, when
 * handlePushOpen is true, adds the header. The first access must therefore come after onAttach has
 * read the intent and after recyclerView exists, or the header is silently left out.
 */
private val  findJobAdapter :FindJobAdapter  by lazy {
    val adapter = FindJobAdapter(this)
    adapter.adHelper = adHelper
    // Ads are requested into the same AdHelper that observeViewModels uses to fill pages.
    AdLoader.loadAds(baseActivity, adapter.adHelper, 1, ScreenTool.getScreenWidth())
    recyclerView.setLoadMoreView(CommendLoadMoreView())
    if (handlePushOpen) {
        val headView = CommendHeadView(baseActivity)
        headView.bindSelector(this, listOf("23", "27", "32"), Point(1, 1), object : SingleSelectPickerDialogFragment.OnSelectContentListener<SelectTypeEntity> {
            override fun onSelect(fragment: SingleSelectPickerDialogFragment, entity: SelectTypeEntity) {
                // The picker is closed and the chosen entry's name is shown in the header.
                fragment.dismissSafely()
                headView.setTypeName(entity.name)
            }
        })
        adapter.addHeaderView(headView.getItemView());
    }
    adapter
}



    override fun createItemClickListener(): XRecyclerView.OnItemClickListener2 {
        return object : XRecyclerView.OnItemClickListener2 {
            override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<Any?, BaseViewHolder>, view: View, i: Int) {
                // A null item leaves the click ignored; otherwise the details page opens for that
                // uuid.
                val info = findJobAdapter.getItem(i)
                info?.also {
                    FindJobDetailsFragment.startWithFlags(baseActivity, it.uuid, true)
                }
            }
        }
    }

    private fun addViewMoreFooter() {
        // The footer shows the hint text, and tapping it opens the main activity on "find_job".
        CommendLoadMoreView.setHintAndClick(
            recyclerView.recyclerView,
            findJobAdapter,
            "查看更多找活信息",
            View.OnClickListener { MainNavigator.openMainActivity(baseActivity, "find_job") })
    }

    private val adHelper: AdHelper by lazy {
        // The configured order is used unless it is null or empty, in which case
        // AdLoader.getRotatedOrders supplies one.
        val order = CommonData.sAppConfigDataEntity.findJobListAdOrder
        AdHelper(if (order.isNullOrEmpty()) AdLoader.getRotatedOrders() else order)
    }


    companion object Launcher {
        /**
         * No push-open extra is put here, so pages started this way have handlePushOpen false, get
         * no header and do not start a new stack.
         */
        fun launch(activity: Activity, cityId: String?, categories: ArrayList<String>?, jobTitle: String?, showEmptyHint: Boolean?) {
            IntentBuilder.create()
                .putString("KEY_DATA", cityId)
                .putStringArrayList("KEY_DATA_TWO", categories)
                .putString("KEY_DATA_THREE", jobTitle)
                .putBoolean("KEY_BOOLEAN",showEmptyHint ?: false)
                .start(activity, FindJobCommendListFragment::class.java)
        }
    }
}
