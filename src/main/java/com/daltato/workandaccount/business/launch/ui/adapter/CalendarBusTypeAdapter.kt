/*
 * Shows each CalendarType as a count plus a name. Selection shows the ivImg marker and switches
 * both text views from colorTextLowGray to colorPrimary.
 */
package com.daltato.workandaccount.business.launch.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.launch.ui.entity.CalendarType

class CalendarBusTypeAdapter : BaseQuickAdapter<CalendarType, BaseViewHolder>(R.layout.item_calendar_type_new) {

    override fun convert(helper: BaseViewHolder, item: CalendarType) {
        // Counts are capped for display, so 1200 renders as "999+笔", while 999 renders as "999笔"
        // and 0 as "0笔".
        helper.setText(R.id.tvNumber, if (item.num > 999) "999+笔" else item.num.toString() + "笔")
            .setText(R.id.tvTypeName, item.name)
            .setVisible(R.id.ivImg, item.select)
            .setTextColor(
                R.id.tvNumber,
                ContextCompat.getColor(
                    mContext,
                    if (item.select) R.color.colorPrimary else R.color.colorTextLowGray
                )
            )
            .setTextColor(
                R.id.tvTypeName,
                ContextCompat.getColor(
                    mContext,
                    if (item.select) R.color.colorPrimary else R.color.colorTextLowGray
                )
            )
    }
}
