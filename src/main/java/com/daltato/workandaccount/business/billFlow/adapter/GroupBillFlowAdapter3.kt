/*
 * Binds one row per worker in a bill list. Each WorkerBillEntity is turned into a list of
 * HomeStatisticsDataNew summary entries covering work volume, spot work, contract work, hourly
 * work, short work, advances and wages. That list is handed to a CalendarStatisticsItemAdapter on
 * the row's inner RecyclerView. The "all bills" link and taps on an inner entry both read the
 * selected year and month from the hosting WorkAndAccountHomeEntryActivity, then open a statistics
 * screen covering that whole month. showHeader and wageStatus are read on every bind, so they must
 * be set before rows are bound.
 */
package com.daltato.workandaccount.business.billFlow.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.daltato.widget.extend.onClick
import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.billFlow.GroupBillFlowStatisticsActivityV3Single
import com.daltato.workandaccount.business.billFlow.PersonalBillFlowStatisticsActivityV4
import com.daltato.workandaccount.business.launch.WorkAndAccountHomeEntryActivity
import com.daltato.workandaccount.entity.HomeStatisticsDataNew
import com.daltato.workandaccount.entity.StatisticalParamsEntity
import com.daltato.workandaccount.entity.WorkerBillEntity
import com.daltato.workandaccount.home.adapter.CalendarStatisticsItemAdapter
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.widget.calendar.density.DateUtils
import com.daltato.workandaccount.widget.calendar.density.TextTruncator

/**
 * 考勤统计-班组
 */
