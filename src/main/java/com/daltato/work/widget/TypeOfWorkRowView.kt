/*
 * Row view that lists work-type strings through BaseMultiRowView. An optional text color and size
 * are applied to each item view as it is bound. setTextStyle only stores the values and redraws
 * nothing itself, so the style shows on later bindItem calls.
 */
package com.daltato.work.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.base.widget.BaseMultiRowView
import com.daltato.work.R

/**
 * @description: 工种标签列表
 */
class TypeOfWorkRowView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : BaseMultiRowView<String>(context, attrs) {
    init {
        layoutId = R.layout.item_type_of_work
    }

    // textSize 为 -1 或 hasTextColor 为 false 表示未设置，保留布局中的默认值
    private var textColor = -0x1
    /**
     * This separate flag is needed because any Int, including -0x1, is a valid color.
     */
    private var hasTextColor = false
    private var textSize = -1f

    override fun bindItem(position: Int, view: View, itemData: String) {
        (view as TextView).apply {
            text = itemData
            if (hasTextColor) {
                setTextColor(textColor)
            }
            // A caller that passes -1f keeps the layout's size; any other value is applied in sp.
            if (this@TypeOfWorkRowView.textSize != -1f) {
                setTextSize(this@TypeOfWorkRowView.textSize)
            }
        }
    }

    fun setTextStyle(textColor: Int, textSize: Float) {
        this.textColor = textColor
        this.hasTextColor = true
        this.textSize = textSize
    }

}
