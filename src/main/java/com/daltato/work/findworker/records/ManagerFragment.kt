/*
 * Shows a paged list of FindWorkerRecordInfo records that RecordManagerViewModel loads, and turns
 * taps on row children into navigation to a record list or to set-top screens. loadData copies
 * pageIndex into the view model and either asks it to load or posts an empty list itself. The
 * records observer clears isLoading, hands the list to RecyclerViewUtil.setData and posts
 * ListChangedEvent. EventBus stays registered from onAttach to onDestroy, so ValueEvent,
 * RefreshEvent and FindWorkerGoSetTopEvent can mark a row as topped, refresh, or reload from page
 * 1. showAlertDialog rewrites the empty view that createAdapter builds.
 */
package com.daltato.work.findworker.records

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.base.BaseListFragment
import com.base.base.adpter.BaseQuickAdapter
import com.base.util.ListUtils2
import com.base.util.RecyclerViewUtil
import com.base.util.ResUtils
import com.base.util.dialog.CommonDialog
import com.base.util.system.ScreenTool
import com.base.widget.recyclerview.XRecyclerView
import com.luck.picture.lib.rxbus2.RxBus
import com.daltato.router.router.work.WorkRouterFacade
import com.daltato.work.R
import com.daltato.work.event.FindWorkerGoSetTopEvent
import com.daltato.work.event.ListChangedEvent
import com.daltato.work.event.RefreshEvent
import com.daltato.work.event.RefreshListEvent
import com.daltato.work.event.ValueEvent
import com.daltato.work.findworker.adpter.RecodeManagerAdapter
import com.daltato.work.findworker.viewmodel.RecordManagerViewModel
import com.daltato.work.model.entity.FindWorkerRecordInfo
import com.daltato.work.settop.findworker.FindWorkerInfoModifySetTopFragment
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/worker/findWorker/recode")
class ManagerFragment : BaseListFragment() {

    /**
     * Set only by createEmptyView, which createAdapter calls. Until then both stay null and the
     * safe calls in showAlertDialog do nothing.
     */
    private var emptyContent: TextView? = null
    private var emptyButton: TextView? = null

    /**
     * The layout is inflated without a parent and handed to the adapter as its custom empty view.
     */
    private fun createEmptyView(): View {
        val inflate = LayoutInflater.from(baseActivity)
            .inflate(R.layout.work_empty_view_record_find_worker_list, null)
        emptyButton = inflate.findViewById(R.id.tvEmptyBtn)
        emptyContent = inflate.findViewById(R.id.tvEmptyContent)
        return inflate
    }

    /**
     * For "not_zg" and "not_zg_ing" this rewrites the empty view and returns without calling
     * super. Any other code hides the empty button and passes to the base handling.
     */
    override fun showAlertDialog(code: String?, msg: String?) {
        when(code){
            "not_zg" -> {
                emptyContent?.text = "您未发布过招工信息，点击下方按钮去发布"
                emptyButton?.text = "马上去发布"
                emptyButton?.setOnClickListener(PublishClickListener)
                return
            }
            "not_zg_ing" -> {
                emptyContent?.text = "您暂时没有审核通过的信息"
                emptyButton?.text = "管理我的招工信息"
                // The list is refreshed before the router opens the release list.
                emptyButton?.setOnClickListener {
                    refreshList()
                    WorkRouterFacade.openMyReleaseFindWorkerList()
                }
                return
            }
        }
        emptyButton?.visibility = View.GONE
        super.showAlertDialog(code, msg)
    }

