package com.daltato.widget.xrecyclerview.adpter.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Describe : 带 DataBinding 的 ViewHolder；布局不是 DataBinding 布局时 dataBinding 为 null
 */
open class BaseDataBindingHolder<BD : ViewDataBinding>(view: View) : BaseViewHolder(view) {

    val dataBinding: BD? = DataBindingUtil.bind(view)
}
