/*
 * Holds a card's title and existence flag; only the exact string "1" means the card exists.
 */
package com.daltato.work.model.entity

import com.daltato.common.entity.BaseData

/**
 * Desc 名片的存在状态信息
 */
data class CardStatusInfo(
    val exists: String,//名片存在状态
    val title: String//名片的title
) : BaseData(){

    fun isCardExists() = exists == "1"
}
