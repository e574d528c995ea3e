/*
 * Shows a paged list of saved job-seeker entries that the user can open or remove. The first load
 * starts when the fragment first becomes visible, and each page arrives through the view model's
 * collectList LiveData into the shared adapter. Removing an entry records its row in the adapter's
 * selectedPosition before calling cancelCollect, and the toastMessage observer then deletes that
 * row. An EventBus WorkEvent resets to page 1 and reloads, while an app-wide event marks rows as
 * phone-read and redraws them.
 */
package com.daltato.work.collect

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.base.base.BaseListFragment
import com.base.base.adpter.BaseQuickAdapter
import com.base.util.ListUtils2
import com.base.util.RecyclerViewUtil
import com.base.util.showCommonDialog
import com.base.widget.recyclerview.XRecyclerView
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.router.core.UriRouter
import com.daltato.router.core.main.MainNavigator
import com.daltato.router.router.usercenter.IRequestPermissionService
import com.daltato.work.R
import com.daltato.work.collect.adpter.CollectFindJobAdapter
import com.daltato.work.collect.viewmodel.CollectFindJobViewModel
import com.daltato.work.event.WorkEvent
import com.daltato.work.findjob.watch.FindJobDetailsFragment
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollectFindJobFragment : BaseListFragment() {

    /**
     * Created on first use without locking; the observers, click handlers and createAdapter all
     * work on this one instance.
     */
    val collectAdapter: CollectFindJobAdapter by lazy(LazyThreadSafetyMode.NONE) { CollectFindJobAdapter(this@CollectFindJobFragment) }
    /**
     * Constructed directly and connected to the fragment in onAttach through registerViewModel.
     */
    val viewModel: CollectFindJobViewModel = CollectFindJobViewModel()
    /**
     * Scoped to the application, so events posted from other screens reach this list.
     */
    private val eventViewModel by lazy { getApplicationViewModel(EventViewModel::class.java) }

    override fun isAutoLoad(): Boolean {
        return false
    }

    override fun onViewBound() {
        // Each emitted list goes to RecyclerViewUtil together with the adapter, and the loading
        // indicator is turned off.
        viewModel.collectList.observe(this, Observer { list ->
            setLoading(false)
            RecyclerViewUtil.setListData(recyclerView, collectAdapter, list)
        })

        // Serves as the result signal of cancelCollect. Every message turns loading off, but a row
        // is removed only when selectedPosition is set, and the empty view appears once no data
        // remains.
        viewModel.toastMessage.observe(this, Observer {
            setLoading(false)
            collectAdapter.takeIf { it.hasSelection() }
                ?.apply { remove(selectedPosition) }
            collectAdapter.takeIf { ListUtils2.isEmpty(it.data) }
                ?.showEmptyIfNeeded()
        })
    }

    /**
     * isLoaded makes the list load only on first visibility. Later visits keep the current data
     * until a WorkEvent reloads it.
     */
    override fun onVisibleLazyLoad() {
        if (!isLoaded) {
            loadData()
            isLoaded = true
        }
    }

    /**
     * The fragment is registered here and unregistered only in onDestroy, so OnEvent can still run
     * between those calls.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerViewModel(viewModel)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // No request is made when the service lookup returns null. When permission is granted, the
        // adapter receives the fragment so it can request the current location.
        UriRouter.getService(IRequestPermissionService::class.java)?.requestPermission(this.baseActivity,
                permission = Manifest.permission.ACCESS_FINE_LOCATION
        ) { _, isGrant ->
            if (isGrant) {
                collectAdapter.requestCurrentLocation(this)
            }
        }

        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        collectAdapter.setCustomEmptyView(createEmptyView())
        collectAdapter.setOnItemClickListener { _, _, position ->
            val findJobCollectInfo = collectAdapter.getItem(position)
            if (findJobCollectInfo != null) {
                // When is_view is 0, view_msg is shown. Its cancelCallback removes the row on this
                // device only, without a server call, and resets the adapter to an empty list once
                // nothing is left.
                if (findJobCollectInfo.is_view == 0) {
                    baseActivity.showCommonDialog({
                        message = findJobCollectInfo.view_msg ?: ""
                        negativeCallback = {}
                        cancelCallback = {
                            collectAdapter.remove(position)
                            collectAdapter.notifyItemRemoved(position)
                            if (collectAdapter.data == null || collectAdapter.data.isEmpty()) {
                                collectAdapter.setNewData(ArrayList())
                            }
                        }
                    })
                    return@setOnItemClickListener

                } else if (!findJobCollectInfo.isCanLook()) {
                    baseActivity.showCommonDialog({
                        message = findJobCollectInfo.check_tips_string
                                ?: ""
                        showPositive = false
                        negativeText = "确定"
                        negativeCallback = {}
                    })
                    return@setOnItemClickListener

                }
                FindJobDetailsFragment.start(baseActivity, findJobCollectInfo.resume_uuid)
            }
        }

        // Example: removing the entry at row 3 sets userId to its resume_uuid and selectedPosition
        // to 3. The toastMessage observer later removes row 3 when the view model replies.
        collectAdapter.setOnItemChildClickListener { _, _, position ->

            val findJobInfo = collectAdapter.getItem(position)
            if (findJobInfo != null) {
                baseActivity.showCommonDialog({
                    message = getString(R.string.is_cancel_collect)
                    negativeCallback = {}
                    cancelCallback = {

                        viewModel.userId = findJobInfo.resume_uuid
                        collectAdapter.selectedPosition = position
                        setLoading(true)
                        viewModel.cancelCollect()
                    }

                })
            }

        }
        return collectAdapter
    }

    private fun createEmptyView(): View? {
        // The view is inflated with no parent; its button opens the main activity with the
        // "find_job" argument.
        val view = LayoutInflater.from(baseActivity)
                .inflate(R.layout.work_empty_view_my_release_find_worker_list, null)

        // 找到空视图中的TextView和button
        val emptyTextView = view.findViewById<TextView>(R.id.tvEmptyContent)
        emptyTextView.text = "您没有收藏过找活信息\n点击下方按钮去收藏"
        val button = view.findViewById<ImageView>(R.id.imgBtn)
        button.setImageResource(R.mipmap.work_ic_my_collect_info_list_go_collect)

        // 为按钮设置点击事件监听器，例如跳转到另一个页面或执行其他操作
        button.setOnClickListener {
            MainNavigator.openMainActivity(baseActivity, "find_job")
        }
        return view
    }

    /**
     * Returns null, so item clicks are handled only by the adapter listeners set in createAdapter.
     */
    override fun createItemClickListener(): XRecyclerView.OnItemClickListener2? {
        return null
    }

    override fun loadData() {
        setLoading(true)
        // pageIndex is copied into the view model before every request; OnEvent sets it to 1 first
        // to reload everything.
        viewModel.page = pageIndex
        viewModel.loadCollectList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun observeEvents() {
        // Scans the adapter data for rows whose resume_id equals the received id, calls
        // setReadPhone on each and emits its index. Example: matches at 0 and 4 lead to
        // notifyItemChanged(0) and notifyItemChanged(4). The scan stops early if the fragment is
        // detached.
        eventViewModel.secondTextEvent.observeEvent(this, Observer { resumeId ->
            Observable.create(ObservableOnSubscribe<Int> {

                var i = 0
                for (detailsInfo in collectAdapter.data) {
                    if (isDetached) {
                        it.onComplete()
                        return@ObservableOnSubscribe
                    }
                    if (resumeId == detailsInfo.resume_id) {
                        detailsInfo.setReadPhone()
                        it.onNext(i)
                    }
                    i++
                }
                it.onComplete()
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { position ->
                        position?.let {
                            collectAdapter.notifyItemChanged(position)
                        }
                    })
        })
    }


    /**
     * Any WorkEvent clears the adapter, hides the empty view and reloads from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: WorkEvent) {
        collectAdapter.clearAndHideEmpty()
        pageIndex = 1
        loadData()
    }


}
