/*
 * Binds each row of the expense list by writing one literal text into its title, content, time and
 * score views; the item string is not read.
 */
package com.daltato.machine.usercenter.score.adapter

import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.daltato.machine.R

class MacScoreExpandRecordAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.machine_item_mac_score_expand_record) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText2(R.id.tvTitle, "1231")
        helper.setText2(R.id.tvContent, "1231")
        helper.setText2(R.id.tvTime, "1231")
        helper.setText2(R.id.tvScore, "1231")
    }

}
