/*
 * Payload holding the consumed integral, which arrives as a nullable string.
 */
package com.base.viewmodel

import androidx.annotation.Keep
import com.daltato.common.entity.BaseData

@Keep
data class UserConsumedIntegral(val integral: String?): BaseData()
