package com.daltato.work.event

/**
 * DESC: 关闭招工详情
 */
data class FinishFindWorkerDetailsEvent(var finish: Boolean = false)
