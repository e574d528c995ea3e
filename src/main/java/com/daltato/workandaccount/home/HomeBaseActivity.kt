/*
 * Base for a notebook home screen, which extending activities complete by supplying billType.
 * onCreate reads the intent extras (work node, whether to jump straight into recording, and an
 * optional hyphen-separated date that overrides today's year, month and day). onReady observes the
 * view model's bill counts and rebuilds the two statistics card lists. Once setupRecyclerViews has
 * been called, those cards open a bill-flow statistics screen. The calendar tag hooks answer from
 * calendarDataMap, which is keyed by DateUtils.formatYearMonth and filled by extending classes; a
 * billType of 2 selects the personal or image variants of every screen launched here.
 */
package com.daltato.workandaccount.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.daltato.scafold.utils.DimensionUtils
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.business.billFlow.GroupBillFlowStatisticsActivityWorkMateV4
import com.daltato.workandaccount.business.billFlow.PersonalBillFlowStatisticsActivityV4
import com.daltato.workandaccount.business.calendar.model.entity.CalendarDataItem
import com.daltato.workandaccount.business.workandaccount.ui.WorkAndAccountActivity
import com.daltato.workandaccount.entity.HomeStatisticsData
import com.daltato.workandaccount.entity.StatisticalParamsEntity
import com.daltato.workandaccount.entity.SwitchEntryHomeNotebookEvent
import com.daltato.workandaccount.home.adapter.HomeStatisticsItemAdapter
import com.daltato.workandaccount.home.vm.HomeViewModel
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show
import com.daltato.workandaccount.widget.RecordCalendarView
import com.daltato.workandaccount.widget.calendar.model.CalendarDate
import com.daltato.workandaccount.widget.calendar.density.DateUtils
import com.daltato.utils.LogUtils
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

abstract class HomeBaseActivity<DB : ViewDataBinding> : WaaAppActivity(), RecordCalendarView.TagsHook {

    /**
     * Taken from the intent in onCreate and passed on as the note id to every screen launched
     * here; it may stay null when the extra is absent.
     */
    protected var workNodeId: String? = null
        private set
    /**
     * Unlike the other two intent fields, extending classes may reassign this;
     * openBillFlowStatistics sends whatever value it holds at click time.
     */
    protected var workNodeName: String? = null
    protected var extraTime: String? = null
        private set
    /**
     * Created on first access and shared by the observer in onReady and the date range read in
     * openBillFlowStatistics.
     */
    protected val viewModel by lazy { HomeViewModel() }

    /**
     * Chooses between the record and account launches when the intent asks to jump straight into
     * recording; it defaults to true if the extra is missing.
     */
    private var isJiGong = true

    private val jiGongAdapter by lazy { HomeStatisticsItemAdapter() }
    private val jiZhangAdapter by lazy { HomeStatisticsItemAdapter() }
    /**
     * Inflated with no parent, so it shows only where an extending class adds it to its layout;
     * every findViewById in this class searches this view.
     */
    protected val statisticsView by lazy { layoutInflater.inflate(R.layout.layout_waa_home_statistics, null) }
    protected val calendarDeliverView by lazy { layoutInflater.inflate(R.layout.layout_waa_calendar_deliver, null) }

    // 考勤数据
    protected val calendarDataMap: MutableMap<String, List<CalendarDataItem>> = LinkedHashMap()

    abstract val billType: Int

