/*
 * Shows one worker's records for a project over a date range. The screen has a summary list of
 * counts by work type, a paged list of records grouped under date headers, and buttons that build
 * an image, export an Excel file or share a mini program to WeChat. The range, type filter and
 * page are all fields on a single BillFlowViewModel. Click handlers and date pickers change those
 * fields, call updateFilterUi to redraw the filter bar, set page to 1 and call loadBillFlow.
 * Results come back through flowLiveData, which onReady observes to rebuild both lists. The first
 * load does not start until dateLiveData delivers the date that the call at the end of onCreate
 * asks for.
 */
package com.daltato.workandaccount.business.billFlow

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.permissionx.guolindev.PermissionX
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
import com.daltato.workandaccount.AccountConstants
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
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
import com.daltato.workandaccount.entity.StatisticalParamsEntity
import com.daltato.workandaccount.home.adapter.SingleBillStatisticsItemAdapter
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show
import com.daltato.workandaccount.util.bitmap.BitmapSaver
import com.daltato.workandaccount.widget.calendar.density.DateUtils
import com.daltato.workandaccount.widget.dialog.SettingDaysWageDialogResume
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 个人流水统计页.
 */
class PersonalBillFlowStatisticsActivityV3 : WaaAppActivity() {

    /**
     * Created on first use and then reused. obtainViewModel and getBindingConfig both read it
     * through this lazy, so the layout binding and this class work on the same instance.
     */
    private val viewModelLazy by lazy { BillFlowViewModel() }
    private fun obtainViewModel() = viewModelLazy

    /**
     * Project, range and filter values read from the starting intent under params_entity. It is
     * null when that extra is absent, and onCreate then leaves the view model's fields unchanged.
     */
    private var paramsEntity: StatisticalParamsEntity? = null
    /**
     * Built in onCreate once projectId is known, so nothing may use it before that point.
     */
    private lateinit var statisticalAdapter: SingleBillStatisticsItemAdapter
    private val unitNumberAdapter = UnitNumberAdapter()

    /**
     * Month picked in the month dialog. It is null when the range came from the date pickers, the
     * all button or the initial load, and updateFilterUi then shows the generic month label.
     */
    private var selectedMonth: MonthSelectEntity? = null

    /**
     * Flattened rows for the record list: one header row per date, followed by that date's
     * records. It survives across pages and is cleared only when page 1 arrives, so loading more
     * pages appends to it.
     */
    private val sectionList = mutableListOf<BillFlowSectionEntity>()

    /**
     * Dates that already have a header row in sectionList, so a date spread over two pages gets
     * only one header.
     */
    private val dateList = mutableListOf<String>()
    /**
     * Assigned in bindClickListeners, so it is not initialized until onCreate has run that method.
     */
    lateinit var adapterPersonal: PersonalBillFlowAdapter

