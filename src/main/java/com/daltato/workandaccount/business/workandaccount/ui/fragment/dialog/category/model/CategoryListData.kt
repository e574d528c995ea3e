package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category.model

/**
 * 分类列表数据
 */
data class CategoryListData(
    val id: String,
    val name: String,
    var isSelect: Boolean
)