    /**
     * Each field reads a fresh Calendar; MONTH is zero-based, hence the +1 so month runs 1 to 12.
     * All three default to today until extra_time overrides them.
     */
    protected var year = Calendar.getInstance().get(Calendar.YEAR)
    protected var month = Calendar.getInstance().get(Calendar.MONTH) + 1
    protected var day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isJiGong = intent.getBooleanExtra("extra_is_ji_gong", true)
        workNodeId = intent.getStringExtra("work_node_id")
        workNodeName = intent.getStringExtra("work_node_name")
        extraTime = intent.getStringExtra("extra_time")
        val isJumpRecord = intent.getBooleanExtra("extra_is_jump_record", false)
        // The jump happens before this screen finishes setting up; billType 2 picks the image
        // variants, any other value the plain ones.
        if (isJumpRecord) {
            if (billType == 2) {
                if (isJiGong) WorkAndAccountActivity.startWorkRecordWithImage(this, workNodeId)
                else WorkAndAccountActivity.startAccountWithImage(this, workNodeId)
            } else {
                if (isJiGong) WorkAndAccountActivity.startWorkRecord(this, workNodeId)
                else WorkAndAccountActivity.startAccount(this, workNodeId)
            }
        }
        // Posted on every creation, even when workNodeId is null.
        EventBus.getDefault().post(SwitchEntryHomeNotebookEvent(workNodeId))
        if (!extraTime.isNullOrEmpty()) {
            try {
                // Pieces are read by position as year, month, day, and any piece that is not a
                // number keeps its default. For example, "abc-7" leaves year and day unchanged and
                // sets month to 7; pieces after the third are ignored.
                extraTime!!.split("-").forEachIndexed { index, date ->
                    when (index) {
                        0 -> year = date.toIntOrNull() ?: year
                        1 -> month = date.toIntOrNull() ?: month
                        2 -> day = date.toIntOrNull() ?: day
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onReady() {
        super.onReady()
        // Each emission rebuilds both card lists from scratch; a null payload shows "0个工", hides
        // no overtime row and treats every section as open.
        viewModel.billCountLiveData.observe(this, Observer {
            LogUtils.logObject("首页获取统计完成")
            val workStr = StringBuilder()
            workStr.append("${it?.count?.work_time ?: "0"}个工")
            val hour = it?.count?.work_time_hour ?: "0"
            // Hours are appended only when the value is not the exact string "0", e.g. work_time 3
            // and hour 2 give "3个工+2小时".
            if (hour != "0") workStr.append("+${it?.count?.work_time_hour}小时")
            statisticsView.findViewById<TextView>(R.id.tvShangBan).text = workStr.toString()

            val overtime = it?.count?.overtime ?: ""
            val llJiaBanContent = statisticsView.findViewById<LinearLayout>(R.id.llJiaBanContent)
            // Only the exact string "0" hides the row; a missing overtime value gives "", so the
            // row shows "0小时".
            if (overtime != "0") {
                statisticsView.findViewById<LinearLayout>(R.id.llJiaBanContent).show()
                statisticsView.findViewById<TextView>(R.id.tvJiaBan).text = "${it?.count?.overtime ?: "0"}小时"
            } else {
                llJiaBanContent.hide()
            }

            // The elvis binds tighter than !=, so each flag is (count or "") != "0"; a missing
            // count therefore counts as open.
            val isGongTianOpen = it?.count_num?.work_time_num ?: "" != "0"
            val isGongLiangOpen = it?.count_num?.count_unit_num ?: "" != "0"
            val isRiJieOpen = it?.count_num?.work_money_num ?: "" != "0"
            val isJieZhiOpen = it?.count_num?.borrow_count_num ?: "" != "0"
            val isZhiChuOpen = it?.count_num?.expend_count_num ?: "" != "0"
            if (isGongTianOpen || isGongLiangOpen || isRiJieOpen || isJieZhiOpen || isZhiChuOpen) {
                statisticsView.findViewById<LinearLayout>(R.id.llStatisticsContainer).show()
                statisticsView.findViewById<LinearLayout>(R.id.llHomeEmptyContainer).hide()

                val jiGongList = ArrayList<HomeStatisticsData>()
                // Only the first three flags feed the work section; the day-rate card is toggled
                // separately because it is not part of the adapter list.
                if (isGongTianOpen || isGongLiangOpen || isRiJieOpen) {
                    statisticsView.findViewById<LinearLayout>(R.id.llJiGong).show()
                    val cardGongTian = statisticsView.findViewById<CardView>(R.id.cardGongTian)
                    cardGongTian.visibility = if (isGongTianOpen) View.VISIBLE else View.GONE

                    // 日结数据
                    if (isRiJieOpen) {
                        // The card type numbers (3 here, 2, 4, 5 below) are passed back as the
                        // business type when the card is clicked.
                        it?.count?.work_money?.apply {
                            jiGongList.add(
                                HomeStatisticsData(
                                    3,
                                    R.mipmap.workandaccount_ic_gong_qian_statistics,
                                    Color.parseColor("#F2FAFF"),
                                    "日结",
                                    "¥$this"
                                )
                            )
                        }
                    }
                    if (isGongLiangOpen) {
                        // Each non-null unit gets its own card, with a missing unit name shown as
                        // empty text.
                        it?.count?.count_unit?.forEach { unit ->
                            if (unit != null) {
                                jiGongList.add(
                                    HomeStatisticsData(
                                        2,
                                        R.mipmap.workandaccount_ic_gong_liang_statistics,
                                        Color.parseColor("#F2FAFF"),
                                        unit.unit ?: "",
                                        unit.count.toString()
                                    )
                                )
                            }
                        }
                    }
                } else {
                    statisticsView.findViewById<LinearLayout>(R.id.llJiGong).hide()
                }
                val jiZhangList = ArrayList<HomeStatisticsData>()
                // 借支数据
                if (isJieZhiOpen) {
                    it?.count?.borrow_count?.apply {
                        jiZhangList.add(
                            HomeStatisticsData(
                                4,
                                R.mipmap.workandaccount_ic_jie_zhi_statistics,
                                Color.parseColor("#FFFAF6"),
                                "借支",
                                "¥$this"
                            )
                        )
                    }
                }
                // 支出数据
                if (isZhiChuOpen) {
                    it?.count?.expend_count?.apply {
                        jiZhangList.add(
                            HomeStatisticsData(
                                5,
                                R.mipmap.workandaccount_ic_zhi_chu_statistics,
                                Color.parseColor("#FFFAF6"),
                                "支出",
                                "¥$this"
                            )
                        )
                    }
                }
                // Reached only when at least one flag is open; in the empty branch the adapters
                // keep their previous items.
                applyStatisticsData(jiGongList, jiZhangList)
            } else {
                statisticsView.findViewById<LinearLayout>(R.id.llStatisticsContainer).hide()
                statisticsView.findViewById<LinearLayout>(R.id.llHomeEmptyContainer).show()
            }
        })
    }

    override fun isRestDay(year: Int, month: Int, day: Int): Boolean {
        // The day is matched as text, and if several entries share a day the last one wins.
        // business_types is a comma-separated code list, e.g. "1,4" makes the day both a work day
        // and a borrow day.
        val businessTypes = calendarDataMap[DateUtils.formatYearMonth(year, month)]
            ?.lastOrNull { it.day.toString() == day.toString() }?.business_types?.split(",") ?: emptyList()
        // Non-positive days are never tagged, whatever the map holds.
        return day > 0 && businessTypes.contains("0")
    }

    override fun isWorkDay(year: Int, month: Int, day: Int): Boolean {
        val businessTypes = calendarDataMap[DateUtils.formatYearMonth(year, month)]
            ?.lastOrNull { it.day.toString() == day.toString() }?.business_types?.split(",") ?: emptyList()
        // Any of codes 1, 2, 3, 6 or 7 marks the day.
        return day > 0 && (businessTypes.contains("1") || businessTypes.contains("6")
                || businessTypes.contains("7") || businessTypes.contains("2") || businessTypes.contains("3"))
    }

    override fun isBorrowDay(year: Int, month: Int, day: Int): Boolean {
        val businessTypes = calendarDataMap[DateUtils.formatYearMonth(year, month)]
            ?.lastOrNull { it.day.toString() == day.toString() }?.business_types?.split(",") ?: emptyList()
        // Code 4 or 5 marks the day.
        return day > 0 && (businessTypes.contains("4") || businessTypes.contains("5"))
    }

    /**
     * Extending classes must call this once for the cards to respond to clicks; calling it again
     * would add a second divider decoration to each list.
     */
    protected fun setupRecyclerViews() {
        // The day-rate card is outside the adapters, so it opens business type 1 directly.
        statisticsView.findViewById<CardView>(R.id.cardGongTian).setOnClickListener {
            openBillFlowStatistics(1)
        }

        statisticsView.findViewById<RecyclerView>(R.id.rvJiGong).apply {
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            layoutManager = GridLayoutManager(this@HomeBaseActivity, 2)
            // A transparent 13dp horizontal divider serves as the gap between rows of the
            // two-column grid.
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(this@HomeBaseActivity)
                    .size(DimensionUtils.dp2px(this@HomeBaseActivity, 13f))
                    .colorResId(android.R.color.transparent).build()
            )
            adapter = jiGongAdapter
        }
        jiGongAdapter.setOnItemClickListener { adapter, view, position ->
            val type = jiGongAdapter.getItem(position)?.type ?: 0
            openBillFlowStatistics(type)
        }

        statisticsView.findViewById<RecyclerView>(R.id.rvJiZhang).apply {
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            layoutManager = GridLayoutManager(this@HomeBaseActivity, 2)
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(this@HomeBaseActivity)
                    .size(DimensionUtils.dp2px(this@HomeBaseActivity, 13f))
                    .colorResId(android.R.color.transparent).build()
            )
            adapter = jiZhangAdapter
        }
        jiZhangAdapter.setOnItemClickListener { adapter, view, position ->
            val type = jiZhangAdapter.getItem(position)?.type ?: 0
            openBillFlowStatistics(type)
        }
    }

    /**
     * @param date 日期
     * @return 是否有记录
     */
    protected fun hasRecordOnDate(date: CalendarDate): Boolean {
        // Unlike the tag hooks, this compares the stored day string directly with the date's day
        // as text and accepts any entry, whatever its business types.
        return !calendarDataMap[DateUtils.formatYearMonth(date.year, date.month)].isNullOrEmpty() &&
                calendarDataMap[DateUtils.formatYearMonth(date.year, date.month)]!!.any { it.day == date.day.toString() }
    }

    private fun applyStatisticsData(jiGong: List<HomeStatisticsData>, jiZhang: List<HomeStatisticsData>) {
        // The work list is always replaced, even with an empty list. An empty account list hides
        // its section instead, leaving the old items in the adapter.
        jiGongAdapter.setNewData(jiGong)
        if (jiZhang.isNotEmpty()) {
            jiZhangAdapter.setNewData(jiZhang)
            statisticsView.findViewById<LinearLayout>(R.id.llJiZhang).show()
        } else {
            statisticsView.findViewById<LinearLayout>(R.id.llJiZhang).hide()
        }
    }

    private fun openBillFlowStatistics(businessType: Int) {
        // billType 2 opens the personal statistics screen and any other value the group one. Both
        // receive the same parameters, with a null view-model date range sent as empty strings.
        if (billType == 2) {
            PersonalBillFlowStatisticsActivityV4.start(
                this,
                StatisticalParamsEntity(
                    noteId = workNodeId,
                    noteName = workNodeName,
                    busType = businessType.toString(),
                    startTime = viewModel.billStartDate ?: "",
                    endTime = viewModel.billEndDate ?: ""
                )
            )
        } else {
            GroupBillFlowStatisticsActivityWorkMateV4.start(
                this,
                StatisticalParamsEntity(
                    noteId = workNodeId,
                    noteName = workNodeName,
                    busType = businessType.toString(),
                    startTime = viewModel.billStartDate ?: "",
                    endTime = viewModel.billEndDate ?: ""
                )
            )
        }
    }
}
