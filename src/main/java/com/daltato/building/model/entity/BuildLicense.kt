/*
 * Building license record; every field, including area, amount and issue date, is a String.
 */
package com.daltato.building.model.entity

data class BuildLicense(val acreage: String,
                        val contract_amount: String,
                        val issued_at: String,
                        val number: String,
                        val province_number: String)
