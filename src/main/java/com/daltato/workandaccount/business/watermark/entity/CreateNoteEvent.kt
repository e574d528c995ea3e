/*
 * Data holder pairing a note id with a project-dialog flag, default false.
 */
package com.daltato.workandaccount.business.watermark.entity

import androidx.annotation.Keep

@Keep
data class CreateNoteEvent(
    val noteId: String, val isShowProjectDialog: Boolean = false
)
