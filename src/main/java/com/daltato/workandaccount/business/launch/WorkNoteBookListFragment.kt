/*
 * Drives a two-page home screen: a ViewPager whose first page lists the user's work notebooks and
 * whose second page shows a yearly income and expense bill list with months that expand in place.
 * Requests go out through WorkNoteBookViewModel, and the LiveData observers registered in
 * onViewInit handle the replies: they rewrite the adapters' data, switch between the empty and
 * logged-out views, and start follow-up requests such as the year bill followed by the month
 * detail. The bill page keeps its state in billItems (the flat rows incomeAdapter shows),
 * monthDayMap (day data cached per month) and expandedMonths, and reloadRecords rebuilds all three
 * whenever the year, classify or project filter changes. onViewCreated runs setupRefreshAndTabs
 * before bindClickListeners, so the empty layout is installed on rvNotList before its buttons are
 * wired. EventBus subscriptions, registered in onAttach and removed in onDestroy, let other
 * screens ask for reloads, tab switches and avatar updates.
 */
package com.daltato.workandaccount.business.launch

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.daltato.common.UserManager
import com.daltato.common.event.UserHeadChangeEvent
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.common.point.service.CommonDataPointService
import com.daltato.common.router.PushRouter as SchemeUtils
import com.daltato.common.text.TextCheckUtils
import com.daltato.router.core.ActivityNavigator as NavigateHelper
import com.daltato.router.navigate.scheme.SchemeIntentUtils
import com.daltato.scafold.BaseError
import com.daltato.scafold.basebinding.DataBindingConfig
import com.daltato.scafold.utils.DimensionUtils
import com.daltato.utils.ToastUtils2 as ToastUtils
import com.daltato.utils.event.EventHub
import com.daltato.utils.image.ImageLoader
import com.daltato.utils.ext.logWithTag as logI
import com.daltato.widget.extend.onClick
import com.daltato.widget.textbanner.WeakHandler
import com.daltato.widget.xrecyclerview.OnRefreshListener
import com.daltato.widget.xrecyclerview.XRecyclerView
import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.entity.MultiItemEntity
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppFragment
import com.daltato.workandaccount.business.billFlow.GroupBillFlowStatisticsActivityWorkMateV4
import com.daltato.workandaccount.business.billFlow.PersonalBillFlowStatisticsActivityV4
import com.daltato.workandaccount.business.exp.PresentExpUtil
import com.daltato.workandaccount.business.exp.ui.dialog.HomePresentExpDialog
import com.daltato.workandaccount.business.feedback.ui.HelpAndFeedbackActivity
import com.daltato.workandaccount.business.incomespending.activity.CreateAccountBookActivity
import com.daltato.workandaccount.business.incomespending.activity.EditIncomeSpendActivity
import com.daltato.workandaccount.business.incomespending.activity.IncomeAndSpendActivity
import com.daltato.workandaccount.business.incomespending.dialog.ProjectIncomeSpendingDialog
import com.daltato.workandaccount.business.launch.ui.InvitationDistributeActivity
import com.daltato.workandaccount.business.launch.ui.adapter.HomeIncomeAdapter
import com.daltato.workandaccount.business.launch.ui.dialog.SelectHomeClassifyDialog
import com.daltato.workandaccount.business.launch.ui.dialog.SelectYearDialog
import com.daltato.workandaccount.business.launch.ui.entity.YearEntity
import com.daltato.workandaccount.business.user.model.entity.UserInfoEntity
import com.daltato.workandaccount.business.watermark.entity.CreateNoteEvent
import com.daltato.workandaccount.business.watermark.ui.activity.WatermarkCameraActivity
import com.daltato.workandaccount.business.workandaccount.model.entity.IncomeSpendBillYearEntity
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteCreateRespEntity
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteEntity
import com.daltato.workandaccount.business.workandaccount.ui.EditWorkAndAccountActivity
import com.daltato.workandaccount.business.workandaccount.ui.WorkNotebookFiledActivity
import com.daltato.workandaccount.business.workandaccount.ui.adpter.RecGroupTabPageAdapter
import com.daltato.workandaccount.business.workandaccount.ui.adpter.WorkNoteBookListAdapter
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.classify.ClassifyEntity
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.project.SelectProjectDialog
import com.daltato.workandaccount.business.workandaccount.vm.WorkNoteBookViewModel
import com.daltato.workandaccount.cache.KeyValueStore
import com.daltato.workandaccount.component.WorkDataPoint
import com.daltato.workandaccount.component.WorkerCache
import com.daltato.workandaccount.entity.SwitchWaaEvent
import com.daltato.workandaccount.entity.RefreshHomeEvent
import com.daltato.workandaccount.entity.StatisticalParamsEntity
import com.daltato.workandaccount.entity.SwitchNoteHomeIndex
import com.daltato.workandaccount.entity.WaaJumpWxMiniEvent
import com.daltato.workandaccount.ktx.gone
import com.daltato.workandaccount.ktx.invisible
import com.daltato.workandaccount.ktx.onPageSelected
import com.daltato.workandaccount.ktx.visible
import com.daltato.workandaccount.widget.calendar.density.DensityUtil
import com.daltato.workandaccount.widget.calendar.density.TextTruncator
import com.daltato.workandaccount.widget.dialog.CommonDialogConfig
import com.daltato.workandaccount.widget.dialog.SingleInputDialog
import com.daltato.workandaccount.widget.dialog.showCommonDialog
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Calendar

/**
 * The optional activity is used only in init, where a PresentExpUtil is attached to its lifecycle
 * as an observer; with the default null argument that step is skipped.
 */
class WorkNoteBookListFragment(activity: FragmentActivity? = null) : WaaAppFragment() {

    /**
     * Page 0 of the ViewPager (the notebook list). It is inflated once, with no parent, on first
     * access, and that access needs an attached fragment because requireContext throws otherwise.
     */
    private val workView: View by lazy {
        LayoutInflater.from(requireContext())
            .inflate(R.layout.view_worknotelist_work, null)
    }
    /**
     * Page 1 of the ViewPager: the year totals, the classify, project and year filters, and the
     * rcBill list that incomeAdapter drives.
     */
    private val moneyView: View by lazy {
        LayoutInflater.from(requireContext())
            .inflate(R.layout.view_worknotelist_money, null)
    }
    /**
     * Header of recordAdapter. The list observer adds it only for a non-empty notebook list, and
     * refreshHeaderAndFooter removes it again before every rebuild.
     */
    private val headerView: View by lazy {
        LayoutInflater.from(requireContext())
            .inflate(R.layout.header_work_not_book_list_new, null)
    }
    /**
     * Footer of recordAdapter. It holds the tvHistoryNote count text and the tvAlreadyFiled entry,
     * and it is added and removed together with headerView.
     */
    private val footerView: View by lazy {
        LayoutInflater.from(requireContext())
            .inflate(R.layout.footerview_work_notelist, null)
    }
    /**
     * Footer of incomeAdapter. setupBillList adds it once, so it stays below the bill rows however
     * many months are expanded.
     */
    private val moneyFooterView: View by lazy {
        LayoutInflater.from(requireContext())
            .inflate(R.layout.footerview_money_cardlist, null)
    }
    /**
     * Built on first access by invoking the factory object. This one instance serves every request
     * and observer in the fragment and is also bound to the layout as vm.
     */
    private val viewModel: WorkNoteBookViewModel by lazy {
        WorkNoteBookViewModelFactory()
    }
    /**
     * Notebook adapter. Its factory registers the child view ids whose clicks reach the
     * child-click listener in bindClickListeners.
     */
    private val recordAdapter: WorkNoteBookListAdapter by lazy {
        WorkNoteBookAdapterFactory()
    }
    /**
     * Bill adapter for rcBill. setupBillList hands it billItems, and each later change to that
     * list is followed by refreshIncomeAdapter.
     */
    private val incomeAdapter: HomeIncomeAdapter by lazy {
        HomeIncomeAdapterFactory()
    }
    /**
     * Latest trimmed text typed into the create or rename dialog. It is read when the positive
     * button is pressed and reset to null after a successful rename.
     */
    private var inputName: String? = null
    /**
     * Assigned in bindClickListeners from rvNotList.emptyView and null before that, which is why
     * every use below goes through a safe call.
     */
    private var emptyView: View? = null

