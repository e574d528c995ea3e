/*
 * Binds each of a company's released items to a list row: the cover image, the title, the area and
 * time labels, and a status label. The status label's text and color depend on two things: the
 * item's status and the fragmentType given at construction. Clicking a row opens
 * MacInfoDetailsFragment with the item's uu and the same fragmentType, so one adapter serves the
 * TYPE_MAC_RENT_OUT case and every other type.
 */
package com.daltato.machine.provider.adpter

import android.view.View
import android.widget.TextView
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.base.util.ResUtils
import com.daltato.machine.R
import com.daltato.machine.common.fragment.MacInfoDetailsFragment
import com.daltato.machine.model.entity.CompanyReleaseInfo

class CompanyReleaseAdapter(val fragmentType:String?) :
    BaseQuickAdapter<CompanyReleaseInfo, BaseViewHolder>(R.layout.machine_item_mac_release_info) {

    override fun convert(helper: BaseViewHolder, item: CompanyReleaseInfo) {
        helper.setImage(baseActivity, R.id.imgHead, item.cover, 0)
        helper.setText2(R.id.tvTitle, item.title)
        helper.setText2(R.id.tvArea, "地区：" + item.area)
        helper.setText2(R.id.tvTime, "时间：" + item.time)
        val textView = helper.getView<TextView>(R.id.tvStatue)
        // Only status "1" gets the green color. Every other value, including null, falls to the
        // black branch.
        if (item.status == "1") {
            textView.setTextColor(ResUtils.getColor4(R.color.colorGreen))
            if (fragmentType == "TYPE_MAC_RENT_OUT") {
                textView.text = "待租中"
            } else {
                textView.text = "待交易"
            }
        } else {
            textView.setTextColor(ResUtils.getColor4(R.color.colorTextBlack))
            if (fragmentType == "TYPE_MAC_RENT_OUT") {
                textView.text = "已出租"
            } else {
                textView.text = "已交易"
            }
        }
        helper.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // fragmentType must be non-null by the time a row is clicked, because the !!
                // throws otherwise.
                MacInfoDetailsFragment.launch(baseActivity, item.uu, fragmentType!!)
            }
        })
    }


}
