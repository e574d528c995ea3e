/*
 * Wanted-to-rent listing; payOf and status are string codes decoded by the members below.
 */
package com.daltato.machine.model.entity

/**
 * 求租
 */
data class WantedRentInfo(
    val area: String,//区域
    val payOf: String,//支付方式：1现款
    val time: String,
    val title: String,
    val uu: String,
    val workTime: String,
    val status:String,//状态：1求租中
    val cover:String,//图片
) {
    val payOfString: String
        get() {
            // Recomputed on each read; an unknown code such as "4" gives an empty string.
            return when (payOf) {
                "1" -> "现款"
                "2" -> "结束付款"
                "3" -> "面议"
                else -> ""
            }
        }

    fun isRenting() = "1" == status

}
