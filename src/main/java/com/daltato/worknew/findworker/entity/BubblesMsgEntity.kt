/*
 * Response payload built on BaseData that carries a has flag and a title string.
 */
package com.daltato.worknew.findworker.entity

import androidx.annotation.Keep
import com.daltato.common.entity.BaseData

@Keep
data class BubblesMsgEntity(val has: Boolean, val title: String) : BaseData()
