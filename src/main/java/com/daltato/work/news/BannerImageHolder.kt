/*
 * Shows one banner page as a single rounded image. createView inflates the item layout and keeps
 * its icon view, and onBind then loads the item's id into that view, so createView must run first.
 */
package com.daltato.work.news

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.daltato.widget.mzbanner.holder.MZViewHolder
import com.daltato.utils.image.ImageLoader
import com.daltato.work.R

internal class BannerImageHolder : MZViewHolder<BannerItem> {
    /**
     * Stays null until createView runs, and onBind passes it straight to the image loader.
     */
    private var imageView: ImageView? = null
    override fun onBind(context: Context, position: Int, data: BannerItem) {
        ImageLoader.loadResourceRounded(context, data.id, 0, imageView, 3)
    }

    override fun createView(context: Context): View {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_one_image_layout, null)
        imageView = inflate.findViewById(R.id.icon)
        return inflate
    }

}
