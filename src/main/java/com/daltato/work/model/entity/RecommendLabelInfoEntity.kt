/*
 * Adapts a recommended label to RecommendLabelsView.LabelItem, mapping a null label_name or id to
 * an empty string; isSelected is mutable selection state that starts false.
 */
package com.daltato.work.model.entity

import androidx.annotation.Keep
import com.daltato.work.widget.RecommendLabelsView

@Keep
data class RecommendLabelInfoEntity(
    val id:String?,
    val label_name:String?,
    override var isSelected: Boolean = false
) : RecommendLabelsView.LabelItem {

    override fun getText(): String {
        return label_name ?:""
    }

    override fun getPrimaryId(): String {
        return id ?: ""
    }


}
