/*
 * Shows one work-and-account notebook as a month calendar, with day markers for each business
 * type, a type selector, a statistics fragment and a bill list, and opens the record, account,
 * statistics and attendance pages from it. onCreate reads the launch extras, binds the notebook
 * and wires the views. loadMonthData stores the month and asks the view model for calendar data
 * and worker bills. The observers in onReady then rebuild calendarTypes and calendarItems and
 * resize the calendar. EventBus events and refresh gestures call loadMonthData again. On the first
 * resume while logged in, a delayed task may open an editor directly, based on the launch flags.
 */
package com.daltato.workandaccount.business.launch

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.daltato.common.CommonData
import com.daltato.common.UserDataModel
import com.daltato.common.viewext.replaceFragment
import com.daltato.router.core.ActivityNavigator
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.utils.StatusBarUtils
import com.daltato.utils.system.ScreenUtil
import com.daltato.widget.extend.onClick
import com.daltato.widget.textbanner.WeakHandler
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.base.WaaAppFragment
import com.daltato.workandaccount.business.attendance.AttendanceTableActivity
import com.daltato.workandaccount.business.billFlow.GroupBillFlowStatisticsActivityWorkMateV4
import com.daltato.workandaccount.business.billFlow.GroupBillFlowStatisticsFragmentWorkMate
import com.daltato.workandaccount.business.billFlow.PersonalBillFlowStatisticsActivityV4
import com.daltato.workandaccount.business.billFlow.PersonalBillFlowStatisticsFragment
import com.daltato.workandaccount.business.billFlow.adapter.GroupBillFlowAdapter3
import com.daltato.workandaccount.business.calendar.model.entity.CalendarDataItem
import com.daltato.workandaccount.business.calendar.model.entity.CalendarDataItemNew
import com.daltato.workandaccount.business.exp.PresentExpUtil
import com.daltato.workandaccount.business.launch.ui.adapter.CalendarBusTypeAdapter
import com.daltato.workandaccount.business.launch.ui.dialog.SelectCalendarYearMonthDialog
import com.daltato.workandaccount.business.launch.ui.entity.CalendarType
import com.daltato.workandaccount.business.launch.ui.entity.MonthSelectEntity
import com.daltato.workandaccount.business.launch.vm.WaaHomeEntryViewModel
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteEntity
import com.daltato.workandaccount.business.workandaccount.ui.WorkAndAccountActivity
import com.daltato.workandaccount.dao.KeyValueDao
import com.daltato.workandaccount.entity.ModificationNameEvent
import com.daltato.workandaccount.entity.RefreshHomeEvent
import com.daltato.workandaccount.entity.RefreshWorkNoteNameEvent
import com.daltato.workandaccount.entity.StatisticalParamsEntity
import com.daltato.workandaccount.entity.WorkerBillEntity
import com.daltato.workandaccount.home.HomeActivityV2
import com.daltato.workandaccount.home.HomeGroupActivityV2
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show
import com.daltato.workandaccount.widget.RecordCalendarViewV2
import com.daltato.workandaccount.widget.calendar.density.DateUtils
import com.daltato.workandaccount.widget.calendar.density.TextTruncator
import com.daltato.workandaccount.widget.calendar.model.CalendarDate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

/** 记工记账首页（入口）：日历总览、统计、记工/记账入口 */
class WorkAndAccountHomeEntryActivity : WaaAppActivity() {

    /**
     * Notebook taken from the "entity" extra. bindRecordNote copies its id, identity and name into
     * fields. delayedLoadTask and initStatisticsFragment read it directly, and both do nothing
     * when it is null.
     */
    private var recordNote: RecordNoteEntity? = null
    /**
     * From the "isNext" extra. delayedLoadTask opens an editor only when this is true.
     */
    private var nextFlag = false
    /**
     * From the "isWork" extra. When true, delayedLoadTask uses the WithImage launchers and passes
     * defaultImage, and it ignores indexType.
     */
    private var workFlag: Boolean = false
    /**
     * Business type sent to getCalendarDataNew. The calendarData observer sets it to the restored
     * or first type, or to 0 when no type has entries.
     */
    private var selectedBusinessType: Int = 0
    /**
     * Index into calendarTypes for the type shown on the calendar. The calendarData observer
     * resets it on each emission. A type-list click sets it to the clicked adapter position, which
     * works because the adapter holds calendarTypes itself.
     */
    private var selectedIndex = 0

    companion object Starter {
        /**
         * Packs the arguments into extras that onCreate reads back. tempYear and tempMonth replace
         * the current month only when both are above 0, so the default 0 keeps today's month. An
         * indexType of -1 means no index is given.
         */
        fun start(
            activity: Activity,
            entity: RecordNoteEntity,
            isNext: Boolean,
            isWork: Boolean,
            defaultImg: String? = null,
            tempYear: Int? = 0,
            tempMonth: Int? = 0,
            indexType: Int = -1
        ) {
            val intent = Intent(activity, WorkAndAccountHomeEntryActivity::class.java)
                .putExtra("entity", entity)
                .putExtra("isNext", isNext)
                .putExtra("isWork", isWork)
                .putExtra("defaultImg", defaultImg)
                .putExtra("tempYear", tempYear)
                .putExtra("tempMonth", tempMonth)
                .putExtra("indexType", indexType)
            activity.startActivity(intent)
        }
    }

    /**
     * At most one popup exists. addPresentExpPop returns early while this is non-null.
     * onHomeDataRefreshEvent nulls it, which lets a later call build it again.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Either the personal or the group statistics fragment, chosen by initStatisticsFragment.
     * loadMonthData checks its type to push each new date range into it.
     */
    private var statisticsFragment: WaaAppFragment? = null
    /**
     * From the "defaultImg" extra. Used only by the WithImage launches in delayedLoadTask.
     */
    private var defaultImage: String? = null
    /**
     * This placeholder has an empty note id. bindRecordNote replaces it with an adapter built for
     * the real noteId. Because initViews attaches whatever adapter is here to rvJiZhang,
     * bindRecordNote must run first. If the user is logged out, bindRecordNote returns early and
     * the placeholder stays.
     */
    private var adapterPersonal: GroupBillFlowAdapter3 = GroupBillFlowAdapter3("")
    /**
     * Built directly on first use. getBindingConfig passes the same instance as the layout's vm
     * variable, so the layout and the observers share one view model.
     */
    private val viewModel by lazy { WaaHomeEntryViewModel() }

