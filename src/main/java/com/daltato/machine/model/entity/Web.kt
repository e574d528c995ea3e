/*
 * Web share payload of title, desc, image and url, held by ShareEntity.
 */
package com.daltato.machine.model.entity

data class Web(
    val desc: String,
    val image: String,
    val title: String,
    val url: String
)
