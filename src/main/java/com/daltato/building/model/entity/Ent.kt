/*
 * Holds an enterprise name together with its name_pinyin, both as strings.
 */
package com.daltato.building.model.entity

data class Ent(
    val name: String,
    val name_pinyin: String
)
