package com.daltato.widget.xrecyclerview.adpter.entity

/**
 * Describe : 多类型条目，itemType 对应 BaseMultiItemQuickAdapter.addItemType 的类型
 */
interface MultiItemEntity {
    val itemType: Int
}
