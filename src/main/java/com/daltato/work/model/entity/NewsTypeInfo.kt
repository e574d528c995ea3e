/*
 * Pairs a news category's index string with its display name.
 */
package com.daltato.work.model.entity

data class NewsTypeInfo(val index: String, val name: String)
