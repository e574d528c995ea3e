/*
 * Shows albums as rows of a time label plus a 4-column grid of their images. The image click is
 * passed up to a single listener that is registered through onImageClick.
 */
package com.daltato.workandaccount.business.watermark.ui.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.listener.OnItemClickListener
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.watermark.entity.WatermarkAlbum
import com.daltato.workandaccount.business.watermark.entity.WatermarkImage

class WatermarkAlbumAdapter: BaseQuickAdapter<WatermarkAlbum,BaseViewHolder>(R.layout.item_watermark_album){

    /**
     * Read when a click happens, not when a row is bound, so registering it after binding still
     * applies to rows already shown.
     */
    var itemClickListener: ((WatermarkImage) -> Unit)? = null
        private set

    override fun convert(holder: BaseViewHolder, item: WatermarkAlbum) {
        // The header is formatted from the album time and its image count.
        holder.setText(R.id.tvAlbumTime,context.getString(R.string.watermark_album_item_time,item.time,item.album.size))
        val recycleView = holder.getView<RecyclerView>(R.id.rlAlbumList)
        recycleView.layoutManager = GridLayoutManager(context,4)

        // Each bind builds a new grid layout manager and a new inner adapter for that row.
        val adapter = WatermarkImageAdapter()
        adapter.setOnItemClickListener(object: OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The position indexes item.album, the same list that is set as the inner
                // adapter's data, so it maps to the tapped image.
                itemClickListener?.invoke(item.album[position])
            }
        })
        adapter.data = item.album
        recycleView.adapter = adapter
    }

    fun onImageClick(clickImg: (WatermarkImage) -> Unit) {
        itemClickListener = clickImg
    }
}
