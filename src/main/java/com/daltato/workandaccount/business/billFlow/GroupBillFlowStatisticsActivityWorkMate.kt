/*
 * Shows a project's bill-flow statistics for a date range, an optional month, a set of business
 * types and an optional set of workers, on two ViewPager pages: a per-worker list and an all-bills
 * page with summary cards above a date-grouped list. Every filter control writes its choice into
 * BillFlowViewModel fields (startTime, endTime, busType, payerContacts). It then calls
 * refreshFilterViews to redraw the filter bar, loadBillFlowMateNew for the worker page, and
 * loadBillFlow with page reset to 1 for the all-bills page. Results come back through the LiveData
 * observers registered in onReady. The first load comes from the dateLiveData observer rather than
 * from onCreate. The all-bills page also offers swipe-to-delete and an Excel export that is shared
 * as a file, and the selected page index is saved per noteId when the activity is destroyed.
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
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.permissionx.guolindev.PermissionX
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.daltato.common.CommonData
import com.daltato.scafold.BaseError
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.utils.DataTransUtils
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
import com.daltato.workandaccount.business.billFlow.adapter.GroupBillFlowAdapterMate
import com.daltato.workandaccount.business.billFlow.adapter.UnitNumberAdapter
import com.daltato.workandaccount.business.contact.ui.ContactListLauncher
import com.daltato.workandaccount.business.launch.ui.dialog.SelectBusinessTypeDialog
import com.daltato.workandaccount.business.launch.ui.dialog.SelectCalendarYearMonthDialog
import com.daltato.workandaccount.business.launch.ui.entity.MonthSelectEntity
import com.daltato.workandaccount.business.share.entity.DownExcelRequest
import com.daltato.workandaccount.business.workandaccount.ui.EditWorkAndAccountActivity
import com.daltato.workandaccount.business.workandaccount.ui.adpter.RecGroupTabPageAdapter
import com.daltato.workandaccount.entity.BillFlowSectionEntity
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.entity.HomeStatisticsDataNew
import com.daltato.workandaccount.entity.RefreshHomeEvent
import com.daltato.workandaccount.entity.StatisticalParamsEntity
import com.daltato.workandaccount.entity.WorkerBillEntity
import com.daltato.workandaccount.home.adapter.SingleBillStatisticsItemAdapter
import com.daltato.workandaccount.ktx.addOnPageSelectedListener
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show
import com.daltato.widget.utils.ListUtils
import com.daltato.workandaccount.widget.calendar.density.DateUtils
import com.daltato.workandaccount.widget.calendar.density.TextTruncator
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromActivity
import com.daltato.share.ShareCallback
import com.daltato.share.ShareManager
import com.daltato.share.data.FileData
import com.daltato.share.util.AppInstallChecker
import com.daltato.share.util.StorageUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * 项目流水统计（日期、月份、类型、工友筛选）
 */
class GroupBillFlowStatisticsActivityWorkMate : WaaAppActivity() {
    companion object {}

    /**
     * Created in onCreate with the project id, before setupClickListeners runs, because that
     * method sets its empty view and attaches it to the worker page's list.
     */
    lateinit var adapterMate: GroupBillFlowAdapterMate
    /**
     * Assigned in setupClickListeners; the swipe-delete dialog and the flowLiveData observer both
     * read it, so neither may run before that method.
     */
    lateinit var adapterPersonal: GroupBillFlowAdapter
    val viewModel: BillFlowViewModel by lazy { BillFlowViewModel() }
    /**
     * Flat row list handed to adapterPersonal: one header row per distinct date, each followed by
     * that date's bills. The same instance is reused and appended to across load-more pages.
     */
    private val billSections = ArrayList<BillFlowSectionEntity>()
    /**
     * Dates that already have a header row in billSections, so a date that spans two pages gets
     * only one header; cleared together with billSections when page 1 arrives.
     */
    private val dateList = ArrayList<String>()

    /**
     * Passed to every loadBillFlowMateNew call, and also part of the key under which the selected
     * tab index is saved and restored.
     */
    var noteId = ""
    var recordType = ""
    private var noteName = ""
    /**
     * Read from the "params_entity" extra; when it is absent the view model filters stay unset,
     * and the dateLiveData observer then falls back to the default range.
     */
    private var statisticalParams: StatisticalParamsEntity? = null

    /**
     * Working copies of the current range. Every change is formatted into viewModel.startTime and
     * endTime, which are what the requests and the date labels use. endCalendar starts as the
     * moment of creation, so the default range ends today.
     */
    private var startCalendar: Calendar = Calendar.getInstance()
    private var endCalendar: Calendar = Calendar.getInstance()
    private lateinit var statisticalAdapter: SingleBillStatisticsItemAdapter

    override fun getBindingConfig(): BindingConfig = BindingConfig(
        R.layout.activity_bill_flow_statistics_workmate,
        BR.vm,
        viewModel
    )

