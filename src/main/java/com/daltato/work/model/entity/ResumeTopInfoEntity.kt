/*
 * Plain holder for a resume's top-placement data; is_top is a non-null Int flag.
 */
package com.daltato.work.model.entity

class ResumeTopInfoEntity constructor(
    val user_id: String?,
    val id: String?,
    val uuid: String?,
    val is_top: Int,    //是否置顶
    val default_top_area: String?,
    val default_top_level: String?
)
