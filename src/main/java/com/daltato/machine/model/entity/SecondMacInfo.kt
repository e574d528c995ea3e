/*
 * Row for one of the user's second-hand machines.
 */
package com.daltato.machine.model.entity

/**
 * 我的二手机
 */
data class SecondMacInfo(
    val area: String,
    val cover: String,
    val id: String,
    val price: String,//价格
    val time: String,
    val title: String,
    val uu: String,
    val status: String,//2出售中
) {
    /**
     * True only when status is "2"; any other status, even an empty one, gives false.
     */
    fun isOffer() = "2" == status

}
