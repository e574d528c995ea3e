/*
 * A minimal listing summary of area, time, title and uu, all non-null.
 */
package com.daltato.machine.model.entity

data class SortMacInfo(
    val area: String,
    val time: String,
    val title: String,
    val uu: String,
)
