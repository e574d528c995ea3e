/*
 * Maps a keyword record to its keywords text for display lists.
 */
package com.daltato.work.search

import com.daltato.work.model.entity.KeywordInfo

object KeywordNameMapper : Function1<KeywordInfo, String> {
    override fun invoke(info: KeywordInfo): String {
        return info.keywords
    }
}
