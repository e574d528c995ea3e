/*
 * Describes one page of person results with paging links and counts, and each item wraps a
 * PersonsEntity under person_detail.
 */
package com.daltato.building.model.entity

data class Persons(
    val current_page: Int,
    val data: List<Data>,
    val first_page_url: String,
    val last_page: Int,
    val last_page_url: String,
    val next_page_url: String,
    val per_page: Int,
    val prev_page_url: Any,
    val total: Int
) {
    data class Data(
        val person_detail: PersonsEntity
    )
}
