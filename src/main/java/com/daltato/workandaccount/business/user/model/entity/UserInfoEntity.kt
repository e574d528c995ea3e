package com.daltato.workandaccount.business.user.model.entity

import androidx.annotation.Keep
import com.daltato.workandaccount.entity.ContactEntity

/**
 * @property nickname 昵称
 */
@Keep
class UserInfoEntity(
    val nickname: String?,
    val username: String?,
    val daltato_id: String?,
    val worker_info: List<ContactEntity>? = null,
)
