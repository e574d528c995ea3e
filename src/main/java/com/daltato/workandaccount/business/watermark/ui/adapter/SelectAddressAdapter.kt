/*
 * Shows nearby PoiItems as rows of a title plus a distance label, with an optional snippet
 * appended. The row whose poiId matches selectedLocation gets a visible check image and a title in
 * colorPrimary.
 */
package com.daltato.workandaccount.business.watermark.ui.adapter

import androidx.core.content.ContextCompat
import com.amap.api.services.core.PoiItem
import com.daltato.common.text.isNotEmpty
import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.watermark.entity.MarkLocation

class SelectAddressAdapter : BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_select_address) {


    /**
     * When null, no row is marked. Rows are compared to it only by poiId.
     */
    var selectedLocation: MarkLocation? = null
    override fun convert(holder: BaseViewHolder, item: PoiItem) {
        var distance = item.distance
        var range = ""
        // Groups the distance into labels. For example 80 gives "100米内", 150 gives "200米内" and 350
        // gives "350米".
        when {
            distance <= 100 -> {
                range = "100米内"
            }
            101 <= distance && 200 >= distance -> {
                range = "200米内"
            }
            else -> {
                range = "$distance" + "米"
            }
        }
        // With a snippet of "A", a 150 distance becomes "200米内.A".
        if (item.snippet.isNotEmpty()){
            range = range + "." + item.snippet
        }
        holder.setText(R.id.tvSelectCity, item.title)
        holder.setText(R.id.tvSelectAddress, range)
        // Every branch sets both the check visibility and the title color, so a recycled holder
        // never keeps the marking from an earlier item.
        if (selectedLocation != null) {
            if (selectedLocation!!.poiId == item.poiId) {
                holder.setGone(R.id.ivSelectImg, false)
                holder.setTextColor(R.id.tvSelectCity, ContextCompat.getColor(context, R.color.colorPrimary))
            } else {
                holder.setGone(R.id.ivSelectImg, true)
                holder.setTextColor(R.id.tvSelectCity, ContextCompat.getColor(context, R.color.colorBlack33))
            }
        }else{
            holder.setGone(R.id.ivSelectImg, true)
            holder.setTextColor(R.id.tvSelectCity, ContextCompat.getColor(context, R.color.colorBlack33))
        }
    }
}
