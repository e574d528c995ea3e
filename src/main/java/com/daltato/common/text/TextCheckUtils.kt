package com.daltato.common.text

/**
 * 文本检查
 */
object TextCheckUtils {

    /** 非 null 且含非空白字符 */
    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()
}
