/*
 * Fills one transfer list row from the same ReleaseInfoEntity and layout as the rent-out adapter,
 * showing cover, title, area, time and a status label, and opens the detail screen on tap. Only
 * the status wording and the type key passed to the detail screen differ.
 */
package com.daltato.machine.macInfo

import android.widget.TextView
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseMacQuickAdapter
import com.base.util.ResUtils
import com.daltato.machine.R
import com.daltato.machine.common.fragment.MacInfoDetailsFragment
import com.daltato.machine.model.entity.ReleaseInfoEntity

class MacTransferInfoAdapter : BaseMacQuickAdapter<ReleaseInfoEntity, BaseViewHolder>(R.layout.machine_item_mac_release_info) {
    override fun convert(helper: BaseViewHolder, item: ReleaseInfoEntity) {
        item.apply {
            helper.setImage(baseActivity, R.id.imgHead, cover, R.drawable.ic_mac_default_head_2)
            helper.setText2(R.id.tvTitle, title)
            helper.setText2(R.id.tvArea, "地区：$area")
            helper.setText2(R.id.tvTime, "时间：$time")
            helper.getView<TextView>(R.id.tvStatue).apply {
                // isRenting() also picks the status here: true shows the green 待交易 label, false
                // shows the gray 已交易 label.
                if (isRenting()) {
                    text = "待交易"
                    setTextColor(ResUtils.getColor4(R.color.colorGreen))
                } else {
                    text = "已交易"
                    setTextColor(ResUtils.getColor4(R.color.colorTextGray))
                }
            }
            // The listener is replaced on each bind, and the transfer type key tells the detail
            // screen which list the tap came from.
            helper.itemView.setOnClickListener {
                MacInfoDetailsFragment.launch(baseActivity, uu, "TYPE_MAC_TRANSFER_INFO")
            }
        }
    }

}