    /**
     * Last year and month shown or picked. It is handed to SelectCalendarYearMonthDialog as the
     * preselection. It stays null until the first page change or dialog pick.
     */
    private var monthSelect: MonthSelectEntity? = null

    //记工记账信息
    var noteId: String = ""
        private set
    var noteName: String = ""
        private set
    /**
     * Notebook identity from bindRecordNote. Value 1 is a group notebook and 2 a personal one,
     * matching the labels set there. It is 0 when there is no notebook. Every `when (identity)`
     * branch in this class does nothing for values other than 1 and 2.
     */
    var identity: Int = 0
        private set

    //日历当前显示的年月
    var currentYear: Int = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * One-based month, because Calendar.MONTH counts from 0 (March gives 3). Launch extras, the
     * month dialog and loadMonthData overwrite it.
     */
    var currentMonth: Int = Calendar.getInstance().get(Calendar.MONTH) + 1

    private val dataByType: MutableMap<String, List<CalendarDataItem>> = mutableMapOf()

    /**
     * Ensures onResume posts delayedLoadTask only once per activity instance. It is cleared only
     * after a logged-in resume, and onDestroy sets it back to true.
     */
    private var needLoad: Boolean = true
    /**
     * Editor index from the "indexType" extra. -1 means none, which makes delayedLoadTask pass 0
     * and false instead.
     */
    private var indexType: Int = -1

    private val handler = WeakHandler()

