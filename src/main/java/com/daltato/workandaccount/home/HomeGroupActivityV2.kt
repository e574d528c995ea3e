/*
 * Runs the group work-ledger home screen for one work node. It has two layouts: a single-day view,
 * with the list of unrecorded workers and expandable work and money bill flows, and a month
 * calendar with statistics. Click handlers, calendar callbacks, EventBus events and activity
 * results change the selected date or call viewModel loaders. The LiveData observers registered in
 * onReady then fill the adapters, pick a PageStatus and call applyStatus to rebuild llContent.
 * calendarMode chooses which layout applyStatus builds and whether the observers touch the day
 * lists. The date is held twice: selectedYear/Month/Day may go out of range, and resetSelectedDate
 * normalizes it into year/month/day.
 */
package com.daltato.workandaccount.home

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.daltato.common.CommonData
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.billFlow.GroupBillFlowStatisticsActivityWorkMateV4
import com.daltato.workandaccount.business.billFlow.adapter.BillFlowItemListener
import com.daltato.workandaccount.business.billFlow.adapter.BillFlowItemTouchCallBack
import com.daltato.workandaccount.business.contact.ui.ContactListLauncher
import com.daltato.workandaccount.business.workandaccount.ui.EditWorkAndAccountActivity
import com.daltato.workandaccount.business.workandaccount.ui.WorkAndAccountActivity
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.entity.HomeBillFlowEntity
import com.daltato.workandaccount.entity.HomeBillFlowEntity2
import com.daltato.workandaccount.entity.RefreshHomeEvent
import com.daltato.workandaccount.entity.RefreshWorkNoteNameEvent
import com.daltato.workandaccount.entity.StatisticalParamsEntity
import com.daltato.workandaccount.home.adapter.BaseExpandAdapter
import com.daltato.workandaccount.home.adapter.GroupHomeExpandAdapter
import com.daltato.workandaccount.home.adapter.NoRecordWorkerAdapter
import com.daltato.workandaccount.home.adapter.NoRecordWorkerItemTouchCallBack
import com.daltato.workandaccount.home.adapter.SwipeListener
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.setDebounceClick
import com.daltato.workandaccount.ktx.show
import com.daltato.workandaccount.widget.RecordCalendarView
import com.daltato.workandaccount.widget.calendar.density.DateUtils
import com.daltato.workandaccount.widget.contact.ContactInfoEditDialogFragment
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromActivity
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.utils.DataTransUtils
import kotlinx.android.synthetic.main.activity_home_group_v2.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

class HomeGroupActivityV2 : HomeBaseActivity<ViewDataBinding>() {

    companion object {
        /**
         * Both overloads put the same five extras. isJumpRecord, isJiGong and time default to
         * false, false and an empty string.
         */
        fun start(con: Context, nodeId: String, title: String,isJumpRecord : Boolean = false,isJiGong : Boolean = false , time : String = ""){
            con.startActivity(Intent(con,HomeGroupActivityV2::class.java).putExtra("work_node_id", nodeId)
                .putExtra("work_node_name", title).putExtra("extra_is_ji_gong",isJiGong)
                .putExtra("extra_is_jump_record",isJumpRecord).putExtra("extra_time",time))
        }

        /**
         * Kotlin picks this overload over the Context one when the caller is an Activity, because
         * Activity is the more specific type.
         */
        fun start(activity: Activity, nodeId: String, title: String,isJumpRecord : Boolean = false,isJiGong : Boolean = false , time : String = ""){
            activity.startActivity(Intent(activity,HomeGroupActivityV2::class.java).putExtra("work_node_id", nodeId).putExtra("work_node_name", title)
                .putExtra("extra_is_ji_gong",isJiGong).putExtra("extra_is_jump_record",isJumpRecord).putExtra("extra_time",time))
        }
    }
    // 是否处于日历模式
    private var calendarMode = false

    /**
     * Holds the PageStatus last derived from the bill flow so that ivRightIcon's click can reapply
     * it. It starts as Empty, so applyStatus adds no bill list before data arrives.
     */
    private var status : PageStatus = PageStatus.Empty

