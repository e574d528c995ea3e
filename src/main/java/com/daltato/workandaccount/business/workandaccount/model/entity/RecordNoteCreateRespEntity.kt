/*
 * Holds a single nullable work_note_id string and compares by identity, since it is not a data
 * class.
 */
package com.daltato.workandaccount.business.workandaccount.model.entity

import androidx.annotation.Keep

@Keep
class RecordNoteCreateRespEntity(
        val work_note_id: String?
)
