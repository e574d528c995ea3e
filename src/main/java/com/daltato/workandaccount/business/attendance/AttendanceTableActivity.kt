/*
 * Shows one work note's records as a full-screen landscape report with three swipeable pages: an
 * attendance list, a borrowing table and a summary table. It also offers date-range filters and a
 * spreadsheet export that is then shared. Launch extras set the note and the range. Each onResume,
 * and each view-model message, calls fetchData, and the result comes back through the
 * attendanceData observer, which fills or empties each page. The date picker, month picker and
 * all-bill button share the start and end Calendar fields and their formatted strings; each
 * handler rewrites both, refreshes the filter views and refetches.
 */
package com.daltato.workandaccount.business.attendance

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bin.david.form.data.CellRange
import com.bin.david.form.data.column.Column
import com.bin.david.form.data.format.bg.BaseBackgroundFormat
import com.bin.david.form.data.format.draw.MultiLineDrawFormat
import com.bin.david.form.data.style.FontStyle
import com.bin.david.form.data.table.TableData
import com.permissionx.guolindev.PermissionX
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.share.ShareCallback
import com.daltato.share.ShareManager
import com.daltato.share.data.FileData
import com.daltato.share.util.AppInstallChecker
import com.daltato.share.util.StorageUtil
import com.daltato.utils.DatePickerUtils
import com.daltato.utils.LogUtils
import com.daltato.utils.ToastUtils2
import com.daltato.utils.intent.IntentBuilder
import com.daltato.utils.system.ScreenUtil
import com.daltato.utils.system.ScreenUtil2
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.business.launch.ui.entity.MonthSelectEntity
import com.daltato.workandaccount.business.share.entity.DownExcelRequest
import com.daltato.workandaccount.ktx.addOnPageSelectedListener
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show
import com.daltato.workandaccount.widget.calendar.density.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class AttendanceTableActivity : WaaAppActivity() {
    
    /**
     * Created lazily and also handed to the binding config, so the layout and this activity use
     * the same instance.
     */
    private val attendanceViewModel by lazy { AttendanceTableViewModel() }
    private var workNoteId: String = ""
    private var workNoteName: String = ""
    /**
     * startDate and endDate are the exact strings sent to the view model and parsed by
     * downloadExcel, so every handler that moves a Calendar reformats them right after.
     */
    private var startDate: String = ""
    private var endDate: String = ""
    private var startCalendar: Calendar = Calendar.getInstance()
    private var endCalendar: Calendar = Calendar.getInstance()
    /**
     * Non-null only while a month filter is active; date picks and the all-bill button set it back
     * to null, which updateFilterViews reads to style the month button.
     */
    private var selectedMonth: MonthSelectEntity? = null
    private var isGroup = false

    private lateinit var mAdapter: AttendanceAdapter

    /**
     * The three page roots are inflated in onCreate and kept so later code can look up each page's
     * own views, since they are not children of the activity layout until the pager attaches them.
     */
    private lateinit var attendanceView: View
    private lateinit var borrowView: View
    private lateinit var summaryView: View

    companion object {
        /**
         * The extra keys must match the ones onCreate reads; a null string arrives there as an
         * empty string and falls back to the default range.
         */
        fun start(activity: Activity, workNoteId: String?, workNoteName: String?, startDate: String?, endDate: String?, isGroup: Boolean) {
            IntentBuilder.createFrom(activity, AttendanceTableActivity::class.java)
                .putString("workNoteId", workNoteId)
                .putString("workNoteName", workNoteName)
                .putString("startDate", startDate)
                .putString("endDate", endDate)
                .putBoolean("isGroup", isGroup)
                .start()
        }
    }

    /**
     * Every touch anywhere on screen hides the download bar on ACTION_DOWN and slides it back on
     * ACTION_UP; a null event only reaches super.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 按下时隐藏下载按钮
                    val llDownload = findViewById<LinearLayout>(R.id.llDownload)
                    val animation = AnimationUtils.loadAnimation(this, R.anim.attendance_down_hide)
                    animation.setAnimationListener(object : AnimationEndListener() {
                        override fun onAnimationEnd(animation: Animation?) {
                            super.onAnimationEnd(animation)
                            // Hidden only once the hide animation ends, so the bar stays visible
                            // while it animates out.
                            findViewById<LinearLayout>(R.id.llDownload).hide()
                        }
                    })
                    llDownload.startAnimation(animation)
                }

                MotionEvent.ACTION_UP -> {
                    // 抬起时显示下载按钮
                    val llDownload = findViewById<LinearLayout>(R.id.llDownload)
                    // Shown before the animation starts so the slide-in is visible, and shown
                    // again at its end.
                    llDownload.show()
                    val animation = AnimationUtils.loadAnimation(this, R.anim.attendance_down_show)
                    animation.setAnimationListener(object : AnimationEndListener() {
                        override fun onAnimationEnd(animation: Animation?) {
                            super.onAnimationEnd(animation)
                            findViewById<LinearLayout>(R.id.llDownload).show()
                        }
                    })
                    llDownload.startAnimation(animation)
                }
            }
        }
        // Always passes the event on, so the bar animation never consumes touches meant for the
        // views underneath.
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation and font scale are set before super.onCreate, and views are looked up only
        // after it returns.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        fixFontScale()
        super.onCreate(savedInstanceState)
        // 全屏显示
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // The table library's default text size and colour are static, so they are set before any
        // table is built.
        FontStyle.setDefaultTextSize(ScreenUtil.dpToPx(this, 10f))
        FontStyle.setDefaultTextColor(ContextCompat.getColor(this, R.color.colorBlack33))

        // 适配异型屏
        val leftSafePadding = ScreenUtil2.getStatusBarHeight(this)
        // In landscape the status-bar height is used as left padding, so content is kept clear of
        // a cut-out on that side.
        findViewById<RelativeLayout>(R.id.allLayout).setPadding(leftSafePadding, 0, 0, 0)


        attendanceView = LayoutInflater.from(this).inflate(R.layout.view_attendancetable_attendance, null)
        borrowView = LayoutInflater.from(this).inflate(R.layout.view_attendancetable_borrow, null)
        summaryView = LayoutInflater.from(this).inflate(R.layout.view_attendancetable_summary, null)
        // Page order here defines the indexes 0, 1 and 2 that updateTabs and the tab click
        // handlers use.
        findViewById<ViewPager>(R.id.vpAttendance).adapter = AttendanceTabPageAdapter(listOf(attendanceView, borrowView, summaryView))
        findViewById<ViewPager>(R.id.vpAttendance).addOnPageSelectedListener {
            updateTabs(it)
        }

        // 初始化点击事件
        initClicks()

        // 获取传递的参数
        workNoteId = intent.getStringExtra("workNoteId") ?: ""
        workNoteName = intent.getStringExtra("workNoteName") ?: ""
        startDate = intent.getStringExtra("startDate") ?: ""
        endDate = intent.getStringExtra("endDate") ?: ""
        isGroup = intent.getBooleanExtra("isGroup", false)
        // 设置工作笔记名称
        findViewById<TextView>(R.id.tvWorkNoteName).text = workNoteName
        // 日期处理
        // An empty date keeps today, as the fallback below reads it.
        if (startDate.isNotEmpty()) startCalendar = DateUtils.parseCalendar(startDate)
        if (endDate.isNotEmpty()) endCalendar = DateUtils.parseCalendar(endDate)

        // 判断是否是全部账单，更新UI
        val startCalTmp = Calendar.getInstance().apply {
            set(2020, 0, 1)
        }
        val endCalTmp = Calendar.getInstance()
        // The all-bill button is styled as active only when the range runs from 1 January 2020 to
        // today, compared by day only; for example, launch extras of 2020-01-01 to today's date
        // highlight it.
        updateFilterViews(DateUtils.isSameDay(startCalendar.time, startCalTmp.time) && DateUtils.isSameDay(endCalendar.time, endCalTmp.time))

        // With no dates passed in, the range is widened to 1 January 2020 through today, the same
        // range the all-bill button sets.
        if (startDate.isEmpty() && endDate.isEmpty()) {
            startCalendar.set(2020, 0, 1)
            endCalendar = Calendar.getInstance()
            startDate = DateUtils.formatCalendar(startCalendar)
            endDate = DateUtils.formatCalendar(endCalendar)
            selectedMonth = null
            updateFilterViews(true)
        }

        // Renames made from the attendance list pass an empty third argument, while the summary
        // table's rename passes "2".
        mAdapter = AttendanceAdapter(this, workNoteId, workNoteName, isGroup).apply {
            nameChangeListener = { name, workerId ->
                attendanceViewModel.updateWorkerInfoInContact(workerId, name, "")
            }
        }
        attendanceView.findViewById<RecyclerView>(R.id.recyclerAttendanceTable).adapter = mAdapter
    }

    private fun initClicks() {
        // 下载表格，三个表格都无数据时提示
        findViewById<LinearLayout>(R.id.llDownload).onClick {
            // Download is blocked only when all three empty-state views are visible, so it depends
            // on the observer in onReady having toggled them.
            if (attendanceView.findViewById<RelativeLayout>(R.id.rlAttendanceEmpty).visibility == View.VISIBLE
                && borrowView.findViewById<RelativeLayout>(R.id.rlBorrowEmpty).visibility == View.VISIBLE
                && summaryView.findViewById<RelativeLayout>(R.id.rlSummaryEmpty).visibility == View.VISIBLE
            ) {
                // Toast提示无数据
                ToastUtils2(this).showShort("暂无数据")
                return@onClick
            }
            // The export runs only when both storage permissions are granted; a denial does
            // nothing further.
            PermissionX.init(this)
                .permissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        downloadExcel()
                    }
                }
        }

        // 分享
        findViewById<LinearLayout>(R.id.llShare).onClick {
        }

        // 返回
        findViewById<RelativeLayout>(R.id.rlBack).onClick {
            finish()
        }

        // 开始时间
        findViewById<LinearLayout>(R.id.llStartTime).onClick {
            pickDate(true)
        }

        // 结束时间
        findViewById<LinearLayout>(R.id.llEndTime).onClick {
            pickDate(false)
        }

        // Each tab click restyles the tabs directly and also moves the pager, which then calls
        // updateTabs again through the page listener.
        findViewById<TextView>(R.id.tvAttendanceTable).onClick {
            updateTabs(0)
            findViewById<ViewPager>(R.id.vpAttendance).currentItem = 0
        }

        findViewById<TextView>(R.id.tvBorrowTable).onClick {
            updateTabs(1)
            findViewById<ViewPager>(R.id.vpAttendance).currentItem = 1
        }

        findViewById<TextView>(R.id.tvSummaryTable).onClick {
            updateTabs(2)
            findViewById<ViewPager>(R.id.vpAttendance).currentItem = 2
        }

        // 选择月份
        findViewById<TextView>(R.id.tvSelectMonth).onClick {
            pickMonth()
        }

        // 全部账单
        findViewById<TextView>(R.id.tvAllBill).onClick {
            // startCalendar is changed in place and keeps its time of day, while endCalendar is
            // replaced with the current moment.
            startCalendar.set(2020, 0, 1)
            endCalendar = Calendar.getInstance()
            startDate = DateUtils.formatCalendar(startCalendar)
            endDate = DateUtils.formatCalendar(endCalendar)
            selectedMonth = null
            updateFilterViews(true)
            fetchData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so the initial load
        // happens here and not in onCreate.
        fetchData()
    }


    override fun isStatusBarTransparent() = false

    override fun isTitleBarEnabled() = false


    protected override fun getBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.activity_attendance_table, BR.vm, attendanceViewModel)
    }

    override fun onReady() {
        super.onReady()
        // Each of the three data lists decides separately whether its page shows content or its
        // empty view; a null list counts as empty.
        attendanceViewModel.attendanceData.observe(this) {

            if (it.attendance_data.isNullOrEmpty()) {
                attendanceView.findViewById<RecyclerView>(R.id.recyclerAttendanceTable).hide()
                attendanceView.findViewById<RelativeLayout>(R.id.rlAttendanceEmpty).show()
            } else {
                attendanceView.findViewById<RecyclerView>(R.id.recyclerAttendanceTable).show()
                attendanceView.findViewById<RelativeLayout>(R.id.rlAttendanceEmpty).hide()
                // 处理并展示各表格
                mAdapter.setNewData(it.attendance_data)
            }

            if (it.borrowing_data.isNullOrEmpty()) {
                borrowView.findViewById<ScrollView>(R.id.llBorrowData).hide()
                borrowView.findViewById<RelativeLayout>(R.id.rlBorrowEmpty).show()
            } else {
                borrowView.findViewById<ScrollView>(R.id.llBorrowData).show()
                borrowView.findViewById<RelativeLayout>(R.id.rlBorrowEmpty).hide()
                buildBorrowTable(it.borrowing_data)
            }
            if (it.Summary_data.isNullOrEmpty()) {
                summaryView.findViewById<ScrollView>(R.id.llSummaryData).hide()
                summaryView.findViewById<RelativeLayout>(R.id.rlSummaryEmpty).show()
            } else {
                summaryView.findViewById<ScrollView>(R.id.llSummaryData).show()
                summaryView.findViewById<RelativeLayout>(R.id.rlSummaryEmpty).hide()
                buildSummaryTable(it.Summary_data)
            }
        }
        attendanceViewModel.messageLiveData.observe(this) {
            // Any message from the view model triggers a refetch, whatever its content.
            fetchData()
        }
    }

    /**
     * Forces the font scale to 1.0 and sets scaledDensity equal to density, so sp sizes render
     * like dp. For example, density 3.0 gives scaledDensity 3.0 even if the system font is
     * enlarged.
     */
    private fun fixFontScale() {
        val configuration = resources.configuration
        configuration.fontScale = 1.0f // 设置为标准字体大小

        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        metrics.scaledDensity = configuration.fontScale * metrics.density

        resources.updateConfiguration(configuration, metrics)
    }


    // --------------------------------   Action   -----------------------------------------
    private fun fetchData() {
        // The three values sent are the note id and the current formatted range. Results arrive
        // asynchronously through attendanceData, not as a return value.
        attendanceViewModel.fetchAttendanceExcelData(workNoteId, startDate, endDate)
    }


    /**
     * Only indexes 0 to 2 select a tab; any other value leaves all three in the unselected style.
     */
    private fun updateTabs(index: Int) {
        val white = Color.parseColor("#FFFFFF")
        val grey666 = Color.parseColor("#666666")
        val tp = R.drawable.shape_0099ff_rd3
        val wt = R.drawable.shape_white_rd3

        // Shape updates
        // Attendance table
        findViewById<TextView>(R.id.tvAttendanceTable).setBackgroundResource(
            if (index == 0) tp else wt
        )
        findViewById<TextView>(R.id.tvAttendanceTable).setTextColor(
            if (index == 0) white else grey666
        )

        // Borrow table
        findViewById<TextView>(R.id.tvBorrowTable).setBackgroundResource(
            if (index == 1) tp else wt
        )
        findViewById<TextView>(R.id.tvBorrowTable).setTextColor(
            if (index == 1) white else grey666
        )

        // Summary table
        findViewById<TextView>(R.id.tvSummaryTable).setBackgroundResource(
            if (index == 2) tp else wt
        )
        findViewById<TextView>(R.id.tvSummaryTable).setTextColor(
            if (index == 2) white else grey666
        )
    }

    private fun pickDate(isStart: Boolean) {
        val calendarToPick = if (isStart) startCalendar else endCalendar
        // The picker opens on the Calendar being edited, so it starts from the current start or
        // end date.
        DatePickerUtils.showDatePicker(this, calendarToPick, object : DatePickerUtils.DateSelectListener {
            override fun onDateSelected(date: Date) {
                if (isStart) {
                    // A start date later than the end is rejected unless both fall on the same
                    // day; the same-day check allows equal dates whose times of day differ.
                    if (endCalendar.time.before(date) && !DateUtils.isSameDay(endCalendar.time, date)) {
                        ToastUtils2(this@AttendanceTableActivity).showShort("起始日期不能大于结束日期")
                        return
                    }
                } else {
                    if (date.before(startCalendar.time) && !DateUtils.isSameDay(startCalendar.time, date)) {
                        ToastUtils2(this@AttendanceTableActivity).showShort("结束日期不能小于起始日期")
                        return
                    }
                }
                // Calendars change only after validation, so a rejected pick leaves the range and
                // the fetched data untouched.
                if (isStart) {
                    startCalendar.time = date
                } else {
                    endCalendar.time = date
                }
                startDate = DateUtils.formatCalendar(startCalendar)
                endDate = DateUtils.formatCalendar(endCalendar)
                selectedMonth = null
                // Passes false even if the picked range matches the all-bill range, so the
                // all-bill button is always shown inactive after a manual pick.
                updateFilterViews(false)
                fetchData()
            }
        })
    }

    /**
     * Only styles the views from the current fields; it never changes the range or fetches data.
     */
    @SuppressLint("SetTextI18n")
    private fun updateFilterViews(isAll: Boolean) {
        // 更新时间选择 UI
        val tvStartTime = findViewById<TextView>(R.id.tvStartTime)
        tvStartTime.text = startDate

        val tvEndTime = findViewById<TextView>(R.id.tvEndTime)
        tvEndTime.text = endDate

        val tvAllBill = findViewById<TextView>(R.id.tvAllBill)
        tvAllBill.setBackgroundResource(if (isAll) R.drawable.shape_0099ff_rd3 else R.drawable.border_0099ff_rd4_width1)
        tvAllBill.setTextColor(if (isAll) ContextCompat.getColor(this, R.color.white) else ContextCompat.getColor(this, R.color.colorPrimary))

        if (selectedMonth == null) {
            findViewById<TextView>(R.id.tvSelectMonth).text = "选择月份"
            findViewById<TextView>(R.id.tvSelectMonth).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            findViewById<TextView>(R.id.tvSelectMonth).setBackgroundResource(R.drawable.border_0099ff_rd4_width1)
        } else {
            // Only the month number is shown, without the year.
            findViewById<TextView>(R.id.tvSelectMonth).text = "${selectedMonth!!.month}月"
            findViewById<TextView>(R.id.tvSelectMonth).setTextColor(ContextCompat.getColor(this, R.color.white))
            findViewById<TextView>(R.id.tvSelectMonth).setBackgroundResource(R.drawable.shape_0099ff_rd3)
        }
    }

    private fun pickMonth() {
        val initDate = Calendar.getInstance()

        if (selectedMonth != null) {
            // Calendar months are zero-based while MonthSelectEntity stores them from 1, hence the
            // minus one. Without a selection the picker opens on today.
            initDate.set(selectedMonth!!.year, selectedMonth!!.month - 1, 1)
        }
        DatePickerUtils.showYearMonthPicker(this, initDate, object : DatePickerUtils.DateSelectListener {
            override fun onDateSelected(date: Date) {
                // 处理选择的月份
                val selectedCalendar = Calendar.getInstance().apply { time = date }
                // An existing selection object is changed in place instead of being replaced.
                if (selectedMonth == null) {
                    selectedMonth = MonthSelectEntity(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH) + 1)
                } else {
                    selectedMonth!!.year = selectedCalendar.get(Calendar.YEAR)
                    selectedMonth!!.month = selectedCalendar.get(Calendar.MONTH) + 1
                }

                // Always non-null at this point, so the block always runs.
                selectedMonth?.let {
                    // Update start and end calendars based on selected month
                    startCalendar.set(it.year, it.month - 1, 1)
                    val now = Calendar.getInstance()
                    if (it.year == now.get(Calendar.YEAR) && it.month == now.get(Calendar.MONTH) + 1) {
                        // For the current month the range ends now, so no future days are asked
                        // for; for example, picking this month gives a range from the 1st to
                        // today.
                        endCalendar = now
                    } else {
                        // Other months end on the last day, using the day count that DateUtils
                        // returns for the 1-based month; endCalendar keeps whatever time of day it
                        // already had.
                        endCalendar.set(it.year, it.month - 1, DateUtils.getDaysInMonth(it.year, it.month))
                    }
                    startDate = DateUtils.formatCalendar(startCalendar)
                    endDate = DateUtils.formatCalendar(endCalendar)
                    updateFilterViews(false)
                    fetchData()
                }
            }
        })
    }

    private fun downloadExcel() {
        val request = DownExcelRequest(workNoteId, startDate, endDate)

        // Both strings are parsed with the pattern yyyy-MM-dd; SimpleDateFormat.parse throws
        // ParseException if the text does not match.
        val startTime = SimpleDateFormat("yyyy-MM-dd").parse(startDate)
        val endTime = SimpleDateFormat("yyyy-MM-dd").parse(endDate)

        val formatStartTime = SimpleDateFormat("yyyy年MM月dd日").format(startTime!!)
        val formatEndTime = SimpleDateFormat("yyyy年MM月dd日").format(endTime!!)

        // The file name is built from the string resource, filled with the note name and both
        // dates reformatted with year, month and day markers.
        val excelName = getString(R.string.share_excel_name, workNoteName, formatStartTime, formatEndTime)

        val shareFilePath = StorageUtil.getShareFilePath(this)
        // The success callback gets the written file's path and passes it straight to shareFile;
        // the share directory goes in as the last argument.
        attendanceViewModel.fetchExcelPath(excelName, request, {
            ToastUtils2(this).showShort("下载成功，正在分享到微信")
            shareFile(it)
        }, shareFilePath)
    }

    private fun shareFile(filePath: String) {
        val isInstalled = AppInstallChecker.isWeChatInstalled(this)
        if (isInstalled) {
            // Result, error and cancel each clear the loading state; onStart leaves it unchanged.
            ShareManager.from(this).share().setScene(3).setData(FileData(filePath)).setCallback(object : ShareCallback {
                override fun onResult(platform: Int) {
                    setLoading(false)
                }

                override fun onError(platform: Int, msg: String) {
                    setLoading(false)
                }

                override fun onCancel(platform: Int) {
                    setLoading(false)
                }

                override fun onStart(platform: Int) {}
            }).share()
        } else {
            // If the install check fails, loading is cleared and nothing is shared.
            setLoading(false)
        }
    }

    private fun buildBorrowTable(borrowData: List<List<String>>?) {

        // The second Column argument names the entity property the column reads, and each column
        // gets its own MultiLineDrawFormat width.
        val sort = Column<String>("序号", "sort").apply { setDrawFormat(MultiLineDrawFormat<String>(this@AttendanceTableActivity, 20)) }
        val name = Column<String>("姓名", "name").apply { setDrawFormat(MultiLineDrawFormat<String>(this@AttendanceTableActivity, 60)) }
        val date = Column<String>("日期", "date").apply { setDrawFormat(MultiLineDrawFormat<String>(this@AttendanceTableActivity, 150)) }
        val money = Column<String>("借支金额", "money").apply { setDrawFormat(MultiLineDrawFormat<String>(this@AttendanceTableActivity, 80)) }
        val note = Column<String>("备注", "note").apply { setDrawFormat(MultiLineDrawFormat<String>(this@AttendanceTableActivity, 60)) }

        val columns = listOf(sort, name, date, money, note)
        val data = mutableListOf<UserAttendanceMonthTypeEntity.UserBorrowMonthTypeEntity>()
        borrowData?.forEach {
            // Rows with fewer than five entries are dropped; the rest map by position to sort,
            // name, date, money and note.
            if (it.size > 4) {
                val record = UserAttendanceMonthTypeEntity.UserBorrowMonthTypeEntity()
                record.sort = it[0]
                record.name = it[1]
                record.date = it[2]
                record.money = it[3]
                record.note = it[4]
                data.add(record)
            }
        }
        val table = TableData("借支表", data, columns.toMutableList())
        // Vertical scrolling is turned off in styleTable because each table sits inside its page's
        // ScrollView.
        val smartTableBorrow = borrowView.findViewById<SmartTableV2<*>>(R.id.smartTableBorrow)
        smartTableBorrow.setTableData(table)
        styleTable(smartTableBorrow)
    }

    private fun buildSummaryTable(summaryData: List<AttendanceAllDataEntity.SummaryEntity>?) {

        val sort = Column<String>("序号", "sort").apply { setDrawFormat(MultiLineDrawFormat<String>(this@AttendanceTableActivity, 20)) }
        val name = Column<String>("姓名", "name").apply { setDrawFormat(MultiLineDrawFormat<String>(this@AttendanceTableActivity, 60)) }
        val typeAll = Column<String>("汇总类型", "typeAll").apply { setDrawFormat(MultiLineDrawFormat<String>(this@AttendanceTableActivity, 80)) }
        val contentAll = Column<String>("记工汇总", "contentAll").apply { setDrawFormat(MultiLineDrawFormat<String>(this@AttendanceTableActivity, 120)) }
        val sign = Column<String>("签字", "sign").apply { setDrawFormat(MultiLineDrawFormat<String>(this@AttendanceTableActivity, 60)) }

        val columns = listOf(sort, name, typeAll, contentAll, sign)
        val data = mutableListOf<UserAttendanceMonthTypeEntity.UserSummaryMonthTypeEntity>()
        // i numbers workers from 1 and becomes the sort value for every row of that worker.
        var i = 0
        val mergeSize = mutableListOf<Int>()
        summaryData?.forEach {
            i++
            it.list?.forEach { list ->
                if (list.size > 1) {
                    val record = UserAttendanceMonthTypeEntity.UserSummaryMonthTypeEntity()
                    record.name = it.name
                    record.typeAll = list[0]
                    record.contentAll = list[1]
                    record.sort = i.toString()
                    record.workerId = it.worker_id
                    data.add(record)
                }
            }
            // mergeSize stores the running row count after each worker. For example, workers with
            // 3, 0 and 2 rows give [3, 3, 5].
            mergeSize.add(data.size)
        }

        // pos is used as an index into data, so rows must keep the order they were built in. The
        // rename is sent only when that row has a worker id.
        name.setOnColumnItemClickListener { column, value, rawValue, pos ->
            LogUtils.logObject("姓名z: ${data[pos].name} workerId:${data[pos].workerId}")
            // 弹窗
            ModificationNameDialog.show(supportFragmentManager, data[pos].name) {
                data[pos].workerId?.let { workerId ->
                    attendanceViewModel.updateWorkerInfoInContact(workerId, it, "2")
                }
            }
        }

        val table = TableData("汇总表", data, columns.toMutableList())
        // 序号合并、姓名合并、签字合并
        val merges = mutableListOf<CellRange>()
        // This loop's i shadows the counter above. Each worker's rows, from the previous running
        // count up to its own count minus one, are merged in columns 0, 1 and 4 (sort, name and
        // sign).
        for (i in mergeSize.indices) {
            // Skips workers with no rows. With [3, 3, 5], worker 0 merges rows 0–2, worker 1 is
            // skipped because 3 > 2, and worker 2 merges rows 3–4.
            if ((if (i == 0) 0 else mergeSize[i - 1]) > mergeSize[i] - 1) continue
            if (i == 0) {
                merges.add(CellRange(0, mergeSize[i] - 1, 0, 0))
                merges.add(CellRange(0, mergeSize[i] - 1, 1, 1))
                merges.add(CellRange(0, mergeSize[i] - 1, 4, 4))
            } else {
                merges.add(CellRange(mergeSize[i - 1], mergeSize[i] - 1, 0, 0))
                merges.add(CellRange(mergeSize[i - 1], mergeSize[i] - 1, 1, 1))
                merges.add(CellRange(mergeSize[i - 1], mergeSize[i] - 1, 4, 4))
            }
        }
        table.setUserCellRange(merges)

        val smartTableSummary = summaryView.findViewById<SmartTableV2<*>>(R.id.smartTableSummary)
        smartTableSummary.setTableData(table)
        styleTable(smartTableSummary)
    }

    /**
     * Applies the same look to both tables: no sequence headers or title, a tinted column header,
     * primary-colour content text and a minimum width of 354dp.
     */
    private fun styleTable(table: SmartTableV2<*>) {
        table.config?.setShowXSequence(false)
        table.config?.setShowYSequence(false)
        table.config?.setShowTableTitle(false)
        table.setCanVerticalScroll(false)
        table.config?.setColumnTitleBackground(BaseBackgroundFormat(Color.parseColor("#f4fBff")))
        val cellStyle = FontStyle(
            this@AttendanceTableActivity,
            ScreenUtil.dpToSp(this@AttendanceTableActivity, 12f),
            ContextCompat.getColor(this@AttendanceTableActivity, R.color.colorPrimary)
        )
        table.config?.setContentStyle(cellStyle)
        table.config?.setMinTableWidth(ScreenUtil.dpToPx(this@AttendanceTableActivity, 354f))
        table.config?.setHorizontalPadding(ScreenUtil.dpToPx(this@AttendanceTableActivity, 6f))
        table.config?.setColumnTitleVerticalPadding(ScreenUtil.dpToPx(this@AttendanceTableActivity, 6f))
        table.config?.setVerticalPadding(ScreenUtil.dpToPx(this@AttendanceTableActivity, 6f))
        table.config?.setVerticalPadding(ScreenUtil.dpToPx(this@AttendanceTableActivity, 6f))
    }

    /**
     * Gives empty bodies for all three callbacks, so the touch handlers override only
     * onAnimationEnd.
     */
    open class AnimationEndListener : Animation.AnimationListener {
        override fun onAnimationRepeat(p0: Animation?) {
        }

        override fun onAnimationEnd(p0: Animation?) {
        }

        override fun onAnimationStart(p0: Animation?) {
        }
    }
}
