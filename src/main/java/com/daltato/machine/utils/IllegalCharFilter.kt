/*
 * Android consults this input filter on every edit. It returns an empty replacement to cancel an
 * insertion, or null to accept it unchanged.
 */
package com.daltato.machine.utils

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

//输入内容为单个非字母、数字、汉字、标点的字符时拒绝输入
internal object IllegalCharFilter: InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Pattern.matches needs the whole source to match this one-character class.
        // Multi-character input, such as a paste of "a☺", is therefore accepted, and deletions (an
        // empty source) always pass. The whole source is tested, not only start..end.
        val pattern = "[^a-zA-Z0-9\\u4E00-\\u9FA5\\p{P}]"
        if (Pattern.matches(pattern, source.toString())) {
            return ""
        }
        return null
    }
}
