/*
 * Holds one provider list entry, with `class` escaped because it is a Kotlin keyword.
 */
package com.daltato.machine.model.entity

data class ProviderListEntity(
        val area: String,
        val authenticate: String,
        val `class`: List<String>,
        val cover: String,
        val name: String,
        val uu_id: String

)
