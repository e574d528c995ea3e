/*
 * Fills one rent-out list row from a ReleaseInfoEntity: the cover image (with a default drawable
 * as fallback), the title, area and time labels, and a status label, then makes the row open the
 * detail screen. Each bind rewrites every view, so a recycled row never keeps another item's
 * values.
 */
package com.daltato.machine.macInfo

import android.widget.TextView
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseMacQuickAdapter
import com.base.util.ResUtils
import com.daltato.machine.R
import com.daltato.machine.common.fragment.MacInfoDetailsFragment
import com.daltato.machine.model.entity.ReleaseInfoEntity

class MacRentOutAdapter : BaseMacQuickAdapter<ReleaseInfoEntity, BaseViewHolder>(R.layout.machine_item_mac_release_info) {

    override fun convert(helper: BaseViewHolder, item: ReleaseInfoEntity) {
        item.apply {
            helper.setImage(baseActivity, R.id.imgHead, cover, R.drawable.ic_mac_default_head_2)
            helper.setText2(R.id.tvTitle, title)
            helper.setText2(R.id.tvArea, "地区：$area")
            helper.setText2(R.id.tvTime, "时间：$time")
            helper.getView<TextView>(R.id.tvStatue).apply {
                // A true isRenting() gives the green 待租中 label; anything else gives the gray 已出租
                // label.
                if (isRenting()) {
                    text = "待租中"
                    setTextColor(ResUtils.getColor4(R.color.colorGreen))
                } else {
                    text = "已出租"
                    setTextColor(ResUtils.getColor4(R.color.colorTextGray))
                }
            }
            // The listener captures this item's uu and the rent-out type key, so the detail screen
            // knows which list the tap came from.
            helper.itemView.setOnClickListener {
                MacInfoDetailsFragment.launch(baseActivity, uu, "TYPE_MAC_RENT_OUT")
            }
        }
    }
}
