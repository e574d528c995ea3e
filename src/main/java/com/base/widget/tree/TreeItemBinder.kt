/*
 * Contract for tree rows: a layout resource, and a bind step given the node, last-item flag,
 * level, location and total.
 */
package com.base.widget.tree

import androidx.annotation.LayoutRes

import com.base.widget.multiple.view.SelectViewHolder
import com.base.widget.tree.path.TreeNode

interface TreeItemBinder {
    @LayoutRes
    fun layoutRes(): Int
    fun bind(view: SelectViewHolder?, node: TreeNode?, isLast: Boolean, level: Int, location: Int, total: Int)
}
