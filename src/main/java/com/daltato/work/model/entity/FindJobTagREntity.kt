/*
 * Wraps the mutable list of job tags held in label.
 */
package com.daltato.work.model.entity

data class FindJobTagREntity(
    val label: MutableList<FindJobTagEntity>,
)
