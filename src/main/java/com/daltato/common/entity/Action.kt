/*
 * Holds an action's command, type and button flag; isBtn is true only for "1".
 */
package com.daltato.common.entity

data class Action(
    val `do`: String,
    val is_btn: String,
    val type: String
) {
    val isBtn: Boolean
        get() = "1" == is_btn
}
