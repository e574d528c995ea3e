/*
 * Shows the find-worker list screen. onInitView binds FindWorkerViewModel to the layout, wires
 * refresh and load-more, and observes the view model's list, count, time-range and tab LiveData,
 * each of which drives a change in the UI. A pull to refresh resets paging and reloads. When
 * AdManager reports ads through loadAdModel, they are spliced into the view model's requestData
 * before that list is handed back through getFindWorkerList. A time-range event opens one of two
 * reminder dialogs, chosen by whether findJobFuncDo carries a popToRefreshAndRelease, and onResume
 * reports page views and restyles the status bar when hosted by SpecialFindWorkerListActivity.
 */
package com.daltato.worknew.findworker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.ExpiryTimer
import com.base.IntervalCancelTracker
import com.gyf.immersionbar.ImmersionBar
import com.daltato.adinsert.feed.AdPool
import com.daltato.common.CommonData
import com.daltato.common.dialog.showCommonDialog
import com.daltato.game.AdManager
import com.daltato.router.router.work.WorkRouterFacade
import com.daltato.work.R
import com.daltato.work.databinding.WorknewFragmentFindWorkerListBinding
import com.daltato.work.model.entity.PopToRefreshAndRelease
import com.daltato.worknew.findworker.vm.FindWorkerViewModel
import kotlin.jvm.internal.Ref

/**
 * Serves as its own AdManager listener, which receives loadAdModel, and as its own swipe-refresh
 * listener, which receives onRefresh.
 */
