/*
 * Binds one row per worker, building HomeStatisticsDataNew entries for a
 * CalendarStatisticsItemAdapter. It launches no screens itself: inner child clicks and "all bills"
 * clicks go to the childClickCallback and allBillClickCallback set by the host. Entries also carry
 * per-section counts from the item's *_num fields, and the spot-work entry additionally carries
 * parsed numeric values. The activity field only decides the link text and must be set before
 * binding to take effect.
 */
package com.daltato.workandaccount.business.billFlow.adapter

import android.util.Log
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.daltato.widget.extend.onClick
import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.billFlow.GroupBillFlowStatisticsActivityWorkMateV4
import com.daltato.workandaccount.entity.HomeStatisticsDataNew
import com.daltato.workandaccount.entity.WorkerBillEntity
import com.daltato.workandaccount.home.adapter.CalendarStatisticsItemAdapter
import com.daltato.workandaccount.widget.calendar.density.TextTruncator

/**
 * 考勤統計-班组mate
 * @param workNoteId String
 */
class GroupBillFlowAdapterMate(private val workNoteId: String) :
    BaseQuickAdapter<WorkerBillEntity, BaseViewHolder>(R.layout.item_group_bill) {

    var activity: FragmentActivity? = null
    var label: String = ""
    /**
     * Receives the clicked child view's id, the tapped entry (null if getItem yields none) and the
     * row's worker entity.
     */
    var childClickCallback: ((Int, HomeStatisticsDataNew?, WorkerBillEntity) -> Unit)? = null
    var allBillClickCallback: ((WorkerBillEntity) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: WorkerBillEntity) {
        val tvAllBill = helper.getView<TextView>(R.id.allBill)
        helper.setGone(R.id.bgView, helper.layoutPosition <= 0)
        val homeCalendarStatisticsData = mutableListOf<HomeStatisticsDataNew>()
        item.unit_count?.let {
            if (it.isNotEmpty()) {
                // All unit counts are joined into one entry separated by newlines, and trim
                // removes the trailing one; e.g. 5 "m" and 2 "t" give "5 m\n2 t". If every num is
                // null, the entry is still added with empty text.
                val sb = StringBuilder()
                it.forEach { unitCount ->
                    unitCount.num?.let {
                        sb.append("${unitCount.num} ${unitCount.unit}\n")
                    }
                }
                homeCalendarStatisticsData.add(
                    HomeStatisticsDataNew("工量", "", true, sb.toString().trim(), "", 2, false,item.unit_count_num)
                )
            }
        }

        item.spot_work?.let {
            if (it.work_time != null || it.work_time_hour != null || it.overtime != null) {
                val workText = StringBuilder()
                // Overtime text is empty when overtime is null, "0" or "0.0"; otherwise it reads
                // like "3小时".
                val overtimeText =
                    StringBuilder(if (it.overtime != null && it.overtime != "0"&&it.overtime != "0.0") "${it.overtime}小时" else "")

                if (it.work_time == null) {
                    workText.append("0个工")
                } else {
                    workText.append(it.work_time + "个工")
                }

                if (it.work_time_hour != null && it.work_time_hour != "0" &&it.work_time_hour != "0.0") {
                    workText.append("+${it.work_time_hour}个小时")
                }

                homeCalendarStatisticsData.add(
                    0,
                    HomeStatisticsDataNew(
                        "点工", "上班：", true, workText.toString(), overtimeText.toString(), 1, false,item.spot_work_num
                        ,0,it.fee_money,it.work_time?.toDoubleOrNull()
                        ,it.work_time_hour?.toDoubleOrNull(),
                        it.overtime?.toDoubleOrNull()
                    )
                )
            }
        }
        item.contractor_work?.let {
            //判空处理
            if (it.work_time != null) {
                val workText = StringBuilder()

                workText.append(it.work_time + "个工")
                // Both "0" and "0.0" hour values are left out of the contract text here.
                if (it.work_time_hour != null && it.work_time_hour != "0"&&it.work_time_hour != "0.0") {
                    workText.append("+${it.work_time_hour}个小时")
                }
                homeCalendarStatisticsData.add(
                    HomeStatisticsDataNew(
                        "包工", "上班：", true, workText.toString(), "", 6, false,item.contractor_work_num
                    )
                )
            }
        }

        item.hour?.let {
            //小时工
            if (it.work_time_hour != null || it.overtime != null) {
                // A missing hour count shows as "0" without a unit, while overtime text is dropped
                // for null, "0" or "0.0".
                val work_time_hour = it.work_time_hour?.let { "${it}小时" } ?: "0"

                val over_time_hour =
                    if (it.overtime != null && it.overtime != "0"&&it.overtime != "0.0") "${it.overtime}小时" else ""

                homeCalendarStatisticsData.add(
                    HomeStatisticsDataNew(
                        "小时工", "上班", true,
                        work_time_hour, over_time_hour, 7, false
                    )
                )
            }
        }

        item.money?.let {
            if (it.money != null) {
                //短工
                val amountText = "¥" + item.money?.money

                homeCalendarStatisticsData.add(
                    HomeStatisticsDataNew(
                        "短工", "", true, amountText, "", 3, false,item.money_num
                    )
                )
            }
        }

        item.borrow_money?.let {
            val amountText = "¥" + item.borrow_money

            homeCalendarStatisticsData.add(
                HomeStatisticsDataNew(
                    "借支", "", false, amountText, "", 4, false,item.borrow_money_num
                )
            )
        }

        item.wage?.let {
            // The wage title here is always "工资发放", whatever the data.
            val title = "工资发放"
            val amountText = "¥" + item.wage

            homeCalendarStatisticsData.add(
                HomeStatisticsDataNew(
                    title, "", false, amountText, "", 9, false,item.wage_num
                )
            )
        }

        helper.setText(R.id.nameTv, TextTruncator.truncateWithEllipsis(item.name, 10))

        val recycler = helper.getView<RecyclerView>(R.id.recycler)

        // 关闭局部刷新动画
        if (recycler.adapter == null) {
            (recycler.itemAnimator as DefaultItemAnimator).run {
                supportsChangeAnimations = false
            }

            // Created once per recycled inner RecyclerView; setNewData below swaps the whole list
            // on every bind.
            recycler.adapter = CalendarStatisticsItemAdapter(workNoteId)
        }

        val adapter = recycler.adapter as CalendarStatisticsItemAdapter

        adapter.setNewData(homeCalendarStatisticsData)
        // Re-registered on every bind so the callback receives the worker currently shown in this
        // row.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            Log.e("****aaa", "convert: $position")
            val data = adapter.getItem(position) as HomeStatisticsDataNew?
            childClickCallback?.invoke(view.id, data, item)
        }

        tvAllBill.onClick {
            allBillClickCallback?.invoke(item)
        }

        // The text is reset on every bind so a recycled row never keeps "对账". Only a
        // GroupBillFlowStatisticsActivityWorkMateV4 host switches it.
        tvAllBill.text = "全部流水"
        activity?.let {
            if (it is GroupBillFlowStatisticsActivityWorkMateV4) {
                tvAllBill.text = "对账"
            }
        }
    }
}
