/*
 * Shows one account book's bill flow for a date range: a per-type summary, a count of unit
 * entries, a paged list of records grouped under date headers, filters, and sharing actions. In
 * onViewCreated the arguments set the view model's project, note flag, time range and types. Every
 * filter change writes to the view model, resets its page to 1 and calls loadBillFlow. Results
 * come back through flowLiveData, whose observer fills the summary adapter and appends rows to
 * sectionList, clearing it only on page 1. The image, Excel and WeChat mini-program actions each
 * check for data and storage permission before calling the view model.
 */
package com.daltato.workandaccount.business.billFlow

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout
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
import com.daltato.utils.LogUtils
import com.daltato.utils.ToastUtils2
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppFragment
import com.daltato.workandaccount.business.attendance.AttendanceTableActivity
import com.daltato.workandaccount.business.billFlow.adapter.BillFlowItemListener
import com.daltato.workandaccount.business.billFlow.adapter.BillFlowItemTouchCallBack
import com.daltato.workandaccount.business.billFlow.adapter.PersonalBillFlowAdapter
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
import com.daltato.workandaccount.entity.BillFlowSectionEntity
import com.daltato.workandaccount.entity.HomeStatisticsDataNew
import com.daltato.workandaccount.entity.RefreshHomeEvent
import com.daltato.workandaccount.entity.RefreshWorkNoteNameEvent
import com.daltato.workandaccount.entity.StatisticalParamsEntity
import com.daltato.workandaccount.home.adapter.SingleBillStatisticsItemAdapter
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show
import com.daltato.workandaccount.util.bitmap.BitmapSaver
import com.daltato.workandaccount.widget.calendar.density.DateUtils
import com.daltato.workandaccount.widget.dialog.SettingDaysWageDialogResume
import com.daltato.workandaccount.widget.dialog.SingleInputDialog
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus

/**
 * Screen state is split between the view model's fields (projectId, startTime, endTime, busType,
 * page and others) and the two calendars here. Each handler updates both before reloading.
 */
class PersonalBillFlowStatisticsFragment : WaaAppFragment() {

    /**
     * Lists the count_unit entries. It is attached to rvUnitPersonal in onViewCreated and refilled
     * by the flowLiveData observer only when the unit count is positive.
     */
    private val unitNumberAdapter: UnitNumberAdapter = UnitNumberAdapter()

    /**
     * Assigned in initClickListeners. The flowLiveData and positionLiveData observers and the
     * swipe delete dialog all use it, so it must be set before any of them run.
     */
    lateinit var adapterPersonal: PersonalBillFlowAdapter

    /**
     * Built by its constructor on first access and bound to the layout as the vm variable, so the
     * layout and this fragment share one instance.
     */
    private val viewModel: BillFlowViewModel by lazy { BillFlowViewModel() }

    /**
     * Created in onViewCreated only after projectId has been copied from the arguments, because
     * the project id is passed to its constructor.
     */
    private lateinit var statisticalAdapter: SingleBillStatisticsItemAdapter

    /**
     * Flat rows for the bill list: a header entry for a date, followed by that date's records. The
     * list is kept across pages and handed whole to adapterPersonal.
     */
    private val sectionList: MutableList<BillFlowSectionEntity> = mutableListOf()
    /**
     * Dates that already have a header in sectionList, so a date that spans two pages gets only
     * one header.
     */
    private val dateSet: MutableList<String> = mutableListOf()

    /**
     * Both calendars start at the moment the fragment is created. The filter handlers change or
     * replace them, then format them into viewModel.startTime and endTime.
     */
    private var startCalendar = Calendar.getInstance()
    private var endCalendar = Calendar.getInstance()

    /**
     * Read from the params_entity argument. When it is null, the view model's project and range
     * stay unset and the rename title uses its second wording.
     */
    private var statisticalParams: StatisticalParamsEntity? = null
    /**
     * Month chosen in the month dialog. Null means no month is selected, and every other kind of
     * range change sets it back to null.
     */
    private var monthSelect: MonthSelectEntity? = null
    /**
     * Read from SHOW_TYPE. A value of 1 hides the filter bar, the note name row and the share bar;
     * any other value shows them.
     */
    private var showType: Int = 0
    /**
     * Holds the trimmed text typed in the rename dialog. refreshLiveData's observer shows it on
     * screen and sends it in the events.
     */
    var nodeName: String = ""

    /**
     * The dialog passed to the rename confirm callback. It is dismissed when refreshLiveData
     * emits.
     */
    private var loadingDialog: DialogFragment? = null


    override fun getBindingConfig(): BindingConfig {
        // Binds this layout with the view model as its vm variable.
        return BindingConfig(
            R.layout.activity_bill_flow_statistics_v3,
            BR.vm,
            viewModel
        )
    }

    override fun onViewInit() {
        super.onViewInit()
        // Registers every LiveData observer, with this fragment as the owner.
        initObserver()
    }

