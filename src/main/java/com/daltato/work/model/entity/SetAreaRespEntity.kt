/*
 * Holds an optional calculated area id and optional top tips.
 */
package com.daltato.work.model.entity

data class SetAreaRespEntity(
    val calculatedAreaId: String?,
    val top_tips: TopTipsEntity?,
)
