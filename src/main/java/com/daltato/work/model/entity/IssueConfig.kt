/*
 * Describes an issue setting as a count, a type, and tips made of text plus rules.
 */
package com.daltato.work.model.entity

data class IssueConfig(val num: Int,
                       val tips: Tips,
                       val type: String){

    data class Tips(val rules: List<Rule>,val text: String){
        /**
         * Rule only holds start, length, type and value; nothing here checks them against the
         * text.
         */
        data class Rule(val length: Int,
                        val start: Int,
                        val type: String,
                        val value: String){
        }
    }
}