    /**
     * Holds no state, so one shared object serves every click.
     */
    private object PublishClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            WorkRouterFacade.openQuickReleaseFindWorkerNoToolbar()
        }
    }

    private val recodeAdapter = RecodeManagerAdapter()

    private val viewModel = RecordManagerViewModel()

    fun getAdapter() = recodeAdapter

    /**
     * Rows are matched by id equal to event.text. The loop stops at the first match, so with
     * duplicate ids only the first row is marked. With no match nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: ValueEvent) {
        for ((index, data) in getAdapter().data.withIndex()) {
            if (data.id == event.text) {
                data.setTopYet()
                getAdapter().notifyItemChanged(index)
                break
            }
        }
    }


    override fun onViewBound() {
        // Runs for every posted list, including the empty list that loadData posts when it skips
        // loading. Each run also clears isLoading.
        viewModel.records.observe(this,
            Observer<List<FindWorkerRecordInfo>?> {
                isLoading = false
                RecyclerViewUtil.setData(recyclerView, getAdapter(), it)
                EventBus.getDefault().post(ListChangedEvent())
            }
        )
        // The subscription is kept in disposables, and its consumer ignores each RefreshListEvent.
        disposables.add(RxBus.getDefault().toObservable(RefreshListEvent::class.java)
            .subscribe(NoOpEventConsumer))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is added before EventBus registration. The handlers use recodeAdapter,
        // which already exists as a field.
        addViewModel(viewModel)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = "浏览记录管理"
        // Adds a transparent 10dp gap between rows.
        RecyclerViewUtil.addItemDivider(recyclerView.recyclerView,
            R.color.transparent,
            ScreenTool.dip2px(10f),
            0)
    }

    override fun createItemClickListener(): XRecyclerView.OnItemClickListener2? {
        // Returning null leaves whole-row taps unhandled. Only child views react, through the
        // listener set in createAdapter.
        return null
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        recodeAdapter.setCustomEmptyView(createEmptyView())
        recodeAdapter.setOnItemChildClickListener { adapter, view, position ->
            val record = getAdapter().getItem(position)
            when(view.id) {
                R.id.tvLookCount -> {
                    // A null item compares unequal to 0 and falls through. The later
                    // record?.let then skips opening the record list.
                    if (record?.sum_num == 0) {
                        // A record that has not passed the check, or has ended, gets neither the
                        // dialog nor navigation.
                        if (!(record.isPassCheck()) || (record.isEnd())) {
                            return@setOnItemChildClickListener
                        }
                        val text: String
                        val content: String
                        val listener: CommonDialog.PositiveClickListener
                        // A topped record gets a dialog offering a wider top range through
                        // SetTopClickListener. Any other record gets a dialog offering more
                        // exposure through GoToSetTopClickListener.
                        if (record.isTop()) {
                            text = "扩大置顶范围"
                            content = "扩大置顶范围，可以让更多工人看到您的招工"
                            listener = SetTopClickListener(record)
                        } else {
                            text = "增加曝光量"
                            content = "置顶招工信息可以增加曝光量，让更多工人看到您的招工"
                            listener = GoToSetTopClickListener(record)
                        }
                        CommonDialog.Builder(
                            baseActivity,
                            title = "该信息未被查看过",
                            content =  content,
                            positiveText = text,
                            positiveColor = ResUtils.getColor4(R.color.colorPrimary),
                            negativeText = "取消",
                            negativeColor = ResUtils.getColor4(R.color.colorTextGray))
                            .setPositiveClickListener(listener)
                            .build().showDialog(fragmentManager)
                        return@setOnItemChildClickListener
                    }
                    // The row is marked as looked over and redrawn before the record list opens.
                    record?.setAllLookOver()
                    getAdapter().notifyItemChanged(position)
                    val occupations = ArrayList<String>()
                    // "a,b" gives two entries. An empty string gives one empty entry.
                    record?.occupations?.split(",")?.forEach{
                        occupations.add(it)
                    }
                    record?.let {
                        val areaId: String
                        /**
                         * City wins, then province, then area_id. For example, city_id "0" and
                         * province_id "12" give areaId "12". A non-numeric id makes toInt throw
                         * NumberFormatException.
                         */
                        if (it.city_id.toInt() > 0) {
                            areaId = it.city_id
                        } else if (it.province_id.toInt() > 0) {
                            areaId = it.province_id
                        } else {
                            areaId = it.area_id.toString()
                        }
                        FindWorkerRecordFragment.start(baseActivity, it.id, areaId, occupations)
                    }

                }
                R.id.tvGoToSetTop -> {
                    // A topped record opens the modify screen. Otherwise the router gets null id
                    // and area when record is null.
                    if (record?.isTop() == true) {
                        FindWorkerInfoModifySetTopFragment.launchFromRecord(baseActivity, record.id)
                    } else {
                        WorkRouterFacade.openSetTopFromRecord(requireContext(),
                            record?.id,
                            record?.area_id?.toString(),
                            "whoLookMyFindWorkerInfoHistory",
                            "record/goToSetTop")
                    }
                }
            }
        }
        return getAdapter()
    }


    override fun loadData() {
        isLoading = true
        // loadData must run with pageIndex already set, because the view model reads page when
        // loading.
        viewModel.page = pageIndex
        // The previous page was not full, so there is nothing more to load
        if (viewModel.page > 1 && getAdapter().data.size < 15) {
            viewModel.records.value = ListUtils2.emptyList()
            return
        }
        viewModel.loadRecords()
    }

    /**
     * Accepts and discards the event.
     */
    private object NoOpEventConsumer : Consumer<RefreshListEvent> {
        override fun accept(t: RefreshListEvent?) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: RefreshEvent) {
        refreshList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: FindWorkerGoSetTopEvent) {
        // Unlike RefreshEvent, this resets the page and clears the rows itself, then loads
        // directly.
        pageIndex = 1
        getAdapter().clearData()
        loadData()
    }

    /**
     * Inner, so onClick can reach baseActivity. It opens the same screen as a tap on a topped
     * record's tvGoToSetTop.
     */
    private inner class SetTopClickListener(val bean: FindWorkerRecordInfo) : CommonDialog.PositiveClickListener {
        override fun onClick() {
            FindWorkerInfoModifySetTopFragment.launchFromRecord(baseActivity, bean.id)
        }
    }

    /**
     * Matches the non-topped tvGoToSetTop path except for the last tag string passed to the
     * router.
     */
    private inner class GoToSetTopClickListener(val bean: FindWorkerRecordInfo) : CommonDialog.PositiveClickListener {
        override fun onClick() {
            WorkRouterFacade.openSetTopFromRecord(requireContext(),
                bean.id,
                bean.area_id.toString(),
                "whoLookMyFindWorkerInfoHistory",
                "record/dialogGoToSetTop")
        }
    }
}
