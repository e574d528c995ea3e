/*
 * Holds one released info entry as strings, where payOf codes 1 to 3 map to payment labels.
 */
package com.daltato.machine.model.entity

data class ReleaseInfoEntity(
        val area: String,
        val cover: String,
        val payOf: String,
        val status: String,
        val time: String,
        val title: String,
        val uu: String,
        val user: String
) {
    fun getPayOfString(): String {
        // Any payOf other than "1", "2" or "3" yields an empty label.
        return when (payOf) {
            "1" -> "现款"
            "2" -> "结束付款"
            "3" -> "协商付款"
            else -> ""
        }
    }

    /**正在出租*/
    fun isRenting() = "1" == status

    /**已报价*/
    fun isOffer() = "2" == status
}
