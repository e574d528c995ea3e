/*
 * Wraps a list of KeywordInfo; isOk accepts either "200" or "ok" as the inherited errcode.
 */
package com.daltato.worknew.search.entity

import androidx.annotation.Keep
import com.daltato.common.entity.BaseListData

@Keep
class HotKeywordsEntity : BaseListData<KeywordInfo>() {
    fun isOk(): Boolean {
        return errcode == "200" || errcode == "ok"
    }
}
