/*
 * Loads each WatermarkImage into a preview cell from its local file path with Glide.
 */
package com.daltato.workandaccount.business.watermark.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.watermark.entity.WatermarkImage
import java.io.File

class WatermarkPreviewAdapter : BaseQuickAdapter<WatermarkImage,BaseViewHolder>(R.layout.item_watermark_preview_image) {


    override fun convert(holder: BaseViewHolder, item: WatermarkImage) {
        val imageView = holder.getView<ImageView>(R.id.ivPreviewImage)
        // Built from item.path alone; Glide gets a File, so the image loads from local storage.
        val file = File(item.path)
        Glide.with(context).load(file).into(imageView)
    }

}
