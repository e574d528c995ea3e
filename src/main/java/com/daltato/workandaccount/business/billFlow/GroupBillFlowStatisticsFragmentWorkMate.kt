/*
 * Shows a ledger's bills for a chosen date range on two swipeable pages: one lists each worker's
 * totals, the other shows summary cards, per-unit counts and a paged flow list grouped under date
 * headers. Each filter (date range, month, workers, business type) writes into the view model,
 * redraws the filter bar through updateFilterViews, then reloads both lists: loadBillFlowMateNew
 * for the worker page, then page set to 1 and loadBillFlow for the flow page. Results come back
 * through LiveData observers registered in onViewInit, which fill the adapters and stop the
 * refresh indicators. onViewCreated reads the arguments and creates the adapters before calling
 * setupViews, which wires the controls. The ledger can also be renamed or exported to a
 * spreadsheet that is then shared, and the last visible page is stored per note id.
 */
package com.daltato.workandaccount.business.billFlow

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.daltato.common.CommonData
import com.daltato.common.entity.WageRuleStatus
import com.daltato.scafold.BaseError
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.share.ShareCallback
import com.daltato.share.ShareManager
import com.daltato.share.data.FileData
import com.daltato.share.util.AppInstallChecker
import com.daltato.share.util.StorageUtil
import com.daltato.utils.DatePickerUtils
import com.daltato.utils.DataTransUtils
import com.daltato.utils.ToastUtils2
import com.daltato.widget.CustomViewPager
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppFragment
import com.daltato.workandaccount.business.attendance.AttendanceTableActivity
import com.daltato.workandaccount.business.billFlow.adapter.BillFlowItemListener
import com.daltato.workandaccount.business.billFlow.adapter.BillFlowItemTouchCallBack
import com.daltato.workandaccount.business.billFlow.adapter.GroupBillFlowAdapter
import com.daltato.workandaccount.business.billFlow.adapter.GroupBillFlowAdapterMate
import com.daltato.workandaccount.business.billFlow.adapter.UnitNumberAdapter
import com.daltato.workandaccount.business.contact.ui.ContactListLauncher
import com.daltato.workandaccount.business.launch.ui.dialog.SelectBusinessTypeDialog
import com.daltato.workandaccount.business.launch.ui.dialog.SelectCalendarYearMonthDialog
import com.daltato.workandaccount.business.launch.ui.entity.MonthSelectEntity
import com.daltato.workandaccount.business.share.entity.DownExcelRequest
import com.daltato.workandaccount.business.workandaccount.ui.EditWorkAndAccountActivity
import com.daltato.workandaccount.business.workandaccount.ui.adpter.RecGroupTabPageAdapter
import com.daltato.workandaccount.component.WorkerCache
import com.daltato.workandaccount.entity.BillFlowSectionEntity
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.entity.HomeStatisticsDataNew
import com.daltato.workandaccount.entity.RefreshHomeEvent
import com.daltato.workandaccount.entity.RefreshWorkNoteNameEvent
import com.daltato.workandaccount.entity.StatisticalParamsEntity
import com.daltato.workandaccount.entity.WorkerBillEntity
import com.daltato.workandaccount.home.adapter.SingleBillStatisticsItemAdapter
import com.daltato.workandaccount.ktx.addOnPageSelectedListener
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show
import com.daltato.widget.utils.ListUtils
import com.daltato.workandaccount.widget.calendar.density.DateUtils
import com.daltato.workandaccount.widget.calendar.density.TextTruncator
import com.daltato.workandaccount.widget.dialog.SettingDaysWageDialogResume
import com.daltato.workandaccount.widget.dialog.SingleInputDialog
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromFragment
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus

class GroupBillFlowStatisticsFragmentWorkMate : WaaAppFragment() {

    companion object {
    }

    /**
     * Summary-card adapter for the all-bill page. It is created in onViewCreated before setupViews
     * attaches it to rvJiZhang, and the flowLiveData observer refills it.
     */
    private lateinit var statisticalAdapter: SingleBillStatisticsItemAdapter
    /**
     * Per-worker adapter for the first page, filled from workerBillLiveData. It is lateinit, so
     * any read before onViewCreated assigns it throws.
     */
    lateinit var adapterMate: GroupBillFlowAdapterMate
    /**
     * Adapter for the paged flow list. It is assigned in setupViews and is always handed the
     * shared sections list.
     */
    lateinit var adapterPersonal: GroupBillFlowAdapter
    /**
     * Arguments entity read in onViewCreated. When no params_entity is given it stays null, and
     * the project id and names stay empty.
     */
    private var statisticalParams: StatisticalParamsEntity? = null
    /**
     * Index of the visible tab page. The page listener updates it and onDestroy writes it to
     * storage.
     */
    private var currentIndex = 0
    /**
     * Month picked in the month dialog. Null means the range came from the date pickers, the
     * all-bill button or the arguments, and updateFilterViews then shows the plain month button.
     */
    private var selectedMonth: MonthSelectEntity? = null
    /**
     * Rename dialog kept from its positive click so the refreshLiveData observer can dismiss it.
     */
    private var dialogFragment: DialogFragment? = null
    /**
     * Read from the SHOW_TYPE argument. The value 1 hides the filter bar, the name row and the
     * share bar, and turns off pull-to-refresh on both pages.
     */
    private var showType = 0
    /**
     * Created on first use and handed to the binding through getBindingConfig under BR.vm.
     */
    val viewModel: BillFlowViewModel by lazy {
        BillFlowViewModel()
    }
    /**
     * Rows for adapterPersonal: a header entity for each new date, followed by that date's items.
     * The list is cleared only when page is 1, so later pages append to it.
     */
    private val sections = ArrayList<BillFlowSectionEntity>()
    /**
     * Dates that already have a header in sections, across all pages loaded since the last page-1
     * reload.
     */
    private val dates = ArrayList<String>()
    /**
     * Set once from the arguments. It is passed to every worker-list reload and is part of the
     * storage key for the tab index.
     */
    var noteId = ""
        private set
    var recordType = ""
        private set
    var noteName = ""
        private set

