/*
 * Keeps complaint and read flags as nullable Ints where only 1 counts as set, so the Boolean
 * checks read null or any other value as false.
 */
package com.daltato.worknew.findworker.entity

import androidx.annotation.Keep

@Keep
data class History(
    var isCanComplain: Int? = null,
    var isComplained: Int? = null,
    var notComplain: Int? = null,
    var tel: String? = null,
    var useHistory: Int? = null
) {
    fun isCanComplain(): Boolean {
        return isCanComplain == 1
    }

    fun getIsCanComplain(): Int {
        // Throws NullPointerException when isCanComplain is null, unlike isCanComplain(), which
        // returns false then.
        return isCanComplain!!
    }

    fun isComplained(): Boolean {
        return isComplained == 1
    }

    fun isTimeOver(): Boolean {
        return notComplain == 1
    }

    fun isUseHistory(): Boolean {
        return useHistory == 1
    }

    fun setCanComplained() {
        isCanComplain = 1
    }

    fun setComplained() {
        isComplained = 1
    }

    fun setIsRead() {
        useHistory = 1
    }

    fun setIsNotRead() {
        useHistory = 0
    }
}
