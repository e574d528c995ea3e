/*
 * Binds a sectioned bill-flow list through BaseSectionQuickAdapter, using one layout for header
 * rows and another for detail rows. convertHead sets a header's title and, when one has been set,
 * a background resource. convert reads a BillFlowListEntity.Detail and uses business_type to pick
 * a label and content text. These cover worked days and hours, hours only, quantity, or a coloured
 * money amount. It also sets the worker name and the note, and can swap the label for a wage row
 * depending on the shared WorkerCache.counts map.
 */
package com.daltato.workandaccount.business.billFlow.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.utils.TextColorUtils
import com.daltato.workandaccount.R
import com.daltato.workandaccount.component.WorkerCache
import com.daltato.workandaccount.entity.BillFlowListEntity
import com.daltato.workandaccount.entity.BillFlowSectionEntity
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.setColorfulText
import com.daltato.workandaccount.ktx.show

class GroupBillFlowAdapter @JvmOverloads constructor(list: List<BillFlowSectionEntity> = ArrayList()) :
    BaseSectionQuickAdapter<BillFlowSectionEntity, BaseViewHolder>(
        R.layout.item_bill_flow_group_home,
        R.layout.item_bill_flow_header, list
    ) {

    /**
     * 0 means "none set"; convertHead then leaves the header layout's own background alone.
     */
    private var headerBackgroundRes: Int = 0
    fun setHeaderBackgroundRes(headerBackgroundRes: Int) {
        this.headerBackgroundRes = headerBackgroundRes
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: BillFlowSectionEntity?) {
        // Detail rows must carry a non-null Detail; a null item or any other payload type makes
        // this cast throw.
        val t = item?.t as BillFlowListEntity.Detail
        val tvBusinessType = helper.getView<TextView>(R.id.tvBusinessType)
        val tvContent = helper.getView<TextView>(R.id.tvContent)
        val tvLeaserName = helper.getView<TextView>(R.id.tvLeaserName)
        // A null worker_name leaves the view's visibility and text as they were, and only a
        // non-null value decides between shown and hidden.
        if (t.worker_name != null) {
            if (t.worker_name!!.isNotEmpty()) {
                show(tvLeaserName)
                tvLeaserName.text = t.worker_name
            } else {
                hide(tvLeaserName)
            }
        }

        val llWageRows = helper.getView<LinearLayout>(R.id.llWageRows)
        // Hidden on every bind, because recycled views keep their old visibility; only the type 1
        // branch turns it back on.
        hide(llWageRows)

        when (t.business_type) {
            1 -> {
                show(tvBusinessType)
                tvBusinessType.text = "点工"
                // Example: work_time "1", work_time_hour "2" and overtime "3" give
                // "上班：1个工+2小时\n加班：3小时"; both "0", or both null, give "上班：休息". A null paired with
                // "0" matches neither rest condition and leaves just "上班：".
                val sb = StringBuilder("上班：")
                if (t.work_time != null && t.work_time != "0") {
                    sb.append(t.work_time + "个工")
                }
                if (t.work_time_hour != null && t.work_time_hour != "0") {
                    sb.append(if (t.work_time != "0" && t.work_time != null) "+" else "")
                        .append(t.work_time_hour).append("小时")
                }
                if (t.work_time == "0" && t.work_time_hour == "0" || t.work_time == null && t.work_time_hour == null) {
                    sb.append("休息")
                }
                if (t.overtime != null && t.overtime != "0") {
                    sb.append("\n加班：").append(t.overtime).append("小时")
                }
                tvContent.text = sb
                val map = WorkerCache.counts
                // A null work_note is looked up under "". Only a count of exactly 1 replaces the
                // type label with the wage row; a fee_standard_id of "0" shows "-" instead of the
                // fee.
                val count = map[if (t.work_note == null) "" else t.work_note!!]
                if (count == 1) {
                    if (t.business_type == 1) {
                        show(llWageRows)
                        hide(tvBusinessType)
                        helper.setText(
                            R.id.tvWageMoney,
                            if (t.fee_standard_id != "0") "￥" + t.fee_money else "-"
                        )
                    }
                }
            }
            6 -> { //包工
                show(tvBusinessType)
                tvBusinessType.text = "包工"
                val sb = StringBuilder("上班：")
                if (t.work_time != "0" && t.work_time != null) {
                    sb.append(t.work_time + "个工")
                }
                if (t.work_time_hour != "0" && t.work_time_hour != null) {
                    sb.append(if (t.work_time != "0" && t.work_time != null) "+" else "")
                        .append(t.work_time_hour).append("小时")
                }
                // Unlike type 1, null and "0" are interchangeable here, so any mix of them yields
                // "休息".
                if ((t.work_time == null || t.work_time == "0") && (t.work_time_hour == null || t.work_time_hour == "0")) {
                    sb.append("休息")
                }
                tvContent.text = sb
            }
            7 -> { //小时工
                show(tvBusinessType)
                tvBusinessType.text = "小时工"
                val sb = StringBuilder("上班：")
                // This type ignores work_time and builds the text from hours and overtime only.
                if (t.work_time_hour == null || t.work_time_hour == "0") {
                    sb.append("休息")
                } else {
                    sb.append(t.work_time_hour + "小时")
                }
                if (t.overtime != null && t.overtime != "0") {
                    sb.append("\n加班：").append(t.overtime).append("小时")
                }
                tvContent.text = sb
            }
            2 -> { //工量
                tvBusinessType.text = "工量"
                show(tvBusinessType)
                val content = StringBuilder("")
                if (t.unit_num != null) {
                    // The quantity is followed directly by the unit with no separator; when
                    // unit_num is null the content is empty.
                    content.append(t.unit_num + t.unit)
                }
                tvContent.text = content
            }
            3 -> {
                tvBusinessType.text = "短工"
                show(tvBusinessType)
                if (t.money != null) {
                    val spannableString = SpannableString("¥" + t.money)
                    // The span runs from 0 to 1 + the amount's length, covering the currency sign
                    // and the whole amount; for money "12.50" that is 0 to 6. A null amount falls
                    // back to "¥0.00" in #FD3131 in all three money branches, even type 4, which
                    // colours real amounts differently.
                    TextColorUtils.setColorSpan(
                        spannableString,
                        Color.parseColor("#FD3131"),
                        0,
                        1 + t.money!!.length
                    )
                    tvContent.setText(spannableString, TextView.BufferType.SPANNABLE)
                } else {
                    tvContent.setColorfulText("¥0.00", "#FD3131")
                }
            }
            4 -> { //借支
                tvBusinessType.text = "借支"
                show(tvBusinessType)
                if (t.money != null) {
                    val spannableString = SpannableString("¥" + t.money)
                    TextColorUtils.setColorSpan(
                        spannableString,
                        Color.parseColor("#5C5C5C"),
                        0,
                        1 + t.money!!.length
                    )
                    tvContent.setText(spannableString, TextView.BufferType.SPANNABLE)
                } else {
                    tvContent.setColorfulText("¥0.00", "#FD3131")
                }
            }
            9 -> { //工资
                // identity 2 picks the income label; every other value, including null, picks the
                // payout label.
                tvBusinessType.text = if (t.identity == 2) "工资收入" else "工资发放"
                show(tvBusinessType)

                if (t.money != null) {
                    val ss = SpannableString("¥" + t.money)
                    TextColorUtils.setColorSpan(
                        ss,
                        Color.parseColor("#FD3131"),
                        0,
                        "¥".length + t.money!!.length

                    )
                    tvContent.setText(ss, TextView.BufferType.SPANNABLE)
                } else {
                    tvContent.setColorfulText("¥0.00", "#FD3131")
                }
            }
        }

        //备注
        helper.setGone(R.id.tvMark, t.note != null && t.note!!.isNotEmpty()).setText(
            R.id.tvMark, "备注：" + t.note
        )
    }

    override fun convertHead(helper: BaseViewHolder, item: BillFlowSectionEntity) {
        if (headerBackgroundRes != 0) {
            helper.itemView.setBackgroundResource(headerBackgroundRes)
        }
        // The header row shows only the section's header string; it never reads a Detail.
        helper.setText(R.id.tvTitle, item.header)
    }

}
