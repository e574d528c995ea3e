/*
 * Describes one home message entry; only unRedNumber and showUnRead are mutable, and both have
 * defaults, so constructors may omit them.
 */
package com.daltato.usercenternew.entity

import androidx.annotation.Keep
import com.daltato.common.entity.BaseData

@Keep
data class HomeMessageEntity(
    val id: Int,
    val image: String?,//头部
    val title: String?,//标题
    val desc: String?,   //内容
    val uri: String?,//跳转地址
    val jump_type: Int,//跳转方式
    var unRedNumber: String? = "",  //要显示的未读数量
    var showUnRead: Boolean? = false //是否显示未读数量
) : BaseData()
