/*
 * Text plus a list of rules, each carrying a start, length, type and value.
 */
package com.daltato.common.entity

data class IssueRulesEntity(
    val rules: List<Rule>,
    val text: String
) {
    data class Rule(
        val length: Int,
        val start: Int,
        val type: String,
        val value: String
    )
}
