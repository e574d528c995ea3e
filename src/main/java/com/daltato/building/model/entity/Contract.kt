/*
 * Contract record whose amount, numbers, signing date and type are all Strings.
 */
package com.daltato.building.model.entity

data class Contract(val amount: String,
                    val number: String,
                    val province_number: String,
                    val signed_at: String,
                    val type: String)
