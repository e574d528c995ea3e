/*
 * A list entry that holds only a message and fixes itemType at 4.
 */
package com.daltato.worknew.findworker.entity

import androidx.annotation.Keep

@Keep
data class NewInfoEntityWork(
    val msg: String? = ""
) : FindWorkerListEntity() {
    override var itemType: Int = 4
}
