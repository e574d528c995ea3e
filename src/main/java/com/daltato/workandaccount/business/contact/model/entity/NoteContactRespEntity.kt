/*
 * Response body pairing a note's worker list with integer worker ids.
 */
package com.daltato.workandaccount.business.contact.model.entity

import androidx.annotation.Keep
import com.daltato.workandaccount.entity.ContactEntity

@Keep
class NoteContactRespEntity(
    val note_worker : List<ContactEntity>?,
    val business_worker_id : List<Int>?
)
