/*
 * Binds each row of a wage contact list: a divider, a selection icon, a coloured avatar with a
 * short name, the full name and phone, and a summary of the contact's wage settings. The adapter
 * keeps the constructor's list as contactList so it can check whether a following row exists.
 * Nothing here refreshes the list, so setShowSuspension only changes rows bound after the call.
 */
package com.daltato.workandaccount.business.contact.wage

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.workandaccount.R
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show

class WageContactAdapter(list: MutableList<com.daltato.workandaccount.entity.ContactEntity>) :
    BaseQuickAdapter<com.daltato.workandaccount.entity.ContactEntity, BaseViewHolder>(
        R.layout.item_contact_wage,
        list
    ) {

    private var  showSuspension = true
    private var  contactList = list

    override fun convert(
        helper: BaseViewHolder,
        item: com.daltato.workandaccount.entity.ContactEntity
    ) {
        // The divider shows only when the next row has the same suspension tag as this row. The
        // size check keeps getItem(position + 1) in range on the last row.
        val prevIsTop: Boolean = showSuspension &&
                helper.layoutPosition < contactList.size-1&&
                TextUtils.equals(
                    item.getSuspensionTag(),
                    getItem(helper.layoutPosition + 1)?.getSuspensionTag()
                )

      val name=item.name ?: ""
        helper
            .setVisible(R.id.vContactLine, prevIsTop)
            .setImageResource(
                R.id.ivSelect,
                if (
                    item.isSelected)
                    R.mipmap.workandaccount_ic_selected_true else R.mipmap.workandaccount_ic_selected_false
            )
            .setBackgroundColor(R.id.tvAvatarName, item.getAvatarColor())
            .setText(
                R.id.tvAvatarName, if (item.isSelf()) "自己"
                    else if(name.length>0) if(name.length==1||name.length==2) item.name?:"" else name.substring(name.length- 2,name.length) else ""
            )
            .setText(R.id.tvName, (item.name ?: "") + if (item.isSelf()) "（自己）" else "")
            .setText(R.id.tvPhone, item.tel?:"")
            .setGone(R.id.tvPhone,!item.tel.isNullOrEmpty())
            .addOnClickListener(R.id.ivWageUpdate)


         val tvWageOver=helper.getView<TextView>(R.id.tvWageOver)
        val tvWageWork=helper.getView<TextView>(R.id.tvWageWork)

        if(item.worker_fee!=null){
                val worker_fee=item.worker_fee!!
            tvWageOver.show()
            var tvWageWorkTemp="1个工"+worker_fee.workingHoursStandard+"小时"+worker_fee.workingHoursPrice+"元"
            val tvWageOverTemp: String

            // When the standard is exactly 1 hour, the label counts hours worked instead of a
            // workday. The standard is a float, so it prints with a decimal: a standard of 8
            // appears as "8.0小时".
            if(worker_fee.workingHoursStandard==1f){
                tvWageWorkTemp="上班"+worker_fee.workingHoursStandard+"小时"+worker_fee.workingHoursPrice+"元"
            }
            // An overtimeType of 1 describes overtime as a number of hours per workday. Any other
            // value describes it as a price per hour.
            if(worker_fee.overtimeType==1){
                tvWageOverTemp="加班"+worker_fee.overtimeHoursStandard+"小时"+"1个工"
            }else{
                tvWageOverTemp="加班1小时"+worker_fee.overtimeHoursPrice+"元"
            }

                tvWageWork.setText(tvWageWorkTemp)

                tvWageOver.setText(tvWageOverTemp)
            }else{

            // With no wage settings, the overtime line is hidden and the work line reads "未设置".
            tvWageOver.hide()
            tvWageWork.setText("未设置")
        }

    }
     fun setShowSuspension(show: Boolean) {
        showSuspension=show
    }
}
