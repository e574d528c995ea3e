/*
 * Renders each CategoryListData as one tvName chip, whose background and text colour show whether
 * the item is selected.
 */
package com.daltato.workandaccount.business.launch.ui.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category.model.CategoryListData

class BusinessTypeAdapter : BaseQuickAdapter<CategoryListData, BaseViewHolder>(R.layout.item_single_type_new) {
    override fun convert(helper: BaseViewHolder, item: CategoryListData?) {
        helper?.run {
            val tvName = getView<TextView>(R.id.tvName)
            setText(R.id.tvName, item?.name)
            // Only isSelect == true gets the low-blue background. A null item or a false or null
            // isSelect falls back to the gray shape.
            tvName.setBackgroundResource(
                if (item?.isSelect == true) R.drawable.workandaccount_shape_text_button_low_blue else R.drawable.workandaccount_shape_text_button_gray
            )
            // Selected text uses the theme colour colorPrimary. Unselected text uses the fixed
            // dark gray #343434.
            tvName.setTextColor(
                if (item?.isSelect!!) ContextCompat.getColor(
                    mContext,
                    R.color.colorPrimary
                ) else Color.parseColor("#343434")
            )
        }
    }
}
