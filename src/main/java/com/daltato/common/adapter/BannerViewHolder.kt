/*
 * Renders one banner page as a single center-cropped ImageView, into which onBind loads the
 * entity's image_url through Glide.
 */
package com.daltato.common.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.daltato.common.entity.HomeListDataEntity
import com.daltato.widget.mzbanner.holder.MZViewHolder

/**
 * 首页 banner 的一页：显示 image_url 的图片
 */
class BannerViewHolder : MZViewHolder<HomeListDataEntity.BannerEntity> {
    private lateinit var imageView: ImageView

    override fun createView(context: Context): View {
        imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return imageView
    }

    /**
     * Reuses the ImageView from createView, which must have run first for this holder.
     */
    override fun onBind(context: Context, position: Int, data: HomeListDataEntity.BannerEntity) {
        Glide.with(context).load(data.image_url).into(imageView)
    }
}