    // 按启动参数直接打开记工/记账页
    private val delayedLoadTask = object : Runnable {
        // Runs 500 ms after the first logged-in onResume. It may open a work or account editor for
        // the launch notebook, depending on nextFlag, workFlag, identity and indexType.
        override fun run() {
            // The delay lets the activity start finishing before this runs. In that case no editor
            // is opened.
            if (isFinishing) return
            val entity = recordNote ?: return
            // Decision table: if nextFlag is false, nothing happens. Otherwise, if workFlag is
            // true, the WithImage launchers get defaultImage. Otherwise, the plain launchers get
            // indexType with true, or 0 with false when indexType is -1. Identity 2 picks the
            // account editor; any other identity picks the work-record editor.
            if(nextFlag){
                if(workFlag){
                    if (entity.identity == 2) {
                        WorkAndAccountActivity.startAccountWithImage(this@WorkAndAccountHomeEntryActivity, entity.id,
                            null, defaultImage)
                    } else {
                        WorkAndAccountActivity.startWorkRecordWithImage(this@WorkAndAccountHomeEntryActivity, entity.id,
                            null, null, defaultImage)
                    }
                }else{
                    if (entity.identity == 2) {
                        if(indexType!=-1){
                            WorkAndAccountActivity.startAccount(this@WorkAndAccountHomeEntryActivity, entity.id,
                                null, indexType,true)
                        }else{
                            WorkAndAccountActivity.startAccount(this@WorkAndAccountHomeEntryActivity, entity.id,
                                null, 0,false)
                        }
                    } else {
                        if(indexType!=-1){
                            WorkAndAccountActivity.startWorkRecord(this@WorkAndAccountHomeEntryActivity, entity.id,
                                null, null, indexType, true)
                        }else{
                            WorkAndAccountActivity.startWorkRecord(this@WorkAndAccountHomeEntryActivity, entity.id,
                                null, null, 0, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a non-focusable popup centered just above anchorView. It also registers app-bar and
     * page-scroll listeners that hide the popup and show it again, but only while the calendar
     * shows today's month.
     */
    fun addPresentExpPop(anchorView: View){
        // Returning here also keeps the two listeners below from being registered a second time
        // for the same popup.
        if(popupWindow!=null){
            return
        }
        val inflate =
            LayoutInflater.from(this@WorkAndAccountHomeEntryActivity).inflate(R.layout.layout_present_exp_pop, null)
        // Measure specs of 0 are UNSPECIFIED, so the inflated layout reports its natural size.
        // That size becomes the popup's width and height.
        inflate.measure(0, 0)

        val itemWidth: Int = inflate.measuredWidth
        val itemHeight: Int = inflate.measuredHeight

        popupWindow = PopupWindow(inflate, itemWidth, itemHeight, false)
        // A transparent background drawable is set before the popup is shown.
        popupWindow?.setBackgroundDrawable(ColorDrawable())
        popupWindow?.setAnimationStyle(R.style.popwin_anim_style)
        popupWindow?.setOutsideTouchable(false)
        popupWindow?.isTouchable = true
        popupWindow?.isFocusable = false
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        // Centers the popup over the anchor. Example: anchor x=100, width 80, popup width 120
        // gives 100 + 40 - 60 = 80.
        val posX: Int = location[0] + anchorView.width / 2 - inflate.measuredWidth / 2
        // Places the popup's bottom edge at the anchor's top edge, using screen coordinates from
        // getLocationOnScreen.
        val posY: Int = location[1] - inflate.measuredHeight

        // Today's year and month are captured once, when the popup is built. They are compared
        // with the calendar's tempYear and tempMonth before the popup is shown again.
        val currentYearNow: Int = Calendar.getInstance().get(Calendar.YEAR)
        val currentMonthNow: Int = Calendar.getInstance().get(Calendar.MONTH) + 1

        // Gravity 0 means no gravity, so posX and posY are used as absolute screen coordinates.
        popupWindow?.showAtLocation(anchorView, 0, posX, posY)

        findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // A negative offset means the app bar has moved up from its expanded position, so
                // the popup is hidden. Back at offset 0, the popup shows again only for the
                // current month.
                if (verticalOffset < 0) {
                    popupWindow?.dismiss()
                } else {
                    findViewById<RecordCalendarViewV2>(R.id.recCalendar).apply {
                        if (tempMonth == currentMonthNow && tempYear == currentYearNow) {
                            popupWindow?.showAtLocation(anchorView, 0, posX, posY)
                        }
                    }
                }
            }

        })

        // Scroll state 0 shows the popup again when the calendar is on today's month, and state 1
        // dismisses it. Any other state leaves the popup unchanged.
        findViewById<RecordCalendarViewV2>(R.id.recCalendar).setOnPageScrollStateChanged {
            when (it) {
                0 -> {
                    findViewById<RecordCalendarViewV2>(R.id.recCalendar).apply {
                        if (tempMonth == currentMonthNow && tempYear == currentYearNow) {
                            popupWindow?.showAtLocation(anchorView, 0, posX, posY)
                        }
                    }
                }

                1 -> {
                    popupWindow?.dismiss()
                }
            }
        }

    }

    /**
     * Unregisters from EventBus and dismisses any showing popup before the window goes away.
     * needLoad returns to true.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        popupWindow?.dismiss()
        needLoad = true
        super.onDestroy()
    }

    //加载月份数据
    private fun loadMonthData(year: Int, month: Int) {
        // Stores the month first, so getWeekRowCount and later actions see the new month. It then
        // requests calendar data and worker bills for the first-to-last-day range. Results arrive
        // through the calendarData and workerBills observers. The same range is pushed into
        // whichever statistics fragment exists. With an empty noteId the requests are still made.
        this.currentYear = year
        this.currentMonth = month

        val firstDayOfMonth: String = DateUtils.formatDate(year, month, 1)
        // The last day comes from DateUtils.getDaysInMonth, so February of a leap year ends on the
        // 29th.
        val lastDayOfMonth: String = DateUtils.formatDate(year, month, DateUtils.getDaysInMonth(year, month))

        // 加载日历数据和统计数据
        viewModel.getCalendarDataNew(noteId, firstDayOfMonth, lastDayOfMonth, selectedBusinessType)
        // Identity is sent as text, for example "1" for a group notebook.
        viewModel.getBillCountForWorker(noteId, identity.toString(), firstDayOfMonth, lastDayOfMonth)

        statisticsFragment?.let {
            if (it is PersonalBillFlowStatisticsFragment) it.loadBills(firstDayOfMonth, lastDayOfMonth)
            if (it is GroupBillFlowStatisticsFragmentWorkMate) it.applyDateRange(firstDayOfMonth, lastDayOfMonth)
        }
    }

    /**
     * Counts the week rows the current month needs: leading blank cells plus days in the month,
     * rounded up to whole weeks. Example: 31 days with a weekday value of 5 gives 36 cells, so 5
     * full rows plus 1, which is 6 rows. A weekday value of 7 adds no leading cells.
     */
    private fun getWeekRowCount(): Int {
        val daysInMonth = DateUtils.getDaysInMonth(currentYear, currentMonth)
        // The month is zero-padded, so March becomes "03" in the string for the first day.
        val firstDayOfWeek = DateUtils.getWeekNumber("$currentYear-${if (currentMonth < 10) "0" else ""}$currentMonth-01")
        val cellCount = daysInMonth + if (firstDayOfWeek < 7) firstDayOfWeek % 7 else 0
        val fullRows = cellCount / 7
        return if (cellCount % 7 > 0) fullRows + 1 else fullRows
    }

    // 处理日期点击事件
    private fun onDateClick(date: CalendarDate) {
        // Aborts when the user is logged out. Also aborts when no note id is set yet, in which
        // case it triggers a reload. A day that has entries in the selected type opens the day
        // view. An empty day opens an editor prefilled with that date. Identity 1 uses the group
        // pages and identity 2 the personal account pages.
        if (!ensureLoggedIn()) return
        if (reloadIfNoNoteId()) return

        // Only the currently selected business type is checked, so the same day can count as
        // worked under one type and empty under another.
        val hasWork = hasWorkOnDate(date)
        when (identity) {
            1 -> {
                if (hasWork) {
                    HomeGroupActivityV2.start(
                        this@WorkAndAccountHomeEntryActivity,
                        noteId,
                        noteName,
                        false,
                        false,
                        DateUtils.formatDate(date.year, date.month, date.day)
                    )
                } else {
                    WorkAndAccountActivity.startWorkRecordWithImage(
                        this@WorkAndAccountHomeEntryActivity,
                        noteId,
                        DateUtils.formatDate(date.year, date.month, date.day),
                        null,
                        null
                    )
                }
            }

            2 -> {
                if (hasWork) {
                    HomeActivityV2.start(
                        this@WorkAndAccountHomeEntryActivity,
                        noteId,
                        noteName,
                        false,
                        false,
                        DateUtils.formatDate(date.year, date.month, date.day)
                    )
                } else {
                    WorkAndAccountActivity.startAccountWithImage(
                        this@WorkAndAccountHomeEntryActivity,
                        noteId,
                        DateUtils.formatDate(date.year, date.month, date.day),
                        null
                    )
                }
            }
        }
    }

    //初始化页面
    private fun initViews() {
        // Wires every listener on the screen and attaches the adapters. It reads identity and
        // adapterPersonal, so bindRecordNote must have run first.
        val layoutManager = LinearLayoutManager(this@WorkAndAccountHomeEntryActivity)
        layoutManager.orientation = RecyclerView.HORIZONTAL

        findViewById<RecyclerView>(R.id.rvType).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rvType).apply {
            adapter = typeAdapter
        }

        // Clicking an item that is not selected makes it the only selected type. Items that share
        // its business_type are marked selected too. The calendar is then resized and fed that
        // type's day map. Clicking the already selected item skips this step and only applies the
        // scrolls below.
        typeAdapter.setOnItemClickListener { _, _, position ->
            val item = typeAdapter.getItem(position)

            if (item != null && !item.select) {
                typeAdapter.getData().forEach { itemTemp ->
                    itemTemp.select = false
                    if (item.business_type == itemTemp.business_type) {
                        itemTemp.select = true
                    }
                }
                typeAdapter.notifyDataSetChanged()
                selectedIndex = position

                val listCalendarData = mutableMapOf<String, CalendarDataItemNew>()
                // Per-row height is 62 dp. When the type's max is above 1, it becomes max×15+42 dp
                // instead; max 3 gives 87 dp. The calendar's total height is this value times
                // getWeekRowCount, for example 87 dp × 6 rows.
                var vpHeight: Int = ScreenUtil.dpToPx(this@WorkAndAccountHomeEntryActivity, 62f)
                val max = calendarTypes[selectedIndex].max
                if (max > 1) {
                    // 需要根据max的值动态计算view高度
                    vpHeight =
                        ScreenUtil.dpToPx(this@WorkAndAccountHomeEntryActivity, (max * 15 + 42).toFloat())
                }
                findViewById<RecordCalendarViewV2>(R.id.recCalendar).setVpHeight(vpHeight * getWeekRowCount())

                // Falls back to an empty map when the type has no name or no stored day map.
                findViewById<RecordCalendarViewV2>(R.id.recCalendar).setData(
                    calendarTypes[selectedIndex].name?.let { calendarItems[it] } ?: listCalendarData
                )

                findViewById<RecordCalendarViewV2>(R.id.recCalendar)?.setCalendarItemHeight(vpHeight)
            }

            // Clicking the second item scrolls the list back to its start. Clicking the third
            // scrolls it to the last item.
            if (position == 1) {
                findViewById<RecyclerView>(R.id.rvType).scrollToPosition(0)
            }

            if (position == 2) {
                findViewById<RecyclerView>(R.id.rvType).scrollToPosition(typeAdapter.data.size - 1)
            }

        }

        //刷新
        findViewById<SmartRefreshLayout>(R.id.srlWaaHome).setOnRefreshListener(object :
            OnRefreshListener {
            // When logged out, finishRefresh(1000) closes the refresh header after a delay without
            // loading. Otherwise the header closes in setLoading(false) once loading ends.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                if (!ensureLoggedIn()) {
                    refreshLayout.finishRefresh(1000)
                    return
                }
                loadMonthData(currentYear, currentMonth)
            }
        })

        //状态栏
        val llTop = findViewById<LinearLayout>(R.id.llWaaTop)
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        llTop.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)

        //记账
        findViewById<TextView>(R.id.tvRecAccount).onClick { openRecordEditor() }
        //记工
        findViewById<TextView>(R.id.tvRecWork).onClick { openNewRecordPage() }

        findViewById<ImageView>(R.id.finishIv).onClick { finish() }

        findViewById<RecordCalendarViewV2>(R.id.recCalendar)?.apply {

            // Runs whenever the calendar moves to another month. It clears calendarItems first, so
            // hasWorkOnDate reports false instead of using the old month's days until new data
            // arrives. It then loads the month and records the month in the calendar's
            // tempYear/tempMonth and in monthSelect. The popup listeners compare against
            // tempYear/tempMonth.
            setOnPageChangedListener { date -> // 更新当前显示的年月
                this@WorkAndAccountHomeEntryActivity.findViewById<TextView>(R.id.tvJiGongTitleCar).text = "${date.month}月统计"
                this@WorkAndAccountHomeEntryActivity.findViewById<TextView>(R.id.tvHomeEmptyTips).text = "${date.month}月暂无记工"
                calendarItems.clear()
                loadMonthData(date.year, date.month)

                tempYear = date.year
                tempMonth = date.month

                if(monthSelect==null){
                    monthSelect = MonthSelectEntity(tempYear,tempMonth, true)
                }else {
                    monthSelect?.apply {
                        year = tempYear
                        month = tempMonth
                        select = true
                    }
                }

                this@WorkAndAccountHomeEntryActivity.findViewById<TextView>(R.id.tvYearCalendar).text = "${tempYear}年"
                this@WorkAndAccountHomeEntryActivity.findViewById<TextView>(R.id.tvMonthCalendar).text = "${tempMonth}月"
            }

            // Every day tap is routed to onDateClick, and the lambda always returns true.
            setDateItemClickInterceptor { date ->
                onDateClick(date)
                true
            }

            setMaxPickNumber(1)

            // Positions the calendar on the month taken from the launch extras, or on today's
            // month.
            setCurrentYearMonth(currentYear, currentMonth)
        }

        // The dialog starts from monthSelect. A null result is ignored. A chosen month updates the
        // fields, the labels and the calendar position, then loads that month.
        findViewById<LinearLayout>(R.id.llTimeCalendar).onClick {
            SelectCalendarYearMonthDialog.show(
                supportFragmentManager,
                monthSelect, {
                    it?.let {
                        monthSelect = it
                        currentYear = it.year
                        currentMonth = it.month
                        findViewById<TextView>(R.id.tvYearCalendar).text = "${currentYear}年"
                        findViewById<TextView>(R.id.tvMonthCalendar).text = "${currentMonth}月"
                        findViewById<RecordCalendarViewV2>(R.id.recCalendar)?.setCurrentYearMonth(currentYear, currentMonth)
                        loadMonthData(currentYear, currentMonth)
                    }
                },
                null
            )
        }

        // Opens statistics for all dates, sending empty start and end strings. llSeeBill below
        // opens statistics for the current month only.
        findViewById<LinearLayout>(R.id.llBillFlowAllStatistics).onClick {
            openBillFlowStatisticsPage(true)
        }

        findViewById<LinearLayout>(R.id.llAttendance).onClick {
            // Only requests the first record date. The firstRecordDate observer opens the
            // attendance table once the date arrives.
            viewModel.getFirstRecordTime(noteId)
        }

        findViewById<RecyclerView>(R.id.rvJiZhang)?.apply {
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            adapter = adapterPersonal
        }

        findViewById<LinearLayout>(R.id.llSeeBill).onClick {
            openBillFlowStatisticsPage(false)
        }
        // Only personal notebooks (identity 2) show the adapter header.
        if(identity == 2){
            adapterPersonal.showHeader = true
        }

        findViewById<LinearLayout>(R.id.llSeeLast).onClick {
            findViewById<RecordCalendarViewV2>(R.id.recCalendar)?.apply {
                scrollToPreviousMonth()
            }
        }

        // 初始化统计 Fragment
        initStatisticsFragment()
    }

