/*
 * Holds nullable lists of profession ids and profession names.
 */
package com.daltato.work.model.entity

import androidx.annotation.Keep

@Keep
class ProfessionMatchEntity(
    //工种id
    val profession_id: List<String>?,
    //工种名称
    val profession_name: List<String>?,
)
