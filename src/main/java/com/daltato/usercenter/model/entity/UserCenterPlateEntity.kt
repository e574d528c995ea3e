/*
 * Groups function entries under one titled, colored plate.
 */
package com.daltato.usercenter.model.entity

class UserCenterPlateEntity(
    val title: String = "",val titleColor:Int=0, val functions: MutableList<UserCenterFunctionEntity> = mutableListOf()
)
