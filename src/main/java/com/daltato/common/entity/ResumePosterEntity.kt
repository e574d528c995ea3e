/*
 * Holds optional resume-poster fields on top of BaseData, and every field defaults to null when it
 * is omitted.
 */
package com.daltato.common.entity

class ResumePosterEntity(
    val time: String? = null,
    val occ: List<String>? = null,
    val txt: String? = null,
    val type: String? = null,
    val introduce: String? = null,
    val occupation: List<String>? = null,
    val headimg: String? = null,
    val username: String? = null,
    val realname: String? = null,
    val prof_degree: String? = null,
    val qrcode: String? = null,
    val expect: String? = null,
    val experience: Int? = null,
    val nation: String? = null,
    val age: String? = null
) : BaseData() {
    /**
     * Only the exact string "true" counts as real-name verified, so null, "1" or "TRUE" all return
     * false.
     */
    fun isAlreadyRealName(): Boolean {
        return realname == "true"
    }
}
