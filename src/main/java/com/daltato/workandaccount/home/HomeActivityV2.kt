/*
 * Shows one ledger node's work and money records, either as a month calendar or as a list for one
 * selected day, and rebuilds the content area `llContent` for whichever mode is active. `onCreate`
 * wires the buttons, creates the calendar and list views, and calls `reloadRecords`. Results
 * arrive through the view model's live data in `onReady`, which picks a `HomeStatus` and hands it
 * to `applyStatus`. The selected date is kept twice: in
 * `selectedYear`/`selectedMonth`/`selectedDay`, which may drift out of range, and in the inherited
 * `year`/`month`/`day`, which `updateSelectedDate` keeps normalized. EventBus events and delete
 * results reload the day list, the month counts and the calendar tags.
 */
package com.daltato.workandaccount.home

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.daltato.common.CommonData
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.scafold.utils.DimensionUtils
import com.daltato.utils.LogUtils
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.billFlow.PersonalBillFlowStatisticsActivityV4
import com.daltato.workandaccount.business.billFlow.adapter.BillFlowItemListener
import com.daltato.workandaccount.business.billFlow.adapter.BillFlowItemTouchCallBack
import com.daltato.workandaccount.business.launch.WorkAndAccountHomeEntryActivity
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteEntity
import com.daltato.workandaccount.business.workandaccount.ui.EditWorkAndAccountActivity
import com.daltato.workandaccount.business.workandaccount.ui.WorkAndAccountActivity
import com.daltato.workandaccount.component.WorkerCache
import com.daltato.workandaccount.entity.HomeBillFlowEntity
import com.daltato.workandaccount.entity.HomeBillFlowEntity2
import com.daltato.workandaccount.entity.RefreshHomeEvent
import com.daltato.workandaccount.entity.RefreshWorkNoteNameEvent
import com.daltato.workandaccount.entity.StatisticalParamsEntity
import com.daltato.workandaccount.home.adapter.BaseExpandAdapter
import com.daltato.workandaccount.home.adapter.HomeExpandAdapter
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.setDebounceClick
import com.daltato.workandaccount.ktx.show
import com.daltato.workandaccount.widget.RecordCalendarView
import com.daltato.workandaccount.widget.calendar.density.DateUtils
import com.daltato.workandaccount.widget.dialog.SingleInputDialog
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromActivity
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_home_v2.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Sets the inherited `billType` to 2 and implements `loadNotes`, which the base class uses to
 * request calendar data.
 */
class HomeActivityV2: HomeBaseActivity<ViewDataBinding>() {


    companion object {

        /**
         * Puts the node id, node name, the two flags and `time` into intent extras. `time`
         * defaults to an empty string.
         */
        fun start(
            activity: Activity,
            nodeId: String,
            title: String,
            isJumpRecord: Boolean=false,
            isJiGong: Boolean = false,
            time : String = ""
        ) {
            activity.startActivity(
                Intent(activity, HomeActivityV2::class.java).putExtra("work_node_id", nodeId)
                    .putExtra("work_node_name", title)
                    .putExtra("extra_is_ji_gong", isJiGong)
                    .putExtra("extra_is_jump_record", isJumpRecord)
                    .putExtra("extra_time",time)
            )
        }

        /**
         * Sends the same extras as `start`, but launches from any `Context` instead of an
         * `Activity`.
         */
        fun startFromContext(con: Context,nodeId: String, title: String, isJumpRecord: Boolean=false,isJiGong: Boolean = false,time : String="") {
            con.startActivity(
                Intent(con, HomeActivityV2::class.java).putExtra("work_node_id", nodeId)
                    .putExtra("work_node_name", title)
                    .putExtra("extra_is_ji_gong", isJiGong)
                    .putExtra("extra_is_jump_record",isJumpRecord)
                    .putExtra("extra_time",time)
            )
        }
    }

    /**
     * 日期相关
     */
    private val todayYear = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * `Calendar.MONTH` is zero-based, so one is added; March reads as 2 and is stored as 3, which
     * matches the one-based months used everywhere else here.
     */
    private val todayMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
    private val todayDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