    /**
     * Lets a caller set the range from outside; a null argument keeps the current value. It clears
     * the month choice, marks the range as not the all-bill range and reloads both lists from page
     * 1.
     */
    fun applyDateRange(startTime: String? = null, endTime: String? = null) {
        startTime?.let { viewModel.startTime = it }
        endTime?.let { viewModel.endTime = it }
        selectedMonth = null
        updateFilterViews(false)
        viewModel.loadBillFlowMateNew(noteId, recordType)
        viewModel.page = 1
        viewModel.loadBillFlow()
    }

    /**
     * Working calendars behind the date filter. The pickers change them in place, while the month
     * and all-bill handlers may replace endCalendar with a new instance. After each change
     * viewModel.startTime and endTime are reformatted from them.
     */
    private var startCalendar: Calendar = Calendar.getInstance()
    private var endCalendar: Calendar = Calendar.getInstance()
    /**
     * Adapter for the per-unit count rows. It is attached to rvUnit in onViewCreated and refilled
     * when count_unit is present.
     */
    private val unitAdapter = UnitNumberAdapter()

    /**
     * Both page views are inflated on first access with no parent, so they need an attached
     * context. RecGroupTabPageAdapter receives them in the order worker page, then all-bill page.
     */
    private val allBillViewLazy = lazy {
        LayoutInflater.from(requireContext()).inflate(R.layout.view_table_all_bill, null)
    }
    private val allBillView by allBillViewLazy
    private val mateBillViewLazy = lazy {
        LayoutInflater.from(requireContext()).inflate(R.layout.view_table_mate_bill, null)
    }
    private val mateBillView by mateBillViewLazy
    override fun getBindingConfig(): BindingConfig = BindingConfig(
        R.layout.activity_bill_flow_statistics_workmate,
        BR.vm,
        viewModel
    )