    /**
     * Returns false before any type is known. Otherwise it looks up the date in the selected
     * type's map. The key from formatIsoDate must equal the observer's "<date>-DD" keys, with day
     * 5 written as "05", or no day will ever match.
     */
    private fun hasWorkOnDate(date: CalendarDate): Boolean {
        if (calendarTypes.isEmpty()) return false
        val listCalendarData = calendarTypes[selectedIndex].name?.let { calendarItems[it] }
        return listCalendarData?.containsKey(DateUtils.formatIsoDate(date.year, date.month, date.day)) == true
    }

    /**
     * Called with the first record date from the view model. It opens the attendance table with
     * today's formatted date and marks the table as a group table only for identity 1.
     */
    private fun openAttendanceTable(sTime: String) {
        val tempStartTime = DateUtils.formatDate(currentYear, currentMonth, 1)
        val tempEndTime = DateUtils.formatDate(currentYear, currentMonth, DateUtils.getDaysInMonth(currentYear, currentMonth))
        val calendar = DateUtils.formatCalendar(Calendar.getInstance())

        val minDate = Calendar.getInstance()
        minDate.set(2020, 0, 1)
        val maxDate = Calendar.getInstance()

        AttendanceTableActivity.start(
            this@WorkAndAccountHomeEntryActivity,
            noteId,
            noteName,
            sTime,
            calendar,
            isGroup = identity == 1
        )
    }

