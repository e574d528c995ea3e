package com.daltato.widget.mzbanner.holder

/**
 * 为每一页 banner 创建 MZViewHolder
 */
fun interface HolderCreator<VH : MZViewHolder<*>> {
    fun createViewHolder(): VH
}
