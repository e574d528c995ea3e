package com.daltato.work.event

/**
 * DESC: 关闭找工人详情页
 */
data class CloseFindWorkerDetailEvent(var id: String)
