/*
 * Binds each provider to a list row: name, area, the `class` string handed to MultiRowView, and a
 * cover image that falls back to the default head drawable. A mark is shown only when authenticate
 * is "2".
 */
package com.daltato.machine.provider.adpter

import android.view.View
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.base.widget.MultiRowView
import com.daltato.machine.R
import com.daltato.machine.model.entity.ProviderListEntity

class ProviderListAdapter : BaseQuickAdapter<ProviderListEntity, BaseViewHolder>(R.layout.machine_item_provider_list) {
    override fun convert(helper: BaseViewHolder, item: ProviderListEntity) {
        helper.setText2(R.id.tvName, item.name)
        helper.setText2(R.id.tvArea, item.area)
        helper.getView<MultiRowView>(R.id.multiRowView).setItemDataString(item.`class`);
        helper.setImage(baseActivity, R.id.imgHead, item.cover,R.drawable.machine_ic_mac_default_head)

        // Both branches set the visibility, so a recycled row never keeps the mark from a previous
        // item.
        if (item.authenticate == "2") {
            helper.getView<View>(R.id.imgV).visibility = View.VISIBLE
        } else {
            helper.getView<View>(R.id.imgV).visibility = View.GONE
        }
    }
}
