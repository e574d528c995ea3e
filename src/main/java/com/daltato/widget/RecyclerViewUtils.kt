/*
 * Helpers that set up a RecyclerView: one appends a horizontal divider decoration, the other turns
 * off change animations.
 */
package com.daltato.widget

import androidx.annotation.ColorRes
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

object RecyclerViewUtils {
    fun addItemDecorationLine(recyclerView: RecyclerView, @ColorRes color: Int, size: Int, margin: Int) {
        recyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(recyclerView.context).t(margin).l(color).n(size).s())
    }

    fun removeItemAnimation(recyclerView: RecyclerView) {
        (recyclerView.itemAnimator as DefaultItemAnimator?)?.apply {
            // Stops the animator from running change animations on notifyItemChanged. A null
            // animator leaves nothing to change.
            supportsChangeAnimations = false
        }
    }
}
