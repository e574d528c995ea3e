/*
 * Binds category entities into grid or row cells, each showing a name and one center-cropped image
 * loaded with Glide. Which image list is used depends on the entity's isSelect flag. The setters
 * only store layout options. convert reads them every time a cell is bound, so a changed option
 * affects only cells bound after the change.
 */
package com.daltato.workandaccount.business.incomespending.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.classify.ClassifyEntity

public class GridViewClassifyAdapter : BaseQuickAdapter<ClassifyEntity, BaseViewHolder>(R.layout.item_home_type) {
    /**
     * Zero, the default, means no fixed width is applied and the cell keeps the layout params from
     * item_home_type.
     */
    private var itemWidth: Int = 0
    private var itemMarginRight = 0
    private var selectMode = false
    private var horizontal = true

    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
    }

    fun setItemMarginRight(marginRight: Int) {
        this.itemMarginRight = marginRight
    }

    /** A vertical grid sizes its own columns; the fixed width applies to the horizontal rows only. */
    fun setHorizontal(horizontal: Boolean) {
        this.horizontal = horizontal
    }

    fun setItemWidth(width: Int) {
        this.itemWidth = width
    }

    override fun convert(helper: BaseViewHolder, item: ClassifyEntity?) {
        // The item's layout params are replaced only for horizontal rows with a positive width.
        // They get a fixed width, wrap-content height and a right-only margin. For example,
        // itemWidth 200 and itemMarginRight 16 give a 200px cell with a 16px gap after it.
        if (horizontal && itemWidth > 0) {
            helper.itemView.layoutParams = RecyclerView.LayoutParams(
                itemWidth,
                RecyclerView.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, itemMarginRight, 0)
            }
        }
        helper.setText(R.id.nameTv, item?.name)
        val imageIv = helper.getView<ImageView>(R.id.imageIv)
        val no_choose_img = item?.no_choose_img
        if (item?.isSelect == true) {
            // Only the first entry's url is loaded. A null or empty list skips the Glide call
            // entirely.
            if (item.choose_img?.isNotEmpty() == true) {
                Glide.with(mContext).load(item.choose_img!![0].url)
                    .apply(RequestOptions().transform(CenterCrop()))
                    .into(imageIv)
            }
        } else {
            if (no_choose_img?.isNotEmpty() == true) {
                // Unlike the selected branch, this load shows a placeholder until the unselected
                // image arrives.
                Glide.with(mContext).load((no_choose_img!![0].url))
                    .apply(RequestOptions().transform(CenterCrop()))
                    .placeholder(R.mipmap.waa_ic_classify_placeholder)
                    .into(imageIv)
            }
        }
    }
}
