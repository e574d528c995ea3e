/*
 * Holds a search keyword, a page of person records and a total that is stored as a String.
 */
package com.daltato.building.model.entity

data class PersonListREntity(
    val keyword: String,
    val persons: Persons,
    val total: String
) {
    /**
     * This page type lists PersonsEntity items directly and has no last_page or total fields.
     */
    data class Persons(
        val current_page: Int,
        val data: List<PersonsEntity>,
        val first_page_url: String,
        val from: Int,
        val next_page_url: String,
        val path: String,
        val per_page: Int,
        val prev_page_url: Any,
        val to: Int
    )
}
