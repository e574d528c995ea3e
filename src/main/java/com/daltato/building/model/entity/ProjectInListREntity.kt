/*
 * Holds one response that pairs an enterprise and its Terms with a single page of projects.
 */
package com.daltato.building.model.entity

data class ProjectInListREntity(
    val bid: Bid,
    val code: String,
    val ent: EnterpriseEntity,
    val terms: Terms
) {
    /**
     * current_page, last_page, per_page and total place this page of data within the full project
     * list.
     */
    data class Bid(
        val current_page: Int,
        val `data`: List<ProjectEntity>,
        val first_page_url: String,
        val last_page: Int,
        val last_page_url: String,
        val next_page_url: Any,
        val per_page: Int,
        val prev_page_url: Any,
        val total: Int
    )
}
