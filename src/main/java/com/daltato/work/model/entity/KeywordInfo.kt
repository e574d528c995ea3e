/*
 * Pairs an id with its keywords and a num, all stored as strings.
 */
package com.daltato.work.model.entity

data class KeywordInfo(val id: String,
                       val keywords: String,
                       val num: String)