    /**
     * Starts at today. The arrow buttons change it by one day without normalizing it, so
     * `selectedDay` can hold 0 or 32; only the inherited `year`/`month`/`day` are resolved.
     */
    var selectedYear = Calendar.getInstance().get(Calendar.YEAR)
    var selectedMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
    var selectedDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

    /**
     * Read from the `work_node_entity` extra. `finishAndOpenEntry` only reopens the entry screen
     * when this is non-null.
     */
    private var recordNote: RecordNoteEntity? = null

    /**
     * 流水列表相关
     */

    private val billFlowList = mutableListOf<HomeBillFlowEntity>()

    /**
     * Shows `billFlowList` as groups that are all expanded. The same instance is reused for every
     * reload.
     */
    private val expandAdapter = HomeExpandAdapter()

    /**
     * Updated on every keystroke in the rest-remark dialog and sent when the positive button is
     * pressed.
     */
    var remark:String=""
    /**
     * Holds the id from the last record result, so that a remark saved afterwards is sent with
     * that id.
     */
    private  var recordId:String =""


    /**
     * Created in `setupCalendar` and `listHome` in `setupRecyclerView`. Both run in `onCreate`
     * before any code reads these fields.
     */
    lateinit var recordCalender : RecordCalendarView

    lateinit var listHome : RecyclerView

    //是否为日历模式
    private var isCalendarMode = false

    /**
     * Kept so that the result observers can dismiss these dialogs once the view model answers.
     */
    private var restDialog: DialogFragment? = null
    private var noteDialog: DialogFragment? = null
    lateinit var btnView : View


    /**
     * Holds the layout's own transition. `llContent` normally runs with none, and the transition
     * is restored only while `ivRightIcon` triggers a rebuild.
     */
    private var contentTransition: LayoutTransition? =null

    private var nodeName = ""

    /**
     * The last status derived from the home bill. It is kept so `ivRightIcon` can replay
     * `applyStatus` without a new load.
     */
    private var status : HomeStatus = HomeStatus.EmptyStatus

    /**
     * The four cases come from which of the two record lists, work or money, are empty.
     */
    sealed class HomeStatus{
        object BothStatus : HomeStatus() // 两个都有
        object MoneyOnlyStatus : HomeStatus()//仅记账
        object WorkOnlyStatus : HomeStatus()//仅记工
        object EmptyStatus : HomeStatus()//都没有
    }

    /**
     * Removes every child of `llContent` first, so the order of the `addView` calls below sets the
     * on-screen order. In calendar mode the calendar, the divider and the statistics always come
     * first. Both modes end by applying `timeTitleLp`, but only calendar mode gives it alignment
     * rules.
     */
    private fun applyStatus(status: HomeStatus){
        val timeTitleLp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        llContent.removeAllViews()
        if(isCalendarMode){//日历模式
            llContent.addView(recordCalender)
            llContent.addView(calendarDeliverView)
            llContent.addView(statisticsView)
            timeTitleLp.addRule(RelativeLayout.ALIGN_PARENT_START)
            timeTitleLp.addRule(RelativeLayout.CENTER_VERTICAL)
            // The right arrow is hidden on the current month, so paging stops there.
            ivDirRight.visibility = if(todayYear == year && todayMonth == month) View.INVISIBLE else View.VISIBLE
            tvTimeTitle.text = DateUtils.formatYearMonthChinese(year, month)
        }else{//列表模式
            // The right arrow appears only for days before today. The left arrow disappears on the
            // fixed lower bound `year` 2020, `month` 1, `day` 1.
            ivDirRight.visibility = if(DateUtils.isBeforeToday(year,month, day)) View.VISIBLE else View.INVISIBLE
            ivDirLeft.visibility = if(year == 2020 && month == 1 && day == 1) View.INVISIBLE else View.VISIBLE
            tvTimeTitle.text = formatSelectedDate()
        }
        llTimeTitleContent.layoutParams = timeTitleLp
        when(status){
            // With no records, list mode shows the quick-button panel and hides `tvJg`, while
            // calendar mode does the reverse. The panel is added in both modes, and its tip gets a
            // 20F top margin.
            HomeStatus.EmptyStatus ->{
                if(isCalendarMode){
                    btnView.hide()
                    tvJg.show()
                }else{
                    btnView.show()
                    tvJg.hide()
                }
                llContent.addView(btnView)
                val view = btnView.findViewById<TextView>(R.id.tvTopTips)
                view.setTopTipsMargin(20F)
                view.show()
            }
            // Work-only and both-lists states differ only in naming. Each adds the list in list
            // mode and always shows `tvJg`.
            HomeStatus.WorkOnlyStatus ->{
                if(!isCalendarMode) llContent.addView(listHome)
                tvJg.show()
            }
            // Money-only keeps the quick panel but hides its tip, and places the panel above the
            // list in list mode.
            HomeStatus.MoneyOnlyStatus ->{
                btnView.findViewById<TextView>(R.id.tvTopTips).hide()
                if(isCalendarMode){
                    btnView.hide()
                    tvJg.show()
                }else{
                    btnView.show()
                    tvJg.hide()
                }
                llContent.addView(btnView)
                if(!isCalendarMode) llContent.addView(listHome)
            }
            HomeStatus.BothStatus ->{
                if(!isCalendarMode) llContent.addView(listHome)
                tvJg.show()
            }
        }
    }

