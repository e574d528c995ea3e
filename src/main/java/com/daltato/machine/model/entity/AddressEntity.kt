/*
 * Holds a required province and an optional city, each given as an id and name pair.
 */
package com.daltato.machine.model.entity

class AddressEntity (
        val province: Companion.Info,
        val city: Companion.Info?
){
    companion object {
        data class Info(
                val id : String,
                val name : String
        )
    }
}
