/*
 * Row view that shows job tag entities through BaseMultiRowView. It uses item_type_of_worker_tag
 * as its item layout and puts each entity's label_name into it.
 */
package com.daltato.work.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.base.widget.BaseMultiRowView
import com.daltato.work.R
import com.daltato.work.model.entity.FindJobTagEntity

class TagOfWorkerRowView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    BaseMultiRowView<FindJobTagEntity>(context, attrs) {
    init {
        layoutId = R.layout.item_type_of_worker_tag
    }

    /**
     * The view bound for each item must be a TextView, or the cast throws ClassCastException.
     */
    override fun bindItem(position: Int, view: View, itemData: FindJobTagEntity) {
        (view as TextView).text = itemData.label_name
    }
}