    /**
     * Replaces the view's layout params with centered wrap-content `LinearLayout` params, with the
     * margin converted through `DimensionUtils.toPx`.
     */
    private fun TextView.setTopTipsMargin(margin:Float){
        val layout = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layout.topMargin = DimensionUtils.toPx(this@HomeActivityV2, margin)
        layout.gravity = Gravity.CENTER
        layoutParams = layout
    }


    /**
     * Binds `activity_home_v2` with `viewModel` as the `vm` variable.
     */
    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.activity_home_v2, BR.vm, viewModel)
    }

    /**
     * Zero-pads month and day; month 3 and day 7 give `year-03-07`. The unsuffixed string is
     * stored in `viewModel.currentDate`, which the record buttons read. Only the returned text
     * gets "(今天)". It also relabels the quick button as a side effect.
     */
    private fun formatSelectedDate(): String {
        viewModel.currentDate = buildString {
            val dateStr = StringBuilder()
            dateStr.append(year)
            dateStr.append("-")
            if(month < 10){
                dateStr.append("0")
            }
            dateStr.append(month)
            dateStr.append("-")
            if(day < 10){
                dateStr.append("0")
            }
            dateStr.append(day)
            append(dateStr.toString())
        }
        var result = viewModel.currentDate

        // Compares the inherited normalized fields against today, not the `selected` fields.
        if(day == todayDay && month == todayMonth && year == todayYear){
            updateQuickButton(true)
            result += "(今天)"
        }else{
            updateQuickButton(false)
        }

        return result
    }

    /**
     * Saves the node id, the name and type 2 to storage before the views are set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("个人记工账本")
        recordNote = intent.getParcelableExtra("work_node_entity")
        storage.putString("work_node_id", workNodeId.toString())
        storage.putString("work_node_name", workNodeName.toString())
        storage.putInt("work_node_type", 2)
        setTitleColorRes(android.R.color.white)

        // Inflated without a parent. `applyStatus` attaches it to `llContent` when needed.
        btnView = layoutInflater.inflate(R.layout.activity_home_quick_btn, null)

        // The first-use tip stays visible until the camera icon sets the `has_show_qiuck_but_tips`
        // flag.
        val firstTipsShowed = storage.getBoolean("has_show_qiuck_but_tips",false)
        if(firstTipsShowed != true){
            btnView.findViewById<LinearLayout>(R.id.llFirstTips).show()
        }

        // The rest-confirmation page stays hidden until `recordResultLiveData` delivers.
        clRestOk.hide()

        // Called now so `viewModel.currentDate` is filled before any button can use it.
        formatSelectedDate()

        // Saves the transition and then disables it, so ordinary reloads rebuild `llContent`
        // without animation.
        contentTransition = llContent.layoutTransition
        llContent.layoutTransition = null

        // The close icon, the "check node" text and the page itself all call `finishAndOpenEntry`.
        clRestOk.findViewById<ImageView>(R.id.ivCloseRestPage).setOnClickListener {
            finishAndOpenEntry()
        }
        clRestOk.findViewById<TextView>(R.id.tvCheckNode).setOnClickListener {
            finishAndOpenEntry()
        }

        clRestOk.setOnClickListener {
            finishAndOpenEntry()
        }
        // Records type "2" with the current date, `recordId` and the typed remark. The dialog is
        // kept in `noteDialog` so the result observer can dismiss it.
        clRestOk.findViewById<TextView>(R.id.tvWriteNode).setDebounceClick {
            SingleInputDialog.show(
                supportFragmentManager,
                "休息",
                onInputChanged = { remark = it.toString() },
                onNegativeClick = {
                    it.dismissAllowingStateLoss()
                },
                onPositiveClick = {
                    noteDialog = it
                    viewModel.recordWorkAndAccount(workNodeId, "2", viewModel.currentDate, WorkerCache.workerId, recordId,remark)
                },
                inputHintText = "备注",
            )

        }
        // Hidden here, but its click replays `applyStatus` with the saved transition and then
        // turns the transition off again.
        ivRightIcon.hide()
        ivRightIcon.setOnClickListener {
            llContent.layoutTransition = contentTransition
            applyStatus(status)
            llContent.layoutTransition = null
        }


        // In calendar mode this pages the month. In list mode it steps back one day;
        // `selectedMonth` 3 with `selectedDay` 0 resolves to the last day of month 2. The title
        // and reload run after `updateSelectedDate`, so they read the resolved values.
        ivDirLeft.setOnClickListener {
            if(isCalendarMode){
                recordCalender.moveToPreviousMonth()
            }else{
                selectedDay--
                updateSelectedDate()
                tvTimeTitle.text = formatSelectedDate()
                reloadRecords()
            }
        }

        ivDirRight.setOnClickListener {
            if(isCalendarMode){
                recordCalender.moveToNextMonth()
            }else{
                selectedDay++
                updateSelectedDate()
                tvTimeTitle.text = formatSelectedDate()
                reloadRecords()
            }
        }

        // Marks the tip as seen, hides it, and opens the image recorder for
        // `viewModel.currentDate`.
        btnView.findViewById<ImageView>(R.id.imageView2).setDebounceClick {
            val hasShowed = storage.getBoolean("has_show_qiuck_but_tips", false)
            if(hasShowed != true)
                storage.putBoolean("has_show_qiuck_but_tips", true)
            btnView.findViewById<LinearLayout>(R.id.llFirstTips).hide()
            WorkAndAccountActivity.startAccountWithImage(this, workNodeId, viewModel.currentDate)
        }

        // Records a rest for the current date without a remark or a record id.
        btnView.findViewById<TextView>(R.id.tvRest).setDebounceClick {
            //记休息
            viewModel.recordWorkAndAccount(workNodeId, "2", viewModel.currentDate, WorkerCache.workerId)
        }

        // `tvJg` opens the image recorder and `tvJz` opens the plain account recorder, both for
        // `viewModel.currentDate`.
        tvJg.setDebounceClick {
            WorkAndAccountActivity.startAccountWithImage(this, workNodeId, viewModel.currentDate)
        }
        tvJz.setDebounceClick{

            WorkAndAccountActivity.startAccount(this, workNodeId, viewModel.currentDate)
        }


        // `setupCalendar` must run before any day step, because `updateSelectedDate` calls
        // `recordCalender.jumpToDate`.
        setupClickListeners()
        setupCalendar()
        setupRecyclerView()
        setupRecyclerViews()

        // With a non-empty `extraTime`, list mode is forced and the selected fields are copied
        // from the inherited `year`/`month`/`day`.
        if(!extraTime.isNullOrEmpty()){
            isCalendarMode = false
            selectedYear = year
            selectedMonth = month
            selectedDay = day
        }

        // Loads the selected day's business. The month counts arrive through the calendar page
        // callback.
        reloadRecords()
    }



    override fun onStop() {
        super.onStop()

    }


    /**
     * Ignores events for other nodes. `nodeName` keeps the new name so the
     * `goWorkAndAccountLiveData` observer can copy it back into `workNodeName`.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshNameEvent(event: RefreshWorkNoteNameEvent) {
        if(event.workNoteId != workNodeId) return
        workNodeName = event.newName
        nodeName = event.newName
    }


    private fun setupClickListeners() {
        llBillFlowAllStatistics.setDebounceClick {
            // Passes the current node id and name to the statistics screen.
            PersonalBillFlowStatisticsActivityV4.start(this, StatisticalParamsEntity(noteId = workNodeId, noteName = workNodeName))
        }

        llAttendanceTable.setOnClickListener {
        }

    }

    /**
     * Creates the calendar for this node, using an empty id if it is null.
     */
    @SuppressLint("SetTextI18n")
    private fun setupCalendar() {
        recordCalender = RecordCalendarView(this,workNodeId ?: "")
        //设置日期切换回调
        recordCalender.setOnPageChangedListener{
            //年月 此时切换了月份
            if (isCalendarMode){
                // Title and arrow change only in calendar mode. The statistics labels and
                // `loadMonthRecords` run on every page change.
                tvTimeTitle.text = it.toYearAndMonthZh()
                ivDirRight.visibility = if (recordCalender.isInCurrentMonth(it)) View.INVISIBLE else View.VISIBLE
            }
            statisticsView.findViewById<TextView>(R.id.tvJiGongTitle).text = "${it.month}月记工统计"
            statisticsView.findViewById<TextView>(R.id.tvJiZhangTitle).text = "${it.month}月记账统计"
            statisticsView.findViewById<TextView>(R.id.tvHomeEmptyTips).text = "${it.month}月暂无记工"
            loadMonthRecords(it.year, it.month)

        }
        //设置日期点击拦截事件
        recordCalender.setDateItemClickInterceptor{ calendarDate ->
            selectedMonth = calendarDate.month
            selectedYear = calendarDate.year
            selectedDay = calendarDate.day

            // Calendar dates are already valid, so the inherited fields are set directly without
            // `updateSelectedDate`.
            month = calendarDate.month
            year = calendarDate.year
            day = calendarDate.day
            formatSelectedDate()

            // A day that has records switches to list mode and reloads. An empty day goes straight
            // to the image recorder. The handler always returns true to the calendar.
            val hasData = hasRecordOnDate(calendarDate)
            if (hasData){
                isCalendarMode = false
                reloadRecords()
            }else{
                //当日无记工
                WorkAndAccountActivity.startAccountWithImage(this,workNodeId, viewModel.currentDate)
            }
            //intercept拦截日历item点击事件
            true
        }
        // Uses this activity as the tag source, allows only one picked date, and opens on the
        // current month.
        recordCalender.setTagsHook(this)
        recordCalender.setMaxPickNumber(1)

        recordCalender.jumpToDate(todayYear, todayMonth)
    }


    @SuppressLint("SetTextI18n")
    override fun onReady() {
        super.onReady()

        // Any wage-rule change reloads the day's business.
        CommonData.wageRuleStatusLiveData.observe(this, Observer {
            reloadRecords()
        })
        // Picks the status from the two lists; an empty work list with three money entries gives
        // `MoneyOnlyStatus`. Every branch ends with `firstLoad` false.
        viewModel.homeBillFlowLiveData.observe(this, Observer {
            it.homeBill?.let{ homeBill ->
                if (homeBill.business_work.isEmpty() && homeBill.business_money.isNotEmpty()){
                    clearFirstLoad()
                    status = HomeStatus.MoneyOnlyStatus

                }else if (homeBill.business_money.isEmpty() && homeBill.business_work.isNotEmpty()){
                    clearFirstLoad()
                    status = HomeStatus.WorkOnlyStatus

                }else if(homeBill.business_work.isEmpty() && homeBill.business_money.isEmpty()){
                    firstLoad = false
                    status = HomeStatus.EmptyStatus

                }else{
                    clearFirstLoad()
                    status = HomeStatus.BothStatus
                }
                // Only list mode rebuilds the groups: work first, then money, each added only if
                // non-empty. Calendar mode only applies the status.
                if(!isCalendarMode){
                    billFlowList.clear()
                    if(homeBill.business_work.isNotEmpty()){
                        billFlowList.add(HomeBillFlowEntity("记工流水", homeBill.business_work.toMutableList()))
                    }
                    if(homeBill.business_money.isNotEmpty()){
                        billFlowList.add(HomeBillFlowEntity("记账流水", homeBill.business_money.toMutableList()))
                    }
                    expandAdapter.setNewData(expandAdapter.buildItems(billFlowList))
                    expandAdapter.expandAll()

                }
                applyStatus(status)
            }


        })


        // After a delete, this repeats the calendar load with the arguments stored by `loadNotes`,
        // then reloads the day and the month and posts `RefreshHomeEvent`. The `!!` operators
        // throw if `loadNotes` has not stored those arguments yet.
        viewModel.deleteIdLiveData.observe(this,{
            viewModel.let {
                it.loadCalendarData(it.workNoteId!!, it.workNoteName!!, workNodeId!!)
            }
            reloadRecords()
            loadMonthRecords(year, month)
            EventBus.getDefault().post(RefreshHomeEvent(workNodeId))
        })
        // An empty id means a remark was saved, so the screen toasts and closes. Any other id is
        // kept in `recordId` for a later remark.
        viewModel.recordResultLiveData.observe(this, Observer {
            clRestOk.show()
            it.id?.let { id ->
                recordId = id
                if(id.isEmpty()){
                    showToast("备注成功")
                    finishAndOpenEntry()
                }
            }
            noteDialog?.dismissAllowingStateLoss()

            // The confirmation shows the inherited normalized date, not the selected fields.
            clRestOk.findViewById<TextView>(R.id.tvRestOkTime).text = "${year}年${month}月${day}日"
        })


        // Rebuilds the map from scratch. The `continue` skips items with an empty date, and the
        // `?: continue` skips items whose list is null.
        viewModel.calendarDataLiveData.observe(this,Observer { list->
            //更新数据
            calendarDataMap.clear()
            list?.let{
                for(item in list){
                    if(item.date.isNullOrEmpty()) continue
                    calendarDataMap[item.date] = item.list ?: continue
                }
            }

            //刷新日历
            recordCalender.refreshCalendar()
        })

        // Closes `restDialog` and restores `workNodeName` from `nodeName`.
        viewModel.goWorkAndAccountLiveData.observe(this,Observer {
            restDialog?.dismissAllowingStateLoss()
            workNodeName = nodeName
        })
    }

    /**
     * Only ever moves `firstLoad` from true to false.
     */
    private fun clearFirstLoad(){
        if(firstLoad){
            extraTime?.length
            firstLoad = false
        }
    }

    /**
     * Ignores events for other nodes. An optional `updateTime` moves both date sets and
     * `viewModel.currentDate` before the reloads run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: RefreshHomeEvent?) {
        if(event?.workNoteId != workNodeId) return
        event?.updateTime?.let {
            selectedMonth = it.month
            selectedYear = it.year
            selectedDay = it.day

            month = it.month
            year = it.year
            day = it.day
            updateSelectedDate()
            viewModel.currentDate = DateUtils.formatDate(it.year, it.month, it.day)
        }

        loadMonthRecords(year, month)
        // Needs `loadNotes` to have run first; otherwise the `!!` operators throw.
        viewModel.loadCalendarData(viewModel.workNoteId!!, viewModel.workNoteName!!, workNodeId!!)
        reloadRecords()
    }



    /**
     * Spans the first through the last day of the month; for month 2 of a leap year the end is day
     * 29.
     */
    private fun loadMonthRecords(year: Int, month: Int) {
        val startDate = DateUtils.formatDate(year, month, 1)
        val endDate = DateUtils.formatDate(year, month, DateUtils.getDaysInMonth(year, month))
        viewModel.loadBillCount(workNodeId,startDate, endDate )
    }



    /**
     * Built in code so `applyStatus` can add and remove it. Nested scrolling is turned off, and
     * rows get a 2-size `#F2F2F2` divider.
     */
    private fun setupRecyclerView() {
        listHome= RecyclerView(this)
        val linearLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )

        listHome.layoutParams = linearLayoutParams
        listHome.isNestedScrollingEnabled = false
        listHome.layoutManager = LinearLayoutManager(this)
        listHome.adapter = expandAdapter
        listHome.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#F2F2F2"))
                .size(2)
                .build()
        )
        // Treats the clicked item as a `RaceItem` holding a `BusinessWork` and opens its editor by
        // type, id and identity. A null type is sent as 0.
        expandAdapter.setOnItemClickListener { adapter, _, position ->

            isCalendarMode = false
            (adapter.getItem(position) as BaseExpandAdapter.RaceItem).race.let {
                val data = it as HomeBillFlowEntity2.BusinessWork
                EditWorkAndAccountActivity.start(this@HomeActivityV2, data.business_type
                    ?: 0, data.id, data.identity)
            }

        }
        // A swipe asks for confirmation. Both buttons call `notifyDataSetChanged` so the swiped
        // row is redrawn.
        val callBack = BillFlowItemTouchCallBack()
        callBack.setSwipeListener(object : BillFlowItemListener{
            override fun onCancel() {
                LogUtils.logObject("onItemJump")
            }

            override fun onItemSelected(position: Int) {
                isCalendarMode = false
                showCommonDialogFromActivity {
                    setMessage("确定要删除此流水吗？")
                    setCancelable(true)
                    setIconResId(Color.parseColor("#868686"))
                    setTitle("")
                    setSecondClickCallback {
                        (expandAdapter.getItem(position) as BaseExpandAdapter.RaceItem).race.let {
                            val data = it as HomeBillFlowEntity2.BusinessWork
                            // Sends the adapter position along with the id. The reloads that
                            // follow are triggered by `deleteIdLiveData`.
                            viewModel.deleteWorkAndAccountById(data.id,position)
                            expandAdapter.notifyDataSetChanged()
                        }
                    }
                    setFirstClickCallback{
                        expandAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
        val itemTouchHelper = ItemTouchHelper(callBack)
        itemTouchHelper.attachToRecyclerView(listHome)
    }

    /**
     * Uses lenient `Calendar` resolution, so day 32 of month 1 becomes day 1 of month 2. It then
     * moves the calendar to the resolved month.
     */
    private fun updateSelectedDate() {
        val calendar = Calendar.getInstance()
        calendar.set(selectedYear, selectedMonth - 1, selectedDay)

        month = calendar.get(Calendar.MONTH) + 1
        year = calendar.get(Calendar.YEAR)
        day = calendar.get(Calendar.DAY_OF_MONTH)

        recordCalender.jumpToDate(year, month)
    }

    /**
     * `finish` does not return early, so the entry screen is still started when `recordNote`
     * exists.
     */
    private fun finishAndOpenEntry(){
        finish()
        recordNote?.let {
            WorkAndAccountHomeEntryActivity.start(this, it, false, false)
        }
    }

    /**
     * Loads only the selected day's business. Month counts go through `loadMonthRecords`.
     */
    private fun reloadRecords() {
        viewModel.loadHomeBusiness(workNodeId)
    }

    /**
     * Stores the first two arguments in `workNoteId` and `workNoteName` so the delete and refresh
     * handlers can repeat this exact call.
     */
    override fun loadNotes(startDate: String, endDate: String
                           , noteId: String) {
        viewModel.workNoteId = startDate
        viewModel.workNoteName = endDate
        viewModel.loadCalendarData(startDate, endDate, noteId)
    }

    /**
     * The same value 2 that `onCreate` stores as `work_node_type`.
     */
    override val billType = 2

    /**
     * Always hides the panel, then sets the "today" or "other day" labels and icon. `applyStatus`
     * decides whether the panel is shown again.
     */
    fun updateQuickButton(isToday: Boolean){
        btnView.hide()
        if(isToday){
            btnView.findViewById<TextView>(R.id.tvTopTips).text = "今日未记工"
            btnView.findViewById<TextView>(R.id.tvRest).text = "今日\n休息"
            btnView.findViewById<ImageView>(R.id.imageView2).setImageResource(R.mipmap.workandaccount_ic_quick_jg)
        }else{
            btnView.findViewById<TextView>(R.id.tvTopTips).text = "当日未记工"
            btnView.findViewById<TextView>(R.id.tvRest).text = "当日\n休息"
            btnView.findViewById<ImageView>(R.id.imageView2).setImageResource(R.mipmap.workandaccount_ic_quick_bj)
        }
    }

    /**
     * Stays true until the first home-bill result arrives.
     */
    private var firstLoad = true
}
