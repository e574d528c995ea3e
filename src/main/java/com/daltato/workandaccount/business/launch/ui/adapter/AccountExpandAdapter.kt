/*
 * Binds a two-level expandable list of month groups and their child rows, with the expand and
 * collapse behaviour inherited from BaseExpandAdapter. convert dispatches on the view type: 1 goes
 * to convertGroup as a GroupItem, and 2 goes to convertChild as a RaceItem. A group row shows its
 * ExpendDetailEntity fields and an expand hint. Tapping llExpand collapses an expanded group. On a
 * collapsed group, the tap either expands the races it already holds or passes the position to
 * onOrgItemClickListener so the races can be loaded first.
 */
package com.daltato.workandaccount.business.launch.ui.adapter

import android.annotation.SuppressLint
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.launch.ui.entity.ExpendDetailEntity
import com.daltato.workandaccount.home.adapter.BaseExpandAdapter

class AccountExpandAdapter : BaseExpandAdapter(null) {

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        // View types other than 1 and 2 bind nothing. A view type that does not match the item's
        // class throws a ClassCastException at the cast.
        when (helper?.itemViewType) {
            1 -> {
                convertGroup(helper!!, item as GroupItem)
            }

            2 -> {
                convertChild(helper!!, item as RaceItem)
            }
        }
    }

    override fun getGroupLayout(): Int {
        return R.layout.item_account_month
    }

    override fun getChildLayout(): Int {
        return R.layout.item_account_detail
    }

    override fun convertGroup(helper: BaseViewHolder, item: GroupItem) {
        // The group payload must be an ExpendDetailEntity, or this cast throws.
        val expend = item.expend as ExpendDetailEntity
        // remark fills tvIncome and code fills tvSpend. The hint text and the arrow icon both
        // follow isExpanded, so they are reset on every bind.
        helper.setText(R.id.tvIncome, expend.remark)
            .setText(R.id.tvSpend, expend.code)
            .setText(R.id.monthTv, "${expend.title}月")
            .setText(R.id.expandTv, if (item.isExpanded) "点击收起" else "点击展开")
            .setImageResource(
                R.id.expandIv,
                if (item.isExpanded) R.mipmap.waa_ic_go_up else R.mipmap.waa_ic_go_down
            )

        val expandView = helper.getView<LinearLayout>(R.id.llExpand)
        expandView.onClick {
            if (item.isExpanded) {
                // layoutPosition is read when the click happens, not when the row is bound, so the
                // right group is collapsed even after rows above it have moved.
                collapse(helper.layoutPosition)

                val dy = expandView.right
            } else {
                // A collapsed group with null or empty races asks the listener to load them. A
                // collapsed group that already has races is expanded again.
                if (expend.races.isNullOrEmpty()) {
                    onOrgItemClickListener?.onOrgItemClick(helper.layoutPosition)
                } else {
                    expand(helper.layoutPosition)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convertChild(helper: BaseViewHolder, item: RaceItem) {
        // Child payloads must be RaceItemEntity. Only the name is shown.
        val race = item.race as ExpendDetailEntity.RaceItemEntity
        helper.setText(R.id.tvClassify, race.name)
    }
}
