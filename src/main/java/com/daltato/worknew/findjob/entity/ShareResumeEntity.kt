/*
 * Holds shared-resume data (optional info, keyword list and notice), and isKwExist checks whether
 * any keyword entry contains a given keyword.
 */
package com.daltato.worknew.findjob.entity

import androidx.annotation.Keep

import com.daltato.common.entity.BaseData

@Keep
data class ShareResumeEntity(
    val info: InfoEntity?,
    val keywords: List<KeywordEntity>?,
    val notice: NoticeEntity?
) : BaseData() {

    fun isKwExist(kw: String?): Boolean {
        // A null or empty kw gives false, as does a null or empty keyword list, before any
        // scanning.
        if (kw.isNullOrEmpty()) {
            return false
        }

        val keywordEntityList = keywords
        if (keywordEntityList.isNullOrEmpty()) {
            return false
        }

        for (i in keywordEntityList.indices) {
            val currKw = keywordEntityList[i].occupation_keywords
            // The loop returns true on the first entry whose occupation_keywords contains kw;
            // entries with null occupation_keywords are skipped.
            if (currKw != null && currKw.contains(kw)) {
                return true
            }
        }

        return false
    }
}
