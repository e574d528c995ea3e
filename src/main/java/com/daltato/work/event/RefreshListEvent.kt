package com.daltato.work.event

/**
 * DESC: 刷新上一页的list卡片
 */
data class RefreshListEvent(var fresh: Boolean)
