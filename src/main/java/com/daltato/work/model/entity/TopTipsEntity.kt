/*
 * Wraps one nullable text string, with data-class equality and copy.
 */
package com.daltato.work.model.entity

data class TopTipsEntity(
        val text: String?
)
