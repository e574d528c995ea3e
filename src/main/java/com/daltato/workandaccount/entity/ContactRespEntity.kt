package com.daltato.workandaccount.entity

import androidx.annotation.Keep

/**
 * One group of the workers list as the server sends it.
 */
@Keep
class ContactRespEntity(
    val data: List<ContactEntity>? = null
)
