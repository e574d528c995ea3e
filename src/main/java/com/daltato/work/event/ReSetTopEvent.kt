package com.daltato.work.event

/**
 * DESC: 找工人重新置顶
 */
data class ReSetTopEvent(var id: String)