    /**
     * Id of the notebook created most recently. When the next list load returns it first, the list
     * observer opens it and resets this to empty, so the jump happens once.
     */
    private var createdNoteId = ""

    //被展开的月份，用作能方便判断月账单列表
    private var expandedMonths: MutableList<String> = ArrayList()

    /**
     * Input dialog whose positive button started a create or rename request; the result observers
     * dismiss it once that request finishes.
     */
    private var dialogFragment: DialogFragment? = null
    /**
     * Notebook type chosen by the add buttons: 2 for personal and 1 for group. It is stored before
     * checkHaveRecord and read back when haveRecordLiveData answers.
     */
    private var addRecordType = 0

    //监听隐藏用户信息
    private var hideUserInfoHandler: WeakHandler = WeakHandler()
    /**
     * Posted 3 seconds after a resume to hide the llUserInfo strip. The close button removes the
     * pending callback before hiding the strip itself.
     */
    private var hideUserInfoRunnable = Runnable {
        if (workView.findViewById<LinearLayout>(R.id.llUserInfo).visibility == View.VISIBLE) {
            workView.findViewById<LinearLayout>(R.id.llUserInfo).gone()
        }
    }

    private var isViewCreated = false

    //账单
    private val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Day data per month string, filled from monthList replies. It lets a collapsed month expand
     * again from cache without a new request, and reloadRecords clears it.
     */
    private val monthDayMap: MutableMap<String?, List<IncomeSpendBillYearEntity.MonthDayEntity>> =
        mutableMapOf()
    /**
     * Project filter; null means all projects and is sent to the view model as an empty id.
     */
    private var selectedProject: RecordNoteEntity? = null
    /**
     * Classify filter; null means all types. It is sent as an empty id and also passed to
     * incomeAdapter on every refresh.
     */
    private var selectedClassify: ClassifyEntity? = null
    /**
     * User id recorded at the last notebook list load. onHomeSwitchWaa compares it with the
     * current user to detect an account change.
     */
    private var currentUserId: String = ""
    /**
     * One-shot flag set from CreateNoteEvent. The next non-empty list load opens
     * ProjectIncomeSpendingDialog and clears it.
     */
    private var showProjectDialog: Boolean = false
    /**
     * Shared event view model whose toggleEvent reports login-state changes to bindClickListeners.
     */
    private val eventViewModel: EventViewModel by lazy {
        getViewModelOf(EventViewModel::class.java) as EventViewModel
    }
    /**
     * Rows shown by incomeAdapter: the month cards from the year reply and, after each expanded
     * card, a DayEntity per day followed by that day's records. Handlers change it in place and
     * then call refreshIncomeAdapter.
     */
    private var billItems: MutableList<MultiItemEntity> = ArrayList()

    /**
     * Last year reply, kept so its month list can be copied into billItems.
     */
    private var billYearEntity: IncomeSpendBillYearEntity? = null


    /**
     * Adds the lifecycle observer only when an activity was passed to the constructor.
     */
    init {
        activity?.let {
            it.lifecycle.addObserver(PresentExpUtil(it))
        }
    }

    /**
     * Set to -1 before any load and after a user switch, 1 when the last load had no notebooks or
     * the last one was archived, and 2 when notebooks exist. onHomeSwitchWaa turns 1 into dialog
     * type 0 and 2 into type 1.
     */
    private var homeSwitchState = -1
    /**
     * Lets the list observer show HomePresentExpDialog at most once; onDetach and a user switch
     * set it back to true.
     */
    private var shouldRefresh = true
    /**
     * Set when a non-empty list arrives while the fragment is paused or logged out, or right after
     * it opens a new notebook; onResume checks it once logged in.
     */
    private var pendingNavigate = false
    /**
     * True between onResume and onPause. Observers use it to decide whether to act now or leave
     * the work to the next resume.
     */
    private var isResumed = false