    override fun onResume() {
        super.onResume()
        // Reloads page 1 with the current filters each time the fragment resumes, for example
        // after coming back from another activity.
        loadBills()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The attendance row is hidden here, although initClickListeners still gives it a click
        // handler.
        requireView().findViewById<LinearLayout>(R.id.llAttendance).hide()
        // The arguments are read first because the view model values set below feed the adapter
        // and listeners created after them.
        statisticalParams = arguments?.getParcelable<StatisticalParamsEntity>("params_entity")
        // getInt returns 0 when SHOW_TYPE is missing. showType is then 0, so the share and filter
        // views are shown.
        arguments?.getInt("SHOW_TYPE")?.let {
            showType = it
        }
        statisticalParams?.let {
            // Copies the note id, name, time range, types and book type into the view model, so
            // that loadBillFlow filters by them.
            viewModel.projectId = it.noteId
            requireView().findViewById<TextView>(R.id.tvNodeName).text = it.noteName
            // isNote is "1" when the params carry a note, and empty otherwise.
            viewModel.isNote = if (it.hasNote) "1" else ""
            viewModel.startTime = it.startTime
            viewModel.endTime = it.endTime
            viewModel.busType = it.busType
            viewModel.bookType = it.bookType
        }
        // A null projectId is passed as an empty string.
        statisticalAdapter = SingleBillStatisticsItemAdapter(viewModel.projectId ?: "", true)
        // Needs showType and statisticalAdapter to be set first.
        initClickListeners()

        requireView().findViewById<LinearLayout>(R.id.llPeople).hide()
        requireView().findViewById<RecyclerView>(R.id.rvUnitPersonal).adapter = unitNumberAdapter
        // Requested last, once the adapters and listeners are in place.
        viewModel.fetchFirstRecordTime()
    }

