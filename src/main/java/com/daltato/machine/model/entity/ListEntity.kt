/*
 * Carries a list of items of any type together with a next flag.
 */
package com.daltato.machine.model.entity

data class ListEntity<T>(
    val list: List<T>,
    val next: Boolean
)
