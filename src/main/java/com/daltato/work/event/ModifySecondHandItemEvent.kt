package com.daltato.work.event

/**
 * 专场提交详情页修改事件传递
 */
data class ModifySecondHandItemEvent(
    var title: String, //预览标题
    var content: String, //预览内容
    var fromType: String?//来源类型
)
