package com.daltato.workandaccount.entity

import androidx.annotation.Keep

/**
 * The id the server gives a newly added worker.
 */
@Keep
class ContactAddRespEntity(
    val worker_id: String? = null
)
