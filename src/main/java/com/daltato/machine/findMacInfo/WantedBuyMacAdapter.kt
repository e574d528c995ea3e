/*
 * Binds one buy-request record per list row: title, time, area with a prefix, contact name and
 * head image. The status label takes its text and color from item.isRenting(). Tapping a row opens
 * MacInfoDetailsFragment for item.uu with type "TYPE_WANTED_BUY_MAC".
 */
package com.daltato.machine.findMacInfo

import android.widget.TextView
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseMacQuickAdapter
import com.base.util.ResUtils
import com.daltato.machine.R
import com.daltato.machine.common.fragment.MacInfoDetailsFragment
import com.daltato.machine.model.entity.ReleaseInfoEntity

/**
 * 求购模式
 */
class WantedBuyMacAdapter : BaseMacQuickAdapter<ReleaseInfoEntity, BaseViewHolder>(R.layout.machine_item_wanted_buy) {

    override fun convert(helper: BaseViewHolder, item: ReleaseInfoEntity) {

        helper.setText(R.id.tvTitle, item.title)
        helper.setText(R.id.tvTime, item.time)
        helper.setText(R.id.tvArea, "所在地区：" + item.area)

        val tvStatus = helper.getView<TextView>(R.id.tvStatue)

        // true shows "待交易" in green and false shows "已交易" in gray. Both text and color are set in
        // each branch, because recycled views keep the previous row's values.
        if (item.isRenting()) {
            tvStatus.text = "待交易"
            tvStatus.setTextColor(ResUtils.getColor4(R.color.colorGreen))
        } else {
            tvStatus.setTextColor(ResUtils.getColor4(R.color.colorTextGray))
            tvStatus.text = "已交易"
        }
        helper.setText(R.id.tvContacts, item.user)

        helper.setImage(baseActivity, R.id.imgHead, item.cover, R.drawable.ic_mac_default_head)

        // A new listener is set on every bind, so the click always uses the current item's uu.
        helper.itemView.setOnClickListener { MacInfoDetailsFragment.launch(baseActivity, item.uu, "TYPE_WANTED_BUY_MAC") }
    }
}
