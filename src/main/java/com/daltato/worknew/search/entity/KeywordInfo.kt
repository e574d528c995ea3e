/*
 * One hot-search entry: id, keyword text and num, each held as a String.
 */
package com.daltato.worknew.search.entity

import androidx.annotation.Keep

@Keep
data class KeywordInfo(val id: String, val keywords: String, val num: String)
