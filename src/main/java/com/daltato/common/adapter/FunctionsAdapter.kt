/*
 * Binds FunctionEntity items to icon-and-label cells. The owner sets the cell width and margins
 * through the three setters. Each bind reads them to give the cell fresh layout params, so a value
 * changed later affects only cells bound after the change.
 */
package com.daltato.common.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.daltato.common.R
import com.daltato.common.entity.FunctionEntity
import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder

class FunctionsAdapter :
    BaseQuickAdapter<FunctionEntity, BaseViewHolder>(R.layout.common_item_function, arrayListOf()) {
    /**
     * Stays 0 until setItemWidth runs, and a cell bound before that is laid out zero pixels wide.
     */
    private var itemWidth: Int = 0
    private var topMargin: Int = 0
    private var horizontalMargin: Int = 0

    override fun convert(holder: BaseViewHolder, item: FunctionEntity) {
        holder.itemView.layoutParams =
            RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // The horizontal margin goes on both sides, the top margin separates rows, and
                // there is no bottom margin.
                setMargins(horizontalMargin, topMargin, horizontalMargin, 0)
            }

        // A non-blank full_icon_url is loaded in preference to iconResId. The holder image shows
        // while loading, when the load fails and when the chosen model is null.
        Glide.with(context)
            .load(if (!item.full_icon_url.isNullOrBlank()) item.full_icon_url else item.iconResId)
            .apply(RequestOptions().transform(CenterCrop()))
            .placeholder(R.mipmap.common_ic_holder)
            .error(R.mipmap.common_ic_holder)
            .fallback(R.mipmap.common_ic_holder)
            .into(holder.getView<ImageView>(R.id.ivIcon))
        holder.setText(R.id.tvName, item.desc ?: "")
    }

    fun setItemWidth(itemWidth: Int) {
        this.itemWidth = itemWidth
    }

    fun setTopMargin(topMargin: Int) {
        this.topMargin = topMargin
    }

    fun setHorizontalMargin(horizontalMargin: Int) {
        this.horizontalMargin = horizontalMargin
    }
}