    private fun initObserver() {
        // dateRange is expected to have three or more parts joined by "-". With fewer parts, the
        // year, page index and month fields keep their current values. When there are enough
        // parts, a second part of 5 gives a pageIndex of 4.
        viewModel.dateLiveData.observe(this) { dateRange ->
            if (dateRange.split("-").size > 2) {
                viewModel.startYear = dateRange.split("-")[0].toInt()
                viewModel.pageIndex = dateRange.split("-")[1].toInt() - 1
                viewModel.month = dateRange.split("-")[2].toInt()
            }
            // When the arguments gave no range, the start comes from the view model's year, day
            // and month fields and the end is endCalendar as it stands. Otherwise both strings are
            // parsed, and an end later than the current moment is moved back to now.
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
            // currDay is built from the same fields as the default start. isAll is therefore true
            // only when the range starts on that day and ends today.
            val currDay = Calendar.getInstance().apply {
                set(viewModel.startYear, viewModel.day, viewModel.month)
            }
            updateFilterViews(
                DateUtils.isSameDay(
                    startCalendar.time,
                    currDay.time
                ) && DateUtils.isSameDay(endCalendar.time, Calendar.getInstance().time)
            )
            // Each delivered date range triggers a load for whatever page the view model is on.
            viewModel.loadBillFlow()
        }

        // Any change to the shared wage rule status reloads from page 1. This includes the changes
        // made by the wage dialog callbacks in this fragment.
        CommonData.wageRuleStatus.observe(this) {
            viewModel.page = 1
            viewModel.loadBillFlow()
        }

        viewModel.flowLiveData.observe(this) { entity ->
            requireView().findViewById<SmartRefreshLayout>(R.id.srlBf).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.srlBf).finishLoadMore()
            // A null countData leaves the summary adapter, the unit section and the empty-state
            // views as they were.
            val countData = entity.countData
            if (countData != null) {
                val statisticalDataList = arrayListOf<HomeStatisticsDataNew>()
                var workTimeNum = 0
                var contractorCountNum = 0
                var hourCountNum = 0
                var workMoneyNum = 0
                var borrowCountNum = 0
                var wageCountNum = 0
                var workTimeNoFeeNum = 0
                var unitCountNum = 0
                // Each count arrives as a string. Null becomes "0" before toInt, and a value that
                // is not a whole number throws. When count_num is null, all counts stay 0, no
                // summary rows are added and the empty-state views are left unchanged.
                val countNum = countData.count_num
                if (countNum != null) {
                    workTimeNum = (countNum.work_time_num ?: "0").toInt()
                    contractorCountNum = (countNum.contractor_count_num ?: "0").toInt()
                    hourCountNum = (countNum.hour_count_num ?: "0").toInt()
                    workMoneyNum = (countNum.work_money_num ?: "0").toInt()
                    borrowCountNum = (countNum.borrow_count_num ?: "0").toInt()
                    wageCountNum = (countNum.wage_count_num ?: "0").toInt()
                    unitCountNum = (countNum.count_unit_num ?: "0").toInt()
                    workTimeNoFeeNum = (countNum.work_time_no_fee_num ?: "0").toInt()
                    // When all seven counts tested here are zero, the list is swapped for the
                    // empty view, load more is turned off and the unit section is hidden. The
                    // three share actions check llNoData's visibility to refuse to act.
                    if (workTimeNum == 0 && contractorCountNum == 0 && hourCountNum == 0 && workMoneyNum == 0 && borrowCountNum == 0 && wageCountNum == 0 && unitCountNum == 0) {
                        requireView().findViewById<LinearLayout>(R.id.llListData).hide()
                        requireView().findViewById<SmartRefreshLayout>(R.id.srlBf).setEnableLoadMore(false)
                        requireView().findViewById<LinearLayout>(R.id.llNoData).show()
                        requireView().findViewById<RelativeLayout>(R.id.rlStatisticalWorkCountPersonal).hide()
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llNoData).hide()
                        requireView().findViewById<LinearLayout>(R.id.llListData).show()
                    }
                }
                // count_num values decide which rows appear and are passed as row counts; count
                // supplies the text each row displays.
                val ct = countData.count
                if (ct != null) {
                    // Builds the day-work text. For example, work_time 3 with work_time_hour 2
                    // gives 3个工+2小时. An hour value of "0" adds nothing, and a null work_time
                    // leaves only the hours part.
                    val sb = StringBuilder("")
                    if (ct.work_time != null) {
                        sb.append(ct.work_time + "个工")
                    }
                    if (ct.work_time_hour != null) {
                        if (ct.work_time_hour != "0") {
                            sb.append("+" + ct.work_time_hour + "小时")
                        }
                    }
                    var overTime = ""
                    // Overtime text stays empty unless overtime is non-null and not "0". For
                    // example, 1.5 becomes 1.5小时.
                    if (ct.overtime != null && ct.overtime != "0") {
                        overTime = ct.overtime + "小时"
                    }
                    if (workTimeNum > 0) {
                        statisticalDataList.add(
                            HomeStatisticsDataNew(
                                "点工",
                                "上班",
                                true,
                                sb.toString(),
                                overTime,
                                1,
                                false,
                                workTimeNum,
                                0,
                                ct.work_time_fee_money ?: "0",
                                ct.work_time?.toDoubleOrNull(),
                                ct.work_time_hour?.toDoubleOrNull(),
                                ct.overtime?.toDoubleOrNull()
                            )
                        )
                    }
                    // Same text rule as the day-work row, applied to the contract work fields and
                    // without overtime.
                    val sbcb = StringBuilder("")
                    if (ct.contractor_work_time != null) {
                        sbcb.append(ct.contractor_work_time + "个工")
                    }
                    if (ct.contractor_work_time_hour != null) {
                        if (ct.contractor_work_time_hour != "0") {
                            sbcb.append("+" + ct.contractor_work_time_hour + "小时")
                        }
                    }

                    if (contractorCountNum > 0) {
                        statisticalDataList.add(
                            HomeStatisticsDataNew(
                                "包工",
                                "上班",
                                true,
                                sbcb.toString(),
                                "",
                                6,
                                false,
                                contractorCountNum,
                                0
                            )
                        )
                    }
                    // Same overtime rule as above, using hour_overtime for the hourly row.
                    var hoursOverTime = ""
                    if (ct.hour_overtime != null && ct.hour_overtime != "0") {
                        hoursOverTime = ct.hour_overtime + "小时"
                    }
                    if (hourCountNum > 0) {
                        statisticalDataList.add(
                            HomeStatisticsDataNew(
                                "小时工",
                                "上班",
                                true,
                                ct.hour_time + "小时",
                                hoursOverTime,
                                7,
                                false,
                                hourCountNum,
                                0
                            )
                        )
                    }

                    // The unit count is not a summary row. It fills its own section with the count
                    // followed by 笔 and the count_unit list, and a zero count hides the section.
                    // When count_unit is null, the adapter keeps its previous list.
                    if (unitCountNum > 0) {
                        requireView().findViewById<TextView>(R.id.tvNumberWdCountPersonal).text =
                            unitCountNum.toString() + "笔"
                        requireView().findViewById<RelativeLayout>(R.id.rlStatisticalWorkCountPersonal)
                            .show()
                        ct.count_unit?.let {
                            unitNumberAdapter.setNewData(it)
                        }
                    } else {
                        requireView().findViewById<RelativeLayout>(R.id.rlStatisticalWorkCountPersonal)
                            .hide()
                    }

                    if (workMoneyNum > 0) {
                        statisticalDataList.add(
                            HomeStatisticsDataNew(
                                "短工",
                                "",
                                true,
                                "¥" + ct.work_money,
                                "",
                                3,
                                false,
                                workMoneyNum,
                                0
                            )
                        )
                    }

                    if (borrowCountNum > 0) {
                        statisticalDataList.add(
                            HomeStatisticsDataNew(
                                "借支",
                                "",
                                false,
                                "¥" + ct.borrow_count,
                                "",
                                4,
                                false,
                                borrowCountNum,
                                0
                            )
                        )
                    }

                    if (wageCountNum > 0) {
                        statisticalDataList.add(
                            HomeStatisticsDataNew(
                                "工资收入",
                                "",
                                false,
                                "¥" + ct.wage_count,
                                "",
                                2,
                                false,
                                wageCountNum,
                                0
                            )
                        )
                    }
                }
                // The summary list replaces the previous one whole, even when it is empty.
                statisticalAdapter.setNewData(statisticalDataList)
            }
            val list = entity.listData
            if (list != null) {
                val rawList = list
                requireView().findViewById<SmartRefreshLayout>(R.id.srlBf).apply {
                    // An empty page turns load more off; a page with any rows turns it back on.
                    if (rawList.size <= 0) setEnableLoadMore(false) else setEnableLoadMore(
                        true
                    )
                }
                // page is the page counter: every reload sets it to 1 and load-more adds
                // one. On page 1 the accumulated rows and date headers are dropped, while later
                // pages append to them.
                if (viewModel.page == 1) {
                    sectionList.clear()
                    dateSet.clear()
                }
                // Walks the dates in the order received. A header is inserted the first time a
                // date is seen since the last page-1 clear, followed by that date's records. If
                // page 1 ends with a date and page 2 starts with the same date, page 2's records
                // continue under the existing header.
                for (i in rawList.indices) {
                    if (!dateSet.contains(rawList[i].date)) {
                        dateSet.add(rawList[i].date)
                        sectionList.add(BillFlowSectionEntity(true, rawList[i].date))
                    }
                    for (j in rawList[i].list.indices) {
                        sectionList.add(BillFlowSectionEntity(rawList[i].list[j]))
                    }
                }
                // The whole accumulated list is passed each time, not just the new page.
                adapterPersonal.setNewData(sectionList)
            }
        }
        // Any emission reloads page 1 and redraws the list.
        viewModel.positionLiveData.observe(this) {
            viewModel.page = 1
            viewModel.loadBillFlow()
            adapterPersonal.notifyDataSetChanged()
        }
        // Completes a rename. It closes the dialog kept by showRenameDialog and shows the new
        // name. When the params carry a note id, it posts the rename event and the home refresh
        // event with that id.
        viewModel.refreshLiveData.observe(this) {
            loadingDialog?.dismissAllowingStateLoss()
            requireView().findViewById<TextView>(R.id.tvNodeName).text = nodeName
            statisticalParams?.noteId?.let {
                EventBus.getDefault().post(RefreshWorkNoteNameEvent(it, nodeName))
                EventBus.getDefault().post(RefreshHomeEvent(it))
            }
        }
    }

    /**
     * Redraws the filter bar from the view model and fragment state, with isAll choosing the
     * filled style for the all-bills button. Called after every range or type change and from the
     * dateLiveData observer.
     */
    @SuppressLint("SetTextI18n")
    private fun updateFilterViews(isAll: Boolean) {
        requireView().findViewById<TextView>(R.id.tvStartTime).text = viewModel.startTime
        requireView().findViewById<TextView>(R.id.tvEndTime).text = viewModel.endTime
        // Also splits the two strings into the view model's year, month and day fields.
        updateDateFields()
        requireView().findViewById<TextView>(R.id.tvAllBill).apply {
            setBackgroundResource(
                if (isAll) R.drawable.shape_0099ff_rd3 else R.drawable.border_0099ff_rd4_width1
            )
            setTextColor(
                if (isAll) ContextCompat.getColor(requireContext(), R.color.white)
                else ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            )
        }
        // With a month chosen, the button shows it in the filled style; a month of 3 reads 3月.
        // With no month, it shows the prompt in the outline style.
        if (monthSelect == null) {
            requireView().findViewById<TextView>(R.id.tvSelectMonth).apply {
                text = "选择月份"
                setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                setBackgroundResource(R.drawable.border_0099ff_rd4_width1)
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvSelectMonth).apply {
                text = "${monthSelect?.month}月"
                setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                setBackgroundResource(R.drawable.shape_0099ff_rd3)
            }
        }

        // A null or empty payerContacts list counts as all workers and hides the clear button.
        // Otherwise the label shows the list's size.
        if (viewModel.payerContacts.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tvPeople).text = "全部工友"
            requireView().findViewById<RelativeLayout>(R.id.rlClosePeople).hide()
        } else {
            requireView().findViewById<TextView>(R.id.tvPeople).text =
                "共${(viewModel.payerContacts?.size)}人"
            requireView().findViewById<RelativeLayout>(R.id.rlClosePeople).show()
        }

        var typeName = StringBuilder("")
        if (!viewModel.busType.isNullOrEmpty()) {
            // Each code is tested against busType with contains, so names always appear in this
            // array's order, not in busType's order. For busType "4,1" the label is 点工 | 借支. A
            // separator goes before every name except the first.
            val array = arrayOf("1", "6", "7", "3", "2", "4", "9")
            array.forEach {
                if (viewModel.busType!!.contains(it)) {
                    when (it) {
                        "1" -> typeName.append(
                            if (typeName.isEmpty()) "" else " | "
                        ).append("点工")

                        "6" -> typeName.append(
                            if (typeName.isEmpty()) "" else " | "
                        ).append("包工")

                        "3" -> typeName.append(
                            if (typeName.isEmpty()) "" else " | "
                        ).append("短工")

                        "7" -> typeName.append(
                            if (typeName.isEmpty()) "" else " | "
                        ).append("小时工")

                        "4" -> typeName.append(
                            if (typeName.isEmpty()) "" else " | "
                        ).append("借支")

                        "2" -> typeName.append(
                            if (typeName.isEmpty()) "" else " | "
                        ).append("工量")

                        "9" -> typeName.append(
                            if (typeName.isEmpty()) "" else " | "
                        ).append("工资收入")
                    }
                }
            }
        }

        // When busType is empty or matches no code, the all-types label is shown and the clear
        // button is hidden.
        if (typeName.toString().isEmpty()) {
            requireView().findViewById<TextView>(R.id.typeName).text = "全部类型"
            requireView().findViewById<RelativeLayout>(R.id.rlCloseType).hide()
        } else {
            requireView().findViewById<TextView>(R.id.typeName).text = "$typeName"
            requireView().findViewById<RelativeLayout>(R.id.rlCloseType).show()

        }
    }

    /**
     * startTime and endTime are expected as year-month-day strings joined by "-". Each part goes
     * to its own field. A value with fewer parts throws, which is swallowed, and any fields
     * assigned before the failure keep their new values.
     */
    private fun updateDateFields() {
        try {
            viewModel.rangeStartYear = viewModel.startTime?.split("-")?.get(0)
            viewModel.rangeStartMonth = viewModel.startTime?.split("-")?.get(1)
            viewModel.rangeStartDay = viewModel.startTime?.split("-")?.get(2)
            viewModel.rangeEndYear = viewModel.endTime?.split("-")?.get(0)
            viewModel.rangeEndMonth = viewModel.endTime?.split("-")?.get(1)
            viewModel.rangeEndDay = viewModel.endTime?.split("-")?.get(2)
        } catch (e: Exception) {
            // parsing failed, ignore
        }
    }

    /**
     * Does nothing when WeChat is not installed. Otherwise it shares a mini-program card whose
     * path carries the program code as a query parameter. All four share callbacks are empty.
     */
    private fun shareWebPage(imgPath: String, title: String, decs: String, data: ProgramData) {
        if (!AppInstallChecker.isWeChatInstalled(requireContext())) return
        ShareManager.from(requireActivity())
            .builder()
            .setMiniProgram(
                WxMiniProgramData(
                    title,
                    decs,
                    imgPath,
                    0,
                    data.original_id,
                    "${data.mini_path}?code=${data.code}",
                    data.web_url
                )
            )
            .setScene(3)
            .setListener(object : ShareCallback {
                override fun onResult(code: Int) {
                }

                override fun onError(code: Int, msg: String) {
                }

                override fun onCancel(code: Int) {

                }

                override fun onStart(code: Int) {

                }
            })
            .start()
    }

    private fun initClickListeners() {
        // showType 1 hides the filter bar, the note name row and the bottom share bar.
        if (showType == 1) {
            requireView().findViewById<View>(R.id.inFilterView).hide()
            requireView().findViewById<LinearLayout>(R.id.rlNoteName).hide()
            requireView().findViewById<View>(R.id.bottomShareView).hide()
        } else {
            requireView().findViewById<View>(R.id.inFilterView).show()
            requireView().findViewById<LinearLayout>(R.id.rlNoteName).show()
            requireView().findViewById<View>(R.id.bottomShareView).show()
        }
        // The filter handlers below share one pattern: update the view model, redraw the filter
        // bar, set page to 1, then call loadBillFlow.
        requireView().findViewById<LinearLayout>(R.id.rlNoteName).onClick {
            showRenameDialog()
        }
        requireView().findViewById<LinearLayout>(R.id.llAttendance).onClick {
            // Opens the attendance table for the current project, name and range.
            AttendanceTableActivity.start(
                requireActivity(),
                viewModel.projectId,
                statisticalParams?.noteName,
                viewModel.startTime,
                viewModel.endTime,
                false
            )
        }
        requireView().findViewById<RelativeLayout>(R.id.rlCloseType).onClick {
            // Clearing the type sets busType to an empty string, which updateFilterViews treats as
            // all types.
            viewModel.busType = ""
            updateFilterViews(false)
            viewModel.page = 1
            viewModel.loadBillFlow()
        }
        requireView().findViewById<LinearLayout>(R.id.llStartTime).onClick {
            showDatePicker(isStart = true)
        }
        requireView().findViewById<LinearLayout>(R.id.llEndTime).onClick {
            showDatePicker(isStart = false)
        }
        requireView().findViewById<TextView>(R.id.tvSelectMonth).onClick {
            // The current monthSelect is passed to the dialog. A null result changes nothing.
            SelectCalendarYearMonthDialog.show(requireFragmentManager(), monthSelect, {
                it?.let { selected ->
                    monthSelect = selected
                    // The start becomes day 1 of the chosen month; set changes only the date
                    // fields and keeps the time of day. For the current month, endCalendar is
                    // replaced with now, so the range never runs past today. For any other month,
                    // the existing endCalendar is moved in place to the day count that
                    // getDaysInMonth returns for that year and month.
                    startCalendar.set(it.year, it.month - 1, 1)
                    val now = Calendar.getInstance()
                    if (it.year == now.get(Calendar.YEAR) && it.month == now.get(Calendar.MONTH) + 1) {
                        endCalendar = now
                    } else {
                        endCalendar.set(
                            it.year,
                            it.month - 1,
                            DateUtils.getDaysInMonth(it.year, it.month)
                        )
                    }
                    viewModel.startTime = DateUtils.formatCalendar(startCalendar)
                    viewModel.endTime = DateUtils.formatCalendar(endCalendar)
                    updateFilterViews(false)
                    viewModel.page = 1
                    viewModel.loadBillFlow()
                }

            })
        }
        requireView().findViewById<TextView>(R.id.tvAllBill).onClick {
            // Restores the default range used by the dateLiveData observer. The start comes from
            // the view model's year, day and month fields, the end is now, and no month is
            // selected.
            startCalendar.set(viewModel.startYear, viewModel.day, viewModel.month)
            endCalendar = Calendar.getInstance()
            viewModel.startTime = DateUtils.formatCalendar(startCalendar)
            viewModel.endTime = DateUtils.formatCalendar(endCalendar)
            monthSelect = null
            updateFilterViews(true)
            viewModel.page = 1
            viewModel.loadBillFlow()
        }
        requireView().findViewById<LinearLayout>(R.id.llType).onClick {
            // The dialog receives the current busType, or an empty string, and its result replaces
            // busType whole.
            SelectBusinessTypeDialog.show(requireFragmentManager(), {
                viewModel.busType = it
                updateFilterViews(false)
                viewModel.page = 1
                viewModel.loadBillFlow()
            }, viewModel.busType ?: "", false)
        }
        // With change animations off, rows refreshed by setNewData are redrawn without the change
        // cross-fade.
        requireView().findViewById<RecyclerView>(R.id.rvJiZhang)?.let {
            (it.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            it.adapter = statisticalAdapter
        }
        statisticalAdapter.setOnItemChildClickListener { _, view, pos ->
            val data = statisticalAdapter.getItem(pos)
            when (view.id) {
                // Only tvResumeWage clicks act. The wage dialog gets the project, the name shown
                // on screen, the worker, the range and the clicked row. Its first callback marks
                // the wage rule as set. The second clears this project's entry in
                // WorkerCache.counts and marks the rule unset. Both reload page 1, and the new
                // wageRuleStatus value also reaches the observer in initObserver.
                R.id.tvResumeWage -> {
                    SettingDaysWageDialogResume.show(
                        viewModel.projectId,
                        requireView().findViewById<TextView>(R.id.tvNodeName).text.toString(),
                        WorkerCache.workerId,
                        viewModel.startTime,
                        viewModel.endTime,
                        data, requireFragmentManager(), {
                            viewModel.page = 1
                            viewModel.loadBillFlow()
                            CommonData.wageRuleStatus.value =
                                WageRuleStatus(viewModel.projectId, true)
                        }, {
                            WorkerCache.counts[viewModel.projectId ?: ""] = 0
                            CommonData.wageRuleStatus.value =
                                WageRuleStatus(viewModel.projectId, false)
                            viewModel.page = 1
                            viewModel.loadBillFlow()
                        }
                    )
                }

                else -> {}
            }
        }

        adapterPersonal = PersonalBillFlowAdapter()
        requireView().findViewById<RecyclerView>(R.id.rvBillFlow).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = adapterPersonal
        }
        // Clicking a record opens its editor with its business type, id and identity. An entry
        // with no detail or no business type does nothing.
        adapterPersonal.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            val detail = (item as BillFlowSectionEntity).t
            detail?.let {
                val businessType = it.business_type
                if (businessType != null) {
                    EditWorkAndAccountActivity.start(
                        requireActivity(), businessType, it.id, it.identity
                    )
                }
            }
        }
        // Swiping a row asks for confirmation. Confirming deletes that row's record by id and
        // position. Cancelling only rebinds the list, without deleting.
        val callback = BillFlowItemTouchCallBack()
        callback.setSwipeListener(object : BillFlowItemListener {
            override fun onCancel() {
                LogUtils.logObject("onItemJump")
            }

            override fun onItemSelected(position: Int) {
                showCommonDialogFromFragment {
                    setMessage("确定要删除此流水吗？")
                    setCancelable(true)
                    setIconResId(Color.parseColor("#868686"))
                    setTitle("")
                    setSecondClickCallback {
                        val item = adapterPersonal.getItem(position)
                        val detail = (item as BillFlowSectionEntity).t
                        viewModel.deleteWorkAndAccount(detail.id, position)
                        adapterPersonal.notifyDataSetChanged()
                    }
                    setFirstClickCallback {
                        adapterPersonal.notifyDataSetChanged()
                    }
                }
            }
        })
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rvBillFlow))
        // Pull to refresh restarts from page 1. Load more asks for the next page, and the
        // flowLiveData observer appends it because page is then no longer 1.
        requireView().findViewById<SmartRefreshLayout>(R.id.srlBf).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.page = viewModel.page + 1
                viewModel.loadBillFlow()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.page = 1
                viewModel.loadBillFlow()
            }

        })
        // The three share actions refuse with a toast while the empty view is shown. Otherwise
        // they ask for storage read and write permission and act only when both are granted; a
        // denial does nothing.
        requireView().findViewById<LinearLayout>(R.id.createImg).onClick {
            if (requireView().findViewById<LinearLayout>(R.id.llNoData).isShown()) {
                ToastUtils2(requireContext()).showShort("【暂无数据】")
                return@onClick
            }
            PermissionX.init(this@PersonalBillFlowStatisticsFragment)
                .permissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request(object : RequestCallback {
                    override fun onResult(
                        allGranted: Boolean, grantedList: MutableList<String>,
                        deniedList: MutableList<String>
                    ) {
                        if (allGranted) {
                            // The image dialog gets the current count data, range and note name,
                            // plus a link made of the program's web_url followed by its path.
                            requestWechatProgram { programEntity ->
                                CreateBillImgDialog.show(
                                    requireFragmentManager(),
                                    viewModel.flowLiveData.value!!.countData!!,
                                    viewModel.startTime!!,
                                    viewModel.endTime!!,
                                    statisticalParams?.noteName!!,
                                    "${programEntity.web_url}${programEntity.path}",
                                    viewModel.projectId!!
                                )
                            }
                        }
                    }
                })
        }

        // Exports the current range and types as Excel, then shares the file.
        requireView().findViewById<LinearLayout>(R.id.downExcel).onClick {
            if (requireView().findViewById<LinearLayout>(R.id.llNoData).isShown()) {
                ToastUtils2(requireContext()).showShort("【暂无数据】")
                return@onClick
            }
            PermissionX.init(this@PersonalBillFlowStatisticsFragment)
                .permissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request(object : RequestCallback {
                    override fun onResult(
                        allGranted: Boolean, grantedList: MutableList<String>,
                        deniedList: MutableList<String>
                    ) {
                        if (allGranted) {
                            downloadExcel()
                        }
                    }
                })
        }
        // Shares a mini-program card for the current range.
        requireView().findViewById<LinearLayout>(R.id.wechatChecking).onClick {
            if (requireView().findViewById<LinearLayout>(R.id.llNoData).isShown()) {
                ToastUtils2(requireContext()).showShort("【暂无数据】")
                return@onClick
            }
            PermissionX.init(this@PersonalBillFlowStatisticsFragment)
                .permissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request(object : RequestCallback {
                    override fun onResult(
                        allGranted: Boolean, grantedList: MutableList<String>,
                        deniedList: MutableList<String>
                    ) {
                        if (allGranted) {
                            shareWechatProgramData()
                        }
                    }
                })
        }
    }

    /**
     * Opens on the calendar for the side being picked. A start after the end, or an end before the
     * start, is refused with a toast and nothing changes; the same day at both ends is allowed. An
     * accepted date changes that calendar in place, rewrites both strings, clears the month choice
     * and reloads page 1.
     */
    private fun showDatePicker(isStart: Boolean) {
        val calendar = if (isStart) startCalendar else endCalendar
        DatePickerUtils.showDatePicker(requireActivity(), calendar, object : DatePickerUtils.DateSelectListener {
            override fun onDateSelected(date: Date) {
                if (isStart && endCalendar.time.before(date) && !DateUtils.isSameDay(
                        endCalendar.time, date
                    )
                ) {
                    ToastUtils2(requireContext()).showShort("起始日期不能大于结束日期")
                    return
                }
                if (!isStart && date.before(startCalendar.time) && !DateUtils.isSameDay(
                        startCalendar.time, date
                    )
                ) {
                    ToastUtils2(requireContext()).showShort("结束日期不能小于起始日期")
                    return
                }
                if (isStart) {
                    startCalendar.time = date
                } else {
                    endCalendar.time = date
                }
                viewModel.startTime = DateUtils.formatCalendar(startCalendar)
                viewModel.endTime = DateUtils.formatCalendar(endCalendar)
                monthSelect = null
                updateFilterViews(false)
                viewModel.page = 1
                viewModel.loadBillFlow()
            }

        })
    }


    /**
     * Public entry point for reloading. Given times replace the view model's and null keeps the
     * current ones, and the load always restarts at page 1. onResume calls it with no arguments.
     */
    fun loadBills(startTime: String? = null, endTime: String? = null) {
        if (startTime != null) {
            viewModel.startTime = startTime
        }
        if (endTime != null) {
            viewModel.endTime = endTime
        }
        viewModel.page = 1
        viewModel.loadBillFlow()
    }

    /**
     * The title wording depends on recordType being 2. nodeName is set on every text change, not
     * only on confirm, so it holds whatever the field last contained. Confirm keeps the dialog in
     * loadingDialog and sends the rename with the note id; refreshLiveData's observer finishes the
     * job.
     */
    private fun showRenameDialog() {
        val params = statisticalParams
        SingleInputDialog.show(
            fragmentManager,
            "修改${if (params?.recordType == 2) "个人" else "班组"}记工账本",
            null,
            "确认修改",
            "项目名称:",
            params?.noteName ?: "",
            "请输入项目名称",
            { s: Editable? ->
                nodeName = s.toString().trim()
            },
            {},
            {
                loadingDialog = it
                viewModel.modifyRecordName(params?.noteId, nodeName)
            })
    }

    /**
     * Builds the file name from the name on screen and the range, reformatted from yyyy-MM-dd to
     * the written-out pattern, using the share_excel_name string. A range string not in yyyy-MM-dd
     * form makes parse throw. After a successful export it shows a toast and shares the file.
     */
    private fun downloadExcel() {
        val request = DownExcelRequest(
            viewModel.projectId,
            viewModel.startTime,
            viewModel.endTime,
            viewModel.busType,
            WorkerCache.workerId
        )
        var fileName = ""
        val nodeName = requireView().findViewById<TextView>(R.id.tvNodeName)
        fileName += nodeName.text.toString()
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val sdf2 = SimpleDateFormat("yyyy年MM月dd日")
        val startDate = sdf2.format(sdf.parse(viewModel.startTime))
        val endDate = sdf2.format(sdf.parse(viewModel.endTime))
        val dateRange = getString(
            R.string.share_excel_name,
            fileName,
            startDate,
            endDate
        )
        val filePath = StorageUtil.getShareFilePath(requireContext())
        viewModel.exportExcel(dateRange, request, {
            ToastUtils2(requireContext()).showShort("下载成功，正在分享到微信")
            shareImageFile(it)
        }, filePath)
    }

    /**
     * The request carries the current project, range, types and worker, so the returned program
     * matches what is on screen.
     */
    private fun requestWechatProgram(onSuccess: (ProgramData) -> Unit) {
        val request = WechatProgramRequest(
            viewModel.projectId,
            viewModel.startTime,
            viewModel.endTime,
            viewModel.busType,
            WorkerCache.workerId
        )
        viewModel.fetchWechatProgram(request, onSuccess)
    }

    /**
     * When WeChat is missing, the loading indicator is hidden and nothing is shared. Otherwise
     * cancel, error and result each hide it, while start does nothing.
     */
    private fun shareImageFile(filePath: String) {
        if (!AppInstallChecker.isWeChatInstalled(requireContext())) {
            showLoading(false)
            return
        }
        ShareManager.from(requireActivity())
            .builder()
            .setScene(3)
            .setData(FileData(filePath))
            .setListener(object : ShareCallback {
                override fun onCancel(style: Int) {
                    showLoading(false)
                }

                override fun onStart(errorCode: Int) {

                }

                override fun onError(code: Int, msg: String) {
                    showLoading(false)
                }

                override fun onResult(code: Int) {
                    showLoading(false)
                }
            }).start()
    }

    /**
     * The title joins the formatted range, the note name and 对账单 with "|". The path that
     * BitmapSaver returns for the raw image resource is used as the card image.
     */
    private fun shareWechatProgramData() {
        requestWechatProgram { programEntity ->
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val sdf2 = SimpleDateFormat("yyyy年MM月dd日")
            val mStartTime = sdf2.format(sdf.parse(viewModel.startTime!!))
            val sdf4 = SimpleDateFormat("yyyy-MM-dd")
            val sdf5 = SimpleDateFormat("yyyy年MM月dd日")
            val mEndTime = sdf5.format(sdf4.parse(viewModel.endTime!!))
            val title = getString(
                R.string.share_record_query_time_share,
                mStartTime,
                mEndTime
            ) + "|" + statisticalParams?.noteName!! + "|对账单"
            shareWebPage(
                BitmapSaver.saveRawResource(
                    requireActivity(),
                    R.mipmap.ic_wechat_checking_img
                )!!,
                title,
                "",
                programEntity
            )
        }
    }

    /**
     * After a failed request, the refresh and load-more indicators are stopped, the same as on
     * success.
     */
    override fun onError2(error: BaseError?) {
        super.onError2(error)
        requireView().findViewById<SmartRefreshLayout>(R.id.srlBf).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.srlBf).finishLoadMore()
    }

    companion object {

    }
}
