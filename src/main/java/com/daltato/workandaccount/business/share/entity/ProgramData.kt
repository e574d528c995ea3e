/*
 * Five required non-null strings; @Keep stops code shrinking from renaming or removing them.
 */
package com.daltato.workandaccount.business.share.entity

import androidx.annotation.Keep

@Keep
data class ProgramData(
    val original_id: String,
    val web_url: String,
    val path: String,
    val mini_path: String,
    val code: String
)
