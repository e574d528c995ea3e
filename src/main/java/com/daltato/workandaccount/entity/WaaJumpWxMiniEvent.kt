/*
 * Event object carrying one optional payload of any type, kept intact by @Keep.
 */
package com.daltato.workandaccount.entity

import androidx.annotation.Keep

@Keep
data class WaaJumpWxMiniEvent(val data: Any? = null)
