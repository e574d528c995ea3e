/*
 * Binds each ProgressImageEntity to one grid cell. The tip and delete icons are shown or hidden by
 * the item's isError flag and progress. The image view gets the upload progress for its overlay.
 * Glide loads loadPath, or the view is cleared when the path is empty, so a recycled cell keeps no
 * old image.
 */
package com.daltato.workandaccount.widget.grid

import com.bumptech.glide.Glide
import com.daltato.widget.BaseGridViewAdapter
import com.daltato.workandaccount.R

/**
 * <pre>
 * 描述　　: 包含进度的图片适配器
 * </pre>
 */
class ProgressImageAdapter(list: List<ProgressImageEntity>) :
    BaseGridViewAdapter<ProgressImageEntity>(
        R.layout.workandaccount_item_grid_image
        , list
    ) {

    override fun convert(helper: GridImageViewHolder, item: ProgressImageEntity) {
        // Click listeners on the delete icon and the tip let the adapter's owner handle removing
        // or retrying an item.
        helper.setGone(R.id.tvTips, item.isError)
            .setText(R.id.tvTips,"上传失败")
            .setGone(R.id.imgDel,item.isError || item.progress == 100)
            .setVisible(R.id.ivImg,item.loadPath.isNotEmpty())
            .setVisible(R.id.ivPlaceHolder,item.loadPath.isEmpty())
            .addOnClickListener(R.id.imgDel)
            .addOnClickListener(R.id.tvTips)
        val imageView = helper.getView<ProgressImageView>(R.id.ivImg)
        // A failed item is drawn with progress 0, so no overlay is left over it.
        imageView.setProgress(if (item.isError) 0 else item.progress)
        if (item.loadPath.isNotEmpty()) {
            Glide.with(mContext)
                .load(item.loadPath)
                .into(imageView)
        } else {
            // Clearing cancels any Glide load still pending on this recycled view before the
            // transparent image is set.
            Glide.with(mContext).clear(imageView)
            helper.setImageResource(R.id.ivImg, android.R.color.transparent)
        }
    }
}
