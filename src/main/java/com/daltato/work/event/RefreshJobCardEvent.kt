/*
 * Data class event; equality uses only refresh, not the body-declared selected flag.
 */
package com.daltato.work.event

/**
 * DESC: 刷新找活详情页的职位卡片
 */
data class RefreshJobCardEvent(val refresh: Boolean) {
    var selected = false
}
