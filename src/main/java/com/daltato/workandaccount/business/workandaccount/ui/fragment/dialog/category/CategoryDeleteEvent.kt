package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category

/**
 * 删除事件
 */
class CategoryDeleteEvent(val categoryId: String?)
