/*
 * Contract for supplying a content string for display.
 */
package com.daltato.workandaccount.widget.content

/**
 * 实现该接口即提供内容的展示方案
 */
interface ContentSupplier {

    fun showContent(): String
}
