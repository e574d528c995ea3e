/*
 * An error-code response carrying an optional member, which is null by default.
 */
package com.daltato.common.entity

class UserRealNameREntity (
    val member: MemberEntity? = null
) : BaseErrCodeEntity()
