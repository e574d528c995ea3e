package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category

import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category.model.CategoryInfo

/**
 * 更新、新增的事件
 *
 * @property info 变更的项目信息
 * @property keepOpen 是否保持选择界面
 *
 */
class CategoryUpdateEvent(val info: CategoryInfo, val keepOpen: Boolean)
