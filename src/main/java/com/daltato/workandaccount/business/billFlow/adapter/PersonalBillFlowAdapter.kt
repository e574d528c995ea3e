/*
 * Renders a sectioned bill-flow list in which header rows show a title and detail rows show one
 * record formatted by its business_type code. convert treats each row's payload as a
 * BillFlowListEntity.Detail and hides the wage view. A when branch then sets the type label and
 * builds the content text, which is either a work-time summary or a colored money amount. For type
 * 1 it also reads the shared WorkerCache.counts map to decide whether to show the wage, and every
 * row ends by showing the note only when it is non-empty.
 */
package com.daltato.workandaccount.business.billFlow.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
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

/**
 * Takes the initial rows and uses item_bill_flow_home for detail rows and item_bill_flow_header
 * for section headers.
 */
class PersonalBillFlowAdapter( list: MutableList<BillFlowSectionEntity> =ArrayList())
        : BaseSectionQuickAdapter<BillFlowSectionEntity, BaseViewHolder>(R.layout.item_bill_flow_home,R.layout.item_bill_flow_header,list){
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: BillFlowSectionEntity?) {
        // Detail rows carry a Detail as their payload, and the value is cast without a check.
        val data =item?.t as BillFlowListEntity.Detail
        val tvBusinessType = helper.getView<TextView>(R.id.tvBusinessType)
        val tvBusinessMoneyType = helper.getView<TextView>(R.id.tvBusinessMoneyType)
        val tvContent= helper.getView<TextView>(R.id.tvContent)
        val tvLeaserName = helper.getView<TextView>(R.id.tvLeaserName)
        val tvWageMoney = helper.getView<TextView>(R.id.tvWageMoney)

        // Row views are recycled, so the wage view is hidden first and only the type-1 path below
        // turns it back on.
        tvWageMoney.hide()
        when(data.business_type){
            //点工
            1 -> {
                tvBusinessMoneyType.hide()
                tvBusinessType.show()
                tvBusinessType.text="点工"

                val builder =StringBuilder("上班：")
                val workTime =data.work_time
                val workTimeHour=data.work_time_hour
                val overTime=data.overtime
                // Only null and the exact string "0" count as no time, so "0.0" would be printed
                // as is. With work_time "1" and work_time_hour "2" the text becomes 上班：1个工+2小时,
                // because the plus appears only when a day count precedes the hours.
                if (workTime != "0" && workTime != null) {
                    builder.append("${workTime}个工")
                }
                if (workTimeHour != "0" && workTimeHour != null) {
                    builder.append("${if (workTime != "0" && workTime != null) "+" else ""}${workTimeHour}小时")
                }
                // With neither days nor hours the rest label is appended, but an overtime line can
                // still follow on a second line.
                if ((workTime == null || workTime == "0") &&
                        (workTimeHour == null || workTimeHour == "0")) {
                    builder.append("休息")
                }
                if (overTime != "0" && overTime != null) {
                    builder.append("\n加班：${overTime}小时")
                }
                tvContent.text = builder
                val countMap = WorkerCache.counts
                // A null work_note is looked up under the empty-string key, and a missing entry
                // yields null, which never equals 1.
                val countDataNullable = countMap[data.work_note ?: ""]
                // The wage shows only when the note's count is exactly 1, and a fee_standard_id of
                // "0" shows a dash instead of fee_money.
                if(countDataNullable==1&&data.business_type==1){
                    tvWageMoney.show()
                    tvWageMoney.setText(if (data.fee_standard_id != "0") "￥${data.fee_money}" else "-")
                }
            }
            //包工
            6 -> {
                tvBusinessMoneyType.hide()
                tvBusinessType.show()
                tvBusinessType.text="包工"

                val builder =StringBuilder("上班：")
                val workTime =data.work_time
                val workTimeHour=data.work_time_hour
                // Builds the same day-and-hour summary as type 1 but adds no overtime line and no
                // wage.
                if (workTime != "0" && workTime != null) {
                    builder.append("${workTime}个工")
                }
                if (workTimeHour != "0" && workTimeHour != null) {
                    builder.append("${if (workTime != "0" && workTime != null) "+" else ""}${workTimeHour}小时")
                }
                if ((workTime == null || workTime == "0") &&
                        (workTimeHour == null || workTimeHour == "0")) {
                    builder.append("休息")
                }
                tvContent.text = builder
            }
            //小时工
            7 -> {
                tvBusinessMoneyType.hide()
                tvBusinessType.show()
                tvBusinessType.text="小时工"

                val builder =StringBuilder("上班：")
                val workTimeHour=data.work_time_hour
                val overTime=data.overtime
                // Hourly rows report hours only, and no day count is read.
                if (workTimeHour != null &&workTimeHour != "0") {
                    builder.append("${workTimeHour}小时")
                }else{
                    builder.append("休息")
                }
                if (overTime != null && overTime != "0") {
                    builder.append("\n加班：${overTime}小时")
                }
                tvContent.text = builder

            }
            //工量
            2 -> {
                tvBusinessMoneyType.hide()
                tvBusinessType.show()
                tvBusinessType.text="工量"

                val builder = StringBuilder("")
                // With a null unit_num the content is set to an empty string rather than left over
                // from a recycled row.
                if (data.unit_num!=null){
                    builder.append("${data.unit_num}${data.unit}")
                }
                tvContent.text = builder
            }
            //短工
            3 -> {
                tvBusinessMoneyType.hide()
                tvBusinessType.show()
                tvBusinessType.text="短工"
                if (data.money!=null){
                    // The span runs from 0 to 1 + money length, which covers the currency sign and
                    // every digit; for money "12.50" the text "¥12.50" gets a span over 0..6.
                    val contentText = SpannableString("¥${data.money}")
                    TextColorUtils.instance.setColorSpan(contentText, Color.parseColor("#FD3131"),
                            0, (1 + data.money.length))
                    tvContent.setText(contentText, TextView.BufferType.SPANNABLE)
                }else{
                    tvContent.setColorfulText("¥0.00","#FD3131")
                }
            }
            //借支
            4 -> {
                tvBusinessType.text="借支"
                tvBusinessType.show()
                tvBusinessMoneyType.hide()

                if (data.money!=null){
                    val contentText = SpannableString("¥${data.money}")
                    TextColorUtils.instance.setColorSpan(contentText, Color.parseColor("#5C5C5C"),
                            0, (1 + data.money.length))
                    tvContent.setText(contentText, TextView.BufferType.SPANNABLE)
                }else{
                    tvContent.setColorfulText("¥0.00","#FD3131")
                }
            }
            //收入
            9 -> {
                tvBusinessType.show()
                tvBusinessMoneyType.hide()
                tvBusinessType.text="工资收入"

                if (data.money!=null){
                    val contentText = SpannableString("¥${data.money}")
                    TextColorUtils.instance.setColorSpan(contentText, Color.parseColor("#FD3131"),
                            0, (1 + data.money.length))
                    tvContent.setText(contentText, TextView.BufferType.SPANNABLE)
                }else{
                    tvContent.setColorfulText("¥0.00","#FD3131")
                }
            }
        }
        // setGone shows tvMark only for a non-empty note; the text is still set when the note is
        // null, but the view is then gone.
        helper
                .setGone(R.id.tvMark,!(data.note.isNullOrEmpty()))
                .setText(R.id.tvMark,"备注："+data.note)
    }

    override fun convertHead(helper: BaseViewHolder, item: BillFlowSectionEntity) {
        helper.setText(R.id.tvTitle,item.header)
    }

}