class FindWorkerListFragment : BaseBindingContainerFragment<WorknewFragmentFindWorkerListBinding>(), AdManager.OnAdListener,
    SwipeRefreshLayout.OnRefreshListener {
    private val viewModel by getViewModelDelegate(FindWorkerViewModel::class.java)

    /**
     * Stays empty until onInitView sets it, and is passed with every list to setData.
     */
    private var adDemandId = ""

    /**
     * Sets a dark status-bar font on the white theme colour. onResume may replace this when the
     * host is SpecialFindWorkerListActivity.
     */
    override fun immersionBar(savedInstanceState: Bundle?) {
        super.immersionBar(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).reset()
            .statusBarColor(R.color.theme_color_white).init()
    }

    override fun onInitView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        setToolbar("找工人", isMainFlag = true)
        addBgImage(binding.summaryContainer)
        binding.let {
            it.vm = viewModel
            it.lifecycleOwner = this@FindWorkerListFragment
            // Set before the list observer below is registered, so every setData call gets this
            // id.
            adDemandId = AdManager.AD_THREE_LEW
            // Registers this fragment for loadAdModel callbacks, tied to the fragment's lifecycle.
            AdManager().setOnAdListener(lifecycle, this@FindWorkerListFragment)
            viewModel.gainRefreshCount()
            viewModel.countItemDo.failure = true

            // Observed with the view lifecycle as owner, so it stays active until the view is
            // destroyed.
            viewModel.findJobFuncDo.observe(viewLifecycleOwner, Observer {
                FindJobFuncDialog(this@FindWorkerListFragment, it).show()
            })

            setViewTreeObserver(40)
            setOnRefreshListener(true)
            setSettingBar()

            // A null list stands for a failed load, so the repo view shows its error state and
            // setData is not called.
            viewModel.getListLiveData().observe(viewLifecycleOwner, Observer { list ->
                if (list == null) {
                    binding.repo.showError()
                    return@Observer
                }
                this@FindWorkerListFragment.setData(list, adDemandId)
            })

            // Each count change replaces the header and empties the list; see onCountItemDoModify.
            viewModel.countLiveData.observe(
                this, Observer(this::onCountItemDoModify)
            )

            viewModel.timeRangeDoMutableLiveData.observe(
                this, Observer(this::onTimeRangeDoModify)
            )

            // Starts the initial load, whose result arrives through getListLiveData above.
            viewModel.gainRefreshModulesList()
            viewModel.isLoadMoreFailure = true

            binding.imgSwitchFindWorker.setOnClickListener { WorkRouterFacade.impl.openWorkList() }

            binding.imgSwitchFindWorker2.setOnClickListener { WorkRouterFacade.impl.openWorkList() }

            // Load-more events go straight to the view model. Nothing is registered if the adapter
            // is null.
            adapter?.addOnLoadMoreListener(
                viewModel
            )
        }

        // Shows the second switch button only when exist is 1. A null exist counts as 0 and hides
        // it, and onResume may set this visibility again.
        viewModel.jobTabTopData.observe(this, Observer {
            val isExit = it.exist?:0
            binding.imgSwitchFindWorker2.visibility = if (isExit == 1) View.VISIBLE else View.GONE
        })
        return binding.root
    }

    override fun onInitData(savedInstanceState: Bundle?) {
    }

    override fun onInitListener() {
    }

    /**
     * Ignores the value it receives. It inflates a fresh header, clears the list and reuses that
     * header as the empty view, so only the header is shown.
     */
    private fun onCountItemDoModify(countItemDo: CountItemDo?) {
        adapter?.headerLayout= getHeader()
        adapter?.setList(null)
        adapter?.setEmptyView(adapter!!.headerLayout)
    }

    /**
     * Null values are dropped without showing a dialog.
     */
    private fun onTimeRangeDoModify(timeRangeDo: ExpiryTimer?) {
        timeRangeDo?.let { handleTimeRange(it) }
    }

    /**
     * Picks one of two dialogs. With no popToRefreshAndRelease, the negative button calls
     * OpenCollectPackage.start(2) and the positive button does nothing. Otherwise, the negative
     * button calls it with 3 and the positive button calls releaseDefaultFindJobList with the
     * release.
     */
    private fun handleTimeRange(timeRangeDo: ExpiryTimer) {
        val release = viewModel?.findJobFuncDo?.popToRefreshAndRelease
        if (release == null) {
            // In this branch the event is reported before the dialog is shown; in the release
            // branch it is reported after.
            getRefreshStatisticsViewModel().reportEvent("show_from_number_eleven")
            showCommonDialog {
                setTitle("温馨提示")
                setMessage(
                    if (CommonData.isGdzh)
                        "您的名片排名靠后，去置顶或刷新名片，让更多老板看到。"
                    else
                        "您的招工名片排名靠后，去置顶或刷新名片，让更多老板看到。"
                )
                setNegativeText("去置顶")
                setPositiveText("我知道了")
                setCancelable(true)
                // The top text embeds timeRangeDo.name, the only field of the timer this method
                // reads.
                setContentTopText(
                    if (CommonData.isGdzh)
                        "（名片「${timeRangeDo.name}」21后失效，请及时操作）"
                    else
                        "（招工名片「${timeRangeDo.name}」21后失效，请及时操作）"
                )
                setOnCancel {
                    OpenCollectPackage.start(2)
                }
                setOnConfirm {
                }
            }
            // Returns here so the release dialog below is not shown as well.
            return
        }
        showCommonDialog {

            setTitle("温馨提示")
            setMessage(
                if (CommonData.isGdzh)
                    "您的名片排名靠后，去置顶或刷新名片，让更多老板看到。"
                else "您的找活名片排名靠后，去置顶或消耗${
                    release.integral
                }积分刷新找活，让老板主动来联系您！"
            )
            setNegativeText("去置顶")
            setPositiveText("刷新")
            setCancelable(true)
            // For isGdzh, the integral cost goes into the top text, because that branch's message
            // does not mention it.
            setContentTopText(
                if (CommonData.isGdzh)
                    "(消耗${release.integral}积分)"
                else
                    ""
            )
            setOnCancel {
                OpenCollectPackage.start(3)
            }

            setOnConfirm {
                viewModel.releaseDefaultFindJobList(release, "123", null, null)
            }

            setOnCreated {
            }
        }
        getRefreshStatisticsViewModel().reportEvent("show_from_number_eleven")
    }

    /**
     * Time of the last page-view report in milliseconds. Starting at 0 means the first onResume
     * always reports.
     */
    private var currentTimeHasRefresh: Long = 0L

    override fun onResume() {
        super.onResume()
        // Resumes at t and t+100 ms send one report; a resume at t+200 ms sends another.
        if (System.currentTimeMillis() - currentTimeHasRefresh > 150) {
            currentTimeHasRefresh = System.currentTimeMillis()
            val keyValues = arrayOf(
                Pair("from_source", "find_job")
            )
            getRefreshStatisticsViewModel().reportEvent("user_core_page_view", keyValues)
        }
        (activity as? SpecialFindWorkerListActivity)?.let {
            setStatusBarFont(false, it)
            val preference = Preference("switch_work_tab_evverrun")
            // 1 gives a transparent bar with a light font and the second switch button, 0 restores
            // the white bar and the first button, and any other value changes nothing.
            when (preference.getInt(PointText.POINT_RUN_UN_3)) {
                1 -> {
                    ImmersionBar.with(this).statusBarDarkFont(false).reset()
                        .statusBarColor(R.color.transparent).init()
                    binding.imgSwitchFindWorker2.visibility = View.VISIBLE
                    binding.imgSwitchFindWorker.visibility = View.GONE
                }

                0 -> {
                    ImmersionBar.with(this).statusBarDarkFont(true).reset()
                        .statusBarColor(R.color.theme_color_white).init()
                    binding.imgSwitchFindWorker2.visibility = View.GONE
                    binding.imgSwitchFindWorker.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Resets paging to page 1 with 6 items before asking for a fresh load.
     */
    override fun onRefresh() {
        viewModel.pageNo = 1
        viewModel.pageSize = 6
        viewModel.gainRefreshModulesList()
    }

    /**
     * Inserts the i-th ad at position i*5+2 and builds it from item[i*5], but only while the list
     * holds more than i*5+1 items. Each insert grows the list before the next check. For example,
     * with 12 items and 3 ads, ads go in at 2, 7 and 12, and the size ends at 15.
     */
    override fun loadAdModel(isSuccess: Boolean, data: MutableList<AdModel>?) {
        // The list is changed in place. The same list, which may be null, is handed on even when
        // ads fail.
        val item = viewModel.requestData
        if (isSuccess && data != null) {
            if (item != null) {
                data.forEachIndexed { index, adModel ->
                    if (item.size > index * 5 + 1) {
                        val adWidth = SkinSizeUtils.reduce(adModel.width.toFloat())
                        val adHeight = SkinSizeUtils.reduce(adModel.height.toFloat())
                        // An ad whose size reduces to null is skipped and does not grow the list,
                        // yet later ads still go to index i*5+2.
                        if (adWidth != null && adHeight != null) {
                            // Each ad item is built from the entry at i*5, two slots before its
                            // insert point.
                            val top = AdPool().getTopOnAdvertItem(adWidth, adHeight, adModel, item[index * 5])
                            item.add(index * 5 + 2, top)
                        }
                    }
                }
            }
        }
        // Always called, so the list is delivered whether or not ads loaded.
        viewModel.getFindWorkerList(item)
    }

    /**
     * Inflates a new view without a parent on each call. Both counters get the same new
     * CountItemDo, and the second counter id may be absent from the layout.
     */
    private fun getHeader() =
        LayoutInflater.from(activity).inflate(R.layout.worknew_header_find_worker_list_content, null, false)
            .also {
                val countItemDo = CountItemDo()
                it.findViewById<IndicateChildTextView>(R.id.tvSummaryCount).setModel(countItemDo)
                val tvSummaryCount = it.findViewById<IndicateChildTextView?>(R.id.tvSummaryCount2)?:return@also
                tvSummaryCount.setModel(countItemDo)
            }

    /**
     * Every event report in this fragment goes through this view model from WorkViewModelStore.
     */
    private fun getRefreshStatisticsViewModel() = WorkViewModelStore.getNewWorkViewModel()

    /**
     * Creates a new AdManager on each invoke.
     */
    class ModelFactory : () -> AdManager {
        override fun invoke(): AdManager {
            return AdManager()
        }
    }

    /**
     * Shows the same dialog as the release branch of the fragment's handleTimeRange. Its three
     * callbacks are handler classes that each receive this instance.
     */
    class TimeRangeHandler(
        private val tracker: IntervalCancelTracker,
        private val release: PopToRefreshAndRelease,
        private val fragment: FindWorkerListFragment,
        private val ref: Ref.ObjectRef<Any>
    ) : (ExpiryTimer) -> Unit {
        private fun handleTimeRange(timeRangeDo: ExpiryTimer) {
            fragment.showCommonDialog {
                setTitle("温馨提示")
                setMessage(
                    if (CommonData.isGdzh)
                        "您的名片排名靠后，去置顶或刷新名片，让更多老板看到。"
                    else
                        "您的找活名片排名靠后，去置顶或消耗${
                            release.integral
                        }积分刷新找活，让老板主动来联系您！"
                )
                setNegativeText("去置顶")
                setPositiveText("刷新")
                setCancelable(true)
                setContentTopText(
                    if (CommonData.isGdzh)
                        "(消耗${release.integral}积分)"
                    else
                        ""
                )
                setOnCancel(TimeRangeCancelHandler(this))
                setOnConfirm(TimeRangeConfirmHandler(this))
                setOnCreated(ShareReminderDialogClosed(this))
            }
            // Reports after showing, as the fragment's release branch does.
            fragment.getRefreshStatisticsViewModel().reportEvent("show_from_number_eleven")
        }

        /**
         * Lets an instance be passed wherever an (ExpiryTimer) -> Unit callback is accepted.
         */
        override fun invoke(timeRangeDo: ExpiryTimer) {
            handleTimeRange(timeRangeDo)
        }
    }
}
