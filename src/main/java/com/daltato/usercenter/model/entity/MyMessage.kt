/*
 * Holds a list of per-type message summaries, each with a count, description, time string and
 * image.
 */
package com.daltato.usercenter.model.entity

data class MyMessage(val lists: List<Messages>) {
    data class Messages(
        val count: Int,
        val description: String,
        val timeString: String,
        val type: Int,
        val typeName: String,
        val imageUrl: String
    )
}
