package com.base.util.dialog

import android.view.View

/**
 * 通用弹框内容下方的一块自定义内容：[getItemLayout] 的布局，由 [setup] 用 `object` 绑定。
 */
abstract class CommonDialogItem<T>(@JvmField val `object`: T) {
    abstract fun getItemLayout(): Int

    abstract fun setup(itemView: View)
}