    /**
     * The case is chosen from which of business_work and business_money are non-empty. For
     * example, work empty and money non-empty gives MoneyOnly, and both non-empty gives
     * WorkAndMoney. Only WorkAndMoney and WorkOnly show tvJg.
     */
    sealed class PageStatus{
        object WorkAndMoney : PageStatus()
        object MoneyOnly : PageStatus()
        object WorkOnly : PageStatus()
        object Empty : PageStatus()
    }

    /**
     * Tracks whether the worker RecyclerView is expanded. The header click toggles it, and a
     * successful worker pick (request 334) forces it open again.
     */
    private var isOpenOnList = true
    /**
     * Holds the name from the last RefreshWorkNoteNameEvent. It is copied into workNodeName when
     * goWorkAndAccountLiveData fires, but only if it is non-empty.
     */
    private var workNoteName = ""

    //今天的时间
    private val todayYear = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Calendar.MONTH is 0-based, so 1 is added: March gives 2 + 1 = 3. These today values are read
     * once when the activity is built, so they do not change if the screen stays open past
     * midnight.
     */
    private val todayMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
    private val todayDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

    //选中的时间
    var selectedYear : Int = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Starts at today. The arrow handlers step selectedDay without bounds, so it can hold values
     * such as 0 or 32; resetSelectedDate turns these into a real date in year/month/day.
     */
    var selectedMonth : Int = Calendar.getInstance().get(Calendar.MONTH) + 1
    var selectedDay : Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

    /**
     * Inflated once in onCreate and reused. applyStatus re-adds it to llContent each time it runs
     * in day mode.
     */
    lateinit var workerListView : View

    /**
     * Rebuilt on every home-data emission in day mode. It holds at most two groups, with work
     * always before money.
     */
    private val billFlowList = mutableListOf<HomeBillFlowEntity>()

    private val expandAdapter = GroupHomeExpandAdapter()

    /**
     * Built in code rather than from the layout. In day mode it is added to llContent after
     * workerListView, and only when status is not Empty.
     */
    lateinit var listHome: RecyclerView

    /**
     * Holds homeData.contactList; the list is replaced with an empty one when no contacts come
     * back.
     */
    private val workerAdapter = NoRecordWorkerAdapter()
    /**
     * Set by the edit dialog's listeners so that updateMessageLiveData or workerMessageLiveData
     * can close the dialog once the server answers.
     */
    private var contactDialog : androidx.fragment.app.DialogFragment? = null
    private var addWorkersTipsView : View? = null

    private var pendingDialog : androidx.fragment.app.DialogFragment? = null

    /**
     * Found inside workerListView, so it exists before that view is attached. It can be read from
     * outside but is only assigned here.
     */
    var workerRecyclerView : RecyclerView? = null
        private set
    private var hasWorkers = true
    /**
     * Shows the up arrow while the worker list is collapsed and the down arrow while it is open.
     */
    var arrowIcon : ImageView? = null
        private set

    /**
     * Created in initCalendar with the node id. It must exist before applyStatus or
     * resetSelectedDate run, since both touch it.
     */
    lateinit var recordCalender: RecordCalendarView
    /**
     * The transition is saved from llContent and then removed there, so rebuilds happen without
     * animation. Only ivRightIcon's click restores it, and only for one applyStatus call.
     */
    private var layoutTransition: LayoutTransition? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("班组记工账本")
        // Stores the node id, the node name and type 1. A null id or name is stored as the text
        // "null", because toString() on a null gives that.
        storage.putString("work_node_id",  workNodeId.toString())
        storage.putString("work_node_name",  workNodeName.toString())
        storage.putInt("work_node_type", 1);
        setTitleColorRes(android.R.color.white)
        // 填充工友列表视图
        workerListView = layoutInflater.inflate(R.layout.item_group_norecord_worker_list, null)
        addWorkersTipsView = workerListView.findViewById(R.id.llAddWorkersTips)
        layoutTransition = llContent.layoutTransition
        llContent.layoutTransition = null
        clRestOk.hide()
        // Called for its side effect: it sets viewModel.currentDate from year/month/day before any
        // click handler reads that value. The returned title is dropped here.
        updateSelectedDateTitle()
        initClickListeners()
        // initCalendar must run before anything that calls resetSelectedDate or applyStatus,
        // because both use recordCalender.
        initCalendar()
        initRecyclerViews()
        setupRecyclerViews()
        // When a time extra was passed, year, month and day are copied into the selected fields.
        // Later arrow steps then start from that date instead of today.
        if (!extraTime.isNullOrEmpty()) {
            calendarMode = false
            selectedYear = year
            selectedMonth = month
            selectedDay = day
        }

