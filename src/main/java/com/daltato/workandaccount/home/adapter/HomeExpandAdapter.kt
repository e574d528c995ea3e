/*
 * Binds an expandable home list in which each group row is a HomeBillFlowEntity and each child row
 * is a HomeBillFlowEntity2.BusinessWork record. The base adapter gets the two row layouts from
 * getGroupLayout and getChildLayout and calls convertGroup or convertChild for each row. A group
 * shows its name, how many child records it holds and an arrow that follows its expanded state. A
 * child is drawn according to its business_type, which picks the type label, the text built from
 * the record's hour or money fields, and whether a day-wage amount appears, based on
 * WorkerCache.counts.
 */
package com.daltato.workandaccount.home.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.widget.ImageView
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

class HomeExpandAdapter : BaseExpandAdapter(null) {

    override fun getGroupLayout(): Int {
        return R.layout.layout_home_list_title
    }

    override fun getChildLayout(): Int {
        return R.layout.item_bill_flow_home
    }

    override fun convertGroup(helper: BaseViewHolder, item: GroupItem) {
        // The cast assumes every group item carries a HomeBillFlowEntity in expend; any other type
        // throws ClassCastException.
        val entity = item.expend as HomeBillFlowEntity

        helper.setText(R.id.tvContent, entity.name)
        // The count is the size of the group's child list followed by the unit "笔", so five
        // children show "5笔".
        helper.setText(R.id.tvNum, entity.child.size.toString() + "笔")
        // Expanded groups get the down arrow and collapsed groups the up arrow, so this must run
        // again after each expand or collapse for the icon to match.
        if (item.isExpanded) {
            helper.getView<ImageView>(R.id.iVArrow).setImageResource(R.mipmap.workandaccount_ic_arrow_down_blue)
        } else {
            helper.getView<ImageView>(R.id.iVArrow).setImageResource(R.mipmap.workandaccount_ic_arrow_up_blue)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convertChild(helper: BaseViewHolder, item: RaceItem) {
        // Every child row is assumed to hold a BusinessWork, and the cast fails for anything else.
        val businessWork = item.race as HomeBillFlowEntity2.BusinessWork

        val tvBusinessType = helper.getView<TextView>(R.id.tvBusinessType)
        val tvBusinessMoneyType = helper.getView<TextView>(R.id.tvBusinessMoneyType)
        val tvContent = helper.getView<TextView>(R.id.tvContent)
        val tvLeaderName = helper.getView<TextView>(R.id.tvLeaserName)
        // Rows are recycled, so the leader name and wage views are hidden first; only the type-1
        // branch can show the wage again.
        tvLeaderName.hide()
        val tvWageMoney = helper.getView<TextView>(R.id.tvWageMoney)
        tvWageMoney.hide()

        when (businessWork.business_type) {
            1 -> {//点工
                tvBusinessType.show()
                tvBusinessMoneyType.hide()
                tvBusinessType.text = "点工"
                // Example: work_time "1", work_time_hour "2" and overtime "3" give "上班：1个工+2小时",
                // then a new line "加班：3小时".
                val sb = StringBuilder("上班：")
                if (businessWork.work_time != "0" && businessWork.work_time != null) {
                    sb.append("${businessWork.work_time}个工")
                }
                if (businessWork.work_time_hour != "0" && businessWork.work_time_hour != null) {

                    // The "+" is added only when a work_time part was written before it, so hours
                    // alone read "上班：2小时".
                    sb.append(if (businessWork.work_time != "0" && businessWork.work_time != null) "+" else "").append("${businessWork.work_time_hour}小时")
                }
                // "休息" is added only when both fields are "0" or both are null; a mix of one null
                // and one "0" leaves just "上班：".
                if (businessWork.work_time == "0" && businessWork.work_time_hour == "0"
                    || businessWork.work_time == null && businessWork.work_time_hour == null
                ) {
                    sb.append("休息")
                }
                if (businessWork.overtime != "0" && businessWork.overtime != null) {
                    sb.append("\n加班：" + businessWork.overtime + "小时")
                }
                tvContent.text = sb

                // The wage shows only when WorkerCache.counts maps this record's work_note to
                // exactly 1; a null work_note looks up the "" key, and a missing key never equals
                // 1.
                val isOnlyDayWagesType = WorkerCache.counts[businessWork.work_note ?: ""] == 1

                if (isOnlyDayWagesType && businessWork.business_type == 1) {
                    tvWageMoney.show()
                    // A fee_standard_id of "0" shows "-" in place of an amount; any other value
                    // shows fee_money after the currency sign.
                    tvWageMoney.text = if (businessWork.fee_standard_id != "0") "￥" + businessWork.fee_money else "-"
                }
            }
            6 -> {
                tvBusinessType.show()
                tvBusinessMoneyType.hide()
                tvBusinessType.text = "包工"
                val sb = StringBuilder("上班：")
                if (businessWork.work_time != "0" && businessWork.work_time != null) {
                    sb.append("${businessWork.work_time}个工")
                }
                if (businessWork.work_time_hour != "0" && businessWork.work_time_hour != null) {
                    sb.append(if (businessWork.work_time != "0" && businessWork.work_time != null) "+" else "").append(businessWork.work_time_hour + "小时")
                }

                // Unlike type 1, each field here counts as empty when it is either null or "0", so
                // a null one and a "0" one together still give "休息".
                if ((businessWork.work_time == null || businessWork.work_time == "0")
                    && (businessWork.work_time_hour == null || businessWork.work_time_hour == "0")
                )
                    sb.append("休息")
                tvContent.text = sb
            }
            7 -> {//小时工
                tvBusinessType.show()
                tvBusinessMoneyType.hide()
                tvBusinessType.text = "小时工"
                val sb = StringBuilder("上班：")
                // Type 7 reads only work_time_hour, so any work_time value is ignored for this
                // type.
                if (businessWork.work_time_hour != null && businessWork.work_time_hour != "0")
                    sb.append(businessWork.work_time_hour + "小时")
                else
                    sb.append("休息")
                if (businessWork.overtime != null && businessWork.overtime != "0")
                    sb.append("\n加班：" + businessWork.overtime + "小时")
                tvContent.text = sb
            }

            2 -> {//工量
                tvBusinessType.show()
                tvBusinessMoneyType.hide()
                tvBusinessType.text = "工量"
                // Type 2 shows unit_num joined straight to unit, and the text stays empty when
                // unit_num is null.
                val sb = StringBuilder("")
                if (businessWork.unit_num != null) {
                    sb.append(businessWork.unit_num + businessWork.unit)
                }
                tvContent.text = sb
            }
            3 -> {//短工
                tvBusinessType.show()
                tvBusinessMoneyType.hide()
                tvBusinessType.text = "短工"
                businessWork.money?.let {
                    val sBuilder = SpannableString("¥$it")
                    // The span covers the currency sign plus the whole amount: money "12.50"
                    // becomes "¥12.50", and the span runs from 0 to 6.
                    TextColorUtils.setColorSpan(sBuilder, Color.parseColor("#FD3131"), 0, it.length + 1)
                    tvContent.setText(sBuilder, TextView.BufferType.SPANNABLE)
                } ?: run { (tvContent::setColorfulText)("¥0.00", "#FD3131") }
            }
            4 -> {//借支
                // Types 4 and 9 swap the type label for the money-type label, which is the reverse
                // of the types above.
                tvBusinessMoneyType.text = "借支"
                tvBusinessType.hide()
                tvBusinessMoneyType.show()
                businessWork.money?.let {
                    val sBuilder = SpannableString("¥$it")
                    TextColorUtils.setColorSpan(sBuilder, Color.parseColor("#FD3131"), 0, it.length + 0 + 1)
                    tvContent.setText(sBuilder, TextView.BufferType.SPANNABLE)
                } ?: run { (tvContent::setColorfulText)("¥0.00", "#FD3131") }
            }
            9 -> { // 工资收入
                tvBusinessType.hide()
                tvBusinessMoneyType.show()
                tvBusinessMoneyType.text = "工资收入"
                businessWork.money?.let {
                    val sBuilder = SpannableString("¥$it")
                    TextColorUtils.setColorSpan(sBuilder, Color.parseColor("#FD3131"), 0, it.length + 0 + 1)
                    tvContent.setText(sBuilder, TextView.BufferType.SPANNABLE)
                } ?: run { (tvContent::setColorfulText)("¥0.00", "#FD3131") }
            }
            else -> {

            }
        }
    }

}