    /**
     * 将起止日期按年月日拆分.
     */
    private fun fillDateParts() {
        // Called from updateFilterUi after every range change, so the view model's year, month and
        // day parts follow startTime and endTime.
        try {
            with(obtainViewModel()) {
                // startTime and endTime are split on '-' and the first three parts are kept. A
                // value with fewer than three parts throws on the missing index, and the exception
                // is swallowed. Fields assigned before the throw keep the new value, and the rest
                // keep their old ones. For example, 'a-b' sets rangeStartYear and rangeStartMonth and
                // then stops.
                rangeStartYear = startTime?.split("-")?.get(0)
                rangeStartMonth = startTime?.split("-")?.get(1)
                rangeStartDay = startTime?.split("-")?.get(2)
                rangeEndYear = endTime?.split("-")?.get(0)
                rangeEndMonth = endTime?.split("-")?.get(1)
                rangeEndDay = endTime?.split("-")?.get(2)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The calendars behind the range, both starting at now. The pickers, the month dialog and the
     * all button change them and then reformat startTime and endTime from them. The dateLiveData
     * observer can instead parse the strings back into them.
     */
    private var startCalendar: Calendar = Calendar.getInstance()
    private var endCalendar: Calendar = Calendar.getInstance()

    /**
     * 分享到微信.
     *
     * @see [ShareManager]
     */
    private fun shareFile(filePath: String) {
        // Without WeChat the share is skipped and only the loading state is cleared. Otherwise the
        // file at filePath is handed to ShareManager.
        if (!AppInstallChecker.isWeChatInstalled(this)) {
            setLoading(false)
        } else {
            // Every callback except onCancel turns loading off, so loading also ends as soon as
            // the share starts.
            ShareManager.ShareClient.from(this).share().setPlatform(3)
                    .setFileData(FileData(filePath)).setListener(object : ShareCallback {
                        override fun onCancel(type: Int) {
                        }

                        override fun onError(type: Int, msg: String) {
                            setLoading(false)
                        }

                        override fun onStart(type: Int) {
                            setLoading(false)
                        }

                        override fun onResult(type: Int) {
                            setLoading(false)
                        }

                    }).start()
        }
    }

    /**
     * 分享小程序提醒.
     */
    private fun shareWechatProgram(imgPath: String, title: String, decs: String, programData: ProgramData) {
        // Returns silently when WeChat is not installed.
        if (!AppInstallChecker.isWeChatInstalled(this)) {
            return
        }
        // The mini program path gets the code appended as a query parameter. For example,
        // mini_path 'p/index' and code 'x' give 'p/index?code=x'. All four callbacks are empty, so
        // no outcome is reported.
        ShareManager.ShareClient.from(this).share().setMiniProgramData(
                WxMiniProgramData(
                        title,
                        decs,
                        imgPath,
                        0,
                        programData.original_id,
                        "${programData.mini_path}?code=${programData.code}",
                        programData.web_url
                )
        ).setPlatform(3)
                .setListener(object : ShareCallback {
                    override fun onCancel(type: Int) {

                    }

                    override fun onError(type: Int, msg: String) {

                    }

                    override fun onStart(type: Int) {

                    }

                    override fun onResult(type: Int) {

                    }
                }).start()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "流水统计"
        // getParcelableExtra gives null when the extra is missing, and the let block is then
        // skipped.
        paramsEntity = intent.getParcelableExtra("params_entity")
        paramsEntity?.let {
            with(obtainViewModel()) {
                // Every later load, image and export reads the range from startTime and endTime.
                projectId = it.noteId
                findViewById<TextView>(R.id.tvNodeName).text = it.noteName
                isNote = if (it.hasNote) "1" else ""
                startTime = it.startTime
                endTime = it.endTime
                busType = it.busType
                bookType = it.bookType
            }
        }
        // Built after the intent values are copied because it needs projectId. A missing id is
        // passed as an empty string.
        statisticalAdapter = SingleBillStatisticsItemAdapter(obtainViewModel().projectId ?: "", true)

        this.setTitleColorRes(android.R.color.white)
        // This call attaches statisticalAdapter to its list and creates adapterPersonal, so it
        // must run after the line above.
        bindClickListeners()

        // The people filter row stays hidden here, although updateFilterUi still writes its text.
        findViewById<LinearLayout>(R.id.llPeople).hide()

        findViewById<RecyclerView>(R.id.rvUnitPersonal).adapter = unitNumberAdapter

        // 获取最早记录时间后再加载账本数据
        obtainViewModel().fetchFirstRecordTime()
    }

    /**
     * 绑定点击事件.
     */
    private fun bindClickListeners() {
        // Opens the attendance table for the same project, note name and range as this screen.
        findViewById<LinearLayout>(R.id.llAttendance).onClick {
            AttendanceTableActivity.start(
                    this@PersonalBillFlowStatisticsActivityV3,
                    obtainViewModel().projectId,
                    paramsEntity?.noteName,
                    obtainViewModel().startTime,
                    obtainViewModel().endTime,
                    false
            )
        }

        findViewById<RelativeLayout>(R.id.rlCloseType).onClick {
            // Clearing the type filter empties busType and reloads from page 1.
            obtainViewModel().busType = ""
            updateFilterUi(false)
            obtainViewModel().page = 1
            obtainViewModel().loadBillFlow()
        }

        findViewById<LinearLayout>(R.id.llStartTime).onClick {
            pickDate(true)
        }

        findViewById<LinearLayout>(R.id.llEndTime).onClick {
            pickDate(false)
        }

        // 选择月份
        findViewById<TextView>(R.id.tvSelectMonth).onClick {
            // The dialog opens on the previously picked month, if there is one. A null result
            // changes nothing.
            SelectCalendarYearMonthDialog.show(
                    supportFragmentManager,
                    selectedMonth,
                    { monthEntity ->
                        monthEntity?.let {
                            selectedMonth = it
                            // The range starts on day 1 of the picked month. Calendar months are
                            // zero-based, so a pick of month 3 sets field value 2.
                            startCalendar.set(it.year, it.month - 1, 1)
                            val today = Calendar.getInstance()
                            // In the current month the range ends today, not on the last day, so
                            // it never reaches into the future. Here endCalendar is replaced by
                            // the today object. For any other month the existing calendar is moved
                            // to that month's last day, so a 30-day month ends on day 30.
                            if (it.year == today.get(Calendar.YEAR) && it.month == today.get(Calendar.MONTH) + 1) {
                                endCalendar = today
                            } else {
                                endCalendar.set(it.year, it.month - 1, DateUtils.getDaysInMonth(it.year, it.month))
                            }

                            with(obtainViewModel()) {
                                startTime = DateUtils.formatCalendar(startCalendar)
                                endTime = DateUtils.formatCalendar(endCalendar)
                                updateFilterUi(false)
                                page = 1
                                loadBillFlow()
                            }
                        }
                    }
            )
        }

        // 全部账本
        findViewById<TextView>(R.id.tvAllBill).onClick {
            with(obtainViewModel()) {
                // startYear, day and month are the values the dateLiveData observer stored. day
                // goes into Calendar's month field and month into the day of the month, the same
                // way that observer uses them. The range then runs from there to now, and the all
                // button is drawn as selected.
                startCalendar.set(startYear, day, month)
                endCalendar = Calendar.getInstance()
                startTime = DateUtils.formatCalendar(startCalendar)
                endTime = DateUtils.formatCalendar(endCalendar)
                selectedMonth = null
                updateFilterUi(true)
                page = 1
                loadBillFlow()
            }
        }

        // 业务类型选择
        findViewById<LinearLayout>(R.id.llType).onClick {
            // The dialog gets the current busType, or an empty string, and its callback id
            // replaces busType before a reload from page 1.
            SelectBusinessTypeDialog.show(
                    supportFragmentManager,
                    { id ->
                        obtainViewModel().busType = id
                        updateFilterUi(false)
                        obtainViewModel().page = 1
                        obtainViewModel().loadBillFlow()
                    },
                    obtainViewModel().busType ?: "",
                    false
            )
        }

        findViewById<RecyclerView>(R.id.rvJiZhang)?.let {
            (it.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            it.adapter = statisticalAdapter
        }

        // Only the resume-wage button in a summary row acts. Other child clicks fall into the
        // empty branch.
        statisticalAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = statisticalAdapter.getItem(position)
            when (view.id) {
                R.id.tvResumeWage -> {
                    // The dialog gets the project, its displayed name, the cached worker id, the
                    // range and the tapped row. Its first callback reloads and publishes a
                    // WageRuleStatus of true. Its second callback also resets this project's entry
                    // in WorkerCache.counts to 0 and publishes false. Each publish also fires the
                    // wageRuleStatus observer in onReady, which reloads page 1 again.
                    SettingDaysWageDialogResume.show(
                            obtainViewModel().projectId,
                            findViewById<TextView>(R.id.tvNodeName).text.toString(),
                            WorkerCache.workerId,
                            obtainViewModel().startTime,
                            obtainViewModel().endTime,
                            item,
                            this.supportFragmentManager,
                            {
                                obtainViewModel().page = 1
                                obtainViewModel().loadBillFlow()
                                CommonData.wageRuleStatus.value = WageRuleStatus(obtainViewModel().projectId, true)
                            },
                            {
                                WorkerCache.counts[obtainViewModel().projectId ?: ""] = 0
                                CommonData.wageRuleStatus.value = WageRuleStatus(obtainViewModel().projectId, false)

                                obtainViewModel().page = 1
                                obtainViewModel().loadBillFlow()
                            }
                    )
                }
                else -> {

                }
            }

        }

        adapterPersonal = PersonalBillFlowAdapter()
        findViewById<RecyclerView>(R.id.rvBillFlow).let {
            it.layoutManager = LinearLayoutManager(this@PersonalBillFlowStatisticsActivityV3)
            it.adapter = adapterPersonal
        }

        // Tapping a row opens the editor for its record. Rows whose t is null are ignored, as are
        // records without a business_type.
        adapterPersonal.setOnItemClickListener { adapter, view, position ->
            val section = adapter.getItem(position) as BillFlowSectionEntity
            section.t?.let { account ->
                if (account.business_type != null) {
                    EditWorkAndAccountActivity.start(
                            this@PersonalBillFlowStatisticsActivityV3,
                            account.business_type,
                            account.id,
                            account.identity
                    )
                }
            }
        }

        // 左滑删除
        val itemTouchCallBack = BillFlowItemTouchCallBack()
        // Held in a local so the swipe callbacks below use this adapter instance.
        val finalPersonalAdapter = adapterPersonal
        itemTouchCallBack.setSwipeListener(object : BillFlowItemListener {
            // A swipe first asks for confirmation. Confirming deletes the record at that position
            // through the view model. Either button then calls notifyDataSetChanged, which rebinds
            // the swiped row.
            override fun onItemSelected(position: Int) {
                showCommonDialogFromActivity(this@PersonalBillFlowStatisticsActivityV3) {
                    setMessage("确定要删除此流水吗？")
                    setCancelable(true)
                    setIconResId(Color.parseColor("#868686"))
                    title = ""
                    setSecondClickCallback {
                        val accountEntity = finalPersonalAdapter.getItem(position) as BillFlowSectionEntity
                        obtainViewModel().deleteWorkAndAccount(accountEntity.t.id, position)
                        finalPersonalAdapter.notifyDataSetChanged()
                    }
                    setFirstClickCallback { finalPersonalAdapter.notifyDataSetChanged() }
                }
            }

            override fun onCancel() {
                LogUtils.logObject("onItemJump")
            }
        })
        ItemTouchHelper(itemTouchCallBack).attachToRecyclerView(findViewById(R.id.rvBillFlow))

        // Pull-down starts again from page 1, which clears sectionList when the data arrives.
        // Pull-up increments page, so the next result is appended. Both spinners stop when
        // flowLiveData delivers or when handleUiEvent runs.
        findViewById<SmartRefreshLayout>(R.id.srlBf).setOnRefreshLoadMoreListener(
                object : OnRefreshLoadMoreListener {
                    override fun onLoadMore(refreshLayout: RefreshLayout) {
                        obtainViewModel().page++
                        obtainViewModel().loadBillFlow()
                    }

                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        obtainViewModel().page = 1
                        obtainViewModel().loadBillFlow()
                    }

                }
        )

        // 生成账单图片
        findViewById<LinearLayout>(R.id.createImg).onClick {
            // A visible llNoData means the range is empty. The flowLiveData observer shows it when
            // all counts are zero.
            val hasNoData = findViewById<LinearLayout>(R.id.llNoData).isShown
            if (hasNoData) {
                ToastUtils2(this@PersonalBillFlowStatisticsActivityV3).showShort("【暂无数据】")
                return@onClick
            }
            // Asks for both storage permissions, and does nothing further unless both are granted.
            PermissionX.init(this@PersonalBillFlowStatisticsActivityV3)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            // Fetches mini program data for the current filter. It then shows the
                            // image dialog with the summary counts, the range, the note name, a
                            // link made by joining web_url and path, and the project id.
                            obtainWxForwardImg { wechatProgram ->
                                val url: String = wechatProgram.web_url + wechatProgram.path
                                CreateBillImgDialog.show(
                                        supportFragmentManager,
                                        obtainViewModel().flowLiveData.value!!.countData!!,
                                        obtainViewModel().startTime!!,
                                        obtainViewModel().endTime!!,
                                        paramsEntity?.noteName!!, url, obtainViewModel().projectId!!
                                )
                            }
                        }
                    }
        }

        // 下载excel
        findViewById<LinearLayout>(R.id.downExcel).onClick {
            val hasNoData = findViewById<LinearLayout>(R.id.llNoData).isShown
            if (hasNoData) {
                ToastUtils2(this@PersonalBillFlowStatisticsActivityV3).showShort("【暂无数据】")
                return@onClick
            }
            PermissionX.init(this@PersonalBillFlowStatisticsActivityV3)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            downloadExcel()
                        }
                    }
        }

        // 微信对账
        findViewById<LinearLayout>(R.id.wechatChecking).onClick {
            // Uses the same empty-data check and permission request as the two buttons above.
            val hasNoData = findViewById<LinearLayout>(R.id.llNoData).isShown
            if (hasNoData) {
                ToastUtils2(this@PersonalBillFlowStatisticsActivityV3).showShort("【暂无数据】")
                return@onClick
            }
            PermissionX.init(this@PersonalBillFlowStatisticsActivityV3)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            wechatAccount()
                        }
                    }
        }
    }


    /**
     * 下载 excel
     */
    private fun downloadExcel() {
        // Builds the export request from the current project, range, busType and cached worker id.
        val workId = WorkerCache.workerId
        val request = DownExcelRequest(
                obtainViewModel().projectId,
                obtainViewModel().startTime,
                obtainViewModel().endTime,
                obtainViewModel().busType,
                workId
        )
        val projectName = "${findViewById<TextView>(R.id.tvNodeName).text}"
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val simpleDate2Format = SimpleDateFormat("yyyy年MM月dd日")
        // Converts each yyyy-MM-dd value to the yyyy年MM月dd日 form with the same digits for the file
        // name. Text that does not match throws ParseException from parse.
        val startTimeStr = simpleDate2Format.format(simpleDateFormat.parse(obtainViewModel().startTime))
        val endTimeStr = simpleDate2Format.format(simpleDateFormat.parse(obtainViewModel().endTime))
        val fileName = getString(R.string.share_excel_name, projectName, startTimeStr, endTimeStr)
        // The export goes under StorageUtil's share path. On success a toast is shown and the
        // saved file is passed to shareFile.
        val path = StorageUtil.getShareFilePath(this)
        obtainViewModel().exportExcel(fileName, request, { filePath ->
            ToastUtils2(this@PersonalBillFlowStatisticsActivityV3).showShort("下载成功，正在分享到微信")
            shareFile(filePath)
        }, path)
    }


    /**
     * 获取小程序转发信息
     */
    private fun obtainWxForwardImg(callBack: (wechatForwartImgUrl: ProgramData) -> Unit) {
        // The request carries the same project, range, busType and worker id as the Excel export,
        // so the shared data matches the filter on screen. callBack receives the ProgramData
        // returned by fetchWechatProgram.
        val workId = WorkerCache.workerId
        val request = WechatProgramRequest(obtainViewModel().projectId, obtainViewModel().startTime, obtainViewModel().endTime, obtainViewModel().busType, workId)
        obtainViewModel().fetchWechatProgram(request, callBack)
    }


    /**
     * 微信对账
     */
    private fun wechatAccount() {
        // The share title joins three parts with '|': the range text from the resource string, the
        // note name, and 对账单. The thumbnail is a bundled image that BitmapSaver writes to a file,
        // and its path is passed to shareWechatProgram.
        obtainWxForwardImg {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val simpleDate2Format = SimpleDateFormat("yyyy年MM月dd日")
            val wechatTitle = simpleDate2Format.format(simpleDateFormat.parse(obtainViewModel().startTime!!))
            val checking = simpleDate2Format.format(simpleDateFormat.parse(obtainViewModel().endTime!!))
            val title = getString(R.string.share_record_query_time_share, wechatTitle, checking) + "|" + paramsEntity?.noteName!! + "|" + "对账单"
            val imgPath = BitmapSaver.saveRawResource(this@PersonalBillFlowStatisticsActivityV3, R.mipmap.ic_wechat_checking_img)
            shareWechatProgram(imgPath!!, title, "", it)

        }
    }


    /**
     * 选择开始/结束日期.
     */
    private fun pickDate(isStart: Boolean) {
        // Opens the picker on the calendar being edited. A start after the end, or an end before
        // the start, is refused with a toast unless both fall on the same day, so a pick on the
        // same day at a later time of day is accepted. An accepted date updates the calendar,
        // reformats both strings, clears the month choice and reloads page 1.
        val calendar = if (isStart) startCalendar else endCalendar
        DatePickerUtils.showDatePicker(this, calendar, object : DatePickerUtils.DateSelectListener {
            override fun onDateSelected(date: Date) {
                // 如果是选择起始时间，起始时间不能大于结束时间
                if (isStart && endCalendar.time.before(date) && !DateUtils.isSameDay(endCalendar.time, date)) {
                    ToastUtils2(this@PersonalBillFlowStatisticsActivityV3).showShort("起始日期不能大于结束日期")
                    return
                }
                // 如果是选择结束时间，结束时间不能小于起始时间
                if (!isStart && date.before(startCalendar.time) && !DateUtils.isSameDay(startCalendar.time, date)) {
                    ToastUtils2(this@PersonalBillFlowStatisticsActivityV3).showShort("结束日期不能小于起始日期")
                    return
                }
                if (isStart) startCalendar.time = date else endCalendar.time = date

                with(obtainViewModel()) {
                    startTime = DateUtils.formatCalendar(startCalendar)
                    endTime = DateUtils.formatCalendar(endCalendar)
                }
                selectedMonth = null
                updateFilterUi(false)

                obtainViewModel().page = 1
                obtainViewModel().loadBillFlow()
            }
        })
    }

    /**
     * 绑定数据变化.
     */
    @SuppressLint("SetTextI18n")
    override fun onReady() {
        super.onReady()
        // A value with at least three '-' parts is stored as follows: the first part in startYear,
        // the second part minus one in day, and the third part in month. Values with fewer parts
        // keep the old fields. toInt throws on a part that is not numeric.
        obtainViewModel().dateLiveData.observe(this, Observer {
            val dateArray = it.split("-")
            if (dateArray.size > 2) {
                obtainViewModel().startYear = dateArray[0].toInt()
                obtainViewModel().day = dateArray[1].toInt() - 1
                obtainViewModel().month = dateArray[2].toInt()
            }
            // When the intent gave no range, the range runs from that date to now. Otherwise the
            // given strings are parsed, and an end date after today is pulled back to today.
            if (obtainViewModel().startTime.isNullOrEmpty() && obtainViewModel().endTime.isNullOrEmpty()) {
                startCalendar.set(obtainViewModel().startYear, obtainViewModel().day, obtainViewModel().month)
                obtainViewModel().startTime = DateUtils.formatCalendar(startCalendar)
                obtainViewModel().endTime = DateUtils.formatCalendar(endCalendar)
            } else {
                startCalendar = DateUtils.parseCalendar(obtainViewModel().startTime ?: "")
                endCalendar = DateUtils.parseCalendar(obtainViewModel().endTime ?: "")
                // 结束日期晚于今天时改为今天
                if (Calendar.getInstance().time.before(endCalendar.time)) {
                    endCalendar = Calendar.getInstance()
                    obtainViewModel().endTime = DateUtils.formatCalendar(endCalendar)
                }
            }
            // combineToday is the same stored date built fresh. monthNow is true only when the
            // range starts on that day and ends today, and in that case the all button is drawn as
            // selected.
            val combineToday = Calendar.getInstance().apply {
                set(obtainViewModel().startYear, obtainViewModel().day, obtainViewModel().month)
            }
            val monthNow = DateUtils.isSameDay(startCalendar.time, combineToday.time) &&
                    DateUtils.isSameDay(endCalendar.time, Calendar.getInstance().time)
            updateFilterUi(monthNow)
            obtainViewModel().loadBillFlow()
        })

        // Any wage rule change reloads page 1, including the changes this screen publishes from
        // the wage dialog.
        CommonData.wageRuleStatus.observe(this, Observer {
            obtainViewModel().page = 1
            obtainViewModel().loadBillFlow()
        })

        // Each result stops both refresh animations. The summary is then rebuilt from countData
        // and the record list from listData. Either part may be absent, and that list is then left
        // as it was.
        obtainViewModel().flowLiveData.observe(this, Observer {
            val smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.srlBf)
            smartRefreshLayout.finishRefresh()
            smartRefreshLayout.finishLoadMore()
            it.countData?.let { entity ->
                val list = mutableListOf<HomeStatisticsDataNew>()
                var wdWorkCount = 0
                var clWorkCount = 0
                var xsWorkCount = 0
                var dzWorkCount = 0
                var jzWorkCount = 0
                var zzWorkCount = 0
                var zzUnitCount = 0
                // Each count is converted with toInt, with null giving 0. When all seven are zero,
                // the record list and unit block are hidden and llNoData is shown, which the three
                // action buttons treat as no data.
                entity.count_num?.let { countNum ->
                    wdWorkCount = countNum.work_time_num?.toInt() ?: 0
                    clWorkCount = countNum.contractor_count_num?.toInt() ?: 0
                    xsWorkCount = countNum.hour_count_num?.toInt() ?: 0
                    dzWorkCount = countNum.work_money_num?.toInt() ?: 0
                    jzWorkCount = countNum.borrow_count_num?.toInt() ?: 0
                    zzWorkCount = countNum.wage_count_num?.toInt() ?: 0
                    zzUnitCount = countNum.count_unit_num?.toInt() ?: 0
                    if (wdWorkCount == 0 && clWorkCount == 0 && xsWorkCount == 0 && dzWorkCount == 0
                            && jzWorkCount == 0 && zzWorkCount == 0 && zzUnitCount == 0) {
                        findViewById<SmartRefreshLayout>(R.id.srlBf).hide()
                        findViewById<LinearLayout>(R.id.llNoData).show()
                        findViewById<RelativeLayout>(R.id.rlStatisticalWorkCountPersonal).hide()
                    } else {
                        findViewById<LinearLayout>(R.id.llNoData).hide()
                        findViewById<SmartRefreshLayout>(R.id.srlBf).show()
                    }
                }
                entity.count?.let { count ->
                    val wdWorkTime = StringBuilder("")
                    count.work_time?.let {
                        wdWorkTime.append("${it}个工")
                    }
                    count.work_time_hour?.let {
                        if (it != "0") {
                            wdWorkTime.append("+$it" + "小时")
                        }
                    }

                    // Overtime reads 'N小时' only when it is present and not '0'. Otherwise it is
                    // empty.
                    val wdOvertime = if (count.overtime != null && count.overtime != "0") "${count.overtime}小时" else ""
                    // A type gets a summary row only when its count is positive. Rows are added in
                    // this order: 点工, 包工, 小时工, 短工, 借支, then 工资收入.
                    if (wdWorkCount > 0) {
                        list.add(
                                HomeStatisticsDataNew(
                                        "点工", "上班", true,
                                        wdWorkTime.toString(), wdOvertime, 1, false, wdWorkCount, 0,
                                        count.work_time_fee_money ?: "0",
                                        count.work_time?.toDoubleOrNull(),
                                        count.work_time_hour?.toDoubleOrNull(),
                                        count.overtime?.toDoubleOrNull()
                                )
                        )
                    }

                    val clWorkTime = StringBuilder("")
                    count.contractor_work_time?.let {
                        clWorkTime.append("$it" + "个工")
                    }
                    count.contractor_work_time_hour?.let {
                        if (it != "0") {
                            clWorkTime.append("+$it" + "小时")
                        }
                    }
                    if (clWorkCount > 0) {
                        list.add(
                                HomeStatisticsDataNew(
                                        "包工", "上班", true,
                                        clWorkTime.toString(), "", 6, false, clWorkCount, 0
                                )
                        )
                    }

                    val xsOvertime = if (count.hour_overtime != null && count.hour_overtime != "0") "${count.hour_overtime}小时" else ""
                    if (xsWorkCount > 0) {
                        list.add(
                                HomeStatisticsDataNew(
                                        "小时工", "上班", true,
                                        "${count.hour_time}小时", xsOvertime, 7, false, xsWorkCount, 0
                                )
                        )
                    }

                    // The unit count gets its own block rather than a summary row. That block
                    // shows an 'N笔' total and the per-unit list, and it is hidden when the count
                    // is zero.
                    if (zzUnitCount > 0) {
                        findViewById<TextView>(R.id.tvNumberWdCountPersonal).text = "${zzUnitCount}笔"
                        findViewById<RelativeLayout>(R.id.rlStatisticalWorkCountPersonal).show()
                        count.count_unit?.let {
                            unitNumberAdapter.setNewData(it)
                        }
                    } else {
                        findViewById<RelativeLayout>(R.id.rlStatisticalWorkCountPersonal).hide()
                    }

                    if (dzWorkCount > 0) {
                        list.add(
                                HomeStatisticsDataNew(
                                        "短工", "", true,
                                        "¥" + count.work_money, "",
                                        3, false, dzWorkCount, 0
                                )
                        )
                    }

                    if (jzWorkCount > 0) {
                        list.add(
                                HomeStatisticsDataNew(
                                        "借支", "", false,
                                        "¥" + count.borrow_count, "",
                                        4, false, jzWorkCount, 0
                                )
                        )
                    }

                    if (zzWorkCount > 0) {
                        list.add(
                                HomeStatisticsDataNew(
                                        "工资收入", "", false,
                                        "¥" + count.wage_count, "",
                                        2, false, zzWorkCount, 0
                                )
                        )
                    }
                }

                statisticalAdapter.setNewData(list)
            }
            it.listData?.let { data ->
                if (obtainViewModel().page == 1) {
                    sectionList.clear()
                    dateList.clear()
                }
                for (day in data) {
                    if (!dateList.contains(day.date)) {
                        dateList.add(day.date)
                        sectionList.add(BillFlowSectionEntity(true, day.date))
                    }
                    for (bill in day.list) {
                        sectionList.add(BillFlowSectionEntity(bill))
                    }
                }

                adapterPersonal.setNewData(sectionList)
            }
        })

        // Each change to positionLiveData reloads page 1 and redraws the record list.
        obtainViewModel().positionLiveData.observe(this, Observer {
            obtainViewModel().page = 1
            obtainViewModel().loadBillFlow()
            adapterPersonal.notifyDataSetChanged()
        })
    }

    /**
     * EventBus delivers RefreshHomeEvent on the main thread, and the list then reloads from page
     * 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: RefreshHomeEvent) {
        obtainViewModel().page = 1
        obtainViewModel().loadBillFlow()
    }


    /**
     * Binds the layout to the view model under AccountConstants.vm, so layout expressions read the
     * same fields this class sets.
     */
    override fun getBindingConfig() = BindingConfig(R.layout.activity_bill_flow_statistics_v3, AccountConstants.vm, obtainViewModel())


    /**
     * 根据筛选条件刷新 UI.
     */
    @SuppressLint("SetTextI18n")
    private fun updateFilterUi(isCurrentMonth: Boolean) {
        // The start and end views show startTime and endTime as stored, and fillDateParts then
        // splits them again.
        findViewById<TextView>(R.id.tvStartTime).text = obtainViewModel().startTime
        findViewById<TextView>(R.id.tvEndTime).text = obtainViewModel().endTime
        fillDateParts()

        // 全部按钮状态
        findViewById<TextView>(R.id.tvAllBill).apply {
            // The all button is filled when isCurrentMonth is true and outlined otherwise. Callers
            // pass true from the all button, and from the initial load when the range covers
            // everything.
            setBackgroundResource(if (isCurrentMonth) R.drawable.shape_0099ff_rd3 else R.drawable.border_0099ff_rd4_width1)
            setTextColor(
                    if (isCurrentMonth) ContextCompat.getColor(this@PersonalBillFlowStatisticsActivityV3, R.color.white) else
                        ContextCompat.getColor(this@PersonalBillFlowStatisticsActivityV3, R.color.colorPrimary)
            )
        }
        // 选择月份按钮状态
        val tvSelectMonth = findViewById<TextView>(R.id.tvSelectMonth)
        // With no month picked the label is generic and outlined. Otherwise it shows the month
        // number and is filled.
        if (selectedMonth == null) {
            tvSelectMonth.text = "选择月份"
            tvSelectMonth.setTextColor(ContextCompat.getColor(this@PersonalBillFlowStatisticsActivityV3, R.color.colorPrimary))
            tvSelectMonth.setBackgroundResource(R.drawable.border_0099ff_rd4_width1)
        } else {
            tvSelectMonth.text = "${selectedMonth?.month}月"
            tvSelectMonth.setTextColor(ContextCompat.getColor(this@PersonalBillFlowStatisticsActivityV3, R.color.white))
            tvSelectMonth.setBackgroundResource(R.drawable.shape_0099ff_rd3)
        }

        // 联系人筛选
        if (obtainViewModel().payerContacts.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvPeople).text = "全部工友"
            findViewById<RelativeLayout>(R.id.rlClosePeople).hide()
        } else {
            findViewById<TextView>(R.id.tvPeople).text = "共${obtainViewModel().payerContacts?.size}人"
            findViewById<RelativeLayout>(R.id.rlClosePeople).show()
        }

        // 业务类型筛选
        val sb = StringBuilder("")
        if (obtainViewModel().busType.isNullOrEmpty().not()) {
            // Codes are tested in this fixed list order, so the labels come out in this order
            // whatever order busType holds them in. A busType containing '4' and then '1' shows
            // '点工 | 借支'. Each test is a substring check on busType.
            for (item in listOf("1", "6", "7", "3", "2", "4", "9")) {
                if (obtainViewModel().busType!!.contains(item)) {
                    when (item) {
                        "1" -> sb.append(if (sb.isEmpty()) "" else " | ").append("点工")

                        "6" -> sb.append(if (sb.isEmpty()) "" else " | ").append("包工")

                        "7" -> sb.append(if (sb.isEmpty()) "" else " | ").append("小时工")

                        "3" -> sb.append(if (sb.isEmpty()) "" else " | ").append("短工")

                        "2" -> sb.append(if (sb.isEmpty()) "" else " | ").append("工量")

                        "4" -> sb.append(if (sb.isEmpty()) "" else " | ").append("借支")

                        "9" -> sb.append(if (sb.isEmpty()) "" else " | ").append("工资收入")
                    }
                }
            }
        }
        // When no code matches, the label falls back to 全部类型 and the clear button is hidden. That
        // happens for an empty busType or one holding none of the listed codes.
        if (sb.toString().isEmpty()) {
            findViewById<TextView>(R.id.typeName).text = "全部类型"
            findViewById<RelativeLayout>(R.id.rlCloseType).hide()
        } else {
            findViewById<TextView>(R.id.typeName).text = sb.toString()
            findViewById<RelativeLayout>(R.id.rlCloseType).show()
        }
    }

    /**
     * Errors also stop both refresh spinners, so a failed load does not leave them running.
     */
    override fun handleUiEvent(err: BaseError?) {
        super.handleUiEvent(err)
        val smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.srlBf)
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
    }

    companion object

}