    /**
     * Both identities build the same parameters. isAll sends empty start and end strings;
     * otherwise it sends the first and last day of the displayed month. Identity 1 opens group
     * statistics and identity 2 personal statistics.
     */
    private fun openBillFlowStatisticsPage(isAll: Boolean) {
        if (!ensureLoggedIn()) return
        if (reloadIfNoNoteId()) return

        val tempStartTime = DateUtils.formatDate(currentYear, currentMonth, 1)
        val tempEndTime = DateUtils.formatDate(currentYear, currentMonth, DateUtils.getDaysInMonth(currentYear, currentMonth))

        when (identity) {
            1 -> {
                val params = StatisticalParamsEntity(
                    noteId = noteId,
                    noteName = noteName,
                    startTime = if (isAll) "" else tempStartTime,
                    endTime = if (isAll) "" else tempEndTime,
                )
                GroupBillFlowStatisticsActivityWorkMateV4.start(this@WorkAndAccountHomeEntryActivity, params)
            }

            2 -> {
                val params = StatisticalParamsEntity(
                    noteId = noteId,
                    noteName = noteName,
                    startTime = if (isAll) "" else tempStartTime,
                    endTime = if (isAll) "" else tempEndTime,
                )
                PersonalBillFlowStatisticsActivityV4.start(this@WorkAndAccountHomeEntryActivity, params)
            }
        }
    }

    /**
     * Triggered by tvRecAccount. Identity 1 opens the work-record editor and identity 2 the
     * account editor, both without a preset date.
     */
    private fun openRecordEditor() {
        if (!ensureLoggedIn()) return
        if (reloadIfNoNoteId()) return

        when (identity) {
            1 -> {
                WorkAndAccountActivity.startWorkRecord(
                    this@WorkAndAccountHomeEntryActivity,
                    noteId = noteId,
                    filterDate = null
                )
            }

            2 -> {
                WorkAndAccountActivity.startAccount(
                    this@WorkAndAccountHomeEntryActivity,
                    noteId = noteId,
                    filterDate = null
                )
            }
        }
    }

    /**
     * Triggered by tvRecWork. It opens the WithImage variants with no date and no image, choosing
     * work or account by identity.
     */
    private fun openNewRecordPage() {
        if (!ensureLoggedIn()) return
        if (reloadIfNoNoteId()) return

        when (identity) {
            1 -> {
                WorkAndAccountActivity.startWorkRecordWithImage(this@WorkAndAccountHomeEntryActivity, noteId, null, null, null)
            }

            2 -> {
                WorkAndAccountActivity.startAccountWithImage(this@WorkAndAccountHomeEntryActivity, noteId, null, null)
            }
        }
    }

    //日历数据
    private val calendarItems: MutableMap<String, MutableMap<String, CalendarDataItemNew>> =
        mutableMapOf()
    /**
     * Holds the business types whose num is above 0, in server order. This same list is the type
     * adapter's data. calendarItems maps each type's name to a second map, from a "<date>-DD" day
     * key to that day's marker.
     */
    private val calendarTypes: MutableList<CalendarType> = mutableListOf()

    private val typeAdapter = CalendarBusTypeAdapter()

