/*
 * Pairs an Action with a display color and text.
 */
package com.daltato.common.entity

data class Config(
    val action: Action,
    val color: String,
    val text: String
)
