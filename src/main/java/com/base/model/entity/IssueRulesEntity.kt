/*
 * Pairs a text with a list of rules, each holding a start, length, type and value.
 */
package com.base.model.entity

data class IssueRulesEntity(
    val rules: List<Rule>,
    val text: String
) {
    data class Rule(
        val length: Int,        //移动的长度
        val start: Int,         //移动的位置
        val type: String,       //routerList
        val value: String       //url：网络地址
    )
}