    /**
     * Does nothing without recordNote. Identity 2 gets the personal fragment; any other identity,
     * including 0, gets the group fragment. Both receive the displayed month's range as
     * "params_entity" and SHOW_TYPE 1, then replace the contents of flStatistics.
     */
    private fun initStatisticsFragment() {
        recordNote?.let { entity ->
            if (entity.identity == 2) {
                // 个人统计
                statisticsFragment = PersonalBillFlowStatisticsFragment().apply {
                    // An empty bundle is set first, so the putParcelable and putInt calls below
                    // have a bundle to write into.
                    arguments = bundleOf()
                }

                val tempStartTime = DateUtils.formatDate(currentYear, currentMonth, 1)
                val tempEndTime = DateUtils.formatDate(currentYear, currentMonth, DateUtils.getDaysInMonth(currentYear, currentMonth))
                val params = StatisticalParamsEntity(
                    noteId = noteId, noteName = noteName,
                    startTime = tempStartTime, endTime = tempEndTime
                )
                statisticsFragment?.arguments?.putParcelable("params_entity", params)
                statisticsFragment?.arguments?.putInt("SHOW_TYPE", 1)
            } else {
                // 班组统计
                statisticsFragment = GroupBillFlowStatisticsFragmentWorkMate().apply {
                    arguments = bundleOf()
                }

                val tempStartTime = DateUtils.formatDate(currentYear, currentMonth, 1)
                val tempEndTime = DateUtils.formatDate(currentYear, currentMonth, DateUtils.getDaysInMonth(currentYear, currentMonth))
                val params = StatisticalParamsEntity(
                    noteId = noteId, noteName = noteName,
                    startTime = tempStartTime, endTime = tempEndTime
                )
                statisticsFragment?.arguments?.putParcelable("params_entity", params)
                statisticsFragment?.arguments?.putInt("SHOW_TYPE", 1)
            }

            // 添加 Fragment 到布局
            statisticsFragment?.let { fragment -> replaceFragment(fragment, R.id.flStatistics) }
        }
    }

    /**
     * When logged out, it returns before setting anything, so noteId stays empty and later actions
     * go through reloadIfNoNoteId. A null notebook gives an empty id and name and identity 0. Any
     * identity other than 2 gets the group label. It also rebuilds adapterPersonal with the note
     * id and identity.
     */
    private fun bindRecordNote(recordNote: RecordNoteEntity?) {
        if (!ensureLoggedIn()) return
        findViewById<RecordCalendarViewV2>(R.id.recCalendar)?.apply {
            workNoteId = recordNote?.id ?: ""
        }
        this@WorkAndAccountHomeEntryActivity.noteId = recordNote?.id ?: ""
        identity = recordNote?.identity ?: 0
        noteName = recordNote?.name ?: ""
        findViewById<TextView>(R.id.tvNodeTitle).text = recordNote?.name
        if (identity != 2) {
            findViewById<TextView>(R.id.tvNotebookType).text = "班组"
            findViewById<TextView>(R.id.tvNotebookType).setBackgroundResource(R.drawable.shape_btn_banzu_r2)
        } else {
            findViewById<TextView>(R.id.tvNotebookType).text = "个人"
            findViewById<TextView>(R.id.tvNotebookType).setBackgroundResource(R.drawable.shape_btn_geren_r2)
        }
        adapterPersonal = GroupBillFlowAdapter3(noteId)
        adapterPersonal.wageStatus = identity
    }

    /**
     * When logged out, it navigates to the app page and returns false, so callers stop.
     */
    private fun ensureLoggedIn(): Boolean {
        val isLoggedIn = UserDataModel.getInstance().isLoggedIn
        if (!isLoggedIn) {
            ActivityNavigator.navigateToAppPage(this)
        }
        return isLoggedIn
    }

    /**
     * A true result tells the caller to stop. The current month is reloaded, even though the note
     * id is empty.
     */
    private fun reloadIfNoNoteId(): Boolean {
        if (noteId.isEmpty()) {
            loadMonthData(currentYear, currentMonth)
            return true
        }
        return false
    }

