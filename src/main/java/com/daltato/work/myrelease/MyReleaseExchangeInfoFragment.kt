/*
 * Shows one release-type tab of the user's second-hand exchange posts as a paged list, loaded
 * through MyReleaseExchangeViewModel on the first visible lazy load. Button taps inside a row call
 * offShelf or onShelf on the view model, and its LiveData results either remove the row or change
 * its flags. They then post ListTypeEvent over EventBus so that any list of a matching type
 * reloads. Edits saved in ReleaseSecondExchangeFragment return as ModifySecondHandItemEvent over
 * RxBus and are applied to the row stored in selectedPosition.
 */
package com.daltato.work.myrelease

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.base.base.BaseListFragment
import com.base.base.adpter.BaseQuickAdapter
import com.base.util.ListUtils2
import com.base.util.RecyclerViewUtil
import com.base.util.helpers.ToastUtils2
import com.base.widget.recyclerview.XRecyclerView
import com.luck.picture.lib.rxbus2.RxBus
import com.daltato.work.R
import com.daltato.work.event.ModifySecondHandItemEvent
import com.daltato.work.findworker.adpter.MyReleaseSecondHandAdapter
import com.daltato.work.model.entity.FleaMarketIssuesEntity
import com.daltato.work.myrelease.viewmodel.MyReleaseExchangeViewModel
import com.daltato.work.second.ReleaseSecondExchangeFragment
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyReleaseExchangeInfoFragment : BaseListFragment() {
    private var viewCache: HashMap<*, *>? = null
    /**
     * Created in createAdapter, so it stays null until the base class asks for an adapter; every
     * later use of getAdapter() depends on that having happened.
     */
    private var secondHandAdapter: MyReleaseSecondHandAdapter? = null
    val viewModel = MyReleaseExchangeViewModel()
    /**
     * Index of the row whose modify button opened the editor; -1 means no edit is pending.
     */
    var selectedPosition:Int = -1

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (arguments != null) {
            val bundle = arguments!!
            // The type string drives both which rows this tab loads and which ListTypeEvent and
            // ModifySecondHandItemEvent instances it reacts to.
            viewModel.releaseType = bundle.getString("KEY_TYPE")
        }
        registerViewModel(viewModel)
        // Registered in onAttach and unregistered only in onDestroy, so events can arrive while no
        // view exists.
        EventBus.getDefault().register(this)
    }

    // Notifies the lists of the other release types to reload
    private fun postOtherTypeEvents() {
        val list = ListUtils2.newArrayList(
            MyReleaseFindWorkerInfoFragment.typeAll,
            MyReleaseFindWorkerInfoFragment.typeBeing,
            MyReleaseFindWorkerInfoFragment.typeChecking,
            MyReleaseFindWorkerInfoFragment.typeFail,
            MyReleaseFindWorkerInfoFragment.typeEnd
        )
        // Removes the first match only, so a tab of type typeBeing posts four events: typeAll,
        // typeChecking, typeFail and typeEnd.
        list.remove(viewModel.releaseType)

        for (i in 0 until list.size) {
            EventBus.getDefault().post(ListTypeEvent(list[i]))
        }
    }
    class ListTypeEvent(val listType:String)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event:ListTypeEvent){
        /**
         * An event that arrives while a load is running is dropped, not queued; only a tab whose
         * type equals the event's type reloads from the first page.
         */
        if(!viewModel.loading && viewModel.releaseType.equals(event.listType)){
            resetPageIndex()
            // Assumes createAdapter has already run.
            secondHandAdapter!!.clearAndHideEmpty()
            loadData()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.xrecyclerview_no_padding_no_white, container, false)
    }

    override fun onVisibleLazyLoad() {
        // isLoaded ensures the lazy load fires only on the first time the tab becomes visible.
        if (!isLoaded) {
            loadData()
            isLoaded = true
        }
    }


    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Auto loading is off because onVisibleLazyLoad starts the first load.
     */
    override fun isAutoLoad(): Boolean {
        return false
    }

    override fun onViewBound() {
        viewModel.issueLiveData.observe(this, object : Observer<FleaMarketIssuesEntity> {
            override fun onChanged(myIssueListEntity: FleaMarketIssuesEntity?) {
                // Ends the loading state that loadData or a row action turned on before the page's
                // lists reach the adapter.
                setLoading(false)
                RecyclerViewUtil.setListData(
                    recyclerView,
                    getAdapter()!!,
                    myIssueListEntity!!.lists
                )
            }
        })
        viewModel.offShelfResult.observe(this, object : Observer<Int> {
            override fun onChanged(position: Int?) {
                ToastUtils2(baseActivity).showMessage("修改成功")
                setLoading(false)
                // On a type-specific tab the changed post no longer belongs in the list, so its
                // row is removed; the all tab keeps the row and changes its flags instead.
                if (viewModel.releaseType != MyReleaseFindWorkerInfoFragment.typeAll) {
                    val adapter = getAdapter()
                    if (adapter != null) {
                        adapter.remove(position!!)
                    }
                } else {
                    val adapter = getAdapter()!!
                    // An item with isEnd set gets is_end "1" and is_check "1"; any other item gets
                    // is_end "2".
                    if (adapter.getData()[position!!].isEnd) {
                        getAdapter()!!.getData()[position].is_end = "1"
                        getAdapter()!!.getData()[position].is_check = "1"

                    } else {
                        getAdapter()!!.getData()[position].is_end = "2"

                    }
                }
                //如果adapter空了就显示空视图
                if (getAdapter()!!.getData().size == 0) {
                    getAdapter()!!.showEmptyIfNeeded()
                }
                getAdapter()!!.notifyItemChanged(position!!)
                // The change affects the other type lists, so they are told to reload.
                postOtherTypeEvents()

            }

        })
        //刷新结果
        viewModel.onShelfResult.observe(this, object : Observer<Int> {
            override fun onChanged(position: Int?) {
                ToastUtils2(baseActivity).showMessage("刷新成功")
                setLoading(false)
                // Refresh only redraws the row and sends no ListTypeEvent, unlike the off-shelf
                // path.
                getAdapter()!!.notifyItemChanged(position!!)

            }

        })
    }

    fun getAdapter(): MyReleaseSecondHandAdapter? {
        return secondHandAdapter
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subscription goes into disposables, the container the base class provides for it.
        disposables.add(RxBus.getDefault().toObservable(ModifySecondHandItemEvent::class.java)
            .subscribe(object : Consumer<ModifySecondHandItemEvent> {
                override fun accept(it: ModifySecondHandItemEvent?) {
                    // Only edits made from this tab's type are applied, but selectedPosition is
                    // reset below for every event, including events for other types.
                    if(it!!.fromType.equals(viewModel.releaseType)) {
                        if(selectedPosition!=-1) {
                            // On the end tab the edited row is removed and the empty view is shown
                            // if no rows remain.
                            if (viewModel.releaseType == MyReleaseFindWorkerInfoFragment.typeEnd) {
                                val adapter = getAdapter()
                                if(adapter!=null){
                                    adapter.remove(selectedPosition)
                                }
                                val adapter1 = getAdapter()
                                if(adapter1!=null){
                                    val datas = adapter1.getData()
                                    if(datas!=null && datas.size==0){
                                        //显示空视图
                                        val adapter2 = getAdapter()
                                        if(adapter2!=null) {
                                            adapter2.showEmptyIfNeeded()
                                        }
                                    }
                                }
                            } else {
                                // Other tabs keep the row, set is_end and is_check to "1", and
                                // copy the event's title and content into title and detail.
                                val adapter = getAdapter()
                                if(adapter!=null){
                                    val datas = adapter.getData()
                                    if(datas!=null){
                                        val item = datas[selectedPosition]
                                        if(item!=null){
                                            item.is_end = "1"
                                        }
                                    }
                                }
                                val adapter1 = getAdapter()
                                if(adapter1!=null){
                                    val datas = adapter1.getData()
                                    if(datas!=null){
                                        val item = datas[selectedPosition]
                                        if(item!=null){
                                            item.is_check = "1"
                                        }
                                    }
                                }
                                val adapter2 = getAdapter()
                                if(adapter2!=null){
                                    val datas = adapter2.getData()
                                    if(datas!=null){
                                        val item = datas[selectedPosition]
                                        if(item!=null){
                                            item.title = it.title
                                        }
                                    }
                                }
                                val adapter3 = getAdapter()
                                if(adapter3!=null){
                                    val datas = adapter3.getData()
                                    if(datas!=null){
                                        val item = datas[selectedPosition]
                                        if(item!=null){
                                            item.detail = it.content
                                        }
                                    }
                                }

                            }
                            getAdapter()!!.notifyItemChanged(selectedPosition)
                            // Other type lists reload because the edit may move the post between
                            // them.
                            postOtherTypeEvents()
                        }
                    }
                    selectedPosition = -1
                }
            }))
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        secondHandAdapter = MyReleaseSecondHandAdapter()
        secondHandAdapter!!.setOnItemChildClickListener(com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tvModify) {
                // The first tap opens the editor and closes the gate. A tap while the gate is
                // closed only schedules it to reopen after 600 ms, so a third tap is needed to
                // open the editor again.
                if(canModify){
                    selectedPosition = position
                    canModify = false
                    ReleaseSecondExchangeFragment.start(
                        baseActivity,
                        (getAdapter()!!.getItem(position) as FleaMarketIssuesEntity.Item).id,
                        viewModel.releaseType
                    )
                }else{
                    unlockHandler.sendEmptyMessageDelayed(0,600)
                }
            } else if (view.id == R.id.tvStopTop) {
                // Stop always goes through offShelf with END_KEY. The item id and key are set on
                // the shared view model right before the call.
                val item = getAdapter()!!.getItem(position) as FleaMarketIssuesEntity.Item
                viewModel.keyword = item.id
                viewModel.areaId = MyReleaseExchangeViewModel.END_KEY
                setLoading(true)
                viewModel.offShelf(position, item.is_end)
            } else if (view.id == R.id.tvRefreshTop) {
                val item = getAdapter()!!.getItem(position) as FleaMarketIssuesEntity.Item
                // Refresh on an ended item also goes through offShelf with END_KEY; otherwise it
                // calls onShelf with TIME_KEY.
                if (item.isEnd) {
                    viewModel.keyword = item.id
                    viewModel.areaId = MyReleaseExchangeViewModel.END_KEY
                    setLoading(true)
                    viewModel.offShelf(position, item.is_end)
                } else {
                    viewModel.keyword = item.id
                    viewModel.areaId = MyReleaseExchangeViewModel.TIME_KEY
                    setLoading(true)
                    viewModel.onShelf(position, item.is_end)
                }
            }
            // Runs for every child click, including views that match none of the ids above.
            getAdapter()!!.setSelectedPosition(position)
        })
        return secondHandAdapter!!
    }

    private var canModify: Boolean = true

    // Re-enables the modify button after a short delay
    private val unlockHandler = Handler( Handler.Callback {
        canModify = true
        false
    })

    override fun createItemClickListener(): XRecyclerView.OnItemClickListener2? {
        return null
    }

    protected override fun loadData() {
        // The indicator is shown only while the tab is visible, but the request is still sent when
        // it is hidden.
        if (isUserVisible) {
            setLoading(true)
        }
        // The page index is copied even when the guard below skips the request.
        viewModel.pageIndex = pageIndex
        // This flag also gates OnEvent reloads, so any request made while it is set is ignored.
        if (!viewModel.loading) {
            viewModel.loading = true
            viewModel.loadIssue()
        }
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // viewCache is cleared along with the view.
        clearViewCache()
    }
}
