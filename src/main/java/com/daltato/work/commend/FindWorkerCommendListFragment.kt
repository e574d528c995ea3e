/*
 * Shows a list of nearby worker recommendations with ads inserted, driven by a view model whose
 * query comes from the launching intent's extras. onAttach reads those extras and starts
 * observation and EventBus registration. onViewBound sends each loaded list through the ad helper
 * into the adapter, and loadData or a refresh asks for data. Removal events delete rows by id, and
 * text events mark rows with a matching id as read. An empty result sets a flag that adds a footer
 * leading to the main screen, both at once and again on later downward scrolls.
 */
package com.daltato.work.commend

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.MenuItem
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
import com.base.viewmodel.UserBaseInfoViewModel
import com.base.widget.recyclerview.XRecyclerView
import com.daltato.common.CommonData
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.router.core.main.MainNavigator
import com.daltato.work.R
import com.daltato.work.ad.FindWorkerAdConfig
import com.daltato.work.event.InfoIdEvent
import com.daltato.work.findworker.adpter.FindWorkerListAdapter
import com.daltato.work.findworker.fragment.FindWorkerDetailsFragment
import com.daltato.work.findworker.viewmodel.FindWorkerRecommendViewModel
import com.daltato.work.helper2.AdLoader
import com.daltato.work.model.entity.FindWorkerInfo
import com.daltato.work.utils.pagecontrol.ControlPageLifecycle
import com.daltato.work.utils.pagecontrol.ManagedPage
import com.daltato.work.utils.pagecontrol.PageController
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FindWorkerCommendListFragment : BaseListFragment(), ManagedPage {

    /**
     * Set to nearby results before any query runs; area and category are filled in later by
     * onAttach.
     */
    private val recommendViewModel: FindWorkerRecommendViewModel = FindWorkerRecommendViewModel().apply {
        nearby = true
    }
    /**
     * Lazy, so the app config is read on first use; a null or empty configured ad order falls back
     * to AdLoader's rotated orders.
     */
    private val adHelper: FindWorkerAdConfig by lazy {
        val order = CommonData.sAppConfigDataEntity.findWorkListAdOrder
        FindWorkerAdConfig(if (order.isNullOrEmpty()) AdLoader.getRotatedOrders() else order)
    }

    private var keyBoolean = false
    /**
     * Read from the intent in onAttach; it decides both whether the header with the picker is
     * added and what startsNewStack returns.
     */
    private var handlePushOpen = false
    /**
     * Set when a loaded list is null or empty and cleared on refresh; while it is set, scrolling
     * down adds the view-all footer again.
     */
    private var emptyListShown = false

    /**
     * Built on first access, through createAdapter or an observer, so recyclerView and
     * baseActivity must already exist and onAttach must already have set handlePushOpen. Building
     * it also sets the load-more view and starts ad loading with offset 0 and the screen width.
     */
    private val listAdapter: FindWorkerListAdapter by lazy {

        recyclerView.setLoadMoreView(CommendLoadMoreView())
        FindWorkerListAdapter(this).apply {
            setOnViewClickListener(object : FindWorkerListAdapter.OnViewClickListener {
                override fun onViewClick(info: FindWorkerInfo) {
                    FindWorkerDetailsFragment.start(baseActivity, info.id)
                }
            })

            AdLoader.loadAds(baseActivity!!, adHelper, 0, ScreenTool.getScreenWidth())
            setAdInsertHelper(adHelper)

            if (handlePushOpen) {
                val headView = CommendHeadView(baseActivity!!)
                // Offers the worker types with these three ids; once an entry is chosen, the
                // dialog is dismissed and its name becomes the header label.
                headView.bindSelector(this@FindWorkerCommendListFragment, listOf("23", "27", "32"), Point(1, 1),
                        object : SingleSelectPickerDialogFragment.OnSelectContentListener<SelectTypeEntity> {
                            override fun onSelect(fragment: SingleSelectPickerDialogFragment, entity: SelectTypeEntity) {
                                fragment.dismissSafely()
                                headView.setTypeName(entity.name)
                            }
                        })
                addHeaderView(headView.getItemView())
            }


        }
    }

    private val userViewModel: UserBaseInfoViewModel by lazy { getApplicationViewModel(UserBaseInfoViewModel::class.java) }
    private val eventViewModel: EventViewModel by lazy { getApplicationViewModel(EventViewModel::class.java) }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: InfoIdEvent?) {
        // Looks up the row whose id equals the event's info id; nothing is removed when the lookup
        // returns -1.
        val list = listAdapter.data
        val position = ListFinder.indexOfField(list, { it.id }, event!!.infoId)
        if (position != -1) {
            listAdapter.remove(position)
        }

    }

    override fun onViewBound() {
        // Each delivered list ends the loading state, gets ads filled into it when the config
        // allows, and is handed to the adapter. A null or empty list also sets the empty flag and
        // adds the footer.
        recommendViewModel.listLiveData.observe(this, Observer { list ->
            setLoading(false)
            val appConfig = CommonData.sAppConfigDataEntity
            if (appConfig.isShowListAd && list != null) {
                adHelper.fill(list as MutableList<FindWorkerInfo>)
            }

            RecyclerViewUtil.setListData(recyclerView, listAdapter, list)
            if (list.isNullOrEmpty()) {
                emptyListShown = true
                addViewAllFooter()
            }
        })

        // Contact details are hidden while the integral is below 2, so 1 hides them and 2 shows
        // them; every row is redrawn because the flag applies to all of them.
        userViewModel.integralLiveData.observe(this, Observer<Int> { integral ->
            listAdapter.setHideContact(integral < 2)
            listAdapter.notifyDataSetChanged()
        })
    }

    override fun getActivity2(): BaseActivity {
        return baseActivity
    }

    /**
     * Returns the flag read from the KEY_HANDLE_PUSH_OPEN extra.
     */
    override fun startsNewStack(): Boolean {
        return handlePushOpen
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)

        // The extras become the recommendation query. KEY_DATA_TWO is split on commas into
        // areaIds, so "5,8" gives ["5", "8"], and a missing value leaves areaIds null.
        activityIntent?.apply {
            recommendViewModel.areaId = getStringExtra("KEY_DATA")
            val areaIds = getStringExtra("KEY_DATA_TWO")
            val split = areaIds?.split(",")
            recommendViewModel.areaIds = split
            recommendViewModel.category = getStringExtra("KEY_DATA_THREE")
            keyBoolean = getBooleanExtra("KEY_BOOLEAN", false)
            handlePushOpen = getBooleanExtra("KEY_HANDLE_PUSH_OPEN", false)
        }
        observeViewModelList(recommendViewModel, userViewModel)
        // Pairs with the unregister in onDestroy; OnEvent only receives removal events while the
        // fragment is registered.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        userViewModel.loadConsumedIntegral()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setTitle("附近适合您的工作")
        // Reports this page's lifecycle to the page controller.
        lifecycle.addObserver(ControlPageLifecycle(this))
        // When the current stack holds more than three pages, a menu item opens the main activity
        // with find_worker.
        PageController.instance.getCurrentStack()?.apply {
            if (size > 3) {
                addMenuItemText("回到首页", MenuItem.OnMenuItemClickListener {
                    MainNavigator.openMainActivity(baseActivity, "find_worker")
                    return@OnMenuItemClickListener false
                })
            }
        }

        // A refresh starts from a clean state: the empty flag, the rows, the view model's query
        // and the ad helper are all reset before the next load.
        recyclerView.setRefreshListener(object : XRecyclerView.OnRefreshListener2 {
            override fun onRefresh() {
                emptyListShown = false
                listAdapter.clearAndHideEmpty()
                recommendViewModel.resetQuery()
                adHelper.reset()
                loadData()


            }

        })
        recyclerView.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls add the footer again, and only after an empty result.
                if (dy > 0 && emptyListShown) {
                    addViewAllFooter()
                }
            }
        })

        RecyclerViewUtil.addDivider(recyclerView.recyclerView, R.color.transparent, ScreenTool.dip2px(6f), 0)
        observeEvents()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return listAdapter
    }

    override fun loadData() {
        // Loading stays on until the list observer in onViewBound receives a result.
        setLoading(true)
        recommendViewModel.loadRecommend()
    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun createItemClickListener(): XRecyclerView.OnItemClickListener2? {
        return null
    }

    /**
     * 收到信息 id 后，将列表中对应条目标记为已读并刷新
     */
    private fun observeEvents() {
        // The scan runs on the main thread, where the list changes, and emits the index of every
        // item with the id, duplicates included. Only the emitted rows are redrawn. A detached
        // fragment stops the scan early.
        eventViewModel.textEvent
                .observeEvent(this, Observer <String>{
                    infoId ->
                    Observable.create(ObservableOnSubscribe<Int> { emitter ->
                        val list = listAdapter.data
                        var index = 0
                        for (info in list) {
                            if (isDetached) {
                                emitter.onComplete()
                                return@ObservableOnSubscribe
                            }

                            // Each matching row is updated: a row with no history gets a new
                            // History object, and otherwise its existing history is marked read.
                            if (infoId == info.id) {
                                if (info.history == null) {
                                    info.history = FindWorkerInfo.History(1)
                                } else {
                                    info.history.setIsRead()

                                }
                                emitter.onNext(index)
                            }
                            index++

                        }
                        emitter.onComplete()
                    })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe { position ->
                                listAdapter.notifyItemChanged(position)
                                return@subscribe
                            }
                })
    }


    companion object {
        /**
         * Passes the query as extras that onAttach reads back; a null showEmptyHint is stored as
         * false.
         */
        fun start(activity: Activity, areaId: String?, areaIds: String?, category: String?, showEmptyHint: Boolean?) {

            IntentBuilder.newBuilder()
                    .putString("KEY_DATA", areaId)
                    .putString("KEY_DATA_TWO", areaIds)
                    .putString("KEY_DATA_THREE", category)
                    .putBoolean("KEY_BOOLEAN", showEmptyHint == true)
                    .launch(activity, FindWorkerCommendListFragment::class.java)
        }
    }


    /**
     * Gives CommendLoadMoreView the recycler view, the adapter, the hint text and a click action
     * that opens the main activity with find_worker.
     */
    private fun addViewAllFooter() {
        CommendLoadMoreView.setHintAndClick(recyclerView.recyclerView, listAdapter, "查看更多招工信息") { MainNavigator.openMainActivity(baseActivity, "find_worker") }
    }
}
