/*
 * Renders an expandable bill-flow list in which headers come from a HomeBillFlowEntity stored in
 * GroupItem.expend and rows from a HomeBillFlowEntity2.BusinessWork stored in RaceItem.race.
 * convertGroup writes the group name, its child count and an arrow matching the expanded state.
 * convertChild picks a label and a text by business_type. For type 1, WorkerCache.counts keyed by
 * the record's work_note decides whether the label is swapped for a wage row. Because views are
 * reused between rows, convertChild hides the wage row at the start of every bind.
 */
package com.daltato.workandaccount.home.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.utils.TextColorUtils
import com.daltato.workandaccount.R
import com.daltato.workandaccount.component.WorkerCache
import com.daltato.workandaccount.entity.HomeBillFlowEntity
import com.daltato.workandaccount.entity.HomeBillFlowEntity2
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.setColorfulText
import com.daltato.workandaccount.ktx.show

/**
 * 首页账单流水视图
 */
class GroupHomeExpandAdapter : BaseExpandAdapter(null) {
    override fun getGroupLayout(): Int {
        return R.layout.layout_home_list_title
    }

    override fun getChildLayout(): Int {
        return R.layout.item_bill_flow_group_home
    }

    override fun convertGroup(helper: BaseViewHolder, item: GroupItem) {
        // The cast requires every group's expend to be a HomeBillFlowEntity; any other type throws
        // ClassCastException.
        val homeBillFlowEntity: HomeBillFlowEntity = item.expend as HomeBillFlowEntity
        helper.setText(R.id.tvContent, homeBillFlowEntity.name)
        // Shows the number of child records, so three children display 3笔.
        helper.setText(R.id.tvNum, homeBillFlowEntity.child.size.toString() + "笔")
        // An expanded group shows the down arrow and a collapsed group shows the up arrow.
        if (item.isExpanded) {
            helper.getView<ImageView>(R.id.iVArrow).setImageResource(R.mipmap.workandaccount_ic_arrow_down_blue)
        } else {
            helper.getView<ImageView>(R.id.iVArrow).setImageResource(R.mipmap.workandaccount_ic_arrow_up_blue)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convertChild(helper: BaseViewHolder, item: RaceItem) {
        // The cast requires every child's race to be a BusinessWork.
        val businessWork = item.race as HomeBillFlowEntity2.BusinessWork
        val tvBusinessType = helper.getView<TextView>(R.id.tvBusinessType)
        val tvContent = helper.getView<TextView>(R.id.tvContent)
        val tvLeaserName = helper.getView<TextView>(R.id.tvLeaserName)
        // When worker_name is null, the name view is not changed in this bind; only an empty
        // string hides it.
        businessWork.worker_name?.let {
            if (it.isNotEmpty()) {
                tvLeaserName.show()
                tvLeaserName.text = it
            } else {
                tvLeaserName.hide()
            }
        }

        val llWageRows = helper.getView<LinearLayout>(R.id.llWageRows)
        // Hidden first so that only the type 1 wage path below can show it for this row.
        llWageRows.hide()
        // Business types not listed here leave tvBusinessType and tvContent as they were last
        // bound.
        when (businessWork.business_type) {
            //点工
            1 -> {
                tvBusinessType.show()
                tvBusinessType.text = "点工"
                val content = StringBuilder("上班：")
                // Days and hours combine: work_time 1 with hour 2 gives 上班：1个工+2小时, while hours
                // alone give 上班：2小时 without the plus.
                if (businessWork.work_time != "0" && businessWork.work_time != null) {
                    content.append("${businessWork.work_time}个工")
                }
                if (businessWork.work_time_hour != "0" && businessWork.work_time_hour != null) {
                    content.append("${if (businessWork.work_time != "0" && businessWork.work_time != null) "+" else ""}${businessWork.work_time_hour}小时")
                }
                // 休息 is appended only when both values are "0" or both are null; a mix such as "0"
                // with null appends nothing.
                if ((businessWork.work_time == "0" && businessWork.work_time_hour == "0")
                        || (businessWork.work_time == null && businessWork.work_time_hour == null)) {
                    content.append("休息")
                }
                // Overtime goes on its own line and is skipped when null or "0".
                if (businessWork.overtime != null && businessWork.overtime != "0") {
                    content.append("\n加班：${businessWork.overtime}小时")
                }
                tvContent.text = content

                //获取类型
                val type = WorkerCache.counts[businessWork.work_note ?: ""]
                // A cached value of 1 for this work_note switches the row to wage mode: the type
                // label is hidden and the wage row is shown.
                if (type != null && type==1) {
                    if (businessWork.business_type == 1) {
                        llWageRows.show()
                        tvBusinessType.hide()
                        // A fee_standard_id of "0" shows "-"; any other value shows fee_money
                        // after ￥.
                        helper.setText(R.id.tvWageMoney, if (businessWork.fee_standard_id != "0") "￥" + businessWork.fee_money else "-")
                    }
                }
            }
            //短工
            3 -> {
                tvBusinessType.show()
                tvBusinessType.text = "短工"
                if (businessWork.money != null) {
                    // The span runs from 0 to money length plus one so it covers the ¥ sign and
                    // every digit; for example, money "12.50" colours indices 0 to 6.
                    val spannableString = SpannableString("¥${businessWork.money}")
                    TextColorUtils.setColorSpan(spannableString, Color.parseColor("#FD3131"),
                            0, 0 + businessWork.money!!.length + 1)
                    tvContent.setText(spannableString, TextView.BufferType.SPANNABLE)
                } else {
                    // Null money falls back to the text ¥0.00, with #FD3131 passed to
                    // setColorfulText.
                    tvContent.setColorfulText("¥0.00", "#FD3131")
                }
            }
            //借支
            4 -> {
                // Rendered the same way as 短工; only the label differs.
                tvBusinessType.show()
                tvBusinessType.text = "借支"
                if (businessWork.money != null) {
                    val spannableString = SpannableString("¥${businessWork.money}")
                    TextColorUtils.setColorSpan(spannableString, Color.parseColor("#FD3131"),
                            0, 0 + businessWork.money!!.length + 1)
                    tvContent.setText(spannableString, TextView.BufferType.SPANNABLE)
                } else {
                    tvContent.setColorfulText("¥0.00", "#FD3131")
                }
            }
            //工量
            2 -> {
                tvBusinessType.show()
                tvBusinessType.text = "工量"
                val content = StringBuilder("")
                // Amount and unit are joined with no space, so 5 and 方 give 5方; a null unit_num
                // leaves the text empty.
                if (businessWork.unit_num != null) {
                    content.append("${businessWork.unit_num}${businessWork.unit}")
                }
                tvContent.setText(content)
            }
            //包工
            6 -> {
                tvBusinessType.show()
                tvBusinessType.text = "包工"
                //判断字段是否为空
                val content = StringBuilder("上班：")
                if (businessWork.work_time != "0" && businessWork.work_time != null) {
                    content.append("${businessWork.work_time}个工")
                }
                if (businessWork.work_time_hour != "0" && businessWork.work_time_hour != null) {
                    content.append("${if (businessWork.work_time != "0" && businessWork.work_time != null) "+" else ""}${businessWork.work_time_hour}小时")
                }
                // Unlike the type 1 check, each field may independently be "0" or null, so "0"
                // together with null still gives 休息.
                if ((businessWork.work_time == "0" || businessWork.work_time == null)
                        && (businessWork.work_time_hour == "0" || businessWork.work_time_hour == null)) {
                    content.append("休息")
                }
                tvContent.text = content
            }
            7 -> {
                tvBusinessType.show()
                tvBusinessType.text = "小时工"
                val content = StringBuilder("上班：")
                // Type 7 counts hours only; a null or "0" hour value shows 休息.
                if (businessWork.work_time_hour != null && businessWork.work_time_hour != "0") {
                    content.append("${businessWork.work_time_hour}小时")
                } else {
                    content.append("休息")
                }
                if (businessWork.overtime != null && businessWork.overtime != "0") {
                    content.append("\n加班：${businessWork.overtime}小时")
                }
                tvContent.text = content
            }
            9 -> {
                tvBusinessType.show()
                tvBusinessType.text = "工资发放"
                // Wage payout uses the same red money span and ¥0.00 fallback as types 3 and 4.
                if (businessWork.money != null) {
                    val spannableString = SpannableString("¥${businessWork.money}")
                    TextColorUtils.setColorSpan(spannableString, Color.parseColor("#FD3131"),
                            0, 0 + businessWork.money!!.length + 1)
                    tvContent.setText(spannableString, TextView.BufferType.SPANNABLE)
                } else {
                    tvContent.setColorfulText("¥0.00", "#FD3131")
                }
            }
        }
    }

}