class GroupBillFlowAdapter3(private val workNoteId: String) :
    BaseQuickAdapter<WorkerBillEntity, BaseViewHolder>(R.layout.item_group_bill) {
    // 为 true 时隐藏 headerLayout
    var showHeader = false
    // 为 1 时工资项标题为"工资发放"，否则为"工资收入"
    var wageStatus: Int? = 0

    /**
     * Entries are added in a fixed order: volume, spot, contract, hourly, short work, advances,
     * wages. Each section is skipped when its source field is null, so a worker with no records
     * gets an empty inner list.
     */
    override fun convert(helper: BaseViewHolder, item: WorkerBillEntity) {
        val tvAllBill=helper.getView<TextView>(R.id.allBill)
        // bgView is hidden only for the first row (layoutPosition 0 or lower) and shown for every
        // later row.
        helper.setGone(R.id.bgView, helper.layoutPosition <= 0)

        if (showHeader) {
            helper.getView<View>(R.id.headerLayout).hide()
        }

        val homeCalendarStatisticsData = mutableListOf<HomeStatisticsDataNew>()
        //逻辑 数据格式化处理
        item.unit_count?.let {
            if (it.isNotEmpty()) {
                // Each unit count with a non-null num becomes its own entry, e.g. num 12 and unit
                // "m" gives "12 m". Unit counts with a null num are dropped.
                it.forEach {unitCount->
                    unitCount.num?.let {
                        val value = "${unitCount.num} ${unitCount.unit}"
                        homeCalendarStatisticsData.add(
                            HomeStatisticsDataNew(
                                "工量",
                                "",
                                true,value,"",2,true
                            )
                        )
                    }
                }
            }
        }

        item.spot_work?.let {
            //判空处理
            if (it.work_time != null || it.work_time_hour != null || it.overtime != null) {
                // The work text starts with the day count and uses "0个工" when only hours or
                // overtime exist. For example, work_time "1.5", work_time_hour "2" and overtime
                // "3" give "1.5个工+2个小时" with overtime text "3小时".
                val workText = StringBuilder()
                var overtimeText = ""
                if (it.work_time == null) {
                    workText.append("0个工")
                } else {
                    workText.append(it.work_time + "个工")
                }

                // Only an hour value of exactly "0" is left out; other spellings such as "0.0" are
                // still appended.
                if (it.work_time_hour != null&& it.work_time_hour!="0") {
                    workText.append("+${it.work_time_hour}个小时")
                }

                //summary
                if (it.overtime != null&&it.overtime!="0") {
                    overtimeText += "${it.overtime}小时"
                } else {
                    overtimeText = ""
                }
                // fee_money from spot_work travels with this entry; no other section in this
                // method supplies it.
                homeCalendarStatisticsData.add(
                    HomeStatisticsDataNew(
                        "点工",
                        "上班",
                        true, workText.toString(), overtimeText, 1,true,0,0,it.fee_money
                    )
                )

            }
        }


        // Contract work is shown only when work_time is present, so hours alone produce no entry,
        // unlike spot work.
        item.contractor_work?.let {
            //判空处理
            if (it.work_time != null ) {
                val workText = StringBuilder()

                workText.append(it.work_time + "个工")
                if (it.work_time_hour != null&&it.work_time_hour!="0") {
                    workText.append("+${it.work_time_hour}个小时")
                }

                homeCalendarStatisticsData.add(
                    HomeStatisticsDataNew(
                        "包工",
                        "上班",
                        true, workText.toString(), "", 6,true
                    )
                )
            }
        }

        item.hour?.let {
            //判空处理
            if (it.work_time_hour != null || it.overtime != null) {
                val summary_second: String
                // A missing hour count shows as the bare string "0" without a unit. For example,
                // work_time_hour null and overtime "1" give value "0" and second summary "1小时".
                val value = it.work_time_hour?.let {
                    "${it}小时"
                } ?: kotlin.run {
                    "0"
                }
                if (it.overtime != null&&it.overtime!="0") {
                    summary_second = "${it.overtime}小时"

                } else {
                    summary_second = ""
                }

                homeCalendarStatisticsData.add(
                    HomeStatisticsDataNew(
                        "小时工", "上班", true,
                        value, summary_second,7,true
                    )
                )
            }

        }

        item.money?.let {
            // The money object may exist with a null amount, in which case no short-work entry is
            // added.
            if (it.money != null) {
                //短工
                val amountText = "¥" + item.money?.money

                homeCalendarStatisticsData.add(
                    HomeStatisticsDataNew(
                        "短工",
                        "",
                        true,
                        amountText
                        ,"",3,true
                    )
                )
            }
        }

        item.borrow_money?.let {
            // borrow_money is concatenated as-is, so its own string form follows the ¥ sign, e.g.
            // 200 becomes "¥200".
            val amountText = "¥" + item.borrow_money
            homeCalendarStatisticsData.add(
                HomeStatisticsDataNew(
                    "借支",
                    "",
                    false,
                    amountText
                    ,"",4,true
                )
            )
        }

        item.wage?.let {
            // wageStatus 1 gives "工资发放"; 0, null or any other value gives "工资收入".
            val title=when(wageStatus){
                1->"工资发放"
                else->"工资收入"
            }
            val amountText = "¥" + item.wage
            homeCalendarStatisticsData.add(
                HomeStatisticsDataNew(
                    title,
                    "",
                    false,
                    amountText
                    ,"",9,true
                )
            )
        }

        helper.setText(R.id.nameTv, TextTruncator.truncateWithEllipsis(item.name, 10))

        val recycler = helper.getView<RecyclerView>(R.id.recycler)

        // 关闭局部刷新动画
        if (recycler.adapter == null) {
            (recycler.itemAnimator as DefaultItemAnimator).run {
                // The cast requires the inner RecyclerView to have a DefaultItemAnimator. Turning
                // off change animations stops rebinding from cross-fading the entries.
                supportsChangeAnimations = false
            }

            // Row views are recycled, so the inner adapter and animator setting are created only
            // the first time this inner RecyclerView is bound. Later binds reuse them.
            recycler.adapter = CalendarStatisticsItemAdapter(workNoteId)
        }

        val adapter = recycler.adapter as CalendarStatisticsItemAdapter

        // The whole inner list is replaced on every bind, so entries from the previously bound
        // worker never remain.
        adapter.setNewData(homeCalendarStatisticsData)

        // The listener is set again on every bind so it captures the current item. If the context
        // is not a WorkAndAccountHomeEntryActivity, the tap does nothing.
        tvAllBill.onClick {
            val activity = context as? WorkAndAccountHomeEntryActivity
            if(activity!=null){
                val selectedYear =  activity.currentYear
                val selectedMonth =  activity.currentMonth

                // The range covers the selected month in full, from day 1 to the day count
                // DateUtils.getDaysInMonth returns for that year and month.
                val startDate =
                    DateUtils.formatDate(selectedYear, selectedMonth, 1)
                val endDate = DateUtils.formatDate(
                    selectedYear, selectedMonth, DateUtils.getDaysInMonth(selectedYear, selectedMonth)
                )
                //点击进入个人流水
                GroupBillFlowStatisticsActivityV3Single.launchFromContext(
                    context = context,
                    params = StatisticalParamsEntity(
                        show = true,
                        noteId = activity.noteId,
                        noteName = activity.noteName,
                        recordType =activity.identity,
                        workerId = item.worker_id.orEmpty(),
                        workerName = item.name.orEmpty(),
                        startTime = startDate,
                        endTime = endDate
                    )
                )
            }
        }
        // Like the link above, this listener is replaced on each bind. The tapped entry's type is
        // turned into a string for busType, and a null entry gives the string "null".
        adapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as HomeStatisticsDataNew?
            val busType = data?.type.toString()
            val activity = context as? WorkAndAccountHomeEntryActivity
            if(activity!=null){
                val selectedYear =  activity.currentYear
                val selectedMonth =  activity.currentMonth
                val startDate =
                    DateUtils.formatDate(selectedYear, selectedMonth, 1)

                val endDate = DateUtils.formatDate(
                    selectedYear,
                    selectedMonth,
                    DateUtils.getDaysInMonth(selectedYear, selectedMonth)
                )
                // Identity 2 opens the personal statistics screen filtered by busType, with no
                // worker id. Any other identity opens the single-worker screen with this row's
                // worker id and name, plus the identity as recordType.
                if(activity.identity == 2){
                    //个人：个工流水
                    PersonalBillFlowStatisticsActivityV4.start(
                        activity = activity,
                        params = StatisticalParamsEntity(
                                show = true,
                                noteId = activity.noteId,
                                noteName = activity.noteName,
                                startTime = startDate,
                                endTime = endDate,
                                busType = busType
                        )
                    )
                }else{
                    //点击进入个人流水
                    GroupBillFlowStatisticsActivityV3Single.launchFromContext(
                        context = context,
                        params = StatisticalParamsEntity(
                                show = true,
                                noteId = activity.noteId,
                                noteName = activity.noteName,
                                recordType =activity.identity,
                                busType = busType,
                                workerId = item.worker_id.orEmpty(),
                                workerName = item.name.orEmpty(),
                                startTime = startDate,
                                endTime = endDate
                        )
                    )
                }
            }
        }
    }
}
