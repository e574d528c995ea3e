/*
 * Holds a speech token's user id, id and expiry time.
 */
package com.daltato.work.model.entity

class AliYunVoiceTokenEntity(
    val UserId: String,
    val Id: String,
    val ExpireTime: Long
)
