package com.daltato.usercenternew.entity

import androidx.annotation.Keep

@Keep
data class WorkTypeInfoMsg(
    val check: String,  // 0 审核中 2 审核失败
    val id: String,
    val name: String,
    val open_name: List<String>? = null,
) {
    fun isCheckFail(): Boolean {
        return check == "2"
    }

    fun isChecking(): Boolean {
        return check == "0"
    }

    override fun equals(other: Any?): Boolean {
        // Two entries are equal when either id or name matches, so a renamed entry with the same
        // id still compares equal.
        return other is WorkTypeInfoMsg && (other.id == id || other.name == name)
    }

    override fun hashCode(): Int {
        // Equality may rest on either id or name alone, so only a constant hash stays consistent.
        return 0
    }

}