    /**
     * Registers every LiveData observer of this screen. Each reload in them ends with
     * loadBillFlowMateNew for the worker page and page = 1 plus loadBillFlow for the flow page.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewInit() {

        super.onViewInit()
        // Splits the emitted text on '-'. With three or more parts, part one becomes startYear,
        // part two minus one goes into viewModel.day and part three into viewModel.month.
        // Calendar.set later takes these in the order year, month index, day of month. With fewer
        // parts those fields keep their old values.
        viewModel.dateLiveData.observe(this, Observer {
            if (it.split("-").size > 2) {
                viewModel.startYear = it.split("-")[0].toInt()
                viewModel.day = it.split("-")[1].toInt() - 1
                viewModel.month = it.split("-")[2].toInt()

            }
            // With no range from the arguments, the start becomes the date just parsed and the end
            // takes endCalendar, which is now unless something changed it. Otherwise both given
            // times are parsed, and an end later than now is pulled back to now.
            if (viewModel.startTime.isNullOrEmpty() && viewModel.endTime.isNullOrEmpty()) {
                startCalendar.set(viewModel.startYear, viewModel.day, viewModel.month)
                viewModel.startTime = DateUtils.formatCalendar(startCalendar)
                viewModel.endTime = DateUtils.formatCalendar(endCalendar)
            } else {
                startCalendar = DateUtils.parseCalendar(viewModel.startTime ?: "")
                endCalendar = DateUtils.parseCalendar(viewModel.endTime ?: "")
                if (Calendar.getInstance().time.before(endCalendar.time)) {
                    endCalendar = Calendar.getInstance()
                    viewModel.endTime = DateUtils.formatCalendar(endCalendar)
                }
            }
            val todayCalendar = Calendar.getInstance().apply { set(viewModel.startYear, viewModel.day, viewModel.month) }
            val currentMonthCalendar = Calendar.getInstance()
            // todayCalendar holds the parsed start date and currentMonthCalendar holds now. The
            // range counts as all-bill only when it starts on that date and ends today, and only
            // then is the all-bill button filled.
            val isAllBill =
                DateUtils.isSameDay(startCalendar.time, todayCalendar.time) && DateUtils.isSameDay(endCalendar.time, currentMonthCalendar.time)
            updateFilterViews(isAllBill)
            viewModel.loadBillFlowMateNew(noteId, recordType)
            // page is the page number of the flow list. It must be 1 before
            // loadBillFlow so the result replaces the sections instead of being appended. Every
            // reload in this file keeps that order.
            viewModel.page = 1
            viewModel.loadBillFlow()
        })

        // The wage dialog callbacks set in onViewCreated post a status here, and every new status
        // reloads both lists from page 1.
        CommonData.wageRuleStatus.observe(this, Observer {
            viewModel.loadBillFlowMateNew(noteId, recordType)
            viewModel.page = 1
            viewModel.loadBillFlow()
        })


        // Keeps only workers whose has_business is not null; the !! makes a null list throw. The
        // no-data block shows when nothing is left, the adapter label follows the current busType,
        // and the pull-to-refresh spinner is stopped.
        viewModel.workerBillLiveData.observe(this, Observer { it ->
            val list = ArrayList<WorkerBillEntity>().apply {
                it!!.forEach { if (it.has_business != null) this.add(it) }
            }
            list.run {
                if (size > 0) mateBillView.findViewById<LinearLayout>(R.id.llNoDataBillFlow).hide()
                else mateBillView.findViewById<LinearLayout>(R.id.llNoDataBillFlow).show()
            }
            adapterMate.label = viewModel.busType ?: ""
            adapterMate.setNewData(list)
            adapterMate.notifyDataSetChanged()
            mateBillView.findViewById<SmartRefreshLayout>(R.id.srlRefreshBillFlow).finishRefresh()
        })
        // Handles each flow page. It stops both indicators, rebuilds the summary cards when
        // countData is present, updates the load-more state, then merges listData into sections.
        viewModel.flowLiveData.observe(this, Observer { data ->
            allBillView.findViewById<SmartRefreshLayout>(R.id.refreshAllBill)
                .finishRefresh()
            allBillView.findViewById<SmartRefreshLayout>(R.id.refreshAllBill)
                .finishLoadMore()
            data.countData?.let {
                // Cards are added in a fixed order: 点工, 包工, 小时工, 短工, 借支, 工资发放, with type codes 1,
                // 6, 7, 3, 4 and 2. Each card is added only when its count is above zero.
                val list = arrayListOf<HomeStatisticsDataNew>()
                val workTimeCount = it.count_num?.work_time_num?.toInt() ?: 0 //点工
                val contractorCount = it.count_num?.contractor_count_num?.toInt() ?: 0 //包工总数
                val hourCount = it.count_num?.hour_count_num?.toInt() ?: 0 //小时工
                val workMoneyCount = it.count_num?.work_money_num?.toInt() ?: 0 //短工
                val borrowCount = it.count_num?.borrow_count_num?.toInt() ?: 0 //借支支出
                val wageCount = it.count_num?.wage_count_num?.toInt() ?: 0 //工资发放
                val countUnitCount = it.count_num?.count_unit_num?.toInt() ?: 0 //笔数
                // When every count is zero, the all-bill page shows its no-data block and the unit
                // row is hidden; the export button checks that block. When count_num is null this
                // check is skipped and the block keeps its last state.
                it.count_num?.run {
                    if (workTimeCount == 0 &&
                        contractorCount == 0 &&
                        hourCount == 0 &&
                        workMoneyCount == 0 &&
                        borrowCount == 0 &&
                        wageCount == 0 &&
                        countUnitCount == 0
                    ) {
                        allBillView.findViewById<LinearLayout>(R.id.llNoDataAllBill)
                            .show()
                        requireView().findViewById<RelativeLayout>(R.id.rlStatisticalWorkCount)
                            .hide()
                    } else {
                        allBillView.findViewById<LinearLayout>(R.id.llNoDataAllBill)
                            .hide()
                    }
                }
                it.count?.let {
                    val looklist = StringBuilder("")
                    val bllooklist = StringBuilder("")
                    // Top text joins whole days and extra hours. For example, work_time "2" and
                    // work_time_hour "3" give "2个工+3小时", and an hour value of "0" is left out.
                    if (it.work_time != null) {
                        looklist.append(it.work_time + "个工")
                    }
                    if (it.work_time_hour != null && it.work_time_hour != "0") {
                        looklist.append("+" + it.work_time_hour + "小时")
                    }
                    // Overtime line for the 点工 card. It is empty when overtime is null or "0".
                    val nomal = if (it.overtime != null && it.overtime != "0") it.overtime + "小时"
                    else ""
                    if ((workTimeCount) > 0) {
                        list.add(
                            HomeStatisticsDataNew(
                                title = "点工",
                                centerTopTitle = "上班",
                                isGong = true,
                                topContent = looklist.toString(),
                                bottomContent = nomal,
                                type = 1,
                                count = (workTimeCount),
                                wage = it.work_time_fee_money ?: "0"
                            )
                        )
                    }

                    // Same days-plus-hours text for the 包工 card, which has no overtime line.
                    if (it.contractor_work_time != null) {
                        bllooklist.append(it.contractor_work_time + "个工")
                    }
                    if (it.contractor_work_time_hour != null && it.contractor_work_time_hour != "0") {
                        bllooklist.append("+" + it.contractor_work_time_hour + "小时")
                    }
                    if (contractorCount > 0) {
                        list.add(
                            HomeStatisticsDataNew(
                                title = "包工",
                                centerTopTitle = "上班",
                                isGong = true,
                                topContent = bllooklist.toString(),
                                bottomContent = "",
                                type = 6,
                                count = contractorCount
                            )
                        )
                    }

                    val nomalHour =
                        if (it.hour_overtime != null && it.hour_overtime != "0")
                            it.hour_overtime + "小时" else ""
                    if (hourCount > 0) {
                        list.add(
                            HomeStatisticsDataNew(
                                title = "小时工",
                                centerTopTitle = "上班",
                                isGong = true,
                                topContent = it.hour_time + "小时",
                                bottomContent = nomalHour,
                                type = 7,
                                count = hourCount
                            )
                        )
                    }

                    // The unit row appears only when countUnitCount is above zero. It shows the
                    // count followed by 笔 and refills unitAdapter when count_unit is not null; a
                    // null count_unit keeps the previous unit rows.
                    if ((countUnitCount) > 0) {
                        requireView().findViewById<TextView>(R.id.tvNumberWdCount).text =
                            "$countUnitCount" + "笔"
                        requireView().findViewById<RelativeLayout>(R.id.rlStatisticalWorkCount)
                            .show()
                        it.count_unit?.run {
                            unitAdapter.setNewData(this)
                        }
                    } else {
                        requireView().findViewById<RelativeLayout>(R.id.rlStatisticalWorkCount)
                            .hide()
                    }

                    // Money cards 短工, 借支 and 工资发放 show the amount after a ¥ sign. Of these three,
                    // only 短工 has isGong set to true.
                    if (workMoneyCount > 0) {
                        list.add(
                            HomeStatisticsDataNew(
                                centerTopTitle = "",
                                topContent = "¥" + it.work_money,
                                bottomContent = "",
                                title = "短工",
                                count = workMoneyCount,
                                isGong = true,
                                type = 3
                            )
                        )
                    }

                    if (borrowCount > 0) {
                        list.add(
                            HomeStatisticsDataNew(
                                centerTopTitle = "",
                                topContent = "¥" + it.borrow_count,
                                bottomContent = "",
                                title = "借支",
                                count = borrowCount,
                                isGong = false,
                                type = 4
                            )
                        )
                    }

                    if (wageCount > 0) {
                        list.add(
                            HomeStatisticsDataNew(
                                centerTopTitle = "",
                                topContent = "¥" + it.wage_count,
                                bottomContent = "",
                                title = "工资发放",
                                count = wageCount,
                                isGong = false,
                                type = 2
                            )
                        )
                    }
                }

                // Cards are replaced only when countData is not null. Otherwise the previous cards
                // stay on screen.
                statisticalAdapter.setNewData(list)
            }

            allBillView.findViewById<SmartRefreshLayout>(R.id.refreshAllBill)
                .closeHeaderOrFooter()

            // An empty page triggers this call only after the first page. The first page
            // re-enables load-more.
            if (data.listData.isNullOrEmpty() && viewModel.page != 1)
                allBillView.findViewById<SmartRefreshLayout>(R.id.refreshAllBill)
                    .setNoMoreData(true)
            else if (viewModel.page == 1)
                allBillView.findViewById<SmartRefreshLayout>(R.id.refreshAllBill)
                    .setNoMoreData(false)
            // Merging example: page 1 with date A holding two items gives header A, item, item. If
            // page 2 starts with A again, dates already holds it, so the new items follow without
            // a second header.
            data.listData?.apply {
                if (viewModel.page == 1) {
                    sections.clear()
                    dates.clear()
                }
                forEach { billFlowList ->
                    billFlowList.run {
                        if (!dates.contains(date)) {
                            dates.add(date)
                            sections.add(BillFlowSectionEntity(true, date))
                        }
                        list.forEach {
                            sections.add(
                                BillFlowSectionEntity(it)
                            )
                        }
                    }
                }
                // The same sections instance is passed on every page, so the adapter shows all
                // rows gathered so far.
                adapterPersonal.setNewData(sections)
            }
        })

        // Any emission reloads both lists from page 1 and redraws the worker list.
        viewModel.positionLiveData.observe(this, Observer {
            viewModel.loadBillFlowMateNew(noteId, recordType)
            viewModel.page = 1
            viewModel.loadBillFlow()
            adapterMate.notifyDataSetChanged()
        })

        // Runs after a rename. It dismisses the dialog kept in dialogFragment and shows
        // editedNoteName. When the arguments' entity has a noteId, it also posts
        // RefreshWorkNoteNameEvent and RefreshHomeEvent with that id.
        viewModel.refreshLiveData.observe(this, Observer {
            dialogFragment?.dismissAllowingStateLoss()
            requireView().findViewById<TextView>(R.id.tvNodeName).text = editedNoteName
            statisticalParams?.apply {
                noteId?.let {
                    EventBus.getDefault().post(RefreshWorkNoteNameEvent(it, editedNoteName))
                    EventBus.getDefault().post(RefreshHomeEvent(it))
                }
            }
        })
    }

    /**
     * Splits startTime and endTime on '-' into the year, month and day strings the view model
     * keeps for the range. A null time sets all three of its fields to null. An exception stops at
     * the failing field, so earlier fields keep their new values and later ones keep their old
     * ones.
     */
    private fun parseDateParts() {
        try {
            viewModel.rangeStartYear = viewModel.startTime?.split("-")?.get(0)
            viewModel.rangeStartMonth = viewModel.startTime?.split("-")?.get(1)
            viewModel.rangeStartDay = viewModel.startTime?.split("-")?.get(2)

            viewModel.rangeEndYear = viewModel.endTime?.split("-")?.get(0)
            viewModel.rangeEndMonth = viewModel.endTime?.split("-")?.get(1)
            viewModel.rangeEndDay = viewModel.endTime?.split("-")?.get(2)
        } catch (_: Exception) { /* 解析失败不影响主流程 */ }
    }