    /**
     * Data index (header not counted) of the notebook whose child view was last clicked. The
     * rename and archive observers act on this index when their replies arrive.
     */
    private var selectedPosition: Int = -1
    /**
     * Binds fragment_work_books_list to viewModel as vm.
     */
    override fun getBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_work_books_list, BR.vm, viewModel)
    }

    /**
     * Registers every LiveData observer with the fragment as owner. Most flows here are a request
     * made in one method and finished in one of these observers, which may start the next request.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewInit() {
        super.onViewInit()
        // Handles the year bill: it stops the money page refresh, writes the year income and
        // expense totals, and refills billItems with the month cards from the reply.
        val yearBillObserver = Observer<IncomeSpendBillYearEntity> { result ->
            moneyView.findViewById<SmartRefreshLayout>(R.id.refresh)
                .finishRefresh()
            billYearEntity = result
            result.all?.let {
                moneyView.findViewById<TextView>(R.id.tvIncomeYear).text = it.income
                moneyView.findViewById<TextView>(R.id.tvExpendYear).text = it.expend
            }
            // Clearing first drops the day rows of any earlier reply; the month request below adds
            // them back.
            billItems.clear()
            billYearEntity?.list?.forEach {
                billItems.add(it)
            }
            // With no months the no-data view replaces the bill list.
            if (!result.list.isNullOrEmpty()) {
                moneyView.findViewById<LinearLayout>(R.id.llNoDataIncome).gone()
                moneyView.findViewById<XRecyclerView>(R.id.rcBill).visible()
                // First listed month, used as the end of the month-detail range below.
                val month = result.list!![0].month
                // Only when nothing is expanded, the first month whose has_bookkeeping is
                // non-empty and not "0" is expanded. For example, values null, "0", "3" expand the
                // third month.
                if (expandedMonths.isEmpty()) {
                    // 默认展开第一个有记账数据的月份
                    for (i in 0 until result.list!!.size) {
                        if (!result.list!![i].has_bookkeeping.isNullOrEmpty()
                            && result.list!![i].has_bookkeeping != "0"
                        ) {
                            expandedMonths.add(result.list!![i].month!!)
                            break
                        }
                    }
                }
                // With no month to expand, the adapter is only refreshed. Otherwise one request
                // covers month 1 up to the first listed month; for year 2023 with first month 5 it
                // asks for 2023-1 to 2023-5.
                if (expandedMonths.isEmpty()) {
                    refreshIncomeAdapter()
                } else {
                    requestMonthBill("${yearEntity.year}-1", "${yearEntity.year}-$month")
                }
            } else {
                // With no months at all, the no-data view replaces rcBill and the adapter is
                // refreshed with the cleared list.
                moneyView.findViewById<LinearLayout>(R.id.llNoDataIncome).visible()
                moneyView.findViewById<XRecyclerView>(R.id.rcBill).gone()
                refreshIncomeAdapter()
            }
        }
        viewModel.incomeSpendBillYear.observe(this, yearBillObserver)
        // Handles month detail. For each month in the reply it marks every card listed in
        // expandedMonths as isexpend and caches the day list. If the month itself is expanded, it
        // inserts that month's day and record rows right after its card.
        val incomeObserver = Observer { list: List<IncomeSpendBillYearEntity.MonthListEntity>? ->
            list?.forEach { item ->
                val month = item.month ?: ""
                // Stays 0 if no card matches, in which case the rows go in at index 1.
                var monthIndex = 0
                for (i in 0 until billItems.size) {
                    if (billItems[i] is IncomeSpendBillYearEntity.CardMonthEntity) {
                        val card = billItems[i] as IncomeSpendBillYearEntity.CardMonthEntity
                        if (expandedMonths.contains(card.month)) {
                            card.isexpend = true
                        }
                    }
                }
                // A month with a null day list is cached as empty, so a later expand finds it in
                // monthDayMap and inserts nothing.
                monthDayMap[month] = item.list ?: ArrayList()
                if (expandedMonths.contains(month)) {
                    for (i in 0 until billItems.size) {
                        if (billItems[i] is IncomeSpendBillYearEntity.CardMonthEntity) {
                            if ((billItems[i] as IncomeSpendBillYearEntity.CardMonthEntity).month == month) {
                                monthIndex = i
                                break
                            }
                        }
                    }
                    val dayEntities: MutableList<MultiItemEntity> = ArrayList()
                    item.list?.forEach { dayEntity ->
                        dayEntities.add(
                            IncomeSpendBillYearEntity.DayEntity(
                                month,
                                dayEntity.day,
                                dayEntity.income,
                                dayEntity.expend
                            )
                        )
                        // Tagging each record with its month lets a collapse remove exactly that
                        // month's rows.
                        dayEntity.list?.forEach {
                            it.belongTo = month
                        }
                        dayEntities.addAll(dayEntity.list ?: ArrayList<IncomeSpendBillYearEntity.EveryIncomeEntity>())
                    }
                    // Insertion point after the card: with cards [1, 2] and month 2 expanded,
                    // monthIndex is 1 and the new rows start at index 2.
                    billItems.addAll(monthIndex + 1, dayEntities)
                }
            }
            refreshIncomeAdapter()
        }
        viewModel.monthList.observe(this, incomeObserver)

        // Routes the invitation state: "200" opens the invitation screen, "201" creates the
        // default notebook, "202" shows the mini-program entry and "0" checks the invitation
        // again; other values do nothing. needRefresh is cleared first, so later resumes skip the
        // user-info reload.
        val createRecodeStateObserver = Observer { state: String? ->
            needRefresh = false
            when (state) {
                "200" -> {
                    openInvitation()
                }

                "201" ->
                    viewModel.createDefaultNote()
                "202" -> {
                    jumpToWxMini()
                }
                "0" -> {
                    viewModel.checkWorkAndAccountInvitation()
                }
            }
        }


        viewModel.invitationCode.observe(this, createRecodeStateObserver)

        // Once the notebook check answers, existing notebooks lead to the mini-program entry and
        // none lead to creating the default notebook.
        val isHaveRecordObserver = Observer<Boolean> {
            if (it) {
                jumpToWxMini()
            } else {
                viewModel.createDefaultNote()
            }
        }
        viewModel.recordNoteHasNote.observe(this, isHaveRecordObserver)
        // Acts only when user info carries at least one worker. It stores the first worker's
        // primaryId in WorkerCache and then requests the notebook list and the bills.
        val phoneEncodeObserver = Observer<UserInfoEntity> {
            if (it.worker_info != null && it.worker_info.isNotEmpty()) {
                WorkerCache.workerId = it.worker_info[0].primaryId
                viewModel.getRecordNoteListCalendar()
                reloadRecords()
            }
        }
        viewModel.userInfo.observe(this, phoneEncodeObserver)
        // Rebuilds the notebook list. Header and footer are always removed first and added back
        // only for a non-empty list, so an empty list shows just the empty view.
        val recordListObserver = Observer { t: List<RecordNoteEntity>? ->
            currentUserId = UserManager.getInstance().userId
            workView.findViewById<XRecyclerView>(R.id.rvNotList).finishRefresh()
            refreshHeaderAndFooter()
            if (t == null || t.isEmpty()) {
                recordAdapter.setNewInstance(ArrayList())

                // On an empty list, a pending switch marks state 1 and shows dialog type 0, at
                // most once while shouldRefresh allows it.
                val presentExpUtil = PresentExpUtil
                if (presentExpUtil.isSwitch()) {
                    homeSwitchState = 1
                    if (shouldRefresh) {
                        presentExpUtil.clearSwitch()
                        HomePresentExpDialog.show(requireFragmentManager(), 0)
                        shouldRefresh = false
                    }
                }
            } else {
                recordAdapter.addHeaderView(headerView)
                recordAdapter.addFooterView(footerView)
                recordAdapter.setNewInstance(t.toMutableList())
                // If the notebook just created came back first, it is opened at once with both
                // flags true. The id is then reset so the jump is not repeated.
                if (recordAdapter.data.size > 0 && (recordAdapter.data[0] as RecordNoteEntity).id == createdNoteId) {
                    WorkAndAccountHomeEntryActivity.start(
                        requireActivity(),
                        recordAdapter.data[0] as RecordNoteEntity,
                        true,
                        true
                    )
                    createdNoteId = ""
                    pendingNavigate = true
                } else if (isResumed) {
                    if (UserManager.getInstance().isLoggedIn) {
                        showProTree()
                    } else {
                        pendingNavigate = true
                    }
                } else {
                    pendingNavigate = true
                }
                // Caches each notebook's fee_switch under its id; a null id is stored under the
                // empty key.
                t.forEach {
                    WorkerCache.counts[it.id ?: ""] = it.fee_switch
                }
                // Consumes the flag from CreateNoteEvent by opening the income and spending
                // project picker with the loaded notebooks.
                if (t.size > 0 && showProjectDialog) {
                    showProjectDialog = false
                    ProjectIncomeSpendingDialog.show(
                        fragmentManager,
                        t
                    )
                }
                // Same switch check as the empty branch, but with state 2 and dialog type 1.
                val presentExpUtil = PresentExpUtil
                if (presentExpUtil.isSwitch()) {
                    homeSwitchState = 2
                    if (shouldRefresh) {
                        presentExpUtil.clearSwitch()
                        HomePresentExpDialog.show(requireFragmentManager(), 1)
                        shouldRefresh = false
                    }
                }
            }
        }
        viewModel.recordNoteList.observe(this, recordListObserver)


        // After a notebook is created: shows a toast, dismisses the input dialog if one was used,
        // reloads the list and remembers the new id so the list observer can open it.
        val createRecordResultObserver = Observer { recordBookCreateResp: RecordNoteCreateRespEntity? ->
            ToastUtils(requireContext()).show("账本已创建成功")
            dialogFragment?.let(DismissDialogAction)
            viewModel.getRecordNoteListCalendar()
            createdNoteId = recordBookCreateResp?.work_note_id ?: ""
            val waterMarkCamera = emptyView?.findViewById<LinearLayout>(R.id.llWaterMarkCamera2)
            // Brings back the empty view's archive entries if the archived-state observer had made
            // them invisible.
            if (waterMarkCamera != null && waterMarkCamera.visibility == View.INVISIBLE) {
                emptyView?.findViewById<TextView>(R.id.tvAlreadyFiledEmp)?.visible()
                emptyView?.findViewById<LinearLayout>(R.id.llWaterMarkCamera2)?.visible()
            }
        }
        viewModel.createRecordResult.observe(this, createRecordResultObserver)


        // Removes the archived notebook locally at selectedPosition and then refreshes the
        // archived state. If no notebooks remain, header and footer go and the state becomes 1.
        val fileNoteResultObserver = Observer<Boolean> {
            recordAdapter.removeAt(selectedPosition)
            val list = recordAdapter.data
            if (list.isNullOrEmpty()) {
                refreshHeaderAndFooter()
                homeSwitchState = 1
            }
            viewModel.getRecordNoteListFiled()
        }
        viewModel.fileChangeFinished.observe(this, fileNoteResultObserver)
        // Applies the new name locally. The notify position adds headerLayoutCount because adapter
        // positions count the header while selectedPosition does not; after that the bills reload.
        val renameResultObserver = Observer<Boolean> {
            dialogFragment?.let(DismissDialogAction2)
            val recordNoteEntity = recordAdapter.getItem(selectedPosition)
            if (recordNoteEntity != null) {
                recordNoteEntity.name = inputName
                inputName = null
                recordAdapter.notifyItemChanged(selectedPosition + recordAdapter.headerLayoutCount)
                reloadRecords()
            }
        }
        viewModel.modifyFinished.observe(this, renameResultObserver)

        // Answer to checkHaveRecord: it opens the create flow for the type stored in
        // addRecordType.
        val createClassifyDialogObserver = Observer { isHaveRecord: Boolean ->
            showCreateRecordDialog(addRecordType, isHaveRecord)
        }
        viewModel.haveRecordLiveData.observe(this, createClassifyDialogObserver)

        // INVISIBLE rather than GONE keeps the space of these empty-view entries, and the create
        // observer tests for INVISIBLE to bring them back.
        val isHaveFillObserver = Observer { t: Boolean ->
            if (t) {
                emptyView?.findViewById<TextView>(R.id.tvAlreadyFiledEmp)?.visible()
                emptyView?.findViewById<LinearLayout>(R.id.llWaterMarkCamera2)?.visible()
            } else {
                emptyView?.findViewById<TextView>(R.id.tvAlreadyFiledEmp)?.invisible()
                emptyView?.findViewById<LinearLayout>(R.id.llWaterMarkCamera2)?.invisible()
            }
        }
        viewModel.haveFiledLiveData.observe(this, isHaveFillObserver)


        // Formats the list size with home_book_history_number and writes it to both the footer and
        // the empty view, so they show the same count.
        viewModel.recordNoteListLiveData.observe(this, Observer<List<RecordNoteEntity>?> { list ->
            list?.size?.let {
                val string = getString(R.string.home_book_history_number, it)
                footerView.findViewById<TextView>(R.id.tvHistoryNote).text = string
                emptyView?.findViewById<TextView>(R.id.tvAlreadyFiledEmp)?.text = string
            }

        })
    }

    /**
     * Overlay guide placed next to the money tab title. It first records the guide as shown for
     * this user and clears pendingNavigate.
     */
    private val showGuideRunnable = Runnable {
        //引导弹窗时间点
        val startTime = System.currentTimeMillis()
        getKeyValueStore().putBoolean("key_income_spend_first${UserManager.getInstance().userId}", true)
        pendingNavigate = false
        // Receives the window x and y of tvMoneyTitle.
        val intArray = IntArray(2)
        findCachedView(R.id.tvMoneyTitle).apply {
            (this as TextView).getLocationInWindow(intArray)
        }
        // One sixth of the screen width minus 20dp. At 1080px wide and 3x density this is (1080 -
        // 60) / 6 = 170px, added to the title's x.
        val xParam = (DensityUtil.getScreenWidth(context!!) - DensityUtil.dp2px(
            context!!,
            20f
        )) / 6
        val guideView =
            LayoutInflater.from(requireActivity()).inflate(R.layout.worknote_income_guide, null)
        val tvMoney = guideView.findViewById<TextView>(R.id.tvMoney)
        val moneyParams = tvMoney.layoutParams as ConstraintLayout.LayoutParams
        // Sets the left margin to title x plus xParam and the top margin to title y minus 5dp.
        moneyParams.setMargins(
            intArray[0] + xParam, intArray[1] - DensityUtil.dp2px(context!!, 5f), 0, 0
        )
        guideView.findViewById<TextView>(R.id.tvMoney).layoutParams = moneyParams
        // Added on top of the activity content, so it covers both pages until removed.
        requireActivity().findViewById<ViewGroup>(android.R.id.content).addView(guideView)
        guideView.setOnClickListener { clicked ->// 2000毫秒之内不能点
            Log.e("PBPB ", "时间差   " + (System.currentTimeMillis() - startTime))
            // Taps on the overlay within 2000 ms of its creation are ignored; the ivKnow button
            // removes it at any time.
            if ((System.currentTimeMillis() - startTime) > 2000) {
                requireActivity().findViewById<ViewGroup>(android.R.id.content)
                    .removeView(clicked)
            }
        }
        guideView.findViewById<ImageView>(R.id.ivKnow).onClick {
            requireActivity().findViewById<ViewGroup>(android.R.id.content)
                .removeView(guideView)
        }
    }


    /**
     * 判断登录状态
     */
    private fun isLoggedInCheck(): Boolean {
        // Returns the login state. When logged out it also calls navigateToAppPage, so callers
        // just return on false.
        val isLoggedIn = UserManager.getInstance().isLoggedIn
        if (!isLoggedIn) NavigateHelper.navigateToAppPage(requireActivity())
        return isLoggedIn
    }

    /**
     * With no existing notebook, one is created straight away under a default name. Otherwise a
     * name dialog opens. Type 2 picks the personal name and title, any other type the group ones,
     * and the type is sent as a string.
     */
    private fun showCreateRecordDialog(type: Int, isHaveRecord: Boolean) {
        if (!isHaveRecord) {
            viewModel.createRecordNote(if (type == 2) "未命名个人账本" else "未命名班组账本", type.toString())
        } else {
            val title = "新建" + (if (type == 2) "个人" else "班组") + "记工账本"
            SingleInputDialog.show(
                fragmentManager,
                title,
                positiveText = "创建",
                inputTitle = "项目名称:",
                inputHintText = "请输入项目名称",
                onInputChanged = { charSequence: Editable? ->
                    inputName = charSequence.toString().trim()
                },
                onNegativeClick = {},
                onPositiveClick = {
                    dialogFragment = it
                    viewModel.createRecordNote(inputName, type.toString())
                }
            )

        }
    }

    private fun showProTree() {}

    /**
     * Clears the bill caches and requests the year bill for the current year and filters, with
     * empty ids for absent filters; the year observer then asks for month detail. It also
     * refreshes the archived state.
     */
    private fun reloadRecords() {
        monthDayMap.clear()
        billItems.clear()
        viewModel.getMoneyBill(
            yearEntity.year ?: "",
            selectedClassify?.id ?: "",
            selectedProject?.id ?: ""
        )
        viewModel.refreshFiledState()
    }

    /**
     * Requests day detail for every month from startMonth to endMonth under the current filters;
     * incomeObserver receives the reply.
     */
    private fun requestMonthBill(startMonth: String, endMonth: String) {
        viewModel.getMoneyBillMonth(
            startMonth,
            endMonth,
            selectedClassify?.id ?: "",
            selectedProject?.id ?: ""
        )
    }

    /**
     * Passes the current classify to the adapter and redraws everything; callers change billItems
     * before calling this.
     */
    private fun refreshIncomeAdapter() {
        incomeAdapter.setClassify(selectedClassify)
        incomeAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the stored phone number and loads the avatar, falling back to the default head image.
     */
    private fun updateUserHeader(avatarUrl: String?) {
        val tel = UserManager.getInstance().tel
        workView.findViewById<TextView>(R.id.tvPhone).text = tel
        ImageLoader.load(
            requireActivity(),
            avatarUrl,
            R.mipmap.waa_usercenter_ic_default_head,
            workView.findViewById<CircleImageView>(R.id.ivAvatar)
        )
    }

    /**
     * Puts the bill page back to all types, no project and the current year, without requesting
     * data; the caller decides whether to reload.
     */
    @SuppressLint("SetTextI18n")
    private fun resetFilterUi() {
        selectedClassify = null
        moneyView.findViewById<TextView>(R.id.classifyName).text = "全部类型"
        moneyView.findViewById<ImageView>(R.id.ivSelectClassify)
            .setImageResource(R.mipmap.waa_ic_classify)
        selectedProject = null
        moneyView.findViewById<TextView>(R.id.tvSelectProject).text = "选择项目"
        moneyView.findViewById<ImageView>(R.id.ivSelectProject)
            .setImageResource(R.mipmap.waa_ic_go_down_bold)
        yearEntity.year = currentYear.toString()
        moneyView.findViewById<TextView>(R.id.tvYear).text = "${yearEntity.year}年"
    }

    /**
     * While true, each logged-in onResume reloads user info and the header. The invitation
     * observer clears it and the login toggle sets it again.
     */
    private var needRefresh = true

    /**
     * Consumes a scheme URI from the host activity's intent once. It goes on only if the router
     * can handle the URI or the intent carries KEY_HANDLE_PUSH_OPEN, then clears the URI so later
     * resumes skip it, tracks point "16" and reports a non-empty msgId.
     */
    private fun handleIntentPush() {
        val uri = SchemeIntentUtils.getSchemeUri(requireActivity().intent) ?: return
        if (!SchemeUtils.canHandle(uri) && !requireActivity().intent.getBooleanExtra(
                "KEY_HANDLE_PUSH_OPEN",
                false
            )
        ) {
            return
        }
        SchemeIntentUtils.clearSchemeUri(requireActivity().intent)
        val msgId = SchemeUtils.getQueryParameterMap(uri)["msgId"]
        CommonDataPointService.getInstance().track("16")
        msgId?.let {
            if (it.isNotEmpty()) {
                WorkDataPoint.handleMsgId(it)
                viewModel.workStatistical(it)
            }
        }
    }

    //编辑项目名称
    private fun showEditNameDialog() {
        // Reads the notebook at selectedPosition and pre-fills its name. Identity 2 selects the
        // personal title, and the reply goes to renameResultObserver.
        val tr = recordAdapter.data[selectedPosition] as RecordNoteEntity?
        tr?.let {
            val title = "修改" + (if (tr.identity == 2) "个人" else "班组") + "记工账本"
            SingleInputDialog.show(
                fragmentManager,
                title,
                positiveText = "确认修改",
                inputTitle = "项目名称:",
                preFillText = tr.name ?: "",
                inputHintText = "请输入项目名称",
                onInputChanged = { charSequence: Editable? ->
                    inputName = charSequence.toString().trim()
                },
                onNegativeClick = {},
                onPositiveClick = { dialog ->
                    dialogFragment = dialog
                    viewModel.modifyRecordNoteName(recordAdapter.getItem(selectedPosition)?.id, inputName)
                }
            )
        }

    }

    //记工记账
    private fun setupBillList() {
        // Adds the money footer and hands billItems to incomeAdapter. Every click first checks
        // login; record rows open an editor and month cards expand or collapse in place.
        incomeAdapter.addFooterView(moneyFooterView)
        moneyView.findViewById<XRecyclerView>(R.id.rcBill).anchorAdapter(incomeAdapter)
        incomeAdapter.setNewInstance(billItems)
        incomeAdapter.setOnItemClickListener { adapter, view, position ->
            if (!isLoggedInCheck()) return@setOnItemClickListener
            when (val entity = incomeAdapter.getItem(position)) {
                //点击某一笔记录
                is IncomeSpendBillYearEntity.EveryIncomeEntity -> {
                    // business_type "4" or "9" opens EditWorkAndAccountActivity with that number.
                    // Any other record opens EditIncomeSpendActivity with 8 when bookkeeping_type
                    // is "1" and 5 otherwise.
                    if (entity.business_type == "4" || entity.business_type == "9") {
                        EditWorkAndAccountActivity.start(
                            requireActivity(),
                            (entity.business_type ?: "0").toInt(),
                            entity.id,
                            1
                        )
                    } else {
                        EditIncomeSpendActivity.start(
                            requireActivity(),
                            if (entity.bookkeeping_type == "1") 8 else 5,
                            entity.id
                        )
                    }
                }
                //点击某一月
                is IncomeSpendBillYearEntity.CardMonthEntity -> {
                    // A null has_bookkeeping counts as "0"; a value of 0 or less shows a
                    // one-second toast and leaves the card unchanged.
                    val has_bookkeeping = entity.has_bookkeeping ?: "0"
                    if (has_bookkeeping.toInt() <= 0) {
                        ToastUtils(requireContext()).showForDuration(
                            "${entity.month}月暂无记账数据",
                            1000
                        )
                        return@setOnItemClickListener
                    }

                    // Collapse: drops the month from expandedMonths and removes every day and
                    // record row tagged with that month, wherever it sits in billItems.
                    if (entity.isexpend) { //被展开了
                        expandedMonths.remove(entity.month) //从展开月份移除
                        val iterator: MutableIterator<MultiItemEntity> = billItems.iterator()
                        while (iterator.hasNext()) {
                            when (val item = iterator.next()) {
                                is IncomeSpendBillYearEntity.DayEntity -> {
                                    if (item.belongTo == entity.month) {
                                        iterator.remove()
                                    }
                                }

                                is IncomeSpendBillYearEntity.EveryIncomeEntity -> {
                                    if (item.belongTo == entity.month) {
                                        iterator.remove()
                                    }
                                }
                            }
                        }
                        entity.isexpend = false
                        refreshIncomeAdapter()
                        return@setOnItemClickListener
                    }
                    // 本月没被展开
                    expandedMonths.add(entity.month ?: "") //添加进展开月份中
                    // Expand only inserts rows when the month's day data is cached. Otherwise the
                    // month is just recorded in expandedMonths here, and its card is not marked
                    // isexpend.
                    if (monthDayMap.containsKey(entity.month)) { //有天数据
                        val dayEntities: MutableList<MultiItemEntity> = ArrayList()
                        //遍历这个月的天数据
                        monthDayMap[entity.month]?.let { days ->
                            for (dayEntity in days) {
                                dayEntities.add(
                                    IncomeSpendBillYearEntity.DayEntity(
                                        entity.month,
                                        dayEntity.day,
                                        dayEntity.income,
                                        dayEntity.expend
                                    )
                                )
                                dayEntity.list?.forEach {
                                    it.belongTo = entity.month
                                }
                                val list = dayEntity.list ?: ArrayList<IncomeSpendBillYearEntity.EveryIncomeEntity>()
                                dayEntities.addAll(list) //把天的详情也加进去
                            }
                        }
                        billItems.addAll(position + 1, dayEntities) //把日期列表添加到「这个月」下面一位（呈现效果就是加到点击月的下面）
                        entity.isexpend = true
                        refreshIncomeAdapter()
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupRefreshAndTabs() {
        moneyView.findViewById<SmartRefreshLayout>(R.id.refresh)
            .setOnRefreshListener {
                // Clearing expandedMonths lets the year observer again expand the first month that
                // has records.
                expandedMonths.clear()
                reloadRecords()
            }

        (findCachedView(R.id.vpGroupRec) as ViewPager?)?.adapter =
            RecGroupTabPageAdapter(listOf(workView, moneyView))
        (findCachedView(R.id.vpGroupRec) as ViewPager?)?.onPageSelected { position ->
            val clrPrimary = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            val clrGrey = ContextCompat.getColor(requireContext(), R.color.colorGrayAA)
            // The selected title becomes 16sp, bold and primary-coloured, and the other 14sp,
            // normal and grey; the tab background flips between the left and right images.
            if (position == 0) {
                (findCachedView(R.id.llGroupTabWorkMoney) as LinearLayout?)?.setBackgroundResource(
                    R.mipmap.waa_ic_table_whitegray_left
                )
                (findCachedView(R.id.tvWorkTitle) as TextView?)?.textSize = 16f
                (findCachedView(R.id.tvMoneyTitle) as TextView?)?.textSize = 14f
                (findCachedView(R.id.tvWorkTitle) as TextView?)?.setTextColor(clrPrimary)
                (findCachedView(R.id.tvMoneyTitle) as TextView?)?.setTextColor(clrGrey)
                (findCachedView(R.id.tvWorkTitle) as TextView?)?.typeface =
                    Typeface.defaultFromStyle(Typeface.BOLD)
                (findCachedView(R.id.tvMoneyTitle) as TextView?)?.typeface =
                    Typeface.defaultFromStyle(Typeface.NORMAL)

            } else if (position == 1) {
                (findCachedView(R.id.llGroupTabWorkMoney) as LinearLayout?)?.setBackgroundResource(
                    R.mipmap.waa_ic_table_whitegray_right
                )
                (findCachedView(R.id.tvWorkTitle) as TextView?)?.textSize = 14f
                (findCachedView(R.id.tvMoneyTitle) as TextView?)?.textSize = 16f
                (findCachedView(R.id.tvWorkTitle) as TextView?)?.setTextColor(clrGrey)
                (findCachedView(R.id.tvMoneyTitle) as TextView?)?.setTextColor(clrPrimary)
                (findCachedView(R.id.tvWorkTitle) as TextView?)?.typeface =
                    Typeface.defaultFromStyle(Typeface.NORMAL)
                (findCachedView(R.id.tvMoneyTitle) as TextView?)?.typeface =
                    Typeface.defaultFromStyle(Typeface.BOLD)
            }
        }

        // Top padding equal to the status bar height keeps the header below it.
        findCachedView(R.id.rlHomeTop).run {
            (this as LinearLayout).setPadding(0, DimensionUtils.getStatusBarHeight(requireContext()), 0, 0)
        }
        workView.findViewById<XRecyclerView>(R.id.rvNotList).anchorAdapter(recordAdapter)
        // Installed here and read back by bindClickListeners as emptyView.
        workView.findViewById<XRecyclerView>(R.id.rvNotList).setEmptyView(R.layout.emptyview_work_note_book_list)
        recordAdapter.setNewInstance(ArrayList())
        findCachedView(R.id.rlToWeChatMini)?.onClick {
            jumpToWxMini()
        }
        findCachedView(R.id.llFeedback)?.onClick {
            openHelpAndFeedback()
        }
        findCachedView(R.id.jumpToLogin)?.onClick {
            NavigateHelper.navigateToAppPage(requireActivity())
        }
        findCachedView(R.id.tvWorkTitle)?.onClick {
            (findCachedView(R.id.vpGroupRec) as ViewPager?)?.setCurrentItem(0, true)
        }
        findCachedView(R.id.tvMoneyTitle)?.onClick {
            (findCachedView(R.id.vpGroupRec) as ViewPager?)?.setCurrentItem(1, true)
        }
        // Picking a classify, or null for all types, updates the label and icon and then reloads
        // the bills.
        moneyView.findViewById<LinearLayout>(R.id.allClassify).onClick {
            SelectHomeClassifyDialog.show(
                activity?.supportFragmentManager,
                selectedEntity = selectedClassify,
                onSelected = { classify ->
                    if (classify == null) {
                        selectedClassify = null
                        moneyView.findViewById<TextView>(R.id.classifyName).text = "全部类型"
                        moneyView.findViewById<ImageView>(R.id.ivSelectClassify)
                            .setImageResource(R.mipmap.waa_ic_classify)
                    } else {
                        selectedClassify = classify
                        moneyView.findViewById<TextView>(R.id.classifyName).text =
                            classify.name
                        moneyView.findViewById<ImageView>(R.id.ivSelectClassify)
                            .setImageResource(R.mipmap.waa_ic_classify_close)
                    }
                    reloadRecords()
                }
            )
        }

        // Acts as a clear button while a classify is set, and otherwise opens the same picker as
        // allClassify.
        moneyView.findViewById<RelativeLayout>(R.id.rlSelectClassify).onClick {
            if (selectedClassify != null) {
                selectedClassify = null
                moneyView.findViewById<TextView>(R.id.classifyName).text = "全部类型"
                moneyView.findViewById<ImageView>(R.id.ivSelectClassify)
                    .setImageResource(R.mipmap.waa_ic_classify)
                reloadRecords()
            } else {
                SelectHomeClassifyDialog.show(
                    activity?.supportFragmentManager,
                    selectedEntity = selectedClassify,
                    onSelected = { classify ->
                        if (classify == null) {
                            selectedClassify = null
                            moneyView.findViewById<TextView>(R.id.classifyName).text = "全部类型"
                            moneyView.findViewById<ImageView>(R.id.ivSelectClassify)
                                .setImageResource(R.mipmap.waa_ic_classify)
                        } else {
                            selectedClassify = classify
                            moneyView.findViewById<TextView>(R.id.classifyName).text =
                                classify.name
                            moneyView.findViewById<ImageView>(R.id.ivSelectClassify)
                                .setImageResource(R.mipmap.waa_ic_classify_close)
                        }
                        reloadRecords()
                    }
                )
            }
        }

        // A chosen year replaces yearEntity, resets expandedMonths and reloads; a null choice
        // changes nothing.
        moneyView.findViewById<LinearLayout>(R.id.llYear).onClick {
            SelectYearDialog.show(
                activity?.supportFragmentManager,
                yearEntity,
                { year ->
                    if (year != null) {
                        yearEntity = year
                        moneyView.findViewById<TextView>(R.id.tvYear).text = "${year.year}年"
                        expandedMonths.clear()
                        reloadRecords()
                    }
                }
            )
        }
        // Steps yearEntity back one year, for example 2024 to 2023, and reloads; expandedMonths is
        // kept.
        moneyView.findViewById<TextView>(R.id.tvSeeLastYear).onClick {
            val toInt = yearEntity.year!!.toInt()
            yearEntity.year = "${toInt - 1}"
            moneyView.findViewById<TextView>(R.id.tvYear).text = "${toInt - 1}年"
            reloadRecords()
        }
        // Picking a project shows its name cut to 10 characters; null returns to the unselected
        // label and icon.
        moneyView.findViewById<LinearLayout>(R.id.llProject).onClick {
            SelectProjectDialog.show(
                activity?.supportFragmentManager,
                showAll = true,
                entity = selectedProject,
                onProjectSelected = { entity ->
                    if (entity == null) {
                        selectedProject = null
                        moneyView.findViewById<TextView>(R.id.tvSelectProject).text = "选择项目"
                        moneyView.findViewById<ImageView>(R.id.ivSelectProject)
                            .setImageResource(R.mipmap.waa_ic_go_down_bold)
                    } else {
                        moneyView.findViewById<TextView>(R.id.tvSelectProject).text =
                            TextTruncator.truncate(entity.name, 10)
                        selectedProject = entity
                        moneyView.findViewById<ImageView>(R.id.ivSelectProject)
                            .setImageResource(R.mipmap.waa_ic_classify_close)
                    }
                    reloadRecords()
                }
            )
        }
        // Clear button while a project is set, otherwise the project picker; here names are cut to
        // 8 characters.
        moneyView.findViewById<RelativeLayout>(R.id.rlSelectProject).onClick {
            if (selectedProject != null) {
                selectedProject = null
                moneyView.findViewById<TextView>(R.id.tvSelectProject).text = "选择项目"
                moneyView.findViewById<ImageView>(R.id.ivSelectProject)
                    .setImageResource(R.mipmap.waa_ic_go_down_bold)
                reloadRecords()
            } else {
                SelectProjectDialog.show(
                    activity?.supportFragmentManager,
                    showAll = true,
                    entity = selectedProject,
                    onProjectSelected = { entity ->
                        if (entity == null) {
                            selectedProject = null
                            moneyView.findViewById<TextView>(R.id.tvSelectProject).text = "选择项目"
                            moneyView.findViewById<ImageView>(R.id.ivSelectProject)
                                .setImageResource(R.mipmap.waa_ic_go_down_bold)
                        } else {
                            moneyView.findViewById<TextView>(R.id.tvSelectProject).text =
                                TextTruncator.truncate(entity.name, 8)
                            selectedProject = entity
                            moneyView.findViewById<ImageView>(R.id.ivSelectProject)
                                .setImageResource(R.mipmap.waa_ic_classify_close)
                        }
                        reloadRecords()
                    }
                )
            }
        }
        // With loaded notebooks, it opens the project picker for income and spending; with none,
        // it opens notebook creation.
        moneyView.findViewById<TextView>(R.id.tvIncome).onClick {
            val value = viewModel.recordNoteList.value
            if (value != null && value.size > 0) {
                ProjectIncomeSpendingDialog.show(fragmentManager, value)
            } else {
                CreateAccountBookActivity.start(requireActivity())
            }
        }
        // Removes the stored last-selected project under both the _5 and _8 keys for this user,
        // then opens IncomeAndSpendActivity at index 1.
        moneyView.findViewById<TextView>(R.id.tvSpend).onClick {
            getKeyValueStore().remove("key_last_select_project_${UserManager.getInstance().userId}_5")
            getKeyValueStore().remove("key_last_select_project_${UserManager.getInstance().userId}_8")
            IncomeAndSpendActivity.start(
                requireActivity(),
                selectIndex = 1
            )
        }

        // Scrolls rcBill to the top and expands the app bar, so the totals and filters show again.
        moneyView.findViewById<ImageView>(R.id.ivGoTop).onClick {
            moneyView.findViewById<XRecyclerView>(R.id.rcBill).rvScrollTop()
            moneyView.findViewById<AppBarLayout>(R.id.appbar).setExpanded(true)
        }
        moneyView.findViewById<XRecyclerView>(R.id.rcBill)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The button shows only while the latest scroll step moved down (dy > 0); a
                    // zero or upward step hides it.
                    moneyView.findViewById<ImageView>(R.id.ivGoTop).visibility =
                        if (dy > 0) View.VISIBLE else View.GONE
                }
            })

        //显示水印的“首次提示引导”
        if (TextCheckUtils.hasText(KeyValueStore.getStore().get("KEY_MARK_REMARK_FIRST", ""))) {
            // The header tip stays hidden once KEY_MARK_REMARK_FIRST holds text.
            headerView.findViewById<View>(R.id.vWaterMarkCameraTip).gone()
        } else {
            headerView.findViewById<View>(R.id.vWaterMarkCameraTip).visible()
        }
    }

    /**
     * 响应错误
     */
    override fun onError2(error: BaseError?) {
        // Every error ends the notebook refresh. Code "401" switches to the logged-out view,
        // toasts the message and calls navigateToAppPage; other errors go to the base handler.
        workView.findViewById<XRecyclerView>(R.id.rvNotList)
            .finishRefresh()
        if (error?.code == "401") {
            findCachedView(R.id.unLoginView)?.visible()
            workView.findViewById<XRecyclerView>(R.id.rvNotList).gone()
            ToastUtils(requireContext()).showText(error.msg)
            NavigateHelper.navigateToAppPage(requireActivity())
        } else {
            super.onError2(error)
        }
    }

    /**
     * Year filter shared with SelectYearDialog; onViewCreated and resetFilterUi set it to the
     * current year.
     */
    private var yearEntity: YearEntity = YearEntity("2021", true)
    private fun openHelpAndFeedback() {
        if (!isLoggedInCheck()) return
        HelpAndFeedbackActivity.launch(requireActivity())
    }

    /**
     * Request code for InvitationDistributeActivity; onActivityResult matches it and reads the
     * index extra.
     */
    private val inviteRequestCode = 1

    private fun openInvitation() {
        // Logged-out users are sent away instead, and no result comes back.
        if (!isLoggedInCheck()) return
        val intent = Intent(requireContext(), InvitationDistributeActivity::class.java)
        startActivityForResult(intent, inviteRequestCode)
    }

    //跳转到微信小程序
    private fun jumpToWxMini() {
        // Shows the mini-program container and posts WaaJumpWxMiniEvent through EventHub, scoped
        // to this fragment.
        findCachedView(R.id.rlToWxMiniContainer)?.visible()
        EventHub.forOwner(this).ofType(WaaJumpWxMiniEvent::class.java)
            .post(WaaJumpWxMiniEvent())
    }

    /**
     * Runs after setupRefreshAndTabs, because emptyView is read from rvNotList here and its
     * buttons are wired only if it exists.
     */
    private fun bindClickListeners() {
        workView.findViewById<LinearLayout>(R.id.llUserInfo).onClick {}
        workView.findViewById<RelativeLayout>(R.id.rlCloseUserInfo)
            .onClick {
                // Removing the pending runnable first keeps it from running after the strip has
                // been closed by hand.
                hideUserInfoHandler.removeCallbacks(hideUserInfoRunnable)
                workView.findViewById<LinearLayout>(R.id.llUserInfo).gone()
            }
        // Login toggle. On a type two or three, the list replaces the logged-out view, needRefresh
        // is set, user info is fetched now only if resumed (otherwise onResume does it) and the
        // filters reset. Any other value shows the logged-out view.
        eventViewModel.toggleEvent.observeEvent(viewLifecycleOwner, Observer<Int> { isToggle ->
            if (UserManager.isTypeTwoOrThree(isToggle)) {
                workView.findViewById<XRecyclerView>(R.id.rvNotList)
                    .visible()
                findCachedView(R.id.unLoginView)?.gone()
                needRefresh = true
                if (isResumed) {
                    viewModel.getUserInfo()
                }
                resetFilterUi()
            } else {
                findCachedView(R.id.unLoginView)?.visible()
                workView.findViewById<XRecyclerView>(R.id.rvNotList)
                    .gone()
            }
        })
        // Each add button, in the header or the empty view, checks login, stores the type and asks
        // checkHaveRecord; haveRecordLiveData then opens showCreateRecordDialog.
        headerView.findViewById<TextView>(R.id.tvAddNewPerson).onClick {
            if (!isLoggedInCheck()) return@onClick
            addRecordType = 2
            viewModel.checkHaveRecord()
        }
        headerView.findViewById<TextView>(R.id.tvAddNewGroup).onClick {
            if (!isLoggedInCheck()) return@onClick
            addRecordType = 1
            viewModel.checkHaveRecord()
        }
        footerView.findViewById<RelativeLayout>(R.id.tvAlreadyFiled).onClick {
            if (!isLoggedInCheck()) return@onClick
            WorkNotebookFiledActivity.start(requireActivity())
        }
        emptyView = workView.findViewById<XRecyclerView>(R.id.rvNotList).emptyView
        emptyView?.findViewById<View>(R.id.tvAddNewPersonEmp)?.onClick {
            if (!isLoggedInCheck()) return@onClick
            addRecordType = 2
            viewModel.checkHaveRecord()
        }
        emptyView?.findViewById<LinearLayout>(R.id.llCreatePersonalNote)?.onClick {
            if (!isLoggedInCheck()) return@onClick
            addRecordType = 2
            viewModel.checkHaveRecord()
        }
        emptyView?.findViewById<View>(R.id.tvAddNewGroupEmp)?.onClick {
            if (!isLoggedInCheck()) return@onClick
            addRecordType = 1
            viewModel.checkHaveRecord()
        }
        emptyView?.findViewById<LinearLayout>(R.id.llCreateGroupNote)?.onClick {
            if (!isLoggedInCheck()) return@onClick
            addRecordType = 1
            viewModel.checkHaveRecord()
        }
        emptyView?.findViewById<TextView>(R.id.tvAlreadyFiledEmp)?.onClick {
            if (!isLoggedInCheck()) return@onClick
            WorkNotebookFiledActivity.start(requireActivity())
        }
        headerView.findViewById<LinearLayout>(R.id.llWaterMarkCamera)
            .onClick {
                headerView.findViewById<View>(R.id.vWaterMarkCameraTip).gone()
                WatermarkCameraActivity.checkAndLaunch(requireActivity())
            }
        emptyView?.findViewById<LinearLayout>(R.id.llWaterMarkCamera2)?.onClick {
            WatermarkCameraActivity.checkAndLaunch(requireActivity())
        }
        emptyView?.findViewById<LinearLayout>(R.id.llWaterMarkCamera3)?.onClick {
            WatermarkCameraActivity.checkAndLaunch(requireActivity())
        }
        // position is a data index. The calender date is split on "-", so "2024-03-15" gives y =
        // 2024 and m = 3; a null or dash-less date leaves both at 0. Items without an id are
        // ignored.
        recordAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (!isLoggedInCheck()) return@setOnItemChildClickListener
            selectedPosition = position
            val item = recordAdapter.data[position] as RecordNoteEntity? ?: return@setOnItemChildClickListener
            val recordId = item.id ?: return@setOnItemChildClickListener
            var y = 0
            var m = 0
            val date = item.calender?.date
            if (date != null && date.split("-").size > 1) {
                y = date.split("-")[0].toInt()
                m = date.split("-")[1].toInt()
            }
            when (view.id) {
                R.id.llName -> showEditNameDialog()
                // The calendar views open the notebook with both flags false, at the parsed year
                // and month.
                R.id.llCalendar, R.id.tvCalendar, R.id.rlCalendar -> {
                    WorkAndAccountHomeEntryActivity.start(
                        requireActivity(),
                        item,
                        false,
                        false,
                        tempYear = y,
                        tempMonth = m
                    )
                }

                R.id.llBill -> {
                    // Identity 2 opens the personal statistics screen; any other identity opens
                    // the group one, both keyed by notebook id and name.
                    if (item.identity == 2) {
                        PersonalBillFlowStatisticsActivityV4.startFromFragment(
                            this,
                            StatisticalParamsEntity(
                                null,
                                item.id,
                                item.name
                            )
                        )
                    } else {
                        GroupBillFlowStatisticsActivityWorkMateV4.startFromFragment(
                            this,
                            StatisticalParamsEntity(
                                null,
                                item.id,
                                item.name
                            )
                        )
                    }
                }

                // The first flag is false only when business_today is 1.
                R.id.tvRecordWork -> {
                    WorkAndAccountHomeEntryActivity.start(
                        requireActivity(),
                        item,
                        !(item.business_today == 1),
                        true,
                        tempYear = y,
                        tempMonth = m
                    )
                }

                R.id.tvRecordAccount -> {
                    WorkAndAccountHomeEntryActivity.start(
                        requireActivity(),
                        item,
                        true,
                        false,
                        tempYear = y,
                        tempMonth = m
                    )
                }

                // Asks for confirmation first; only the second button calls
                // changeRecordNoteFile(id, true), and fileNoteResultObserver handles the reply.
                R.id.llFile -> {
                    showNameInputDialogFor(recordId) { noteId ->
                        viewModel.changeRecordNoteFile(noteId, true)
                    }
                }
            }
        }
        workView.findViewById<XRecyclerView>(R.id.rvNotList)
            .setOnRefreshListener(object : OnRefreshListener {
                // Pull-to-refresh reloads both the calendar notebook list and the archived state.
                override fun onRefresh(xRecyclerView: XRecyclerView) {
                    viewModel.getRecordNoteListCalendar()
                    viewModel.getRecordNoteListFiled()
                }
            })
    }

    // 归档确认弹窗，确认后回调账本 id
    private fun showNameInputDialogFor(id: String, onConfirm: (String) -> Unit) {
        // Opens a common dialog whose second button passes the notebook id to onConfirm.
        showCommonDialog(ClearNotebookDialogBuilder(onConfirm, id))
    }

    override fun onResume() {
        super.onResume()
        // Handles any pending push before the rest of the resume work.
        handleIntentPush()
        isResumed = true
        // needRefresh is not cleared here, so this reload repeats on every resume until the
        // invitation observer clears it.
        if (needRefresh && UserManager.getInstance().isLoggedIn) {
            viewModel.getUserInfo()
            val headImgUrl = UserManager.getInstance().headImgUrl
            updateUserHeader(headImgUrl)
            // The user-info strip hides itself 3 seconds after each such resume unless it was
            // closed first.
            hideUserInfoHandler.postDelayed(hideUserInfoRunnable, 3000L)
            viewModel.getRecordNoteListFiled()
        } else if (!UserManager.getInstance().isLoggedIn) {
            workView.findViewById<XRecyclerView>(R.id.rvNotList)
                .gone()
            findCachedView(R.id.unLoginView)?.visible()
        }
        // Completes work deferred by the list observer once the user is logged in.
        if (pendingNavigate && UserManager.getInstance().isLoggedIn) {
            showProTree()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered on attach and unregistered in onDestroy, so the @Subscribe handlers below run
        // on the main thread while the fragment exists.
        EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        // Allows HomePresentExpDialog to show again after the fragment is re-attached.
        shouldRefresh = true
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    /**
     * Detaches header and footer; the list observer adds them back for a non-empty list.
     */
    fun refreshHeaderAndFooter() {
        recordAdapter.removeHeaderView(headerView)
        recordAdapter.removeFooterView(footerView)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Index 0 creates the default notebook and 1 shows the mini-program entry; a missing extra
        // reads as -1 and does nothing.
        if (requestCode == inviteRequestCode && data != null) {
            val index = data.getIntExtra("index", -1)
            if (index == 0) {
                viewModel.createDefaultNote()
            } else if (index == 1) {
                jumpToWxMini()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoRefreshEvent(event: UserHeadChangeEvent) {
        // Another screen changed the avatar, so only the header is updated.
        updateUserHeader(event.userHead)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts in the logged-out layout when no user is logged in; the toggle event or onResume
        // changes it later.
        if (!UserManager.getInstance().isLoggedIn) {
            workView.findViewById<XRecyclerView>(R.id.rvNotList).gone()
            findCachedView(R.id.unLoginView)?.visible()
        }
        // Page and list setup come first, then listeners that read the empty view, then the bill
        // list.
        setupRefreshAndTabs()
        bindClickListeners()
        isViewCreated = true

        setupBillList()
        // Runs after setupBillList, so the first bill request in reloadRecords uses the current
        // year.
        yearEntity.year = currentYear.toString()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeSwitchWaa(event: SwitchWaaEvent) {
        logI("*****", "onHomeSwitchWaa")
        // A different user resets the switch state and shouldRefresh and returns without a dialog.
        if (currentUserId != UserManager.getInstance().userId) {
            currentUserId = UserManager.getInstance().userId
            shouldRefresh = true
            homeSwitchState = -1
            return
        }
        val userManager = UserManager.getInstance()
        if (userManager.isLoggedIn) {
            val presentExpUtil = PresentExpUtil
            // For the same logged-in user with a pending switch, state 1 shows dialog type 0 and
            // state 2 type 1; -1 shows nothing.
            if (presentExpUtil.isSwitch() && homeSwitchState > 0 && homeSwitchState <= 2) {
                logI("*****", "onHomeSwitchWaa:$homeSwitchState")
                val logisticsType = if (homeSwitchState <= 1) 0 else 1
                presentExpUtil.clearSwitch()
                HomePresentExpDialog.show(requireFragmentManager(), logisticsType)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeDataRefreshEvent(event: RefreshHomeEvent) {
        // Reloads the notebook list, the bills and the archived state together.
        viewModel.getRecordNoteListCalendar()
        reloadRecords()
        viewModel.getRecordNoteListFiled()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoRefreshEvent(event: CreateNoteEvent) {
        // Stores the flag so the next non-empty list opens the project picker, then reloads the
        // list.
        showProjectDialog = event.isShowProjectDialog
        viewModel.getRecordNoteListCalendar()
        viewModel.getRecordNoteListFiled()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishWorkAndAccountEvent(event: SwitchNoteHomeIndex) {
        // Moves the ViewPager to the page given by the event.
        findCachedView(R.id.vpGroupRec)?.run {
            (this as ViewPager).setCurrentItem(event.index, true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
        // Cached views belong to the destroyed view, so the cache is emptied before a new view is
        // created.
        clearViewCache()
    }

    override fun showLoading(isVisible: Boolean) {
        // Loading finished: stops the notebook list refresh and load-more, and the money page
        // refresh, before the base class hides its loading UI.
        if (!isVisible) {//非刷新操作
            workView.findViewById<XRecyclerView>(R.id.rvNotList)
                .finishRefreshAndLoadMore()
            moneyView.findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh()
        }
        super.showLoading(isVisible)
    }

    fun clearViewCache() {
        // Safe call, since the cache is created only on the first lookup.
        viewCache?.clear()
    }

    /**
     * View lookups keyed by id, filled lazily by findCachedView and emptied in onDestroyView.
     */
    private var viewCache: HashMap<Int, View>? = null
    /**
     * Returns null while the fragment has no view. A miss looks the id up from the root view and
     * stores the result for later calls.
     */
    private fun findCachedView(resId: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var cached = viewCache!![resId]
        if (cached == null) {
            val root = view ?: return null
            cached = root.findViewById(resId)
            viewCache!![resId] = cached
        }
        return cached
    }


    /**
     * Implements a function type, so it can be invoked like a function to build a new view model.
     */
    object WorkNoteBookViewModelFactory : () -> WorkNoteBookViewModel {
        override fun invoke(): WorkNoteBookViewModel = WorkNoteBookViewModel()
    }

    object WorkNoteBookAdapterFactory : () -> WorkNoteBookListAdapter {
        override fun invoke(): WorkNoteBookListAdapter {
            return WorkNoteBookListAdapter().apply {
                // These ids must match the branches of the child-click listener in
                // bindClickListeners; an id not listed here never reaches it.
                addChildClickViewIds(
                    R.id.llName,
                    R.id.llCalendar,
                    R.id.rlCalendar,
                    R.id.tvCalendar,
                    R.id.llBill,
                    R.id.tvRecordWork,
                    R.id.tvRecordAccount,
                    R.id.llFile
                )
            }
        }
    }

    object HomeIncomeAdapterFactory : () -> HomeIncomeAdapter {
        override fun invoke(): HomeIncomeAdapter {
            return HomeIncomeAdapter().apply {
                // Registers expandTv as a child-click view on the bill adapter.
                addChildClickViewIds(
                    R.id.expandTv
                )
            }
        }
    }

    private object NoOpViewClickAction : (View) -> Unit {
        override fun invoke(view: View) {

        }
    }

    /**
     * Configures the common dialog with an empty title, a confirmation message, a first button
     * that does nothing and a second button that passes bookId to onClear.
     */
    private class ClearNotebookDialogBuilder(
        private val onClear: (String) -> Unit,
        private val bookId: String
    ) : (CommonDialogConfig) -> Unit {
        override fun invoke(config: CommonDialogConfig) {
            config.setTitle("")
            config.setMessage("确定要结清吗？")
            config.setFirstClickCallback(EmptyConfirmAction)
            config.setSecondClickCallback { onClear(bookId) }
        }

        private object EmptyConfirmAction : () -> Unit {
            override fun invoke() {

            }
        }
    }

    /**
     * dismissAllowingStateLoss lets the dismissal go through even after the activity has saved its
     * state, instead of throwing.
     */
    private object DismissDialogAction : (DialogFragment) -> Unit {
        override fun invoke(dialog: DialogFragment) {
            dialog.dismissAllowingStateLoss()
        }
    }

    private object DismissDialogAction2 : (DialogFragment) -> Unit {
        override fun invoke(dialog: DialogFragment) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
