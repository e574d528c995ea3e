/*
 * Holds one find-work listing as strings, where a status of "1" means renting.
 */
package com.daltato.machine.model.entity

data class MacFindWorkInfo(
        val area: String,
        val cover: String,
        val id: String,
        val price: String,
        val time: String,
        val title: String,
        val uu: String,
        val status: String

) {
    fun isRenting() = "1" == status
}
