/*
 * Wraps a single mutable integer rank, and equality compares rank.
 */
package com.daltato.work.model.entity

data class SortPointEntity(
        var rank: Int
)
