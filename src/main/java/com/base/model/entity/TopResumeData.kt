/*
 * Serializable holder for a listing's title, phone number, time range, addresses and occupations.
 */
package com.base.model.entity

import java.io.Serializable

data class TopResumeData(
    val address: List<String>,
    val detail: String,
    val e_time: String,
    val occupations: List<String>,
    val s_time: String,
    val team_type: String,
    val tel: String,
    val title: String
) : Serializable