    /**
     * Attached to rvUnit on the all-bills page and filled from count.count_unit only when the unit
     * count is above zero.
     */
    private var unitNumberAdapter: UnitNumberAdapter = UnitNumberAdapter()
    /**
     * Both pages are inflated without a parent and become ViewPager pages in setupViewPager, so
     * their children must be found through these views and not through the activity's
     * findViewById.
     */
    private val allBillView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.view_table_all_bill, null)
    }
    private val mateBillView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.view_table_mate_bill, null)
    }

    /**
     * Month picked in the month dialog; null means the range came from the date pickers or the
     * full-range button, and refreshFilterViews then shows the placeholder month label.
     */
    private var selectedMonth: MonthSelectEntity? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("流水统计")
        //参数
        statisticalParams = intent.getParcelableExtra("params_entity")
        // The start and end dates are stored in the view model under startTime and endTime, and
        // the business-type filter is stored under busType. isNote is "1" only when the params
        // say hasNote.
        statisticalParams?.let {
            // The view model keeps the nullable id, while noteId keeps an empty string so the
            // tab-index key and the mate-list requests never get null.
            viewModel.projectId = it.noteId
            noteId = it.noteId.orEmpty()
            findViewById<TextView>(R.id.tvNodeName).text = it.noteName
            noteName = it.noteName.orEmpty()
            //记账本
            viewModel.isNote = if (it.hasNote) "1" else ""
            //类别
            viewModel.busType = it.busType
            //开始和结束时间
            viewModel.startTime = it.startTime
            viewModel.endTime = it.endTime
            recordType = it.recordType.toString()
        }

        // Built after the params are applied so both adapters receive the project id; without
        // params they get an empty string.
        adapterMate = GroupBillFlowAdapterMate(viewModel.projectId ?: "")
        statisticalAdapter = SingleBillStatisticsItemAdapter(viewModel.projectId ?: "", false)
        // Nothing is loaded here. The first loadBillFlowMateNew and loadBillFlow calls come from
        // the dateLiveData observer in onReady, which also fills in the default range.
        viewModel.fetchFirstRecordTime()

        setTitleColorRes(android.R.color.white)
        // Has to follow the creation of adapterMate above; setupClickListeners also builds the
        // ViewPager and the all-bills adapters.
        setupClickListeners()
        allBillView.findViewById<RecyclerView>(R.id.rvUnit).adapter = unitNumberAdapter
        // Export is gated on the no-data view of the all-bills page. The flowLiveData observer
        // shows that view when all seven counts are zero and hides it otherwise.
        findViewById<LinearLayout>(R.id.downExcel).onClick {
            //若没有数据，不能导出
            val noDataBill = allBillView.findViewById<LinearLayout>(R.id.llNoDataAllBill)
            if (noDataBill.isShown){
                ToastUtils2(this@GroupBillFlowStatisticsActivityWorkMate).showShort("【暂无数据】")
            } else {
                // triggerExport runs only when both storage permissions are granted; a denial ends
                // the click without a message.
                PermissionX.init(this)
                    .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            triggerExport()
                        }
                    }
            }
        }
        // Opens the attendance table for the same project and the current range, so it follows
        // whatever filter the bar shows at the moment of the click.
        findViewById<LinearLayout>(R.id.llAttendanceGroup).onClick {
            AttendanceTableActivity.start(
                this@GroupBillFlowStatisticsActivityWorkMate,
                viewModel.projectId,
                statisticalParams?.noteName,
                viewModel.startTime,
                viewModel.endTime,
                true
            )
        }
    }

    /**
     * Updated by the page listener and written to the key-value store in onDestroy; setupViewPager
     * reads it back under the same key.
     */
    private var currentPageIndex = 0 // 记录当前页面索引
    /**
     * Builds the two-page pager, wires the two tab labels and restores the last page. The listener
     * is added before the restore so that restoring to page 1 also applies that page's tab
     * styling.
     */
    private fun setupViewPager() {
        val storage = getKeyValueStore()
        // The key is a fixed prefix plus noteId, so each project remembers its own tab; a missing
        // key reads as 0, the worker page.
        val saveCurrentInex : Int?  = storage.getInt("key_last_current_index" + (noteId), 0)
        val vp = findViewById<ViewPager>(R.id.vpGroupRec)
        // Page order matters: index 0 is the worker list and index 1 is the all-bills page. The
        // tab clicks, the styling branches and the saved index all assume this.
        vp?.adapter = RecGroupTabPageAdapter(listOf(mateBillView, allBillView))

        findViewById<TextView>(R.id.tvGroupMate)?.onClick {
            findViewById<ViewPager>(R.id.vpGroupRec)?.setCurrentItem(0, true)
        }
        findViewById<TextView>(R.id.tvGroupAll)?.onClick {
            findViewById<ViewPager>(R.id.vpGroupRec)?.setCurrentItem(1, true)
        }

        findViewById<ViewPager>(R.id.vpGroupRec)?.addOnPageSelectedListener {
            this.currentPageIndex = it
            //保存的tab标签用于页面展示
            val primaryColor = ContextCompat.getColor(this, R.color.colorPrimary)
            val aaColor = ContextCompat.getColor(this, R.color.colorGrayAA)

            // The selected tab gets size 16, primary colour and bold, and the other gets size 15,
            // grey and normal. The save button is visible only on page 0.
            when (it) {
                0 -> {
                    findViewById<TextView>(R.id.tvSave)?.show()
                    findViewById<LinearLayout>(R.id.llGroupTab)
                        ?.setBackgroundResource(R.mipmap.waa_ic_table_whitegray_left)

                    findViewById<TextView>(R.id.tvGroupMate)?.textSize = 16f
                    findViewById<TextView>(R.id.tvGroupAll)?.textSize = 15f

                    findViewById<TextView>(R.id.tvGroupMate)?.setTextColor(primaryColor)
                    findViewById<TextView>(R.id.tvGroupAll)?.setTextColor(aaColor)

                    findViewById<TextView>(R.id.tvGroupMate)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    findViewById<TextView>(R.id.tvGroupAll)?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                1 -> {
                    findViewById<TextView>(R.id.tvSave)?.hide()
                    findViewById<LinearLayout>(R.id.llGroupTab)
                        ?.setBackgroundResource(R.mipmap.waa_ic_table_whitegray_right)

                    findViewById<TextView>(R.id.tvGroupMate)?.textSize = 15f
                    findViewById<TextView>(R.id.tvGroupAll)?.textSize = 16f

                    findViewById<TextView>(R.id.tvGroupMate)?.setTextColor(aaColor)
                    findViewById<TextView>(R.id.tvGroupAll)?.setTextColor(primaryColor)

                    findViewById<TextView>(R.id.tvGroupMate)?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    findViewById<TextView>(R.id.tvGroupAll)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }
        }
        // 立即恢复到上次选择的页面
        vp?.setCurrentItem(saveCurrentInex?: 0, true)
    }

    /**
     * Every filter handler below follows the same order: update the view model, call
     * refreshFilterViews, reload the worker list, then set page to 1 and reload the all-bills
     * list.
     */
    private fun setupClickListeners() {

        //选择人员
        findViewById<LinearLayout>(R.id.llPeople).onClick {
            // Request code 334 is the one onActivityResult checks to read the picked workers; the
            // current selection is passed in as list.
            ContactListLauncher.startContactList(
                this@GroupBillFlowStatisticsActivityWorkMate,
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
        //移除人员
        findViewById<RelativeLayout>(R.id.rlClosePeople).onClick {
            // Clears the worker filter by setting it to null and resets the label and close button
            // directly, without calling refreshFilterViews.
            viewModel.payerContacts = null
            findViewById<TextView>(R.id.tvPeople).text = "全部工友"
            findViewById<RelativeLayout>(R.id.rlClosePeople).hide()
            viewModel.loadBillFlowMateNew(noteId, recordType)
            viewModel.page = 1
            viewModel.loadBillFlow()
        }
        //移除类别
        findViewById<RelativeLayout>(R.id.rlCloseType).onClick {
            // An empty busType means no type filter; refreshFilterViews then shows 全部类型 and hides
            // this close button.
            viewModel.busType = ""
            refreshFilterViews(false)
            viewModel.loadBillFlowMateNew(noteId, recordType)
            viewModel.page = 1
            viewModel.loadBillFlow()
        }
        // 开始和结束时间点击事件
        findViewById<LinearLayout>(R.id.llStartTime).onClick {
            showDatePicker(true)
        }
        findViewById<LinearLayout>(R.id.llEndTime).onClick {
            showDatePicker(false)
        }
        //选择月份
        findViewById<TextView>(R.id.tvSelectMonth).onClick {
            // The dialog receives the current month so it can open on it; a null result leaves the
            // range unchanged.
            SelectCalendarYearMonthDialog.show(
                supportFragmentManager,
                selectedMonth,
                selectListener = {
                    if (it != null) {
                        selectedMonth = it
                        selectedMonth = it
                        // Calendar months are zero-based, so dialog month 3 is set as index 2 with
                        // day 1 as the start of the range.
                        startCalendar.set(it.year, it.month - 1, 1)
                        // For the current month the range ends today rather than at the month's
                        // end. Otherwise the end is that month's last day from
                        // DateUtils.getDaysInMonth, for example day 30 for month 4.
                        val today = Calendar.getInstance()
                        if (it.year == today.get(Calendar.YEAR) && it.month == today.get(Calendar.MONTH) + 1) {
                            // 当前月：endCalendar 时间设为当前日期
                            endCalendar = today
                        } else {
                            // 其他月份：endCalendar 设为该月最后一天
                            endCalendar.set(
                                it.year,
                                it.month - 1,
                                DateUtils.getDaysInMonth(it.year, it.month)
                            )
                        }
                        viewModel.startTime = DateUtils.formatCalendar(startCalendar)
                        viewModel.endTime = DateUtils.formatCalendar(endCalendar)
                        refreshFilterViews(false)
                        viewModel.loadBillFlowMateNew(noteId, recordType)
                        viewModel.page = 1
                        viewModel.loadBillFlow()
                    }
                }
            )
        }
        //总流水
        findViewById<TextView>(R.id.tvAllBill).onClick {
            // startCalendar 设为起始年月日
            startCalendar.set(
                viewModel.startYear,
                viewModel.day,
                viewModel.month
            )
            // endCalendar 设为当前日期
            endCalendar = Calendar.getInstance()
            viewModel.startTime = DateUtils.formatCalendar(startCalendar)
            viewModel.endTime = DateUtils.formatCalendar(endCalendar)

            selectedMonth = null
            refreshFilterViews(true)
            viewModel.loadBillFlowMateNew(noteId, recordType)
            viewModel.page = 1
            viewModel.loadBillFlow()
        }

        //选择类型
        findViewById<LinearLayout>(R.id.llType).onClick {
            // The dialog gets the current busType string to preselect from and returns the new
            // one, which refreshFilterViews turns into labels.
            SelectBusinessTypeDialog.show(
                supportFragmentManager,
                onSelect = {
                    viewModel.busType = it
                    refreshFilterViews(false)
                    viewModel.loadBillFlowMateNew(noteId, recordType)
                    viewModel.page = 1
                    viewModel.loadBillFlow()
                },
                busType = viewModel.busType ?: "",
                true
            )
        }
        // Runs before the adapters below are attached; the page views are lazy, so they are
        // inflated here on first access.
        setupViewPager()

        //成员流水
        adapterMate.setEmptyView(R.layout.waa_no_data_empty_view)
        // The worker list shows the shared empty layout when the observer hands it a list with no
        // entries.
        mateBillView.findViewById<RecyclerView>(R.id.rvBillFlow).adapter = adapterMate
        //全部流水
        allBillView.findViewById<RecyclerView>(R.id.rvJiZhang)?.let {
            (it.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            it.adapter = statisticalAdapter
        }

        adapterPersonal = GroupBillFlowAdapter()
        //全部流水日期分组
        allBillView.findViewById<RecyclerView>(R.id.rvBillFlowLeft).layoutManager =
            LinearLayoutManager(this)
        allBillView.findViewById<RecyclerView>(R.id.rvBillFlowLeft).adapter = adapterPersonal
        // Opens the editor for a tapped bill. Rows whose t is null or has no business_type, such
        // as rows without a bill, do nothing.
        adapterPersonal.setOnItemClickListener { adapter, view, position ->
            (adapter.getItem(position) as BillFlowSectionEntity).t?.let {
                if (it.business_type != null) {
                    EditWorkAndAccountActivity.start(
                        this@GroupBillFlowStatisticsActivityWorkMate,
                        it.business_type,
                        it.id,
                        1
                    )
                }
            }
        }
        // 实例化滑动类
        val baseItemTouchCallBack = BillFlowItemTouchCallBack()
        // 设置滑动监听
        baseItemTouchCallBack.setSwipeListener(
            object : BillFlowItemListener {
                //确认后调用删除接口
                override fun onItemSelected(position: Int) {
                    this@GroupBillFlowStatisticsActivityWorkMate.showCommonDialogFromActivity {
                        this.message = "确定要删除此流水吗？"
                        this.setCancelable(true)
                        this.iconResId = Color.parseColor("#868686")
                        this.title = ""
                        this.setSecondClickCallback {
                            // The bill id is read from the adapter's row at the swiped position,
                            // so the position must still match the rows shown when the dialog
                            // opened.
                            val entity = adapterPersonal.getItem(position) as BillFlowSectionEntity
                            val id = entity.t.id
                            viewModel.deleteWorkAndAccount(id, position)
                            adapterPersonal.notifyDataSetChanged()
                        }
                        this.setFirstClickCallback {
                            adapterPersonal.notifyDataSetChanged()
                        }
                    }
                }

                override fun onCancel() {
                }
            }
        )
        // 实例化 ItemTouchHelper
        val itemTouchHelper = ItemTouchHelper(baseItemTouchCallBack)
        // 绑定到RecyclerView
        itemTouchHelper.attachToRecyclerView(allBillView.findViewById(R.id.rvBillFlowLeft))

        allBillView.findViewById<SmartRefreshLayout>(R.id.refreshAllBill)
            .setOnRefreshListener {
                // Every full reload first sets page back to 1 and then calls loadBillFlow.
                // Without this order the reload would fetch whatever page was last loaded, and the
                // observer would append to the old list instead of clearing it.
                viewModel.page = 1
                viewModel.loadBillFlow()
            }
        allBillView.findViewById<SmartRefreshLayout>(R.id.refreshAllBill).setOnLoadMoreListener {
            // page is the page number of the all-bill list. Load-more asks for the next page,
            // and the observer appends the result instead of replacing it.
            viewModel.page = viewModel.page + 1
            viewModel.loadBillFlow()
        }
        // Pull-to-refresh on the worker page reloads only the worker list; the spinner is stopped
        // by the workerBillLiveData observer or by handleUiEvent.
        mateBillView.findViewById<SmartRefreshLayout>(R.id.srlRefreshBillFlow)
            .setOnRefreshListener {
                viewModel.loadBillFlowMateNew(noteId, recordType)
            }
    }

    /**
     * Redraws the whole filter bar from view model state and selectedMonth. isAllBill only changes
     * how the full-range button looks and has no effect on any request.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshFilterViews(isAllBill: Boolean = false) {
        //开始日期显示
        findViewById<TextView>(R.id.tvStartTime).text = viewModel.startTime
        findViewById<TextView>(R.id.tvEndTime).text = viewModel.endTime
        //统计筛选条件更新
        splitDateFields()

        //总流水样式
        findViewById<TextView>(R.id.tvAllBill).setBackgroundResource(
            if (isAllBill) R.drawable.shape_0099ff_rd3 else R.drawable.border_0099ff_rd4_width1
        )
        findViewById<TextView>(R.id.tvAllBill).setTextColor(
            if (isAllBill) ContextCompat.getColor(this, R.color.white) else ContextCompat.getColor(this, R.color.colorPrimary)
        )

        // The month label shows only the month number, for example "3月" for month 3, and uses the
        // filled style while a month is chosen.
        if (selectedMonth == null) {
            findViewById<TextView>(R.id.tvSelectMonth).text = "选择月份"
            findViewById<TextView>(R.id.tvSelectMonth).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            findViewById<TextView>(R.id.tvSelectMonth).setBackgroundResource(R.drawable.border_0099ff_rd4_width1)
        } else {
            findViewById<TextView>(R.id.tvSelectMonth).text = "${selectedMonth?.month}月"
            findViewById<TextView>(R.id.tvSelectMonth).setTextColor(ContextCompat.getColor(this, R.color.white))
            findViewById<TextView>(R.id.tvSelectMonth).setBackgroundResource(R.drawable.shape_0099ff_rd3)
        }

        // An empty worker list counts as no filter, the same as null; three workers give "共3人" and
        // show the close button.
        if (viewModel.payerContacts != null && viewModel.payerContacts?.size != 0) {
            findViewById<TextView>(R.id.tvPeople).text = "共${viewModel.payerContacts?.size}人"
            findViewById<RelativeLayout>(R.id.rlClosePeople).show()
        } else {
            findViewById<TextView>(R.id.tvPeople).text = "全部工友"
            findViewById<RelativeLayout>(R.id.rlClosePeople).hide()
        }

        var filterName = StringBuilder("")
        // Each code is matched with contains on the stored busType. The labels are therefore
        // joined in the order of this list, not in the order of the stored value, with " | "
        // between them. For example, codes 6 and 1 give "点工 | 包工".
        if (!viewModel.busType.isNullOrEmpty()) {
            listOf("1", "6", "7", "3", "2", "4", "9").forEach {
                if (viewModel.busType!!.contains(it)) {
                    when (it) {
                        "1" -> {
                            filterName.append((if (filterName.isEmpty()) "" else " | ") + "点工")
                        }

                        "6" -> {
                            filterName.append((if (filterName.isEmpty()) "" else " | ") + "包工")
                        }

                        "7" -> {
                            filterName.append((if (filterName.isEmpty()) "" else " | ") + "小时工")
                        }

                        "3" -> {
                            filterName.append((if (filterName.isEmpty()) "" else " | ") + "短工")
                        }

                        "2" -> {
                            filterName.append((if (filterName.isEmpty()) "" else " | ") + "工量")
                        }

                        "4" -> {
                            filterName.append((if (filterName.isEmpty()) "" else " | ") + "借支")
                        }

                        "9" -> {
                            filterName.append((if (filterName.isEmpty()) "" else " | ") + "工资发放")
                        }
                    }
                }
            }
        }
        if (filterName.toString().isEmpty()) {
            findViewById<TextView>(R.id.typeName).text = "全部类型"
            findViewById<RelativeLayout>(R.id.rlCloseType).hide()
        } else {
            // The joined labels are cut by TextTruncator to 17 characters, and the close button
            // appears as soon as any known code matched.
            findViewById<TextView>(R.id.typeName).text =
                TextTruncator.truncateWithEllipsis(filterName.toString(), 17)
            findViewById<RelativeLayout>(R.id.rlCloseType).show()
        }
    }

    /**
     * Expects dash-separated "year-month-day" strings. Null times leave the fields null through
     * the safe calls. If a string has fewer than three parts, get throws, the catch swallows it,
     * and the fields already assigned keep their new values while the later ones keep their old
     * ones.
     */
    private fun splitDateFields() {
        try {
            viewModel.rangeStartYear = viewModel.startTime?.split("-")?.get(0)
            viewModel.rangeStartMonth = viewModel.startTime?.split("-")?.get(1)
            viewModel.rangeStartDay = viewModel.startTime?.split("-")?.get(2)
            viewModel.rangeEndYear = viewModel.endTime?.split("-")?.get(0)
            viewModel.rangeEndMonth = viewModel.endTime?.split("-")?.get(1)
            viewModel.rangeEndDay = viewModel.endTime?.split("-")?.get(2)
        } catch (e: Exception) {
        }

    }

    /**
     * Registers every data observer. Each filter event, wage-rule change, deletion and
     * RefreshHomeEvent ends in the same pair of reloads.
     */
    @SuppressLint("SetTextI18n")
    override fun onReady() {
        super.onReady()
        // A value with at least three dash parts fills startYear from the first part, pageIndex
        // from the second part minus one and month from the third; shorter values leave these
        // fields as they were.
        viewModel.dateLiveData.observe(this) {
            if (it.split("-").size > 2) {
                viewModel.startYear = it.split("-")[0].toInt()
                viewModel.pageIndex = it.split("-")[1].toInt() - 1
                viewModel.month = it.split("-")[2].toInt()
            }
            //第一次进入并且排序时间都没有值更新默认值
            if (viewModel.startTime.isNullOrEmpty() && viewModel.endTime
                    .isNullOrEmpty()
            ) {
                // startCalendar 设为起始年月日
                startCalendar.set(
                    viewModel.startYear,
                    viewModel.day,
                    viewModel.month
                )
                viewModel.startTime = DateUtils.formatCalendar(startCalendar)
                viewModel.endTime = DateUtils.formatCalendar(endCalendar)
            } else {
                startCalendar = DateUtils.parseCalendar(viewModel.startTime ?: "")
                endCalendar = DateUtils.parseCalendar(viewModel.endTime ?: "")
                //结束日期晚于今天时改为今天
                val today = Calendar.getInstance()
                // If the passed end date lies after today, it is clamped to today, and the clamped
                // value is written back to endTime.
                if (today.time.before(endCalendar.time)) {
                    endCalendar = Calendar.getInstance()
                    viewModel.endTime = DateUtils.formatCalendar(endCalendar)
                }

            }
            //处理总流水状态
            val today = Calendar.getInstance()
            // 默认起始日期
            today.set(
                viewModel.startYear,
                viewModel.day,
                viewModel.month
            )
            //默认总流水状态
            val isAllBill = DateUtils.isSameDay(
                startCalendar.time,
                today.time
            ) && DateUtils.isSameDay(endCalendar.time, Calendar.getInstance().time)

            // Each dateLiveData emission redraws the bar and reloads both lists, with the
            // all-bills list starting again from page 1.
            refreshFilterViews(isAllBill)
            viewModel.loadBillFlowMateNew(noteId, recordType)
            viewModel.page = 1
            viewModel.loadBillFlow()
        }

        //薪资变更更新
        CommonData.wageRuleStatusLiveData.observe(this) {
            viewModel.loadBillFlowMateNew(noteId, recordType)
            viewModel.page = 1
            viewModel.loadBillFlow()
        }

        //成员流水
        viewModel.workerBillLiveData.observe(this) {
            // Workers whose has_business is null are dropped, so the worker page lists only
            // entries that carry that field.
            var workerBillList = ArrayList<WorkerBillEntity>()
            for (i in 0 until it!!.size) {
                if (it[i].has_business != null) {
                    workerBillList.add(it[i])
                }
            }
            //传递搜索文本
            adapterMate.label = viewModel.busType ?: ""
            adapterMate.setNewInstance(workerBillList)
            // Ends the pull-to-refresh spinner that the worker page's refresh listener started.
            mateBillView.findViewById<SmartRefreshLayout>(R.id.srlRefreshBillFlow).finishRefresh()
        }

        viewModel.flowLiveData.observe(this) {
            // Stops both the refresh and the load-more indicators first, whichever one started
            // this load.
            allBillView.findViewById<SmartRefreshLayout>(R.id.refreshAllBill).finishRefresh()
            allBillView.findViewById<SmartRefreshLayout>(R.id.refreshAllBill).finishLoadMore()
            //统计
            val detail = it.countData
            if (detail != null) {
                val homeStatisticsData = mutableListOf<HomeStatisticsDataNew>()
                // Each count comes back as a string, and a missing one counts as 0. These seven
                // numbers decide which cards and blocks appear below.
                val countNum = detail.count_num
                var jzNum = 0
                var baogongNum = 0
                var xiaoshigongNum = 0
                var duangongNum = 0
                var jiezhiNum = 0
                var fafangNum = 0
                var gongliangNum = 0
                if (countNum != null) {
                    jzNum = (countNum.work_time_num ?: "0").toInt()
                    baogongNum = (countNum.contractor_count_num ?: "0").toInt()
                    xiaoshigongNum = (countNum.hour_count_num ?: "0").toInt()
                    duangongNum = (countNum.work_money_num ?: "0").toInt()
                    jiezhiNum = (countNum.borrow_count_num ?: "0").toInt()
                    fafangNum = (countNum.wage_count_num ?: "0").toInt()
                    gongliangNum = (countNum.count_unit_num ?: "0").toInt()

                    // When all seven counts are zero, the no-data view is shown and the
                    // work-quantity block hidden; this no-data view is also what blocks the Excel
                    // export. When count_num is null, visibility is left as it was.
                    if (jzNum == 0 && baogongNum == 0 && xiaoshigongNum == 0 && duangongNum == 0 && jiezhiNum == 0 && fafangNum == 0 && gongliangNum == 0) {
                        allBillView.findViewById<LinearLayout>(R.id.llNoDataAllBill).show()
                        findViewById<RelativeLayout>(R.id.rlStatisticalWorkCount).hide()
                    } else {
                        allBillView.findViewById<LinearLayout>(R.id.llNoDataAllBill).hide()
                    }
                }

                // Cards are appended in a fixed order, 点工, 包工, 小时工, 短工, 借支, 工资发放, and each only
                // when its count is above zero. Work quantity (工量) is not a card but the separate
                // block below.
                val count = detail.count
                //点工
                if (count != null) {
                    //拼接出勤情况
                    var attendance = StringBuilder("")
                    if (count.work_time != null) {
                        attendance.append(count.work_time + "个工")
                    }
                    if (count.work_time_hour != null && count.work_time_hour != "0") {
                        attendance.append("+" + count.work_time_hour + "小时")
                    }
                    // An overtime of "0" becomes an empty second line; any other value gets "小时"
                    // appended.
                    var overtime =
                        if (count.overtime == "0") "" else count.overtime + "小时"

                    if (jzNum > 0) {
                        homeStatisticsData.add(
                            HomeStatisticsDataNew(
                                title = "点工",
                                centerTopTitle = "上班",
                                isGong = true,
                                topContent = attendance.toString(),
                                bottomContent = overtime,
                                type = 1,
                                count = jzNum,
                                wage = count.work_time_fee_money ?: "0"
                            )
                        )
                    }

                    //包工
                    var baogongTimes = StringBuilder("")
                    if (count.contractor_work_time != null) {
                        baogongTimes.append(count.contractor_work_time + "个工")
                    }
                    if (count.contractor_work_time_hour != null && count.contractor_work_time_hour != "0") {
                        baogongTimes.append("+" + count.contractor_work_time_hour + "小时")
                    }

                    if (baogongNum > 0) {
                        homeStatisticsData.add(
                            HomeStatisticsDataNew(
                                title = "包工",
                                centerTopTitle = "上班",
                                isGong = true,
                                topContent = baogongTimes.toString(),
                                bottomContent = "",
                                type = 6,
                                count = baogongNum
                            )
                        )
                    }

                    //小时工
                    var xiaoshigongOverTime = ""

                    // Hourly-work overtime appears only when it is present and not "0"; the top
                    // line always shows hour_time followed by "小时".
                    if (count.hour_overtime != null && count.hour_overtime != "0") xiaoshigongOverTime =
                        count.hour_overtime + "小时"

                    if (xiaoshigongNum > 0) {
                        homeStatisticsData.add(
                            HomeStatisticsDataNew(
                                title = "小时工",
                                centerTopTitle = "上班",
                                isGong = true,
                                topContent = count.hour_time + "小时",
                                bottomContent = xiaoshigongOverTime,
                                type = 7,
                                count = xiaoshigongNum
                            )
                        )
                    }

                    //工量
                    if (gongliangNum > 0) {
                        // The quantity block shows the row count, for example "4笔", and replaces
                        // the unit breakdown only when count_unit is not null.
                        findViewById<TextView>(R.id.tvNumberWdCount).text =
                            "$gongliangNum" + "笔"
                        findViewById<RelativeLayout>(R.id.rlStatisticalWorkCount).show()
                        count.count_unit?.let {
                            unitNumberAdapter.setNewData(it)
                        }
                    } else {
                        findViewById<RelativeLayout>(R.id.rlStatisticalWorkCount).hide()
                    }

                    //短工
                    if (duangongNum > 0) {
                        // The amount cards (短工, 借支, 工资发放) show the server amount prefixed with ¥
                        // and carry no centre title.
                        homeStatisticsData.add(
                            HomeStatisticsDataNew(
                                title = "短工",
                                centerTopTitle = "",
                                isGong = true,
                                topContent = "¥" + count.work_money,
                                bottomContent = "",
                                type = 3,
                                count = duangongNum
                            )
                        )
                    }

                    //借支
                    if (jiezhiNum > 0) {
                        homeStatisticsData.add(
                            HomeStatisticsDataNew(
                                title = "借支",
                                centerTopTitle = "",
                                isGong = false,
                                topContent = "¥" + count.borrow_count,
                                bottomContent = "",
                                type = 4,
                                count = jiezhiNum
                            )
                        )
                    }

                    //工资发放
                    if (fafangNum > 0) {
                        homeStatisticsData.add(
                            HomeStatisticsDataNew(
                                title = "工资发放",
                                centerTopTitle = "",
                                isGong = false,
                                topContent = "¥" + count.wage_count,
                                bottomContent = "",
                                type = 2,
                                count = fafangNum
                            )
                        )
                    }
                }
                // Replaces all cards, even with an empty list. When countData is null this step is
                // skipped and the previous cards stay.
                statisticalAdapter.setNewData(homeStatisticsData)
            }
            // Closes whichever header or footer animation is still open before the no-more-data
            // state is decided.
            allBillView.findViewById<SmartRefreshLayout>(R.id.refreshAllBill).closeHeaderOrFooter()
            // This runs only when a later page comes back with no rows; an empty first page does
            // not reach it. The first page re-enables load-more.
            if (it.listData.isNullOrEmpty() && viewModel.page != 1) {
                allBillView.findViewById<SmartRefreshLayout>(R.id.refreshAllBill)
                    .setNoMoreData(true)
            } else if (viewModel.page == 1) {
                allBillView.findViewById<SmartRefreshLayout>(R.id.refreshAllBill)
                    .setNoMoreData(false)
            }
            //流水
            if (it.listData != null) {
                if (viewModel.page == 1) {
                    billSections.clear()
                    dateList.clear()
                }
                it.listData.forEach { entity ->
                    //section 不存在，才能add
                    if (!dateList.contains(entity.date)) {
                        dateList.add(entity.date)
                        billSections.add(BillFlowSectionEntity(true, entity.date))
                    }
                    entity.list.forEach { bill ->
                        billSections.add(BillFlowSectionEntity(bill))
                    }
                }
                // The same billSections instance is passed each time, so the adapter always shows
                // the whole list accumulated so far.
                adapterPersonal.setNewData(billSections)
            }
        }

        viewModel.positionLiveData.observe(this) {
            //刷新流水，删除流水后需要更新流水
            viewModel.loadBillFlowMateNew(noteId, recordType)
            viewModel.page = 1
            viewModel.loadBillFlow()
            // The worker adapter is redrawn at once, before its reload result arrives through
            // workerBillLiveData.
            adapterMate.notifyDataSetChanged()
        }
    }

    /**
     * Opens the picker on the current bound. A start strictly after the end day, or an end
     * strictly before the start day, is rejected with a toast; the same day on both ends is
     * allowed.
     */
    private fun showDatePicker(isStartDate: Boolean) {
        val selectedDate = if (isStartDate) startCalendar else endCalendar
        DatePickerUtils.showDatePicker(this, selectedDate, object : DatePickerUtils.DateSelectListener {
            override fun onDateSelected(date: Date) {
                // 验证起始日期是否早于结束日期
                if ((isStartDate && endCalendar.time.before(date) && !DateUtils.isSameDay(
                        endCalendar.time,
                        date
                    )) || (!isStartDate && date.before(startCalendar.time) && !DateUtils.isSameDay(
                        startCalendar.time,
                        date
                    ))
                ) {
                    if (isStartDate) {
                        ToastUtils2(this@GroupBillFlowStatisticsActivityWorkMate).showShort(
                            "起始日期不能大于结束日期"
                        )
                    } else {
                        ToastUtils2(this@GroupBillFlowStatisticsActivityWorkMate).showShort(
                            "结束日期不能小于起始日期"
                        )
                    }
                    return
                }
                if (isStartDate) {
                    // The calendar is changed in place and takes the picked Date's full time. Only
                    // the formatted date below reaches the view model.
                    startCalendar.time = date
                } else {
                    endCalendar.time = date
                }

                viewModel.startTime = DateUtils.formatCalendar(startCalendar)
                viewModel.endTime = DateUtils.formatCalendar(endCalendar)
                // Picking any date cancels the month selection, so the month button returns to its
                // placeholder.
                selectedMonth = null
                refreshFilterViews(false)
                viewModel.loadBillFlowMateNew(noteId, recordType)
                viewModel.page = 1
                viewModel.loadBillFlow()
            }
        })
    }

    /**
     * Builds the export request from the current filters. workers_id is null when no worker is
     * selected, and otherwise the selected primaryIds joined by ListUtils.
     */
    private fun triggerExport() {
        val payerIds = mutableListOf<String>()
        viewModel.payerContacts?.forEach { payerIds.add(it.primaryId) }
        val request = DownExcelRequest(
            work_note = viewModel.projectId,
            start_date = viewModel.startTime,
            end_date = viewModel.endTime,
            business_type = viewModel.busType,
            workers_id = if (payerIds.size == 0) null else ListUtils.appendStringByList(payerIds)
        )
        val projectName = "" + findViewById<TextView>(R.id.tvNodeName).text.toString()
        // startTime and endTime must be in yyyy-MM-dd form to be parsed; they are reformatted as
        // yyyy年MM月dd日 for the file name resource.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val formatter = SimpleDateFormat("yyyy年MM月dd日")
        val startDate = formatter.format(sdf.parse(viewModel.startTime))
        val endDate = formatter.format(sdf.parse(viewModel.endTime))
        val fileName = getString(R.string.share_excel_name, projectName, startDate, endDate)
        val outputDirPath = StorageUtil.getShareFilePath(this)
        // The callback receives the written file's path; a toast is shown and the file is handed
        // to shareExcelFile.
        viewModel.exportExcel(fileName, request, { filePath ->
            ToastUtils2(this).showShort("下载成功，正在分享到微信")
            shareExcelFile(filePath)
        }, outputDirPath)
    }

    /**
     * Each way out of sharing calls setLoading(false): the early return when AppInstallChecker
     * reports the app missing, and the cancel, error and result callbacks. onStart leaves the
     * loading state as it is.
     */
    private fun shareExcelFile(filePath: String) {
        if (!AppInstallChecker.isWeChatInstalled(this)) {
            setLoading(false)
            return
        }
        ShareManager.ShareClient.create(this)
            .file().type(3).data(FileData(filePath)).callback(object : ShareCallback {
                override fun onCancel(code: Int) {
                    setLoading(false)
                }

                override fun onError(code: Int, msg: String) {
                    setLoading(false)
                }

                override fun onResult(code: Int) {
                    setLoading(false)
                }

                override fun onStart(code: Int) {
                }
            }).share()
    }

    /**
     * Handles the worker picker started with request code 334; any other result is passed only to
     * the superclass.
     */
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //处理工友弹框选择结果
        if (resultCode == Activity.RESULT_OK && requestCode == 334) {
            // The picked list is taken from DataTransUtils instead of the result Intent. A null
            // list clears the filter but leaves the label untouched, while an empty list resets
            // the label to 全部工友.
            val payerContacts: List<ContactEntity>? =
                DataTransUtils.take<Any>() as List<ContactEntity>?
            viewModel.payerContacts = payerContacts?.toMutableList()
            if (payerContacts != null) {
                if (payerContacts.isNotEmpty()) {
                    findViewById<TextView>(R.id.tvPeople).text = "共" + (payerContacts.size) + "人"
                    findViewById<RelativeLayout>(R.id.rlClosePeople).show()
                } else {
                    findViewById<TextView>(R.id.tvPeople).text = "全部工友"
                    findViewById<RelativeLayout>(R.id.rlClosePeople).hide()
                }
            }
            // Both lists reload after any OK result for this request, even when the selection did
            // not change.
            viewModel.loadBillFlowMateNew(noteId, recordType)
            viewModel.page = 1
            viewModel.loadBillFlow()
        }
    }

    /**
     * Delivered on the main thread, so it can call the view model and touch views directly; it
     * runs the same reload pair as the filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: RefreshHomeEvent) {
        viewModel.loadBillFlowMateNew(noteId, recordType)
        viewModel.page = 1
        viewModel.loadBillFlow()
    }

    /**
     * Saves the last selected page under the same per-noteId key that setupViewPager reads.
     */
    override fun onDestroy() {
        // 当活动销毁时，保存当前的页面索引
        val storage = getKeyValueStore()
        storage.putInt("key_last_current_index" + (noteId), currentPageIndex)
        super.onDestroy()
    }

    /**
     * After the base handling, all three refresh indicators are stopped so a failed request does
     * not leave a spinner running on either page.
     */
    override fun handleUiEvent(err: BaseError?) {
        super.handleUiEvent(err)
        //处理Loading
        allBillView.findViewById<SmartRefreshLayout>(R.id.refreshAllBill).finishRefresh()
        allBillView.findViewById<SmartRefreshLayout>(R.id.refreshAllBill).finishLoadMore()
        mateBillView.findViewById<SmartRefreshLayout>(R.id.srlRefreshBillFlow).finishRefresh()
    }
}
