/*
 * Push-list page of worker infos with paging and position strings.
 */
package com.daltato.work.model.entity

data class FindWorkerPushListEntity(
    val list: MutableList<FindWorkerInfo>,
    val next_page: String,
    var full_page: String,
    var position: String,
)
