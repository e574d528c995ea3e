/*
 * Holds complaint state as string flags; the two setters switch the mutable show_complain between
 * "1" and "0", which isCanComplain then reads.
 */
package com.daltato.worknew.findjob.entity

import androidx.annotation.Keep

@Keep
data class ShowComplain(var show_complain: String?, val tips_message: String?, val not_complain: String?) {
    fun isCanComplain() = (show_complain == "1")

    fun isTimeOver() = (not_complain == "1")

    fun setCanComplained() {
        show_complain = "1"
    }

    fun setComplained() {
        show_complain = "0"
    }
}
