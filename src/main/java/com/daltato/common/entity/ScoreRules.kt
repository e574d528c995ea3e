/*
 * Holds a non-null list of Rule entries, and length defaults to zero.
 */
package com.daltato.common.entity

data class ScoreRules(
    val rules: List<Rule>
) {
    data class Rule(
        val end: Int,
        val start: Int,
        val type: String,
        val value: String,
        val length: Int = 0
    )
}
