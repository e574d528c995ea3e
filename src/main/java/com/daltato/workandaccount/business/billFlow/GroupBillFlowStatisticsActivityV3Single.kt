/*
 * Shows the bill flow and summary statistics for one worker in one project, with filters for date
 * range, month and business type. Filter changes go through the view model's startTime, endTime,
 * busType and page fields, then loadBillFlow; the flowLiveData observer rebuilds the summary cards
 * and the date-grouped list from each response. The two Calendar fields and the view model's date
 * strings describe the same range and are updated together before each reload. Other actions read
 * the same filter state to export an Excel file, draw a bill image or share a mini-program link.
 */
package com.daltato.workandaccount.business.billFlow

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.permissionx.guolindev.PermissionX
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.daltato.common.CommonData
import com.daltato.common.entity.WageRuleStatus
import com.daltato.scafold.BaseError
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.share.ShareCallback
import com.daltato.share.ShareManager
import com.daltato.share.data.FileData
import com.daltato.share.data.WxMiniProgramData
import com.daltato.share.util.AppInstallChecker
import com.daltato.share.util.StorageUtil
import com.daltato.utils.DatePickerUtils
import com.daltato.utils.ToastUtils2
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.business.attendance.AttendanceTableActivity
import com.daltato.workandaccount.business.billFlow.adapter.BillFlowItemListener
import com.daltato.workandaccount.business.billFlow.adapter.BillFlowItemTouchCallBack
import com.daltato.workandaccount.business.billFlow.adapter.GroupBillFlowAdapter
import com.daltato.workandaccount.business.billFlow.adapter.UnitNumberAdapter
import com.daltato.workandaccount.business.launch.ui.dialog.SelectBusinessTypeDialog
import com.daltato.workandaccount.business.launch.ui.dialog.SelectCalendarYearMonthDialog
import com.daltato.workandaccount.business.launch.ui.entity.MonthSelectEntity
import com.daltato.workandaccount.business.share.entity.DownExcelRequest
import com.daltato.workandaccount.business.share.entity.ProgramData
import com.daltato.workandaccount.business.share.entity.WechatProgramRequest
import com.daltato.workandaccount.business.share.ui.CreateBillImgDialog
import com.daltato.workandaccount.business.workandaccount.ui.EditWorkAndAccountActivity
import com.daltato.workandaccount.component.WorkerCache
import com.daltato.workandaccount.entity.BillFlowListEntity
import com.daltato.workandaccount.entity.BillFlowSectionEntity
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.entity.HomeStatisticsDataNew
import com.daltato.workandaccount.entity.RefreshHomeEvent
import com.daltato.workandaccount.entity.StatisticalParamsEntity
import com.daltato.workandaccount.home.adapter.SingleBillStatisticsItemAdapter
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show
import com.daltato.workandaccount.util.bitmap.BitmapSaver
import com.daltato.workandaccount.widget.calendar.density.DateUtils
import com.daltato.workandaccount.widget.calendar.density.TextTruncator
import com.daltato.workandaccount.widget.dialog.SettingDaysWageDialogResume
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromActivity
import kotlinx.android.synthetic.main.activity_bill_flow_statistics_v3_single.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class GroupBillFlowStatisticsActivityV3Single : WaaAppActivity() {

    companion object {
        /**
         * Puts the params under "params_entity", the key onCreate reads back with
         * getParcelableExtra, so the two names must stay the same.
         */
        fun launch(activity: Activity, params: StatisticalParamsEntity) {
            Intent(activity, GroupBillFlowStatisticsActivityV3Single::class.java)
                .putExtra("params_entity", params)
                .also { activity.startActivity(it) }
        }

        /**
         * Same as launch but takes any Context; it uses the same "params_entity" extra.
         */
        fun launchFromContext(context: Context, params: StatisticalParamsEntity) {
            val intent = Intent(context, GroupBillFlowStatisticsActivityV3Single::class.java)
                .putExtra("params_entity", params)
            context.startActivity(intent)
        }
    }

    /**
     * The same instance is handed to the layout binding in getBindingConfig, so the layout and
     * this activity share one set of filter fields.
     */
    private val viewModel by lazy { BillFlowViewModel() }

    /**
     * Flat list given to the flow adapter: a header entry for each date, then that date's rows;
     * pages after the first are appended to it.
     */
    private val sections: ArrayList<BillFlowSectionEntity> = arrayListOf()

    /**
     * Dates that already have a header in sections, so a date split over two pages gets only one
     * header.
     */
    private val dateKeys: ArrayList<String> = arrayListOf()

    lateinit var adapterPersonal: GroupBillFlowAdapter // 流水适配器
    private lateinit var statisticalAdapter: SingleBillStatisticsItemAdapter // 统计适配器
    /**
     * Stays null when the extra is missing; onCreate then leaves the view model's filter fields as
     * they were.
     */
    private var params: StatisticalParamsEntity? = null // 参数实体
    /**
     * Non-null only while a month chosen in the month dialog is the active range; the date picker
     * and the all-bills button clear it.
     */
    private var selectedMonth: MonthSelectEntity? = null // 选择月份实体
    /**
     * Id of the worker being shown; it is passed to the Excel export, the mini-program request and
     * the wage dialog.
     */
    private var workerId: String = ""
    private var currentWorkerName: String = ""
    /**
     * Shows count_unit from the response; it is attached to rvUnitSingle in onCreate.
     */
    private var unitAdapter = UnitNumberAdapter()

    /**
     * Both calendars mirror viewModel.startTime and endTime; code that changes one writes the
     * other back with DateUtils.formatCalendar before loading.
     */
    private var startCalendar = Calendar.getInstance() // 起始日期
    private var endCalendar = Calendar.getInstance() // 结束日期

    @SuppressLint("SetTextI18n")
    private fun updateFilterUi(isAll: Boolean) {
        tvStartTime.text = viewModel.startTime
        tvEndTime.text = viewModel.endTime
        // Keeps the split year, month and day fields in step with the date strings just shown.
        syncDateFields()

        tvAllBill.setBackgroundResource(
            if (isAll) R.drawable.shape_0099ff_rd3 else R.drawable.border_0099ff_rd4_width1
        )
        tvAllBill.setTextColor(
            if (isAll) ContextCompat.getColor(this, R.color.white)
            else ContextCompat.getColor(this, R.color.colorPrimary)
        )
        // With no chosen month the button shows its prompt; otherwise it shows the month number
        // followed by 月.
        if (selectedMonth == null) {
            tvSelectMonth.text = "选择月份"
            tvSelectMonth.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            tvSelectMonth.setBackgroundResource(R.drawable.border_0099ff_rd4_width1)
        } else {
            tvSelectMonth.text = "${selectedMonth?.month}月"
            tvSelectMonth.setTextColor(ContextCompat.getColor(this, R.color.white))
            tvSelectMonth.setBackgroundResource(R.drawable.shape_0099ff_rd3)
        }

        // 人员过滤：有联系人时显示“共N人”，否则显示“全部工友”
        val contacts = viewModel.payerContacts
        // An empty or null contact list means no worker filter; onCreate always sets exactly one
        // contact, so this screen shows 共1人.
        if (contacts.isNullOrEmpty()) {
            tvPeople.text = "全部工友"
            rlClosePeople.hide()
        } else {
            tvPeople.text = "共${contacts.size}人"
            rlClosePeople.show()
        }

        // 单笔类型过滤标签
        val typeNames = StringBuilder("")
        // Labels are joined in this fixed order, not in the order the codes appear in busType.
        val collectionIds = listOf("1", "6", "7", "3", "2", "4", "9")
        collectionIds.forEach {
            // contains is a substring test on the busType string; for example busType "2,1,9" with
            // recordType 1 gives "点工 | 工量 | 工资发放".
            if (viewModel.busType?.contains(it) == true) {
                when (it) {
                    "1" -> {
                        typeNames.append(if (typeNames.isEmpty()) "" else " | ").append("点工")
                    }

                    "2" -> {
                        typeNames.append(if (typeNames.isEmpty()) "" else " | ").append("工量")
                    }

                    "3" -> {
                        typeNames.append(if (typeNames.isEmpty()) "" else " | ").append("短工")
                    }

                    "4" -> {
                        typeNames.append(if (typeNames.isEmpty()) "" else " | ").append("借支")
                    }

                    "6" -> {
                        typeNames.append(if (typeNames.isEmpty()) "" else " | ").append("包工")
                    }

                    "7" -> {
                        typeNames.append(if (typeNames.isEmpty()) "" else " | ").append("小时工")
                    }

                    "9" -> {
                        // Code 9 reads as wage payment when recordType is 1 and as wage income for
                        // any other value, null included.
                        typeNames.append(if (typeNames.isEmpty()) "" else " | ").append(
                            when (params?.recordType) { 1 -> "工资发放"; else -> "工资收入" }
                        )
                    }
                }
            }
        }
        // No matching code gives the all-types label and hides the clear button.
        if (typeNames.toString().isEmpty()) {
            typeName.text = "全部类型"
            rlCloseType.hide()
        } else {
            typeName.text = typeNames.toString()
            rlCloseType.show()
        }
    }

    /**
     * 将起止日期按“-”拆分为年、月、日并写回 viewModel
     */
    private fun syncDateFields() {
        try {
            val startParts = viewModel.startTime?.split("-")
            viewModel.rangeStartYear = startParts?.get(0)
            viewModel.rangeStartMonth = startParts?.get(1)
            viewModel.rangeStartDay = startParts?.get(2)
            val endParts = viewModel.endTime?.split("-")
            viewModel.rangeEndYear = endParts?.get(0)
            viewModel.rangeEndMonth = endParts?.get(1)
            viewModel.rangeEndDay = endParts?.get(2)
        } catch (e: Exception) {
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onReady() {
        super.onReady()
        viewModel.dateLiveData.observe(this) {
            // Only a value with more than two dash-separated parts changes startYear, pageIndex
            // and month; pageIndex stores the second part minus one.
            it.takeIf { it.split("-").size > 2 }?.let {
                viewModel.startYear = it.split("-")[0].toInt()
                viewModel.pageIndex = it.split("-")[1].toInt() - 1
                viewModel.month = it.split("-")[2].toInt()
            }
            // Without a range passed in, the start is built from the view model's default fields
            // and the end keeps endCalendar, which still holds the time it was created.
            if (viewModel.startTime.isNullOrEmpty() && viewModel.endTime
                    .isNullOrEmpty()
            ) {
                startCalendar.set(viewModel.startYear, viewModel.day, viewModel.month)
                viewModel.startTime = DateUtils.formatCalendar(startCalendar)
                viewModel.endTime = DateUtils.formatCalendar(endCalendar)
            } else {
                startCalendar = DateUtils.parseCalendar(viewModel.startTime ?: "")
                endCalendar = DateUtils.parseCalendar(viewModel.endTime ?: "")
                // A passed-in end date later than now is pulled back to now, and the text field is
                // updated to match.
                if (Calendar.getInstance().time.before(endCalendar.time)) {
                    endCalendar = Calendar.getInstance()
                    viewModel.endTime = DateUtils.formatCalendar(endCalendar)
                }
            }
            // Builds the start date the all-bills button uses, so that button is highlighted only
            // when the range runs from that start to today.
            val tempCalender = Calendar.getInstance()
            tempCalender.set(viewModel.startYear, viewModel.day, viewModel.month)
            updateFilterUi(
                DateUtils.isSameDay(startCalendar.time, tempCalender.time) && DateUtils.isSameDay(
                    endCalendar.time,
                    Calendar.getInstance().time
                )
            )
            // Loads whatever page the view model currently holds.
            viewModel.loadBillFlow()
        }
        // Whenever the shared wage rule status changes, the list reloads from page 1 so amounts
        // reflect the new rule.
        CommonData.wageRuleStatus.observe(this, Observer {
            viewModel.page = 1
            viewModel.loadBillFlow()
        })
        // Each response rebuilds the summary cards from countData and adds listData to the flow
        // list.
        viewModel.flowLiveData.observe(this) {
            // Stops both pull indicators whatever the response holds, so neither keeps spinning.
            srlBf.finishRefresh()
            srlBf.finishLoadMore()
            it.countData?.let { bean ->
                val statisticsItem = arrayListOf<HomeStatisticsDataNew>()
                var wdCount = 0
                var contractorWdCount = 0
                var hourCount = 0
                var countUnit = 0
                var wgCount = 0
                var jzCount = 0
                var wageCount = 0
                // Counts are converted to Int, with null taken as 0; if count_num itself is null
                // the no-data and list visibility are left as they were.
                bean.count_num?.let {
                    wdCount = it.work_time_num?.toInt() ?: 0
                    contractorWdCount = it.contractor_count_num?.toInt() ?: 0
                    hourCount = it.hour_count_num?.toInt() ?: 0
                    wgCount = it.work_money_num?.toInt() ?: 0
                    jzCount = it.borrow_count_num?.toInt() ?: 0
                    wageCount = it.wage_count_num?.toInt() ?: 0
                    countUnit = it.count_unit_num?.toInt() ?: 0
                    // All seven counts being zero switches to the empty view; the buttons below
                    // test llNoData.isShown to refuse sharing.
                    if (wdCount == 0 && contractorWdCount == 0 && hourCount == 0 && wgCount == 0 && jzCount == 0 && wageCount == 0 && countUnit == 0) {
                        srlBf.hide()
                        llNoData.show()
                        rlStatisticalWorkCountSingle.hide()
                    } else {
                        llNoData.hide()
                        srlBf.show()
                    }

                }
                // A card is added for a type only when its count is above zero, so the card list
                // skips types with no records.
                bean.count?.let { count ->
                    // 点工
                    val workTime = StringBuilder("")
                    if (count.work_time != null) {
                        // work_time "3" and work_time_hour "4" give "3个工+4小时"; a work_time_hour of
                        // "0" gives just "3个工".
                        workTime.append(count.work_time + "个工")
                    }
                    if (count.work_time_hour != null && count.work_time_hour != "0") {
                        workTime.append("+" + count.work_time_hour + "小时")
                    }
                    // Overtime of "2" shows as "2小时"; null or "0" leaves the bottom line empty.
                    val overtimeText = if (count.overtime != null && count.overtime != "0") {
                        count.overtime + "小时"
                    } else {
                        ""
                    }
                    if (wdCount > 0) {
                        statisticsItem.add(
                            HomeStatisticsDataNew(
                                title = "点工",
                                centerTopTitle = "上班",
                                isGong = true,
                                topContent = workTime.toString(),
                                bottomContent = overtimeText,
                                type = 1,
                                count = wdCount,
                                wage = count.work_time_fee_money ?: "0",
                                workTime = count.work_time?.toDoubleOrNull(),
                                workTimeHour = count.work_time_hour?.toDoubleOrNull(),
                                overTimeHour = count.overtime?.toDoubleOrNull()
                            )
                        )
                    }
                    //包工
                    val contractor_work_time = StringBuilder("")
                    if (count.contractor_work_time != null) {
                        contractor_work_time.append(count.contractor_work_time + "个工")
                    }
                    if (count.contractor_work_time_hour != null && count.contractor_work_time_hour != "0") {
                        contractor_work_time.append("+" + count.contractor_work_time_hour + "小时")
                    }

                    // Contract cards carry only a count and the day/hour text; no wage or numeric
                    // hours are given.
                    if (contractorWdCount > 0) {
                        statisticsItem.add(
                            HomeStatisticsDataNew(
                                title = "包工",
                                centerTopTitle = "上班",
                                isGong = true,
                                topContent = contractor_work_time.toString(),
                                bottomContent = "",
                                type = 6,
                                count = contractorWdCount,
                            )
                        )
                    }
                    // 小时工
                    val hourOvertimeText =
                        if (count.hour_overtime != null && count.hour_overtime != "0") {
                            count.hour_overtime + "小时"
                        } else {
                            ""
                        }
                    if (hourCount > 0) {
                        statisticsItem.add(
                            HomeStatisticsDataNew(
                                title = "小时工",
                                centerTopTitle = "上班",
                                isGong = true,
                                topContent = count.hour_time + "小时",
                                bottomContent = hourOvertimeText,
                                type = 7,
                                count = hourCount,
                            )
                        )
                    }
                    // Quantity records are not a card; they fill the separate unit panel, which is
                    // hidden when the count is zero.
                    if (countUnit > 0) {
                        tvNumberWdCountSingle.text = "$countUnit" + "笔"
                        rlStatisticalWorkCountSingle.show()
                        count.count_unit?.let { unitNumber ->
                            unitAdapter.setNewData(unitNumber)
                        }
                    } else {
                        rlStatisticalWorkCountSingle.hide()
                    }
                    // 短工
                    if (wgCount > 0) {
                        statisticsItem.add(
                            HomeStatisticsDataNew(
                                title = "短工",
                                centerTopTitle = "",
                                isGong = true,
                                topContent = "¥" + count.work_money,
                                bottomContent = "",
                                type = 3,
                                count = wgCount
                            )
                        )
                    }
                    // 借支
                    if (jzCount > 0) {
                        statisticsItem.add(
                            HomeStatisticsDataNew(
                                title = "借支",
                                centerTopTitle = "",
                                isGong = false,
                                topContent = "¥" + count.borrow_count,
                                bottomContent = "",
                                type = 4,
                                count = jzCount
                            )
                        )
                    }
                    // The title follows the same recordType rule as the type filter label.
                    if (wageCount > 0) {
                        val wageType = when (params?.recordType) {
                            1 -> "工资发放"
                            else -> "工资收入"
                        }
                        statisticsItem.add(
                            HomeStatisticsDataNew(
                                title = wageType,
                                centerTopTitle = "",
                                isGong = false,
                                topContent = "¥" + count.wage_count,
                                bottomContent = "",
                                type = 9,
                                count = wageCount
                            )
                        )
                    }
                }
                // Replaces the card list on every response, so types missing from this response
                // disappear.
                statisticalAdapter.setNewData(statisticsItem)
            }
            // A first-page response clears both lists so a refresh or filter change starts over;
            // later pages append.
            it.listData?.let { list ->
                if (viewModel.page == 1) {
                    sections.clear()
                    dateKeys.clear()
                }
                // If page 1 ends with a date and page 2 starts with the same date, no second
                // header is added and page 2's rows follow the earlier rows of that date.
                list.forEach { entity ->
                    if (!dateKeys.contains(entity.date)) {
                        dateKeys.add(entity.date)
                        BillFlowSectionEntity(
                            true,
                            entity.date
                        ).also { sectionEntity -> sections.add(sectionEntity) }
                    }
                    entity.list.forEach { bf ->
                        BillFlowSectionEntity(bf).also { billFlowSectionEntity ->
                            sections.add(billFlowSectionEntity)
                        }
                    }
                }
                // The whole accumulated list is handed over each time, not only the new page.
                adapterPersonal.setNewData(sections)
            }
        }
        // Any published position restarts loading from page 1 and redraws the list.
        viewModel.positionLiveData.observe(this) {
            viewModel.page = 1
            viewModel.loadBillFlow()
            adapterPersonal.notifyDataSetChanged()
        }
    }

    /**
     * A RefreshHomeEvent sent on the event bus reloads the list from its first page on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: RefreshHomeEvent) {
        viewModel.page = 1
        viewModel.loadBillFlow()
    }

    /**
     * Binds the layout to the same viewModel instance under BR.viewModel.
     */
    override fun getBindingConfig(): BindingConfig =
        BindingConfig(R.layout.activity_bill_flow_statistics_v3_single, BR.viewModel, viewModel)

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("流水统计")
        // The key matches both launch helpers in the companion object.
        params = intent.getParcelableExtra("params_entity")
        params?.let {
            viewModel.projectId = it.noteId
            tvNodeName.text = it.noteName
            // isNote is "1" when the note exists and empty otherwise.
            viewModel.isNote = if (it.hasNote) "1" else ""
            viewModel.busType = it.busType
            viewModel.startTime = it.startTime
            viewModel.endTime = it.endTime
            workerId = it.workerId.orEmpty()
            currentWorkerName = it.workerName.orEmpty()
        }
        // Created before bindListeners because bindListeners attaches it to rvJiZhang and sets its
        // click listener.
        statisticalAdapter = SingleBillStatisticsItemAdapter(
            viewModel.projectId ?: "",
            needShowWage = true
        )
        llPeople.hide() // 单人流水固定工友，隐藏人员筛选
        // A single contact built from the passed worker id and name, so every query uses that
        // worker; empty strings are used when the params lacked them.
        viewModel.payerContacts = arrayOf(
            ContactEntity(
                workerId, currentWorkerName
            )
        ).toMutableList()

        setTitleColorRes(android.R.color.white)
        bindListeners()
        // The worker name is shortened by TextTruncator with a limit of 10 and shown in 【】
        // brackets.
        workerName.text = "【${TextTruncator.truncateWithEllipsis(currentWorkerName, 10)}】"

        rvUnitSingle.adapter = unitAdapter
        // Called after the filters are copied, so the request sees the passed project and range.
        viewModel.fetchFirstRecordTime()
    }

    /**
     * Sets up all click, list, swipe, refresh and share handlers; it also creates the flow adapter
     * that the flowLiveData observer fills.
     */
    private fun bindListeners() {
        // The attendance entry is hidden, though a click handler is still attached to it.
        llAttendance.hide()
        llAttendance.onClick {
            AttendanceTableActivity.start(
                this,
                viewModel.projectId,
                params?.noteName,
                viewModel.startTime,
                viewModel.endTime,
                true
            )
        }

        // 清除单笔类型
        rlCloseType.onClick {
            // An empty busType matches no code in updateFilterUi, which then shows the all-types
            // label.
            viewModel.busType = ""
            updateFilterUi(false)
            viewModel.page = 1
            viewModel.loadBillFlow()
        }

        llStartTime.onClick {
            showDatePicker(true)
        }

        llEndTime.onClick {
            showDatePicker(false)
        }

        // The dialog opens on the month already chosen, if any; a null result leaves the range
        // unchanged.
        tvSelectMonth.onClick {
            SelectCalendarYearMonthDialog.show(
                supportFragmentManager, selectedMonth,
                { entity ->
                    if (entity != null) {
                        selectedMonth = entity

                        // The dialog's month is 1-based and Calendar months are 0-based, hence the
                        // minus one; the start is the first day of that month.
                        startCalendar.set(entity.year, entity.month - 1, 1)

                        val now = Calendar.getInstance()
                        // For the current month the end is now, so the range never runs past
                        // today; other months end on the day given by DateUtils.getDaysInMonth.
                        if (entity.year == now.get(Calendar.YEAR) && entity.month == now.get(Calendar.MONTH) + 1) {
                            endCalendar = now
                        } else {
                            endCalendar.set(entity.year, entity.month - 1, DateUtils.getDaysInMonth(entity.year, entity.month))
                        }
                        viewModel.startTime = DateUtils.formatCalendar(startCalendar)
                        viewModel.endTime = DateUtils.formatCalendar(endCalendar)
                        updateFilterUi(false)
                        viewModel.page = 1
                        viewModel.loadBillFlow()
                    }
                }
            )
        }

        // Resets the range to the same start the dateLiveData observer builds and an end of now,
        // then drops any chosen month.
        tvAllBill.onClick {
            startCalendar.set(viewModel.startYear, viewModel.day, viewModel.month)
            endCalendar = Calendar.getInstance()
            viewModel.startTime = DateUtils.formatCalendar(startCalendar)
            viewModel.endTime = DateUtils.formatCalendar(endCalendar)
            selectedMonth = null
            updateFilterUi(true)
            viewModel.page = 1
            viewModel.loadBillFlow()
        }

        // The dialog opens with the current busType selected and returns the new selection as a
        // string.
        llType.onClick {
            SelectBusinessTypeDialog.show(
                supportFragmentManager,
                { types ->
                    viewModel.busType = types
                    updateFilterUi(false)
                    viewModel.page = 1
                    viewModel.loadBillFlow()
                },
                viewModel.busType ?: "",
                true
            )
        }

        // 设置列表
        rvJiZhang?.let { recyclerView ->
            (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            // Change animations were turned off on the line above so updated statistic items are
            // redrawn without the fade.
            recyclerView.adapter = statisticalAdapter
        }

        // 单笔统计
        statisticalAdapter.setOnItemChildClickListener { _, view, position ->
            val item = statisticalAdapter.getItem(position)
            // Only the wage button inside a card opens the daily wage dialog, for this worker,
            // project and range.
            if (view.id == R.id.tvResumeWage) {
                SettingDaysWageDialogResume.show(
                    viewModel.projectId,
                    tvNodeName.text.toString(),
                    workerId, viewModel.startTime,
                    viewModel.endTime,
                    item, supportFragmentManager,
                    { // 保存日薪返回操作，刷新列表
                        // After saving a wage the list reloads and the status published below
                        // reaches every observer of wageRuleStatus, including the one in onReady.
                        viewModel.page = 1
                        viewModel.loadBillFlow()
                        CommonData.wageRuleStatus.value = WageRuleStatus(viewModel.projectId, true)
                    }, { // 还原日薪返回操作，刷新列表
                        // Restoring a wage clears this project's entry in WorkerCache.counts
                        // before publishing a false status.
                        WorkerCache.counts[viewModel.projectId ?: ""] = 0
                        CommonData.wageRuleStatus.value =
                            WageRuleStatus(viewModel.projectId, false)
                        viewModel.page = 1
                        viewModel.loadBillFlow()
                    })
            }
        }
        // 流水列表
        adapterPersonal = GroupBillFlowAdapter()
        rvBillFlow.layoutManager = LinearLayoutManager(this)
        rvBillFlow.adapter = adapterPersonal
        // Rows whose t is null or whose business_type is null do nothing; others open the editor
        // with their type, id and identity.
        adapterPersonal.setOnItemClickListener { _, _, position ->
            val item = adapterPersonal.getItem(position)
            (item as BillFlowSectionEntity).t?.let { itemData ->
                if (itemData.business_type != null) {
                    EditWorkAndAccountActivity.start(
                        this,
                        itemData.business_type, itemData.id, itemData.identity
                    )
                }
            }
        }
        // 滑动删除
        val itemTouchHelper = ItemTouchHelper(BillFlowItemTouchCallBack().apply {
            // A swipe does not delete at once; it asks for confirmation first.
            setSwipeListener(object : BillFlowItemListener {
                override fun onItemSelected(position: Int) {
                    showCommonDialogFromActivity {
                        this.setMessage("确定要删除此流水吗？")
                        this.setCancelable(true)
                        this.setIconResId(Color.parseColor("#868686"))
                        this.setTitle("")
                        this.setSecondClickCallback {
                            // position is the adapter position of the swiped row, sent with the id
                            // so the view model knows which entry was removed.
                            val itemData = adapterPersonal.getItem(position)
                            val data: BillFlowListEntity.Detail = (itemData as BillFlowSectionEntity).t
                            viewModel.deleteWorkAndAccount(data.id, position)
                            adapterPersonal.notifyDataSetChanged()
                        }
                        // On cancel the redraw puts the swiped row back in place.
                        this.setFirstClickCallback {
                            adapterPersonal.notifyDataSetChanged()
                        }
                    }
                }

                override fun onCancel() {}
            })
        })
        // Attaching to rvBillFlow enables swiping on the flow list only, not on the statistics
        // list.
        itemTouchHelper.attachToRecyclerView(rvBillFlow)

        // 刷新与加载更多
        srlBf.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // page is the list's page number. Load-more asks for the next page, and refresh
                // goes back to 1.
                viewModel.page = viewModel.page + 1
                viewModel.loadBillFlow()
            }

            // Pull-to-refresh reloads from the first page, which clears sections in the
            // flowLiveData observer.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.page = 1
                viewModel.loadBillFlow()
            }
        })

        // 生成图片
        createImg.onClick {
            // The empty view's visibility stands in for "no data", so this depends on the
            // flowLiveData observer having set it.
            if (llNoData.isShown) {
                ToastUtils2(this).showShort("【暂无数据】")
            } else {
                // Storage read and write permissions must both be granted; otherwise nothing
                // happens and no message is shown.
                PermissionX.init(this)
                    .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            // The book path is the mini-program's web_url followed by its path;
                            // the dialog also gets the last statistics response and the current
                            // range.
                            requestWechatProgram { data ->
                                val bookPath = data.web_url + data.path
                                CreateBillImgDialog.show(
                                    supportFragmentManager,
                                    viewModel.flowLiveData.value!!.countData!!,
                                    viewModel.startTime!!,
                                    viewModel.endTime!!,
                                    params?.noteName!!,
                                    bookPath,
                                    viewModel.projectId!!,
                                    params?.workerName!!
                                )
                            }
                        }
                    }
            }
        }

        // 下载Excel
        downExcel.onClick {
            if (llNoData.isShown) {
                ToastUtils2(this).showShort("【暂无数据】")
            } else {
                PermissionX.init(this)
                    .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            // Same gate as the image button: data must be present and both storage
                            // permissions granted.
                            downloadExcel()
                        }
                    }
            }
        }
        // Shares the statement as a mini-program link under the same no-data and permission
        // checks.
        wechatChecking.onClick {
            if (llNoData.isShown) {
                ToastUtils2(this).showShort("【暂无数据】")
            } else {
                PermissionX.init(this)
                    .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            shareWechatChecking()
                        }
                    }
            }
        }

    }

    /**
     * Exports the current project, range, type filter and worker to Excel, then shares the saved
     * file.
     */
    private fun downloadExcel() {
        val downExcelRequest = DownExcelRequest(
            work_note = viewModel.projectId,
            start_date = viewModel.startTime,
            end_date = viewModel.endTime,
            business_type = viewModel.busType,
            workers_id = workerId
        )
        var fileName = ""
        fileName += tvNodeName.text.toString()
        // Dates arrive as yyyy-MM-dd and are rewritten as yyyy年MM月dd日 for the file name.
        val simpleDateFormatA = SimpleDateFormat("yyyy-MM-dd")
        val simpleDateFormatB = SimpleDateFormat("yyyy年MM月dd日")
        val date1 = simpleDateFormatA.parse(viewModel.startTime)
        val formattedDateA = simpleDateFormatB.format(date1)
        val date2 = simpleDateFormatA.parse(viewModel.endTime)
        val formattedDateB = simpleDateFormatB.format(date2)
        // The name comes from the share_excel_name string with the project name and both formatted
        // dates.
        val saveName = getString(R.string.share_excel_name, fileName, formattedDateA, formattedDateB)
        val path = StorageUtil.getShareFilePath(this)
        // The success callback gets the saved file path; the file is written under the app's share
        // folder from StorageUtil.
        viewModel.exportExcel(saveName, downExcelRequest, { filePath ->
            ToastUtils2(this).showShort("下载成功，正在分享到微信")
            shareExcelFile(filePath)
        }, path)
    }

    /**
     * Builds the request from the current filters, with the worker id, and passes the ProgramData
     * to onSuccess.
     */
    private fun requestWechatProgram(onSuccess: (ProgramData) -> Unit) {
        val wechatProgramRequest = WechatProgramRequest(
            work_note = viewModel.projectId,
            start_business_time = viewModel.startTime,
            end_business_time = viewModel.endTime,
            business_type = viewModel.busType,
            worker_id = workerId
        )
        viewModel.fetchWechatProgram(wechatProgramRequest, onSuccess)
    }

    /**
     * When WeChat is not installed the loading state is cleared and nothing is shared.
     */
    private fun shareExcelFile(filePath: String) {
        if (!AppInstallChecker.isWeChatInstalled(this)) {
            setLoading(false)
            return
        }
        // Every outcome but onStart clears the loading state, so it ends whether the share
        // succeeds, fails or is cancelled.
        ShareManager.with(this)
            .newShare()
            .setPlatform(3)
            .setFileData(FileData(filePath))
            .setCallback(object : ShareCallback {
                override fun onResult(platform: Int) {
                    setLoading(false)
                }

                override fun onError(platform: Int, errorMsg: String) {
                    setLoading(false)
                }

                override fun onCancel(platform: Int) {
                    setLoading(false)
                }

                override fun onStart(platform: Int) {
                }
            }).share()
    }

    /**
     * Fetches mini-program data, then shares it with a title built from the range, project and
     * worker and a bundled image.
     */
    private fun shareWechatChecking() {
        requestWechatProgram { data ->
            val simpleDateFormatA = SimpleDateFormat("yyyy-MM-dd")
            val simpleDateFormatB = SimpleDateFormat("yyyy年MM月dd日")
            val date1 = simpleDateFormatA.parse(viewModel.startTime!!)
            val formattedDateA = simpleDateFormatB.format(date1)
            val simpleDateFormatC = SimpleDateFormat("yyyy-MM-dd")
            val simpleDateFormatD = SimpleDateFormat("yyyy年MM月dd日")
            val date2 = simpleDateFormatC.parse(viewModel.endTime!!)
            val formattedDateB = simpleDateFormatD.format(date2)
            // The title has three parts joined by "|": the formatted range, the project name with
            // "(worker)" when workerName is not null, and 对账单.
            val tileContent =
                getString(R.string.share_record_query_time_share, formattedDateA, formattedDateB) + "|" + params?.noteName!! +
                        (params?.workerName?.let { "($it)" } ?: "") + "|" + "对账单"

            // The bundled image resource is written out by BitmapSaver so the share can refer to
            // it by path.
            val imageUrl = BitmapSaver.saveRawResource(
                this,
                R.mipmap.ic_wechat_checking_img
            )
            shareProgram(imageUrl!!, tileContent, "", data)
        }
    }

    /**
     * Shares a mini-program card; it silently returns when WeChat is not installed, and the result
     * callbacks do nothing.
     */
    private fun shareProgram(
        imgPath: String,
        title: String,
        decs: String,
        programAddressBook: ProgramData
    ) {
        if (!AppInstallChecker.isWeChatInstalled(this)) {
            return
        }
        // The description is passed through empty, and the page path gets the request code as a
        // "?code=" query parameter.
        val wxMiniProgramData = WxMiniProgramData(
            title,
            decs,
            imgPath,
            0,
            programAddressBook.original_id,
            "${programAddressBook.mini_path}" + "?code=" + "${programAddressBook.code}",
            programAddressBook.web_url
        )
        ShareManager.with(this@GroupBillFlowStatisticsActivityV3Single)
            .newShare()
            .setMiniProgramData(wxMiniProgramData)
            .setPlatform(3)
            .setCallback(object : ShareCallback {
                override fun onResult(platform: Int) {
                }

                override fun onError(platform: Int, errorMsg: String) {
                }

                override fun onCancel(platform: Int) {
                }

                override fun onStart(platform: Int) {
                }
            })
            .share()
    }

    /**
     * Stops both pull indicators after a reported error as well, since flowLiveData does not fire
     * for a failed load.
     */
    override fun handleUiEvent(it: BaseError?) {
        super.handleUiEvent(it)
        srlBf.finishRefresh()
        srlBf.finishLoadMore()
    }

    /**
     * Opens the picker on the current start or end date; a valid choice updates that end of the
     * range and reloads from page 1.
     */
    private fun showDatePicker(isStart: Boolean) {
        // The picker gets the calendar object itself, not a copy made here.
        val calendar = if (isStart) startCalendar else endCalendar
        DatePickerUtils.showDatePicker(
            this,
            calendar,
            object : DatePickerUtils.DateSelectListener {
                // A start after the end, or an end before the start, is rejected with a toast
                // unless both fall on the same day; for example a start one day after the end is
                // refused.
                override fun onDateSelected(date: Date) {
                    // 校验 起始日期 不能大于 结束日期 (同天也可以)
                    if (isStart && endCalendar.time.before(date) && !DateUtils.isSameDay(endCalendar.time, date)) {
                        ToastUtils2(this@GroupBillFlowStatisticsActivityV3Single).showShort("起始日期不能大于结束日期")
                        return
                    }
                    // 校验 结束日期 不能小于 起始日期 (同天也可以)
                    if (!isStart && date.before(startCalendar.time) && !DateUtils.isSameDay(startCalendar.time, date)) {
                        ToastUtils2(this@GroupBillFlowStatisticsActivityV3Single).showShort("结束日期不能小于起始日期")
                        return
                    }
                    // Only the chosen side changes; the other calendar keeps its value.
                    if (isStart) {
                        startCalendar.time = date
                    } else {
                        endCalendar.time = date
                    }
                    // Both strings are rewritten so the view model always holds the full range.
                    viewModel.startTime = DateUtils.formatCalendar(startCalendar)
                    viewModel.endTime = DateUtils.formatCalendar(endCalendar)
                    // A hand-picked range no longer matches a whole month, so the month button
                    // returns to its prompt.
                    selectedMonth = null
                    updateFilterUi(false)
                    viewModel.page = 1
                    viewModel.loadBillFlow()
                }
            })
    }
}
