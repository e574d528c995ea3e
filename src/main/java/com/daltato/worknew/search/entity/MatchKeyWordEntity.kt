/*
 * Holds the match-keyword payload as two nullable lists: match_lib of label entries and
 * convert_lib of convert words tied to label ids. Every nested field is also nullable, so readers
 * must check each value before use.
 */
package com.daltato.worknew.search.entity

import androidx.annotation.Keep
import com.daltato.common.entity.BaseData

@Keep
class MatchKeyWordEntity(
        val match_lib: List<MatchLibEntity>?,
        val convert_lib: List<ConvertLibEntity>?
) : BaseData() {
    @Keep
    data class MatchLibEntity(
            val id: String?,
            val pid: String?,
            val label_name: String?,
            val profession_id: String?
    )

    @Keep
    data class ConvertLibEntity(
            val id: String?,
            val convert_word: String?,
            val label_id: String?
    )
}
