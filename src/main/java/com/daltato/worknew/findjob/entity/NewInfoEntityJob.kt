/*
 * A list entry holding one message string, marked with item type 4.
 */
package com.daltato.worknew.findjob.entity

import androidx.annotation.Keep

@Keep // 保持不被混淆
data class NewInfoEntityJob(
    val msg: String? = ""
) : FindJobListEntityV2() {
    override var itemType: Int = 4
}