        // The first homeDataLiveData emission from this load is what first calls applyStatus and
        // fills llContent.
        loadHomeData()
    }

    /**
     * The item is handed back unchanged to the callback. A null item still reaches the callback,
     * and showContactEditDialog then skips the delete for it.
     */
    private fun showContactDialogWithCallback(item: ContactEntity?,callback:(item:ContactEntity?)->Unit) {
        // Only the second button (确定) runs the callback; the first (取消) just closes.
        showCommonDialogFromActivity {
            setTitle("")
            setMessage("确定要将此工友离场吗？")
            setFirstClickCallback({})
            setSecondClickCallback{
                callback(item)
            }
        }
    }

    /**
     * 加载指定月份的记录
     */
    private fun loadRecordsForMonth(year: Int, month: Int) {
        // The range runs from day 1 to the day count that DateUtils.getDaysInMonth returns for
        // that month. The counts arrive through the viewModel, not through a return value.
        val startDate = DateUtils.formatDate(year, month, 1)
        val endDate = DateUtils.formatDate(year, month, DateUtils.getDaysInMonth(year, month))
        viewModel.loadBillCount(workNodeId, startDate, endDate)
    }

    /**
     * 加载首页数据（工友列表和流水）
     */
    private fun loadHomeData() {
        // Only the node id is passed. The result comes back through homeDataLiveData, which is
        // observed in onReady.
        viewModel.loadNameBoardWithBusiness(workNodeId)
    }

    /**  加载完成后的状态变化 */
    private fun applyStatus(status: PageStatus){
        // Both sizes start as match-parent. The calendar branch adds align-start and
        // centre-vertical rules, and the day branch leaves the params without rules; either way
        // the params end up on llTimeTitleContent.
        val fillDefault = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
        )
        llContent.run {
            // Every call rebuilds llContent from scratch. Without this, adding a child that
            // already has a parent would throw IllegalStateException.
            removeAllViews()
            if (calendarMode){
                addView(recordCalender)
                addView(calendarDeliverView)
                addView(statisticsView)
                fillDefault.addRule(RelativeLayout.ALIGN_PARENT_START)
                fillDefault.addRule(RelativeLayout.CENTER_VERTICAL)
                // True when year/month is the current month. The right arrow is then hidden, so
                // paging cannot move past the current month.
                val isHsAll = todayYear == year && todayMonth == month
                ivDirRight.visibility = if (isHsAll) View.INVISIBLE else View.VISIBLE
                if (isHsAll) ivDirRight.hide() else ivDirRight.show()
                tvTimeTitle.text = DateUtils.formatYearMonthChinese(year,month)
            }else{
                // In day mode the right arrow is visible only when DateUtils.isBeforeToday reports
                // the selected day as earlier, so the user cannot step into the future.
                if (DateUtils.isBeforeToday(year,month,day))
                    ivDirRight.visibility = View.VISIBLE else ivDirRight.visibility = View.INVISIBLE
                // The left arrow is hidden only on the single hard-coded day in this check; every
                // other day leaves it visible.
                if (year == 2020 && month == 1 && day == 1)
                    ivDirLeft.visibility = View.INVISIBLE else ivDirLeft.visibility = View.VISIBLE
                addView(workerListView)
                // updateSelectedDateTitle also refreshes viewModel.currentDate as it builds the
                // title.
                tvTimeTitle.text = updateSelectedDateTitle()
            }
        }


        llTimeTitleContent.layoutParams = fillDefault

        // listHome is added only in day mode and only for a non-Empty status. tvJg is shown for
        // the two cases that carry work records.
        when(status){
            is PageStatus.WorkAndMoney ->{
                if (!calendarMode) llContent.addView(listHome)
                tvJg.show()
            }
            is PageStatus.MoneyOnly -> {
                if (!calendarMode) llContent.addView(listHome)
            }
            is PageStatus.WorkOnly -> {
                if (!calendarMode) llContent.addView(listHome)
                tvJg.show()
            }
            is PageStatus.Empty -> {}
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onReady() {
        super.onReady()

        // Any emission, whatever its value, reloads the home data.
        CommonData.wageRuleStatusLiveData.observe(this) {
            loadHomeData()
        }

        viewModel.homeDataLiveData.observe(this) { homeData ->
            // 更新工友列表
            homeData.contactList?.let { contacts ->
                if (!calendarMode){
                    // The counts are written even for an empty list, so an empty result shows
                    // "0人".
                    workerListView.findViewById<TextView>(R.id.tvNum).text = "${contacts.size}人"
                    workerListView.findViewById<TextView>(R.id.tvTipsBottom).text = "未记工友${contacts.size}人"
                    if (contacts.isNotEmpty()){
                        hasWorkers = true
                        workerAdapter.setNewData(contacts)
                    }else{
                        workerAdapter.setNewData(mutableListOf())
                        hasWorkers = false
                    }
                }
            }

            // 更新账单流水
            homeData.billFLowList?.let { billFlowEntity ->
                status = when{
                    billFlowEntity.business_work.isEmpty() && billFlowEntity.business_money.isNotEmpty() -> PageStatus.MoneyOnly
                    billFlowEntity.business_money.isEmpty() && billFlowEntity.business_work.isNotEmpty() -> PageStatus.WorkOnly
                    billFlowEntity.business_work.isEmpty() && billFlowEntity.business_money.isEmpty() -> PageStatus.Empty
                    else -> PageStatus.WorkAndMoney
                }
                if (!calendarMode){
                    billFlowList.clear()
                    // Empty groups are left out, so the adapter only gets groups that have rows.
                    if (billFlowEntity.business_work.isNotEmpty()){
                        billFlowList.add(HomeBillFlowEntity("记工流水",billFlowEntity.business_work.toMutableList()))
                    }
                    if (billFlowEntity.business_money.isNotEmpty()){
                        billFlowList.add(HomeBillFlowEntity("记账流水",billFlowEntity.business_money.toMutableList()))
                    }
                    // The result of buildItems becomes the adapter data, and expandAll runs after
                    // setNewData so the new groups open.
                    var result = expandAdapter.buildItems(billFlowList)
                    expandAdapter.setNewData(result)
                    expandAdapter.expandAll()
                }
                // This runs in both modes, so the layout always follows the latest data.
                applyStatus(status)
            }
        }

        // Deletes and saved records post a RefreshHomeEvent for this node instead of reloading
        // directly. OnEvent then reloads the counts and the home data.
        viewModel.deleteIdLiveData.observe(this){
            EventBus.getDefault().post(RefreshHomeEvent(workNodeId))
        }

        // 观察记录结果
        viewModel.recordResultLiveData.observe(this) {
            EventBus.getDefault().post(RefreshHomeEvent(workNodeId))
        }
        // 观察工友添加结果
        viewModel.workerAddedLiveData.observe(this) {
            loadHomeData()
        }

        viewModel.updateMessageLiveData.observe(this) {
            // dismissAllowingStateLoss avoids the IllegalStateException that dismiss would throw
            // after the activity state has been saved.
            contactDialog?.dismissAllowingStateLoss()
            loadHomeData()
        }

        viewModel.workerMessageLiveData.observe(this) {
            contactDialog?.dismissAllowingStateLoss()
            loadHomeData()
        }

        viewModel.goWorkAndAccountLiveData.observe(this) {
            pendingDialog?.dismissAllowingStateLoss()
            // Copies a pending name from RefreshWorkNoteNameEvent into workNodeName once the
            // ledger call succeeds.
            if (workNoteName.isNotEmpty()) workNodeName = workNoteName
        }

        // 观察日历数据
        viewModel.calendarDataLiveData.observe(this) { calendarDataList ->
            calendarDataMap.clear()
            // Entries with a null or empty date are skipped. An entry with a null list is skipped
            // too, because return@forEach acts as continue. The calendar is redrawn afterwards.
            calendarDataList?.forEach { entity ->
                val date = entity.date
                if (!date.isNullOrEmpty()) {
                    calendarDataMap.put(entity.date,entity.list ?: return@forEach)
                }
            }
            recordCalender.refreshCalendar()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event : RefreshHomeEvent?){
        // 校对 事件
        if (event?.workNoteId!= workNodeId) return
        // With an updateTime, both date triples and viewModel.currentDate move to that day, and
        // the calendar jumps to its month.
        event?.updateTime?.let { time ->
            selectedYear = time.year
            selectedMonth = time.month
            selectedDay = time.day
            month = time.month
            year = time.year
            day = time.day
            // 同步日历到选中的日期
            resetSelectedDate()
            // 更新当前选中的日期
            viewModel.currentDate = DateUtils.formatDate(time.year, time.month, time.day)
        }
        loadRecordsForMonth(year,month)
        // This needs workNodeId and the range saved by loadNotes to be set. If any of them is
        // null, `!!` throws NullPointerException.
        viewModel.loadBillCount(workNodeId!!, viewModel.billStartDate!!, viewModel.billEndDate!!)
        loadHomeData()
    }

    /**
     * 初始化RecyclerView（账单流水和空状态列表）
     */
    private fun initRecyclerViews() {
        listHome = RecyclerView(this).apply {
            layoutParams = LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,  LinearLayout.LayoutParams.MATCH_PARENT)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@HomeGroupActivityV2)
            adapter = expandAdapter
            // Adds a 2-pixel divider in the colour #F2F2F2 between rows.
            addItemDecoration(HorizontalDividerItemDecoration.Builder(getSelfActivity()).color(android.graphics.Color.parseColor("#F2F2F2")).size(2).build())
        }
        expandAdapter.setOnItemClickListener { adapter, _, position ->
            calendarMode = false
            // Every clicked row is cast to RaceItem holding a BusinessWork. A null business_type
            // is passed on as 0.
            val raceItem = adapter.getItem(position) as BaseExpandAdapter.RaceItem
            val owRace = (raceItem.race as HomeBillFlowEntity2.BusinessWork)
            EditWorkAndAccountActivity.start(this,owRace.business_type ?: 0,owRace.id,owRace.identity)
        }
        val simpleCallback = BillFlowItemTouchCallBack()
        // A swipe opens a confirm dialog. Both buttons call notifyDataSetChanged so the swiped row
        // is redrawn in place. The list only changes after the delete leads to a reload through
        // RefreshHomeEvent.
        simpleCallback.setSwipeListener(object : BillFlowItemListener {
            override fun onItemSelected(position: Int) {
                calendarMode = false
                showCommonDialogFromActivity {
                    setMessage("确定要删除此流水吗？")
                    setCancelable(true)
                    setNegativeColor(android.graphics.Color.parseColor("#868686"))
                    setTitle("")
                    setSecondClickCallback {
                        // The item is looked up by position when the user confirms, not when the
                        // swipe happens.
                        val owRace = (expandAdapter.getItem(position) as BaseExpandAdapter.RaceItem).race as HomeBillFlowEntity2.BusinessWork
                        val idToRemove = owRace.id

                        viewModel.deleteWorkAndAccountById(idToRemove, position)
                        expandAdapter.notifyDataSetChanged()
                    }
                    setFirstClickCallback {
                        expandAdapter.notifyDataSetChanged()
                    }
                }
            }

            override fun onCancel() { }
        })
        var itemTouchHelper = ItemTouchHelper(simpleCallback)
        itemTouchHelper.attachToRecyclerView( listHome)

        // Called last, so both lists are set up together in this one step.
        initWorkerList()
    }

    /**
     * 初始化工友列表
     */
    private fun initWorkerList() {

        workerRecyclerView = workerListView.findViewById(R.id.rvWorkerList)
        workerRecyclerView?.apply {
            layoutManager = LinearLayoutManager(this@HomeGroupActivityV2)
            isNestedScrollingEnabled = false
            addItemDecoration(HorizontalDividerItemDecoration.Builder(getSelfActivity()).color(android.graphics.Color.parseColor("#F2F2F2")).size(2).build())
            adapter = workerAdapter
        }

        // Opens the contact picker with request code 334; the picked workers come back in
        // onActivityResult.
        workerListView.findViewById<TextView>(R.id.tvAddWorker).setOnClickListener {
            calendarMode = false
            addWorkersTipsView?.hide()
            ContactListLauncher.startFilteredContactList(this, workNodeId, 334, "选择工友")
        }

        val header = workerListView.findViewById<RelativeLayout>(R.id.rlUnAccountWorker)
        arrowIcon = workerListView.findViewById<ImageView>(R.id.iVArrow)
        // Collapsing only hides the RecyclerView; the adapter data stays, so expanding shows the
        // list immediately.
        header.setOnClickListener {
            if (isOpenOnList) {
                isOpenOnList = false
                arrowIcon?.setImageResource(R.mipmap.workandaccount_ic_arrow_up_blue)
                workerRecyclerView?.hide()
            } else {
                isOpenOnList = true
                arrowIcon?.setImageResource(R.mipmap.workandaccount_ic_arrow_down_blue)
                workerRecyclerView?.show()
            }
        }

        val swipeCallback = NoRecordWorkerItemTouchCallBack()
        swipeCallback.setListener(object: SwipeListener{
            override fun onSwipeDelete(position: Int) {
                // Deletes the worker at the swiped position by primaryId. The adapter data is not
                // changed here; notifyDataSetChanged only redraws the swiped row.
                viewModel.deleteWorkerFromNote(workNodeId, workerAdapter.data[position].primaryId)
                workerAdapter.notifyDataSetChanged()
            }

            override fun onSwipeSetting() {

            }

        })

        ItemTouchHelper(swipeCallback).attachToRecyclerView(workerRecyclerView)

        // Opens the record screen for this one worker on viewModel.currentDate.
        workerAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            calendarMode = false
            // 跳转到记工页面
            WorkAndAccountActivity.startWorkRecordWithImage(this, workNodeId, viewModel.currentDate, listOf(workerAdapter.data[position]))
        }
        // Only taps on ivSetting open the edit dialog; other child views do nothing.
        workerAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
            calendarMode = false
            if (view.id == R.id.ivSetting) {
                val item = workerAdapter.data[position]
                showContactEditDialog(item)
            }
        }
    }

    /**
     * 根据选中日期设置当前日期并生成标题文本（今天时追加“今天”）
     */
    private fun updateSelectedDateTitle() :String{
        // Month and day are zero-padded and the year is not, so month 3 and day 7 produce "-03-07"
        // after the year. The text "(今天)" is appended only when all three parts equal today's.
        viewModel.currentDate = "${year}-${if (month<10) "0" else ""}${month}-${if (day<10) "0" else ""}${day}"
        val title =  if (day == todayDay && month == todayMonth && year == todayYear) {
            "${viewModel.currentDate}(今天)"
        } else {
            viewModel.currentDate
        }
       return title
    }

    /**
     * 初始化日历选择控件
     */
    private fun initCalendar() {
        ivRightIcon.hide()
        // A null workNodeId is passed as an empty string.
        recordCalender = RecordCalendarView(this, workNodeId ?: "")
        //页面切换
        recordCalender.setOnPageChangedListener { calendarDate ->
            if (calendarMode){
                tvTimeTitle.text = calendarDate.toYearAndMonthZh()
                ivDirRight.visibility = if (recordCalender.isInCurrentMonth(calendarDate)) View.INVISIBLE else View.VISIBLE
                statisticsView.findViewById<TextView>(R.id.tvJiGongTitle).text = "${calendarDate.month}月记工统计"
                statisticsView.findViewById<TextView>(R.id.tvJiZhangTitle).text = "${calendarDate.month}月记账统计"
                statisticsView.findViewById<TextView>(R.id.tvHomeEmptyTips).text = "${calendarDate.month}月暂无记工"
                loadRecordsForMonth(calendarDate.year, calendarDate.month)
            }
        }
        // 点击拦截事件
        recordCalender.setDateItemClickInterceptor {
            // 更新当前年月日
            this.selectedMonth = it.month
            // Both triples get the picked date, so arrow steps and resetSelectedDate continue from
            // it.
            this.selectedYear = it.year
            this.selectedDay = it.day

            month = it.month
            year = it.year
            day = it.day
            // 更新选中日期显示
            updateSelectedDateTitle()

            // 退出日历模式
            calendarMode = false
            // 加载该日期的首页数据
            loadHomeData()
            // The lambda returns true to RecordCalendarView after the home data has been
            // requested. The title on screen updates when applyStatus runs on the reply.
            true
        }
        // Only one date can be picked at a time.
        recordCalender.setMaxPickNumber(1)
        recordCalender.setTagsHook(this)
        // 显示当前日期 - 使用今天的日期
        recordCalender.jumpToDate(todayYear,todayMonth)
    }

    /**
     * 初始化各点击事件
     */
    private fun initClickListeners() {

        // Both buttons open the record screen for viewModel.currentDate, so they follow the
        // selected day.
        tvJg.setDebounceClick {
            // 跳转到记工
            WorkAndAccountActivity.startWorkRecordWithImage(this, workNodeId, viewModel.currentDate)
        }

        tvJz.setDebounceClick {
            // 跳转到记账
            WorkAndAccountActivity.startWorkRecord(this, workNodeId, viewModel.currentDate)
        }

        llBillFlowAllStatistics.setDebounceClick {
            // 流水统计
            GroupBillFlowStatisticsActivityWorkMateV4.start(this,StatisticalParamsEntity(noteId = workNodeId, noteName = workNodeName))
        }

        llAttendanceTable.setOnClickListener {
            // 打卡考勤
        }

        workerListView.findViewById<LinearLayout>(R.id.llSearch).setOnClickListener {
        }

        // The saved transition is restored for one rebuild and then cleared, so other rebuilds
        // stay instant.
        ivRightIcon.setOnClickListener {
            llContent.layoutTransition = layoutTransition
            applyStatus(status)
            llContent.layoutTransition = null
        }

        // In calendar mode the arrow pages the month. Otherwise the day steps back: day 1 of month
        // 3 becomes day 0, and the lenient Calendar in resetSelectedDate turns that into the last
        // day of month 2.
        ivDirLeft.setOnClickListener {
            if (calendarMode){
                recordCalender.moveToPreviousMonth()
                return@setOnClickListener
            }
            this.selectedDay = selectedDay - 1
            resetSelectedDate()
            tvTimeTitle.text = updateSelectedDateTitle()
            // 关键：每次日期变化时重新加载首页数据
            loadHomeData()
        }

        ivDirRight.setOnClickListener {
            if (calendarMode){
                recordCalender.moveToNextMonth()
                return@setOnClickListener
            }
            // Stepping forward works the same way: day 32 of a 31-day month rolls over to day 1 of
            // the next month.
            this.selectedDay = selectedDay + 1
            resetSelectedDate()
            tvTimeTitle.text = updateSelectedDateTitle()
            // 关键：每次日期变化时重新加载首页数据
            loadHomeData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshNameEvent(event: RefreshWorkNoteNameEvent) {
        // Events for other nodes are ignored. The new name is applied right away and also kept in
        // workNoteName for the copy made in goWorkAndAccountLiveData.
        if (event.workNoteId != workNodeId) return
        // 更新活跃工单名字与缓存
        this.workNodeName = event.newName
        workNoteName = event.newName
    }

    /**
     * 按选中的年月日规范化日期，并同步到日历
     */
    private fun resetSelectedDate() {
        val currentCalendar = Calendar.getInstance()
        // Calendar months are 0-based, hence the -1 here and the +1 below. The selected fields are
        // not written back, so they can stay out of range; for example, day -1 of month 3 still
        // lands one day before day 0.
        currentCalendar.set(selectedYear, selectedMonth - 1, selectedDay)
        this@HomeGroupActivityV2.month = currentCalendar.get(Calendar.MONTH) + 1
        this@HomeGroupActivityV2.year = currentCalendar.get(Calendar.YEAR)
        this@HomeGroupActivityV2.day = currentCalendar.get(Calendar.DAY_OF_MONTH)
        recordCalender.jumpToDate(year,month)
    }

    /**
     * The positive listener sends the trimmed name and phone, with empty strings for nulls, and
     * keeps the dialog so an observer can dismiss it. Delete first asks for confirmation, and
     * cancel just dismisses.
     */
    private fun showContactEditDialog(item: ContactEntity) {
        ContactInfoEditDialogFragment.show(
            manager = supportFragmentManager,
            title = "编辑工友",
            contact = item,
            deleteText = "离场",
            positiveListener = { self,oldEntity,newEntitity ->
                contactDialog = self
                viewModel.updateWorkerInfoInContact(newEntitity?.primaryId ?: "", newEntitity?.name?.trim() ?: "", newEntitity?.tel?.trim() ?: "")
            },
            deleteListener = { self,saved ->
                // 确认离场后提交
                showContactDialogWithCallback(saved){
                    contactDialog = self
                    if (it != null) {
                        viewModel.deleteWorkerFromNote(workNodeId, it.primaryId)
                    }
                }
            },
            negativeListener = { self -> self.dismissAllowingStateLoss() } )
    }

    /**
     * 处理从工友选择和记一笔流程返回的结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; any other result code leaves everything unchanged.
        if (resultCode == android.app.Activity.RESULT_OK) {
            when (requestCode) {
                334 -> {
                    val result = DataTransUtils.take<List<ContactEntity>>()
                    // A null or empty pick does nothing. Otherwise the workers are added as the
                    // joined id string, and the list is reopened if it was collapsed.
                    result?.takeIf { it.isNotEmpty() }?.let {
                        val workerIds = viewModel.joinWorkerIds(it)
                        // workNodeId!! throws NullPointerException if the node id is null.
                        viewModel.addWorkerToNote(workerIds, workNodeId!!)
                        if (!isOpenOnList){
                            isOpenOnList = true
                            arrowIcon?.setImageResource(R.mipmap.workandaccount_ic_arrow_down_blue)
                            workerRecyclerView?.show()
                        }
                    }
                }
                1233 -> {
                    val workerId = DataTransUtils.take<List<ContactEntity>>()
                    // Opens the record screen for the returned workers on viewModel.currentDate;
                    // an empty or null list is ignored.
                    workerId?.takeIf { it.isNotEmpty() }?.let {
                        calendarMode = false
                        WorkAndAccountActivity.startWorkRecordWithImage(this, workNodeId, viewModel.currentDate, it)
                    }

                }
            }
        }
    }

    /**
     * 按日期范围加载统计数据
     */
    override fun loadNotes(startDate: String, endDate: String, noteId: String) {
        // Keeps the range so that OnEvent can reload the bill count for the same dates.
        viewModel.billStartDate = startDate
        viewModel.billEndDate = endDate
        viewModel.loadBillCount(noteId, startDate, endDate)
    }

    override fun getBindingConfig(): BindingConfig {
        // Binds viewModel to the layout's vm variable.
        return BindingConfig(R.layout.activity_home_group_v2, BR.vm, viewModel)
    }

    override val billType: Int get() {
        // The same value 1 is stored as work_node_type in onCreate.
        return 1
    }

}
