/*
 * Pairs an occupation with its keyword list; either may be null.
 */
package com.daltato.worknew.findjob.entity

import androidx.annotation.Keep

@Keep // 保持不被混淆
data class KeywordEntity(
    val occupation: String?,
    val occupation_keywords: List<String>?
)