    /**
     * Registers the LiveData observers, all tied to this activity's lifecycle. Any change to
     * CommonData.wageRuleStatus reloads the displayed month.
     */
    override fun onReady() {
        super.onReady()

        CommonData.wageRuleStatus.observe(this) {
            loadMonthData(currentYear, currentMonth)
        }

        // 日历数据
        viewModel.calendarData.observe(this) { calendarData ->

            selectedIndex = 0
            // Rebuilt on every emission. Types with num 0 or below are dropped, so the selector
            // never lists an empty type.
            calendarTypes.clear()
            calendarData.count?.let {
                it.forEach {
                    if (it.num > 0) {
                        calendarTypes.add(it)
                    }
                }
            }

            // With no types left, the selection is reset to business type 0, the "no work" text is
            // shown instead of the type list, and the divider turns grey.
            if (calendarTypes.isEmpty()) {
                selectedBusinessType = 0
                typeAdapter.setNewData(calendarTypes)
                show(findViewById(R.id.tvNoWork))
                hide(findViewById(R.id.rvType))
                findViewById<View>(R.id.calendarLine)
                    .setBackgroundColor(Color.parseColor("#E5E5E5"))
            } else {
                // A business type stored under this note id is read once and deleted straight
                // away. The matching type becomes selected; if several match, the last one sets
                // selectedIndex. If none match, the first type is selected.
                val businessType = KeyValueDao.getDao().get(noteId)
                KeyValueDao.getDao().delete(noteId)
                var hasSelect = false
                for (i: Int in calendarTypes.indices) {
                    calendarTypes[i].select = businessType == calendarTypes[i].business_type
                    if (calendarTypes[i].select) {
                        selectedBusinessType = calendarTypes[i].business_type
                        selectedIndex = i
                        hasSelect = true
                    }
                }
                if (!hasSelect) {
                    calendarTypes[0].select = true
                    selectedBusinessType = calendarTypes[0].business_type
                    selectedIndex = 0
                }
                typeAdapter.setNewData(calendarTypes)
                hide(findViewById(R.id.tvNoWork))
                show(findViewById(R.id.rvType))
                findViewById<View>(R.id.calendarLine).setBackgroundColor(
                    ContextCompat.getColor(
                        this@WorkAndAccountHomeEntryActivity,
                        R.color.colorPrimary
                    )
                )

                findViewById<RecyclerView>(R.id.rvType).scrollToPosition(selectedIndex)
            }

            // Builds the day map for business type 1 from point entries. Overtime above 0 becomes
            // "X小时". work_time above 0 adds "X工" and work_time_hour above 0 adds "X小时". A null
            // number reads as "0". The key appends a zero-padded day, so day 5 gives "<date>-05".
            val listCalendarData = mutableMapOf<String, CalendarDataItemNew>()
            calendarData.point?.let {
                it.forEach {
                    val overtime = if ((it.overtime?:"0").toDouble() > 0) {
                        "${it.overtime}小时"
                    } else {
                        ""
                    }
                    val work = arrayListOf<String>()
                    if ((it.work_time?:"0").toDouble() > 0) {
                        work.add("${it.work_time}工")
                    }
                    if ((it.work_time_hour?:"0").toDouble() > 0) {
                        work.add("${it.work_time_hour}小时")
                    }

                    val itemNew = CalendarDataItemNew(
                        it.day, it.is_rest,
                        overtime, it.business_type, work
                    )

                    listCalendarData["${calendarData.date}-${if ((it.day?:"0").toInt() < 10) "0" else ""}${it.day}"] = itemNew
                }
            }

            // Same mapping as the point entries, applied to contract entries. This map is stored
            // for business type 6.
            val listCalendarDataMate = mutableMapOf<String, CalendarDataItemNew>()
            calendarData.contract?.let {
                it.forEach {
                    val overtime = if ((it.overtime?:"0").toDouble() > 0) {
                        "${it.overtime}小时"
                    } else {
                        ""
                    }
                    val work = arrayListOf<String>()
                    if ((it.work_time?:"0").toDouble() > 0) {
                        work.add("${it.work_time}工")
                    }
                    if ((it.work_time_hour?:"0").toDouble() > 0) {
                        work.add("${it.work_time_hour}小时")
                    }

                    val itemNew = CalendarDataItemNew(
                        it.day, it.is_rest,
                        overtime, it.business_type, work
                    )

                    listCalendarDataMate["${calendarData.date}-${if ((it.day?:"0").toInt() < 10) "0" else ""}${it.day}"] = itemNew
                }
            }

            // Builds the map for business type 2. Each day shows "N笔" when the count is above 0,
            // is never marked as rest and has no overtime text.
            val listCalendarDataAccount = mutableMapOf<String, CalendarDataItemNew>()
            calendarData.unit?.let {
                it.forEach {
                    val work = arrayListOf<String>()
                    if (it.unit > 0) {
                        work.add("${it.unit}笔")
                    }

                    val itemNew = CalendarDataItemNew(
                        it.day, 0, "",
                        it.business_type, work
                    )

                    listCalendarDataAccount["${calendarData.date}-${if ((it.day?:"0").toInt() < 10) "0" else ""}${it.day}"] = itemNew
                }
            }

            // Builds the map for business type 3. Days with a null money value get an empty text
            // list.
            val listCalendarDataMoney = mutableMapOf<String, CalendarDataItemNew>()
            calendarData.money?.let {
                it.forEach {
                    val work = arrayListOf<String>()
                    if (it.money != null) {
                        // The money text, "元" suffix included, goes through TextTruncator.truncate
                        // with limit 7.
                        val truncatedMoney = TextTruncator.truncate("${it.money}元", 7)
                        work.add(truncatedMoney)
                    }

                    val itemNew = CalendarDataItemNew(
                        it.day, it.is_rest, "",
                        it.business_type, work
                    )

                    listCalendarDataMoney["${calendarData.date}-${if ((it.day?:"0").toInt() < 10) "0" else ""}${it.day}"] = itemNew
                }
            }

            //将所有类型的点，放到集合中
            calendarTypes.forEach {
                // Maps each type name to its day map. Types other than 1, 2, 3 and 6 get no entry,
                // so the calendar falls back to an empty map for them. A null name is stored under
                // "". Entries are not cleared here, only on page change.
                when (it.business_type) {
                    1 -> calendarItems[it.name ?: ""] = listCalendarData
                    2 -> calendarItems[it.name ?: ""] = listCalendarDataAccount
                    3 -> calendarItems[it.name ?: ""] = listCalendarDataMoney
                    6 -> calendarItems[it.name ?: ""] = listCalendarDataMate
                }
            }

            // The same height rule as a type click: 62 dp per row, or max×15+42 dp when max is
            // above 1. max is 0 when there are no types.
            var viewPageHeight = ScreenUtil.dpToPx(this@WorkAndAccountHomeEntryActivity, 62f)
            val max = if (calendarTypes.isEmpty()) 0 else calendarTypes[selectedIndex].max
            if (max > 1) {
                // 需要根据max的值动态计算view高度
                viewPageHeight =
                    ScreenUtil.dpToPx(this@WorkAndAccountHomeEntryActivity, (max * 15 + 42).toFloat())
            }
            findViewById<RecordCalendarViewV2>(R.id.recCalendar).setVpHeight(viewPageHeight * getWeekRowCount())
            if (calendarTypes.isEmpty()) {
                // With no types, the calendar receives the point map built above.
                findViewById<RecordCalendarViewV2>(R.id.recCalendar).setData(listCalendarData)
            } else {
                findViewById<RecordCalendarViewV2>(R.id.recCalendar).setData(
                    calendarTypes[selectedIndex].name?.let { calendarItems[it] } ?: mutableMapOf()
                )
            }

            findViewById<RecordCalendarViewV2>(R.id.recCalendar)?.apply {
                setCalendarItemHeight(viewPageHeight)
            }

            // The popup is dismissed, then offered again. dismiss leaves popupWindow set, so
            // addPresentExpPop builds a popup only when none exists. That happens the first time,
            // or after onHomeDataRefreshEvent has nulled it. The target must be the calendar's
            // visible view tagged "PresentExp".
            popupWindow?.dismiss()
            if(PresentExpUtil.helper.shouldShow()){
                val targetView = findViewById<RecordCalendarViewV2>(R.id.recCalendar).findViewWithTag<View>("PresentExp")
                targetView?.let {
                    if (targetView.isVisible) {
                        addPresentExpPop(targetView)
                    }
                }
            }
        }

        //统计数据
        viewModel.workerBills.observe(this) { data ->
            val listTemp = arrayListOf<WorkerBillEntity>()
            // Keeps only bills whose has_business is set. The list is shown only when at least one
            // remains.
            for (i in 0 until data.size) {
                if (data[i].has_business != null) {
                    listTemp.add(data[i])
                }
            }

            // With bills, the list shows and the empty state and month buttons hide. Without
            // bills, the empty state and the previous-month button show, and the adapter keeps its
            // earlier items.
            if (listTemp.isNotEmpty()) {
                show(findViewById(R.id.llStatisticsContainer))
                hide(findViewById(R.id.llHomeEmptyContainer))
                hide(findViewById(R.id.llSeeLast))
                hide(findViewById(R.id.llNowMonth))
                adapterPersonal.setNewInstance(listTemp)
            } else {
                show(findViewById(R.id.llSeeLast))
                // For January 2020, the previous-month button becomes INVISIBLE. It keeps its
                // space in the layout but cannot be seen.
                if(currentYear == 2020  && currentMonth == 1){
                    findViewById<LinearLayout>(R.id.llSeeLast).visibility = View.INVISIBLE
                }
                hide(findViewById(R.id.llNowMonth))
                hide(findViewById(R.id.llStatisticsContainer))
                show(findViewById(R.id.llHomeEmptyContainer))
            }
        }

        // Answers the request made by the llAttendance click.
        viewModel.firstRecordDate.observe(this) {
            openAttendanceTable(it)
        }
    }

