package com.daltato.work.event

/**
 * DESC: 列表页面搜索数据传输
 */
data class ListSearchEvent(var keyWord: String, var type: Int, var workType: String?)