    /**
     * Handles the contact picker started in setupViews with request code 334. The picked contacts
     * are read from DataTransUtils, not from the Intent, and cast without a check.
     */
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 334) {
                val contacts = DataTransUtils.take<Any>() as MutableList<ContactEntity>?
                contacts?.let {
                    if (it.isNotEmpty()) {
                        requireView().findViewById<TextView>(R.id.tvPeople).text = "共${it.size}人"
                        requireView().findViewById<RelativeLayout>(R.id.rlClosePeople).show()
                    } else {
                        requireView().findViewById<TextView>(R.id.tvPeople).text = "全部工友"
                        requireView().findViewById<RelativeLayout>(R.id.rlClosePeople).hide()
                    }
                }
                viewModel.payerContacts = contacts
                viewModel.loadBillFlowMateNew(noteId, recordType)
                viewModel.page = 1
                viewModel.loadBillFlow()
            }
        }
    }

    /**
     * Text from the rename dialog, updated on each input change. The prefilled name alone does not
     * set it, and the refreshLiveData observer shows whatever it holds.
     */
    var editedNoteName = ""

    /**
     * Shares the exported file through ShareManager when WeChat is installed; otherwise it only
     * hides the loading state. Every share callback except onStart also hides loading, so loading
     * ends on cancel, error or result.
     */
    private fun shareFile(filePath: String) {
        if (!AppInstallChecker.isWeChatInstalled(requireContext())) {
            showLoading(false)
            return
        }
        ShareManager.from(requireActivity())
            .builder()
            .setChannel(3)
            .setData(FileData(filePath))
            .setCallback(object : ShareCallback {
                override fun onStart(platform: Int) {}
                override fun onCancel(platform: Int) { showLoading(false) }
                override fun onError(platform: Int, msg: String) { showLoading(false) }
                override fun onResult(platform: Int) { showLoading(false) }
            })
            .share()
    }

    /**
     * Opens the picker on the current start or end calendar. A start after the end, or an end
     * before the start, is refused with a toast, and the same day on both sides is allowed. An
     * accepted date is written into that calendar, both strings are reformatted, the month choice
     * is cleared and both lists reload.
     */
    private fun showDatePicker(isStart: Boolean) {
        val initialCalendar = if (isStart) startCalendar else endCalendar
        DatePickerUtils.showDatePicker(this.requireActivity(), initialCalendar, object : DatePickerUtils.DateSelectListener {
            override fun onDateSelected(date: Date) {
                if (isStart) {
                    if (endCalendar.time.before(date) && !DateUtils.isSameDay(endCalendar.time, date)) {
                        ToastUtils2(requireContext()).showShort("起始日期不能大于结束日期")
                        return
                    }
                } else {
                    if (date.before(startCalendar.time) && !DateUtils.isSameDay(startCalendar.time, date)) {
                        ToastUtils2(requireContext()).showShort("结束日期不能小于起始日期")
                        return
                    }
                }

                val calendar = if (isStart) startCalendar else endCalendar
                calendar.time = date
                viewModel.startTime = DateUtils.formatCalendar(startCalendar)
                viewModel.endTime = DateUtils.formatCalendar(endCalendar)
                selectedMonth = null
                updateFilterViews(false)
                viewModel.loadBillFlowMateNew(noteId, recordType)
                viewModel.page = 1
                viewModel.loadBillFlow()
            }
        })
    }

    /**
     * The title says 个人 when recordType is 2 and 班组 otherwise. The positive click keeps the dialog
     * in dialogFragment and asks the view model to rename with editedNoteName; the dialog is
     * closed by the refreshLiveData observer.
     */
    private fun showRenameDialog() {
        val ent = statisticalParams
        val title = "修改${if (ent?.recordType == 2) "个人" else "班组"}记工账本"
        SingleInputDialog.show(
            manager = fragmentManager,
            title = title,
            positiveText = "确认修改",
            inputTitle = "项目名称:",
            preFillText = ent?.noteName ?: "",
            inputHintText = "请输入项目名称",
            onInputChanged = { editedNoteName = it.toString().trim() },
            onNegativeClick = {},
            onPositiveClick = {
                dialogFragment = it
                viewModel.modifyRecordName(ent?.noteId, editedNoteName)
            }
        )
    }

    /**
     * Packs the current filters into a DownExcelRequest. Selected contacts' primary ids are joined
     * by ListUtils.appendStringByList, or sent as null when none are selected. On success the
     * callback receives the saved file path, which goes to shareFile.
     */
    private fun exportExcel() {
        val contactIdList = viewModel.payerContacts?.map { it.primaryId } ?: ArrayList<String>()
        val finalPayerContacts = if (contactIdList.size == 0) null else ListUtils.appendStringByList(contactIdList)
        val downExcelRequest = DownExcelRequest(viewModel.projectId, viewModel.startTime, viewModel.endTime, viewModel.busType, finalPayerContacts)
        val tvNodeName = requireView().findViewById<TextView>(R.id.tvNodeName)
        val simpleDateFormatBefore = "yyyy-MM-dd"
        val simpleDateFormatLater = "yyyy年MM月dd日"
        val sb = StringBuilder().append(tvNodeName.text.toString())
        // startTime and endTime must be in "yyyy-MM-dd". SimpleDateFormat.parse throws
        // ParseException on anything else. They are reformatted as "yyyy年MM月dd日" for the file
        // name, together with the ledger name shown in tvNodeName.
        val startCurrentTime = SimpleDateFormat(simpleDateFormatLater).format(SimpleDateFormat(simpleDateFormatBefore).parse(viewModel.startTime))
        val endCurrentTime = SimpleDateFormat(simpleDateFormatLater).format(SimpleDateFormat(simpleDateFormatBefore).parse(viewModel.endTime))
        // The string resource fills in the ledger name and the two reformatted dates.
        val fileName = getString(R.string.share_excel_name, sb, startCurrentTime, endCurrentTime)
        // The file is written under the share directory that StorageUtil returns for this context.
        val pathDir = StorageUtil.getShareFilePath(requireContext())
        viewModel.exportExcel(fileName, downExcelRequest, {
            ToastUtils2(requireContext()).showShort("下载成功，正在分享到微信")
            shareFile(it)
        }, pathDir)
    }

    /**
     * Page 0 is the worker view and page 1 the all-bill view, in the order given to
     * RecGroupTabPageAdapter. Each tab label jumps to its page. The index stored by onDestroy for
     * this noteId is read here and applied last, with 0 when none is stored.
     */
    private fun setupGroupTabs() {
        val keyCurrentIndex = "key_last_current_index$noteId"
        val lastCurrentIndex = storage.getInt(keyCurrentIndex, 0)
        requireView().findViewById<CustomViewPager>(R.id.vpGroupRec)
            ?.adapter = RecGroupTabPageAdapter(listOf(mateBillView, allBillView))

        requireView().findViewById<TextView>(R.id.tvGroupMate)
            ?.onClick { requireView().findViewById<CustomViewPager>(R.id.vpGroupRec)?.setCurrentItem(0, true) }
        requireView().findViewById<TextView>(R.id.tvGroupAll)
            ?.onClick { requireView().findViewById<CustomViewPager>(R.id.vpGroupRec)?.setCurrentItem(1, true) }

        // The selected tab label gets colorPrimary, size 16 and bold, and the other gets
        // colorGrayAA, size 15 and normal. The save button shows only on page 0, and the tab
        // background swaps between left and right images.
        requireView().findViewById<CustomViewPager>(R.id.vpGroupRec)?.addOnPageSelectedListener { current ->
            currentIndex = current
            val selectBgManResId = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            val unSelectBgManResId = ContextCompat.getColor(requireContext(), R.color.colorGrayAA)
            when (current) {
                0 -> {
                    requireView().findViewById<TextView>(R.id.tvSave)?.show()
                    requireView().findViewById<LinearLayout>(R.id.llGroupTab)
                        ?.setBackgroundResource(R.mipmap.waa_ic_table_whitegray_left)
                    requireView().findViewById<TextView>(R.id.tvGroupMate)?.textSize = 16f
                    requireView().findViewById<TextView>(R.id.tvGroupAll)?.textSize = 15f
                    requireView().findViewById<TextView>(R.id.tvGroupMate)
                        ?.setTextColor(selectBgManResId)
                    requireView().findViewById<TextView>(R.id.tvGroupAll)
                        ?.setTextColor(unSelectBgManResId)
                    requireView().findViewById<TextView>(R.id.tvGroupMate)
                        ?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    requireView().findViewById<TextView>(R.id.tvGroupAll)
                        ?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                }
                1 -> {
                    requireView().findViewById<TextView>(R.id.tvSave)?.hide()
                    requireView().findViewById<LinearLayout>(R.id.llGroupTab)
                        ?.setBackgroundResource(R.mipmap.waa_ic_table_whitegray_right)
                    requireView().findViewById<TextView>(R.id.tvGroupMate)?.textSize = 15f
                    requireView().findViewById<TextView>(R.id.tvGroupAll)?.textSize = 16f
                    requireView().findViewById<TextView>(R.id.tvGroupMate)
                        ?.setTextColor(unSelectBgManResId)
                    requireView().findViewById<TextView>(R.id.tvGroupAll)
                        ?.setTextColor(selectBgManResId)
                    requireView().findViewById<TextView>(R.id.tvGroupMate)
                        ?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    requireView().findViewById<TextView>(R.id.tvGroupAll)
                        ?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                }
            }
        }
        requireView().findViewById<CustomViewPager>(R.id.vpGroupRec)?.setCurrentItem(lastCurrentIndex ?: 0, true)
    }

    /**
     * Wires every filter control and both pages' lists. It reads adapterMate and
     * statisticalAdapter, which onViewCreated creates before calling it.
     */
    private fun setupViews() {
        if (showType == 1) {
            requireView().findViewById<View>(R.id.inFilterView).hide()
            requireView().findViewById<LinearLayout>(R.id.llNodeNameView).hide()
            requireView().findViewById<LinearLayout>(R.id.bottomShareView).hide()
        } else {
            requireView().findViewById<View>(R.id.inFilterView).show()
            requireView().findViewById<LinearLayout>(R.id.llNodeNameView).show()
            requireView().findViewById<LinearLayout>(R.id.bottomShareView).show()
        }

        // Opens the contact picker with the current selection. The result comes back to
        // onActivityResult under request code 334.
        requireView().findViewById<LinearLayout>(R.id.llPeople).onClick {
            ContactListLauncher.startContactListFromFragment(
                this,
                viewModel.projectId,
                null,
                334,
                false,
                "select",
                "选择工友",
                0,
                list = viewModel.payerContacts
            )
        }

        // Clearing the workers sets payerContacts to null, which updateFilterViews shows as 全部工友,
        // and reloads both lists.
        requireView().findViewById<RelativeLayout>(R.id.rlClosePeople).onClick {
            viewModel.payerContacts = null
            requireView().findViewById<TextView>(R.id.tvPeople).text = "全部工友"
            requireView().findViewById<RelativeLayout>(R.id.rlClosePeople).hide()
            viewModel.loadBillFlowMateNew(noteId, recordType)
            viewModel.page = 1
            viewModel.loadBillFlow()
        }
        // An empty busType means no type filter. updateFilterViews then shows "全部类型".
        requireView().findViewById<RelativeLayout>(R.id.rlCloseType).onClick {
            viewModel.busType = ""
            updateFilterViews(false)
            viewModel.loadBillFlowMateNew(noteId, recordType)
            viewModel.page = 1
            viewModel.loadBillFlow()
        }

        requireView().findViewById<LinearLayout>(R.id.llStartTime).onClick {
            showDatePicker(true)
        }

        requireView().findViewById<LinearLayout>(R.id.llEndTime).onClick {
            showDatePicker(false)
        }

        // MonthSelectEntity months run from 1 to 12, so month 3 becomes Calendar index 2. The
        // start becomes the first day of that month. The end is now for the current month;
        // otherwise it is the day count DateUtils.getDaysInMonth gives for that month.
        requireView().findViewById<TextView>(R.id.tvSelectMonth).onClick {
            SelectCalendarYearMonthDialog.show(
                childFragmentManager,
                selectedMonth,
                selectListener = { monthSelectEntity ->
                    monthSelectEntity?.let {
                        selectedMonth = it
                        selectedMonth = monthSelectEntity
                        startCalendar.set(it.year, it.month - 1, 1)
                        val currentCalendar = Calendar.getInstance()
                        if (it.year == currentCalendar.get(Calendar.YEAR) && it.month == currentCalendar.get(Calendar.MONTH) + 1) {
                            endCalendar = currentCalendar
                        } else {
                            endCalendar.set(it.year, it.month - 1, DateUtils.getDaysInMonth(it.year, it.month))
                        }
                        viewModel.startTime = DateUtils.formatCalendar(startCalendar)
                        viewModel.endTime = DateUtils.formatCalendar(endCalendar)
                        updateFilterViews(false)
                        viewModel.loadBillFlowMateNew(noteId, recordType)
                        viewModel.page = 1
                        viewModel.loadBillFlow()
                    }
                }
            )
        }

        // Resets the start to the date parsed in the dateLiveData observer and the end to now,
        // clears the month choice and fills the all-bill button.
        requireView().findViewById<TextView>(R.id.tvAllBill).onClick {
            startCalendar.set(viewModel.startYear, viewModel.day, viewModel.month)
            endCalendar = Calendar.getInstance()
            viewModel.startTime = DateUtils.formatCalendar(startCalendar)
            viewModel.endTime = DateUtils.formatCalendar(endCalendar)
            selectedMonth = null
            updateFilterViews(true)
            viewModel.loadBillFlowMateNew(noteId, recordType)
            viewModel.page = 1
            viewModel.loadBillFlow()
        }

        // The chosen type codes are stored in viewModel.busType. updateFilterViews maps them to
        // labels.
        requireView().findViewById<LinearLayout>(R.id.llType).onClick {
            SelectBusinessTypeDialog.show(
                childFragmentManager,
                onSelect = { type ->
                    viewModel.busType = type
                    updateFilterViews(false)
                    viewModel.loadBillFlowMateNew(noteId, recordType)
                    viewModel.page = 1
                    viewModel.loadBillFlow()
                },
                busType = viewModel.busType ?: "",
                true
            )
        }

        setupGroupTabs()

        adapterMate.setEmptyView(R.layout.waa_no_data_empty_view)
        // Change animations are off, so notifyDataSetChanged redraws rows without a cross-fade.
        mateBillView.findViewById<RecyclerView>(R.id.rvBillFlow).apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(requireContext())
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            adapter = adapterMate
        }

        allBillView.findViewById<RecyclerView>(R.id.rvJiZhang)?.apply {
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            // The summary cards sit in rvJiZhang on the all-bill page.
            adapter = statisticalAdapter
        }

        adapterPersonal = GroupBillFlowAdapter()
        allBillView.findViewById<RecyclerView>(R.id.rvBillFlowLeft).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = adapterPersonal
        }
        // Only a row whose t has a business_type opens the edit screen, with that type and id;
        // tapping any other row does nothing.
        adapterPersonal.setOnItemClickListener { adapter, _, position ->
            val billFlowSectionEntity = adapter.getItem(position) as BillFlowSectionEntity
            if (billFlowSectionEntity.t?.business_type != null) {
                requireActivity().run {
                    EditWorkAndAccountActivity.start(
                        this,
                        billFlowSectionEntity.t.business_type!!,
                        billFlowSectionEntity.t.id,
                        1
                    )
                }
            }
        }
        // A swipe on the flow list asks for confirmation. Confirming deletes by the item's id and
        // position. Both buttons call notifyDataSetChanged, which redraws the swiped row.
        val callback = BillFlowItemTouchCallBack().apply {
            setSwipeListener(object : BillFlowItemListener {
                override fun onItemSelected(position: Int) {
                    showCommonDialogFromFragment {
                        setMessage("确定要删除此流水吗？")
                        setCancelable(true)
                        setIconResId(Color.parseColor("#868686"))
                        setTitle("")
                        setSecondClickCallback {
                            val billFlowSectionEntity =
                                adapterPersonal.getItem(position) as BillFlowSectionEntity
                            viewModel.deleteWorkAndAccount(billFlowSectionEntity.t.id, position)
                            adapterPersonal.notifyDataSetChanged()
                        }
                        setFirstClickCallback {
                            adapterPersonal.notifyDataSetChanged()
                        }
                    }
                }

                override fun onCancel() {

                }

            })
        }
        ItemTouchHelper(callback).attachToRecyclerView(allBillView.findViewById(R.id.rvBillFlowLeft))

        // Pulling the all-bill page reloads only the flow list from page 1. Loading more asks for
        // the next page, whose rows the flowLiveData observer appends.
        allBillView.findViewById<SmartRefreshLayout>(R.id.refreshAllBill)
            .setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.page = 1
                    viewModel.loadBillFlow()
                }
            })

        allBillView.findViewById<SmartRefreshLayout>(R.id.refreshAllBill)
            .setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewModel.page++
                    viewModel.loadBillFlow()
                }
            })

        // Pulling the worker page reloads only the worker list.
        mateBillView.findViewById<SmartRefreshLayout>(R.id.srlRefreshBillFlow)
            .setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.loadBillFlowMateNew(noteId, recordType)
                }
            })
        // With showType 1, pull-to-refresh is turned off on both pages.
        if (showType == 1) {
            allBillView.findViewById<SmartRefreshLayout>(R.id.refreshAllBill)
                .setEnableRefresh(false)
            mateBillView.findViewById<SmartRefreshLayout>(R.id.srlRefreshBillFlow)
                .setEnableRefresh(false)
        }
    }

    /**
     * Redraws the filter bar from view model state: the range texts, the parsed date parts, the
     * all-bill button, the month button, the worker label and the type label. It loads nothing
     * itself; each caller reloads afterwards.
     */
    @SuppressLint("SetTextI18n")
    private fun updateFilterViews(isAllBill: Boolean) {
        requireView().findViewById<TextView>(R.id.tvStartTime).text = viewModel.startTime ?: ""
        requireView().findViewById<TextView>(R.id.tvEndTime).text = viewModel.endTime ?: ""
        parseDateParts()
        requireView().findViewById<TextView>(R.id.tvAllBill).apply {
            setBackgroundResource(if (isAllBill) R.drawable.shape_0099ff_rd3 else R.drawable.border_0099ff_rd4_width1)
            setTextColor(if (isAllBill) ContextCompat.getColor(requireContext(), R.color.white) else ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        }

        // With a chosen month the button shows its number followed by 月 on a filled background.
        // With none it shows 选择月份 in outline.
        requireView().findViewById<TextView>(R.id.tvSelectMonth).apply {
            if (selectedMonth == null) {
                text = "选择月份"
                setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                setBackgroundResource(R.drawable.border_0099ff_rd4_width1)
            } else {
                text = "${selectedMonth?.month}月"
                setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                setBackgroundResource(R.drawable.shape_0099ff_rd3)
            }
        }

        // Worker label: 全部工友 with the clear button hidden for a null or empty selection, or the
        // selected count with the clear button shown.
        if (viewModel.payerContacts.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tvPeople).text = "全部工友"
            requireView().findViewById<RelativeLayout>(R.id.rlClosePeople).hide()
        } else {
            requireView().findViewById<TextView>(R.id.tvPeople).text = "共${viewModel.payerContacts?.size}人"
            requireView().findViewById<RelativeLayout>(R.id.rlClosePeople).show()
        }

        val businessTypes = StringBuilder("")
        if (!viewModel.busType.isNullOrEmpty()) {
            // This list's order fixes the label order, not the order inside busType. For example,
            // a busType holding "4" and "1" shows "点工 | 借支". Each code is matched with contains
            // on the busType string.
            listOf("1", "6", "7", "3", "2", "4", "9").forEach { type ->
                if (viewModel.busType!!.contains(type)) {
                    when (type) {
                        "1" -> businessTypes.append(if (businessTypes.isEmpty()) "" else " | ").append("点工")
                        "6" -> businessTypes.append(if (businessTypes.isEmpty()) "" else " | ").append("包工")
                        "7" -> businessTypes.append(if (businessTypes.isEmpty()) "" else " | ").append("小时工")
                        "3" -> businessTypes.append(if (businessTypes.isEmpty()) "" else " | ").append("短工")
                        "2" -> businessTypes.append(if (businessTypes.isEmpty()) "" else " | ").append("工量")
                        "4" -> businessTypes.append(if (businessTypes.isEmpty()) "" else " | ").append("借支")
                        "9" -> businessTypes.append(if (businessTypes.isEmpty()) "" else " | ").append("工资发放")
                    }
                }
            }
        }

        // With no matched type codes the label reads 全部类型 and the clear button hides. Otherwise
        // the joined labels pass through TextTruncator with a limit of 17.
        if (businessTypes.toString().isEmpty()) {
            requireView().findViewById<TextView>(R.id.typeName).text = "全部类型"
            requireView().findViewById<RelativeLayout>(R.id.rlCloseType).hide()
        } else {
            requireView().findViewById<TextView>(R.id.typeName).text = TextTruncator.truncateWithEllipsis(businessTypes.toString(), 17)
            requireView().findViewById<RelativeLayout>(R.id.rlCloseType).show()
        }
    }

    /**
     * Reads SHOW_TYPE and params_entity and copies the entity's fields into the view model and
     * this fragment. It then builds the adapters and calls setupViews, and only after that wires
     * the export, attendance and rename buttons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.apply {
            showType = getInt("SHOW_TYPE")
        }
        // The result of getParcelable is cast to a nullable entity, so a missing key leaves
        // statisticalParams null.
        statisticalParams =
            arguments?.getParcelable("params_entity") as StatisticalParamsEntity?
        statisticalParams?.apply {
            viewModel.projectId = noteId
            // The this@ qualifier is needed because inside apply the bare names noteId, noteName
            // and recordType refer to the entity's own properties.
            this@GroupBillFlowStatisticsFragmentWorkMate.noteId = noteId.orEmpty()
            requireView().findViewById<TextView>(R.id.tvNodeName).text = noteName
            this@GroupBillFlowStatisticsFragmentWorkMate.noteName = noteName.orEmpty()
            // isNote is "1" when the entity has a note, otherwise empty.
            viewModel.isNote = if (hasNote) "1" else ""
            viewModel.busType = busType
            viewModel.startTime = startTime
            viewModel.endTime = endTime
            this@GroupBillFlowStatisticsFragmentWorkMate.recordType = recordType.toString()
        }

        // Worker adapter keyed by the project id, or by an empty string when there is none.
        adapterMate = GroupBillFlowAdapterMate(viewModel.projectId ?: "")
        adapterMate.childClickCallback =
            { viewId, item, workerBill: WorkerBillEntity ->
                when (viewId) {
                    // Opens the wage dialog for the tapped worker and the current range. Success
                    // and dismiss both post to CommonData.wageRuleStatus, whose observer in
                    // onViewInit reloads both lists. Dismiss also resets this project's
                    // WorkerCache count to 0.
                    R.id.tvAnewWage -> {
                        SettingDaysWageDialogResume.show(
                            viewModel.projectId,
                            this@GroupBillFlowStatisticsFragmentWorkMate.noteName,
                            workerBill.worker_id,
                            viewModel.startTime,
                            viewModel.endTime,
                            item,
                            manager = requireFragmentManager(),
                            onSuccess = {
                                viewModel.page = 1
                                CommonData.wageRuleStatus.value =
                                    WageRuleStatus(viewModel.projectId, true)
                            },
                            onDismiss = {
                                WorkerCache.counts[viewModel.projectId ?: ""] = 0
                                CommonData.wageRuleStatus.value =
                                    WageRuleStatus(viewModel.projectId, false)
                                viewModel.page = 1
                            },
                            workerName = workerBill.name
                        )
                    }
                }
            }
        // This callback only redraws the worker list.
        adapterMate.allBillClickCallback = {
            adapterMate.notifyDataSetChanged()
        }
        adapterMate.activity = requireActivity()
        statisticalAdapter = SingleBillStatisticsItemAdapter(
            viewModel.projectId ?: "",
            true,
            false
        )
        viewModel.fetchFirstRecordTime()
        setupViews()

        allBillView.findViewById<RecyclerView>(R.id.rvUnit).apply { adapter = unitAdapter }

        // Export stops with a toast while the all-bill no-data block is shown. Otherwise both
        // storage permissions are requested, and exportExcel runs only when all are granted; a
        // denial does nothing.
        requireView().findViewById<LinearLayout>(R.id.downExcel).onClick {
            if (allBillView.findViewById<LinearLayout>(R.id.llNoDataAllBill).isShown) {
                ToastUtils2(requireContext()).showShort("【暂无数据】")
                return@onClick
            }
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request(object : RequestCallback {
                    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
                        if (allGranted) {
                            exportExcel()
                        }
                    }
                })
        }

        // Opens the attendance table for the same project, ledger name and range.
        requireView().findViewById<LinearLayout>(R.id.llAttendanceGroup).onClick {
            AttendanceTableActivity.start(
                requireActivity(),
                viewModel.projectId,
                statisticalParams?.noteName,
                viewModel.startTime,
                viewModel.endTime,
                true
            )
        }

        requireView().findViewById<LinearLayout>(R.id.llNodeNameView).onClick {
            showRenameDialog()
        }
    }

    /**
     * On a request error, stops the refresh and load-more indicators on both pages so they do not
     * keep spinning.
     */
    override fun onError2(err: BaseError?) {
        super.onError2(err)
        allBillView.findViewById<SmartRefreshLayout>(R.id.refreshAllBill)
            .finishRefresh()
        allBillView.findViewById<SmartRefreshLayout>(R.id.refreshAllBill)
            .finishLoadMore()
        mateBillView.findViewById<SmartRefreshLayout>(R.id.srlRefreshBillFlow)
            .finishRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Stores the visible page under a key ending in noteId, the same key setupGroupTabs reads, so
     * each ledger reopens on its last page.
     */
    override fun onDestroy() {
        storage.putInt("key_last_current_index$noteId", currentIndex)
        super.onDestroy()
    }

}