    /**
     * Ends a pull-to-refresh once loading finishes. This is where a refresh started by
     * loadMonthData closes its header.
     */
    override fun setLoading(isLoading: Boolean) {
        super.setLoading(isLoading)
        if (!isLoading) {
            if(findViewById<SmartRefreshLayout>(R.id.srlWaaHome).isRefreshing){
                findViewById<SmartRefreshLayout>(R.id.srlWaaHome).finishRefresh()
            }
        }
    }

    /**
     * Uses the layout activity_waa_home_entry and binds the view model to its vm variable.
     */
    override fun getBindingConfig(): BindingConfig = BindingConfig(R.layout.activity_waa_home_entry, BR.vm, viewModel)

    /**
     * Reads the launch extras before any view work. The stub is inflated before bindRecordNote and
     * initViews look up views. Any business type stored under this note id is deleted at startup.
     * The calendarData observer can therefore only restore a value written after this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recordNote = intent?.getParcelableExtra("entity")
        nextFlag = intent?.getBooleanExtra("isNext",false)?: false
        workFlag = intent?.getBooleanExtra("isWork",false)?: false

        // Both the year and the month must be above 0; otherwise today's month is kept.
        if (intent.getIntExtra("tempYear", 0) > 0 && intent.getIntExtra("tempMonth", 0) > 0) {
            currentYear = intent.getIntExtra("tempYear", 0)
            currentMonth = intent.getIntExtra("tempMonth", 0)
        }

        try {
            defaultImage = intent?.getStringExtra("defaultImg")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        indexType = intent.getIntExtra("indexType", -1)
        findViewById<ViewStub>(R.id.vsHomeEntry)?.inflate()
        title = recordNote?.name
        setStatusBarColor(this.baseContext, R.color.white)
        bindRecordNote(recordNote)
        KeyValueDao.getDao().delete(noteId)
        initViews()
    }

    /**
     * 刷新首页数据：只处理当前记工本的事件。
     *
     * @param event 刷新事件对象，包含更新时间等信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeDataRefreshEvent(event: RefreshHomeEvent) {
        // Ignores refresh events from other notebooks.
        if (event.workNoteId != this@WorkAndAccountHomeEntryActivity.noteId) return
        // 未携带 CalendarDate 或与当前年月相同时刷新当前月；否则除修改事件外跳到事件里的年月
        val calendarDate: CalendarDate? = event.updateTime

        if (calendarDate == null) {
            loadMonthData(currentYear, currentMonth)
        } else {
            val needSwitchMonth = (calendarDate.year != currentYear) || (calendarDate.month != currentMonth)
            if (!needSwitchMonth) {
                loadMonthData(currentYear, currentMonth)
            }else{
                if(event.isModification){
                    loadMonthData(currentYear, currentMonth)
                }else{
                    findViewById<RecordCalendarViewV2>(R.id.recCalendar)?.apply {
                        setCurrentYearMonth(calendarDate.year, calendarDate.month)
                    }
                }
            }
        }
        // When PresentExpUtil says not to show, the popup is dismissed and its reference cleared.
        // A later addPresentExpPop call then builds a fresh one and registers its listeners again.
        if(!PresentExpUtil.helper.shouldShow()){
            popupWindow?.dismiss()
            popupWindow = null
        }
    }

    /**
     * 名称修改后重新加载当前月份的数据。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onModificationNameEvent(event: ModificationNameEvent) {
        // Unlike the other handlers, this one reloads without checking which notebook the event
        // came from.
        loadMonthData(currentYear, currentMonth)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshNameEvent(event: RefreshWorkNoteNameEvent) {
        // Ignores other notebooks. The new name is kept in noteName for later page launches and
        // copied into the header and the activity title.
        if (event.workNoteId != this@WorkAndAccountHomeEntryActivity.noteId) return
        noteName = event.newName
        findViewById<TextView>(R.id.tvNodeTitle).text = event.newName
        title = findViewById<TextView>(R.id.tvNodeTitle).text
    }

    /**
     * Posts delayedLoadTask only once per instance, 500 ms after a resume while logged in. If the
     * user is logged out, needLoad stays true and the next resume tries again.
     */
    override fun onResume() {
        super.onResume()
        if(needLoad){
            val isLoggedIn = UserDataModel.getInstance().isLoggedIn
            if (isLoggedIn) {
                needLoad = false
                handler.postDelayed(delayedLoadTask, 500)
            }
        }
    }
}
