/*
 * Binds each row of the source list by writing one literal text into its title, time and score
 * views; unlike the expense row, it has no content view.
 */
package com.daltato.machine.usercenter.score.adapter

import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.daltato.machine.R

class MacScoreSourceRecordAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.machine_item_mac_score_source_record) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText2(R.id.tvTitle, "1231")
        helper.setText2(R.id.tvTime, "1231")
        helper.setText2(R.id.tvScore, "1231")
    }

}
