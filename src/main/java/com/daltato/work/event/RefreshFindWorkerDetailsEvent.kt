package com.daltato.work.event

/**
 * DESC: 找工人详情刷新
 */
data class RefreshFindWorkerDetailsEvent(var finish: Boolean)
